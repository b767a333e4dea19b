/*
 * Shows the user's credit balance and a grid of recharge amounts loaded from the server, and lets
 * the user pay a chosen amount with Alipay or WeChat Pay. Picking a grid item or entering a custom
 * amount in a dialog stores it in selectedMoney and reveals the pay panel. The pay buttons then
 * create an order on the server and pass the returned signature or parameters to the payment SDK.
 * A successful payment arrives through the Alipay listener or a WXPayEvent; credits are then
 * fetched again and the selection is cleared. The fragment is registered with EventBus from
 * onCreate to onDestroy, and it also answers a course-package success event with a dialog.
 */
package com.telrilio.videochat.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.StringUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.base.widget.FullyGridLayoutManager;
import com.telrilio.base.widget.SpaceItemDecoration;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.PayApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.LevelPackageGoEvent;
import com.telrilio.biz.event.LevelPackageSuccessEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.CoursePackage;
import com.telrilio.biz.pojo.PayItem;
import com.telrilio.biz.pojo.PayItemList;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.WXPayParam;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.ExchangePromotionCodeActivity;
import com.telrilio.videochat.activity.MyBillActivity;
import com.telrilio.videochat.activity.MyTaocanActivity;
import com.telrilio.videochat.adapter.RechargeGridAdapter;
import com.payment.alipay.Alipay;
import com.payment.wxpay.WXPay;
import com.payment.wxpay.WXPayEvent;
import com.tools.widget.IDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Implements the Alipay listener so that onPayResult gets the outcome of payments started in
 * alipayRecharge.
 */
public class MyAccountFragment extends BaseFragment implements Alipay.OnAlipayListener{


    /**
     * Balance text, a yuan sign followed by credits; set in initView and again after
     * refreshCredits succeeds.
     */
    @BindView(R.id.account_money)
    TextView accountText;

    @BindView(R.id.recharge_list)
    RecyclerView rechargeListGv;

    @BindView(R.id.recharge_intro)
    TextView rechargeIntroTv;
    /**
     * Holds the intro text, the amount and both pay buttons; it is hidden whenever
     * showRechargeIntro gets a zero amount.
     */
    @BindView(R.id.recharge_intro_group)
    View introGroup;
    @BindView(R.id.recharge_money)
    TextView rechargeMoneyTv;
    @BindView(R.id.recharge_alipay)
    TextView rechargeAlipayTv;

    @BindView(R.id.recharge_wxpay)
    TextView rechargeWxpayTv;

    /**
     * Custom-amount dialog, built the first time it is needed and reused after that; onStop
     * dismisses it if it is still showing.
     */
    private IDialog rechargeDialog;
    /**
     * Amount the pay buttons send. A grid item of view type 1 or 2 sets it, and so does an
     * accepted dialog entry; resetRecharge hides the panel but leaves this value as it is.
     */
    private float selectedMoney;
    private RechargeGridAdapter adapter;
    /**
     * Null until loadPayItems succeeds; after that it is the server list with one PayItem(1)
     * appended.
     */
    private ArrayList<PayItem> payItems;

