/*
 * Redeems a typed code in one of two ways, chosen by the selected tab. The click handler checks
 * the input, shows the loading dialog, then calls redeemCoupon or redeemPackage, and every
 * callback in those dismisses the dialog. Both success paths ask RefreshUtils to reload the
 * current user by uid, then close the screen. A failure or an error leaves the screen open with
 * the typed code still in the field.
 */
package com.telrilio.videochat.activity;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.event.LevelPackageSuccessEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CoursePackage;
import com.telrilio.biz.util.RefreshUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

import de.greenrobot.event.EventBus;

/**
 * Redeems a code. Tab 0: a coupon that recharges the balance (OrderApi.redeemCouponRecharge),
 * then the user is reloaded. Tab 1: a course-package code (TaocanApi.generatePackage); the package
 * goes out in a LevelPackageSuccessEvent, which MyAccountFragment shows.
 */
public class ExchangePromotionCodeActivity extends BaseActivity {
    @BindView(R.id.promotion_code_input)
    EditText mCodeEt;
    @BindView(R.id.promotion_code_send)
    TextView mSendTv;
    @BindView(R.id.tabs)
    TabLayout tablayout;

    @Override
    protected String getTitleText() {
        return getString(R.string.exchange_promotion_title);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_exchange_promotion_code;
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        // Tab order matters here: the coupon tab is added first at position 0 and the package tab
        // at position 1, which is what onSendPromotionCode checks.
        tablayout.addTab(tablayout.newTab().setText(R.string.exchange_tab_coupon));
        tablayout.addTab(tablayout.newTab().setText(R.string.exchange_tab_package));
    }

    @OnClick(R.id.promotion_code_send)
    void onSendPromotionCode() {
        String code = mCodeEt.getText().toString().trim();
        // An empty or whitespace-only code sends nothing and puts the cursor back in the field.
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.exchange_hint_code);
            mCodeEt.requestFocus();
            return;
        }
        // Shown once here for both branches; each callback method in redeemCoupon and
        // redeemPackage dismisses it.
        showDialogLoading();
        // Only position 1 goes to the package path. Any other value goes to coupons, including 0
        // and the -1 TabLayout returns when no tab is selected.
        if (tablayout.getSelectedTabPosition() == 1) {
            redeemPackage(code);
        } else {
            redeemCoupon(code);
        }
    }

    private void redeemCoupon(String code) {
        ApiFactory.getInstance().getApi(OrderApi.class).redeemCouponRecharge(code)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dismissDialogLoading();
                        showToast(R.string.exchange_success);
                        // The recharge changes the balance on the server, so the user is reloaded
                        // by uid.
                        RefreshUtils.refreshUser(UserManager.getInstance().getUser().userInfo.uid);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissDialogLoading();
                        // A failure shows the fixed network message, whereas onError below shows
                        // the text it is given.
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialogLoading();
                        showToast(errorMsg);
                    }
                });
    }

    private void redeemPackage(String code) {
        ApiFactory.getInstance().getApi(TaocanApi.class).generatePackage(code)
                .enqueue(new ApiCallback<CoursePackage>(CoursePackage.class) {
                    @Override
                    public void onSuccess(CoursePackage coursePackage) {
                        dismissDialogLoading();
                        // Unlike the coupon path, no toast is shown here; the package reaches
                        // subscribers only through this event.
                        EventBus.getDefault().post(new LevelPackageSuccessEvent(coursePackage));
                        RefreshUtils.refreshUser(UserManager.getInstance().getUser().userInfo.uid);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissDialogLoading();
                        // Same split as for coupons: a failure shows the fixed network text, an
                        // error the passed message.
                        showToast(R.string.err_network);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        dismissDialogLoading();
                        showToast(errorMsg);
                    }
                });
    }
}