    /**
     * Cached user from UserManager; refreshCredits reads it again and merges the fetched copy into
     * it.
     */
    User user;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists because initView builds the balance text from user.credits.
        user = UserManager.getInstance().getUser();
        // Registering lets both onEvent methods receive WXPayEvent and LevelPackageSuccessEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account,container,false);
        // Must run before initView, which uses every bound view.
        ButterKnife.bind(this, view);
        initView();
        // The items arrive asynchronously, so the grid starts with payItems as it is and is
        // refilled later through adapter.setItems.
        loadPayItems();
        return view;
    }

    private void initView() {
        adapter = new RechargeGridAdapter(getActivity(), payItems);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // An item whose id is 1 spans all three columns and gets a row of its own; every
                // other item takes one cell.
                return payItems != null && payItems.get(position).id == 1 ? 3 : 1;
            }
        });
        rechargeListGv.addItemDecoration(new SpaceItemDecoration(30, 30));
        rechargeListGv.setHasFixedSize(true);
        rechargeListGv.setLayoutManager(layoutManager);
        rechargeListGv.setAdapter(adapter);
        adapter.setOnItemClickListener(new RechargeGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                PayItem item = payItems.get(position);
                // The adapter's view type picks the action. Types 1 and 2 are fixed amounts that
                // show the panel at once, type 3 opens the custom-amount dialog, and any other
                // type only moves the selection.
                int algoType = adapter.getItemViewType(position);
                // The selection is recorded before branching so that the payment result handlers
                // can later find the chosen item through getSelectedPosition.
                adapter.setSelectedPosition(position);
                switch (algoType) {
                    case 1:
                        selectedMoney = item.money;
                        showRechargeIntro(item.money, item.content);
                        break;
                    case 2:
                        selectedMoney = item.money;
                        showRechargeIntro(item.money, item.content);
                        break;
                    case 3:
                        // selectedMoney stays as it is here; only an amount accepted by the
                        // dialog's positive button changes it.
                        showRechargeDialog();
                        break;
                }
            }
        });
        accountText.setText("¥" + user.credits.credits);
    }

    private void showRechargeDialog() {
        // The dialog is built only once; later calls show the same instance.
        if (rechargeDialog == null) {
            createRechargeDialog();
        }
        rechargeDialog.show();
    }

    private void createRechargeDialog() {
        IDialog.Builder builder = new IDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_recharge, null);
        // The positive-button listener captures this field and reads its text when the button is
        // pressed.
        EditText moneyEdit = (EditText) UIUtil.find(view, R.id.text_money);

        rechargeDialog = builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                String numString = moneyEdit.getText().toString();
                // Empty input, text that is not a number, and amounts under 0.01 all show the same
                // wrong-amount toast and leave selectedMoney unchanged.
                if ("".equals(numString)) {
                    showToast(R.string.recharge_wrong_money);
                } else {
                    float money;
                    try {
                        money = Float.parseFloat(numString);
                    } catch (NumberFormatException ex) {
                        showToast(R.string.recharge_wrong_money);
                        return;
                    }
                    // Example: "0.005" parses but is below 0.01, so it is refused; "50" passes and
                    // becomes the selected amount.
                    if (money < 0.01f) {
                        showToast(R.string.recharge_wrong_money);
                    } else {
                        // A custom amount uses a fixed slogan string as its intro, not an item's
                        // content.
                        showRechargeIntro(money, getActivity().getString(R.string.viptalk_slogn));
                        selectedMoney = money;
                        dialog.dismiss();
                    }
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setMessageView(view).create();
    }

    /**
     * Zero hides the panel. Any other amount shows it with the amount text and enables both pay
     * buttons, and the intro line appears only when intro is non-empty.
     */
    private void showRechargeIntro(float money, String intro) {

        if (money == 0) {// 取消充值，只显示列表

            introGroup.setVisibility(View.GONE);

        } else {// 充值内容

            if(intro != null && !"".equals(intro)){
                introGroup.setVisibility(View.VISIBLE);
                rechargeIntroTv.setVisibility(View.VISIBLE);
                rechargeIntroTv.setText(intro);
                rechargeMoneyTv.setText(StringUtils.parseString(money));
                rechargeAlipayTv.setEnabled(true);
                rechargeWxpayTv.setEnabled(true);
            } else {
                introGroup.setVisibility(View.VISIBLE);
                rechargeIntroTv.setVisibility(View.GONE);
                rechargeMoneyTv.setText(StringUtils.parseString(money));
                rechargeAlipayTv.setEnabled(true);
                rechargeWxpayTv.setEnabled(true);
            }
        }
    }

    /**
     * All five bound views share this handler; the binding class routes each view's click here.
     */
    @OnClick({R.id.mybill, R.id.recharge_wxpay, R.id.recharge_alipay, R.id.exchange_promotion_code ,R.id.recharge_taocan})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.exchange_promotion_code:
                UmengAnalyticsUtil.logEvent(getActivity(), "coupon_code");
                startActivity(new Intent(getActivity(), ExchangePromotionCodeActivity.class));
                break;
            case R.id.recharge_wxpay://微信支付
                // WeChat gets the amount as a string and Alipay as a float that alipayRecharge
                // converts. String.valueOf turns 50f into "50.0".
                wxpayRecharge(String.valueOf(selectedMoney));
                break;
            case R.id.recharge_alipay://支付宝支付
                alipayRecharge(selectedMoney);
                break;
            case R.id.mybill:
                UmengAnalyticsUtil.logEvent(getActivity(), "my_bill");
                startActivity(new Intent(getActivity(), MyBillActivity.class));
                break;
            case R.id.recharge_taocan:
                startActivity(new Intent(getActivity(),MyTaocanActivity.class));
                break;

        }
    }

    /**
     * Shows a loading dialog and asks the server for a recharge order of this amount. On success
     * the returned signature goes to Alipay; every outcome dismisses the loading dialog first.
     */
    void alipayRecharge(float money) {
        showDialogLoading();
        ApiFactory.getInstance().getApi(OrderApi.class)
                .createRechargeOrder(null,
                        String.valueOf(money),
                        0, 1).enqueue(new ApiCallback(ChargeSignature.class) {

            @Override
            public void onSuccess(Object result) {
                handleSignature((ChargeSignature)result);
            }

            public void handleSignature(ChargeSignature charge) {
                MyAccountFragment.this.dismissDialogLoading();

                Alipay alipay = new Alipay(getActivity());
                // The fragment itself is the listener, so the payment outcome comes back through
                // onPayResult.
                alipay.setOnAlipayListener(MyAccountFragment.this);
                alipay.pay(charge.signature);


            }

            @Override
            public void onFailure(String errorString) {
                MyAccountFragment.this.dismissDialogLoading();
                MyAccountFragment.this.showToast(errorString);
            }

            @Override
            public void onError(String errorMessage) {
                MyAccountFragment.this.dismissDialogLoading();
                MyAccountFragment.this.showToast(errorMessage);
            }
        });
    }

    /**
     * Same flow as alipayRecharge but through PayApi. The fragment handles the result only in its
     * WXPayEvent handler.
     */
    void wxpayRecharge(String amount) {
        showDialogLoading();
        ApiFactory.getInstance().getApi(PayApi.class)
                .createWxPayOrder(null,
                        amount,
                        0, 1).enqueue(new ApiCallback(WXPayParam.class) {

            @Override
            public void onSuccess(Object result) {
                handlePayParam((WXPayParam) result);
            }

            public void handlePayParam(WXPayParam payParam) {
                MyAccountFragment.this.dismissDialogLoading();

                WXPay pay = new WXPay(getActivity());
                // If WeChat Pay isn't supported, the loading dialog is already gone and nothing
                // else happens.
                if (pay.isSupported()) {
                    pay.pay(payParam);
                }
            }

            @Override
            public void onFailure(String errorString) {
                MyAccountFragment.this.dismissDialogLoading();
                // Failure shows a generic network message instead of errorString, unlike onError
                // and the Alipay path.
                MyAccountFragment.this.showToast(R.string.err_network);
            }

            @Override
            public void onError(String errorMessage) {
                MyAccountFragment.this.dismissDialogLoading();
                MyAccountFragment.this.showToast(errorMessage);
            }
        });
    }

    /**
     * Fetches the current user again with the userInfo, credits and packcourse fields, merges the
     * result into the cached user, saves it in UserManager and updates the balance. It is skipped
     * when no user or userInfo is cached, and failures are ignored.
     */
    private void refreshCredits() {
        user = UserManager.getInstance().getUser();
        if (user != null && user.userInfo != null) {
            int uid = user.userInfo.uid;
            ApiFactory.getInstance().getApi(UserApi.class).getUser(uid, "userInfo,credits,packcourse").enqueue(new ApiCallback(User.class) {
                @Override
                public void onSuccess(Object result) {
                    handleUser((User) result);
                }

                public void handleUser(User result) {
                    UserUtils.mergeUser(user, result);
                    // The merged cached object is stored, not the raw response.
                    UserManager.getInstance().setUser(user);
                    LogUtil.d(MyAccountFragment.class, "result.credits.credits=" + result.credits.credits);
                    accountText.setText("¥" + result.credits.credits);
                }

                @Override
                public void onFailure(String errorString) {

                }

                @Override
                public void onError(String errorMessage) {

                }
            });
        }
    }

    private void loadPayItems() {
        ApiFactory.getInstance().getApi(PayApi.class).listPayItems(1).enqueue(new ApiCallback(PayItemList.class) {
            @Override
            public void onSuccess(Object result) {
                handleItems((PayItemList) result);
            }

            public void handleItems(PayItemList result) {
                // The server list is used as it is and one extra PayItem(1) is appended, so that
                // item is always last in the grid.
                payItems = result.lists;
                payItems.add(new PayItem(1));
                adapter.setItems(payItems);
            }

            @Override
            public void onError(String errorMessage) {
                MyAccountFragment.this.showToast(errorMessage);
            }

            @Override
            public void onFailure(String errorString) {
                MyAccountFragment.this.showToast(errorString);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes a custom-amount dialog left open when the fragment stops.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Alipay calls this with the payment status. Only 1 triggers the refresh, analytics and reset;
     * other values do nothing.
     */
    @Override
    public void onPayResult(int status) {
        // 1 means the Alipay payment succeeded
        if (status == 1){
            Log.d("DEV","MyAccountFragment支付宝支付");
            refreshCredits();
            // Looks up the selected item again to label the analytics value: an item of type 3
            // gets a fixed label, any other its money. The selection must still be set here, so
            // resetRecharge has to come after this line.
            String money = payItems.get(adapter.getSelectedPosition()).type == 3 ? "其他" : String.valueOf(payItems.get(adapter.getSelectedPosition()).money);
            UmengAnalyticsUtil.logEventWithValue(getActivity(), "充值金额", "充值：" + money, "recharge_alipay");
            resetRecharge();
        }
    }

    /**
     * WeChat counterpart of onPayResult: errCode 0 triggers the same refresh, analytics and reset,
     * and any other code is ignored.
     */
    public void onEvent(WXPayEvent event) {

        if (event.errCode == 0){
            Log.d("DEV","MyAccountFragment微信支付");
            refreshCredits();
            int pos = adapter.getSelectedPosition();
            if (payItems != null && pos >= 0 && pos < payItems.size()) {
                String money = payItems.get(pos).type == 3 ? "其他" : String.valueOf(payItems.get(pos).money);
                UmengAnalyticsUtil.logEventWithValue(getActivity(), "充值金额", "充值：" + money, "recharge_wxpay");
            }

            resetRecharge();
        }
    }

    /**
     * Clears the grid selection with -1 and hides the panel through the zero branch of
     * showRechargeIntro.
     */
    private void resetRecharge() {
        adapter.setSelectedPosition(-1);
        showRechargeIntro(0.0f, "");
    }

    /**
     * Arrives through EventBus and shows the dialog for the package carried in the event.
     */
    public void onEvent(LevelPackageSuccessEvent event) {
        showLevelPackageDialog(event.coursePackage);
    }

    /**
     * Builds a dialog describing the package with the title and total hours highlighted. It offers
     * going to the course list or just closing.
     */
    void showLevelPackageDialog(final CoursePackage coursePackage){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.ChooseDialog);
        View levelPackageView = View.inflate(getActivity(), R.layout.dialog_levelpackage, null);
        TextView tv_detail = (TextView) levelPackageView.findViewById(R.id.detail);
        String text = getString(R.string.level_package_detail_prompt,coursePackage.courseMenu.title,coursePackage.packageInfo.total_hours);
        SpannableString string = new SpannableString(text);
        // The offsets expect the formatted prompt to put the hours right after the title plus
        // three characters. A 4-character title puts them at index 7, and 20 hours ends the span
        // at 9.
        int start1 = coursePackage.courseMenu.title.length() + 3;
        int end1 = start1 + String.valueOf(coursePackage.packageInfo.total_hours).length();
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_btn_orgin)), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors the single character that follows the first occurrence of the marker character in
        // the text.
        string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_btn_orgin)), text.indexOf("为") + 1, text.indexOf("为") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_detail.setText(string);
        builder.setView(levelPackageView);
        final AlertDialog dialog = builder.create();
        // Only the two buttons close the dialog; touching outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        levelPackageView.findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //这里需要跳转到CourseListActivity
                Intent intent = new Intent(getActivity(),CourseListActivity.class);
                // Parent id, own id and title of the menu, so CourseListActivity opens on that
                // menu.
                intent.putExtra("menu_id_first", coursePackage.courseMenu.pid);
                intent.putExtra("menu_id_second", coursePackage.courseMenu.id);
                intent.putExtra("menu_title",coursePackage.courseMenu.title);
                getActivity().startActivity(intent);
                // After the course list starts, a LevelPackageGoEvent is posted and the host
                // activity is finished.
                EventBus.getDefault().post(new LevelPackageGoEvent());
                getActivity().finish();
            }
        });
        levelPackageView.findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Attributes are set after show(), sizing the dialog to its content and centering it.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
