/*
 * A base screen that nests each subclass's body layout inside a shared root layout with a title
 * bar, and offers loading-dialog, toast and header-click hooks. onCreate sets up the status bar
 * and runs initRuntimeEnv first. It then inflates the root, places the getBodyLayout layout into
 * its content container, and either wires or hides the header before calling initBody. The
 * activity is reported to AppContext when created and destroyed, and to MobclickAgent analytics on
 * resume and pause.
 */
package com.telrilio.base.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrilio.base.AppContext;
import com.telrilio.base.R;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.UIHelper;
import com.dorlaria.statusbar.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

@Deprecated
public class BaseActivity extends AppCompatActivity {

    protected TextView titleTextView;
    protected TextView leftTextView;
    protected TextView rightTextView;
    protected RelativeLayout titleLayout;

    private Toast mToast;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Status bar and runtime setup run before any view is inflated, so an override of
        // initRuntimeEnv cannot use the title fields or body views yet.
        initStatusBar();

        initRuntimeEnv();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.activity_root_layout, null);
        // The body is attached straight into root_content_fl (attachToRoot true), so subclasses
        // must return a real layout resource from getBodyLayout; the default of -1 names no
        // layout.
        inflater.inflate(getBodyLayout(), (ViewGroup) root.findViewById(R.id.root_content_fl), true);
        titleLayout = (RelativeLayout) root.findViewById(R.id.title_layout);

        setContentView(root);

        // When the header is hidden, initHeader never runs and the three title TextViews stay
        // null, so setTitleText and setRightText may only be called on screens that show the
        // action bar.
        if (isActionBarNeedShow()) {
            initHeader(titleLayout);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        initBody();

        AppContext.getAppContext().onActivityCreated(this);
        LogUtil.d(this, "onCreate");
    }

    protected void initStatusBar() {
        StatusBarCompat.setupStatusBar(this, true);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity
        // window it belongs to.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        AppContext.getAppContext().onActivityDestroy(this);
        super.onDestroy();
        LogUtil.d(this, "onDestroy");
    }

    /**
     * 加载底部主体布局
     */
    protected int getBodyLayout() {
        // Subclasses override this to supply the body layout that onCreate inflates into the
        // content container.
        return -1;
    }

    /**
     * 加载主体内容
     */
    protected void initBody() {
    }

    protected void initRuntimeEnv() {

    }

    /**
     * Looks up the title, left and right views inside the header and routes clicks on all three
     * through headerClicker; the title text comes from getTitleText.
     */
    protected void initHeader(View headerView) {
        titleTextView = (TextView) headerView.findViewById(R.id.title);
        leftTextView = (TextView) headerView.findViewById(R.id.left_text);
        if (isBackNeedHide()) {
            leftTextView.setVisibility(View.GONE);
        }
        rightTextView = (TextView) headerView.findViewById(R.id.right_text);

        titleTextView.setText(getTitleText());
        titleTextView.setOnClickListener(headerClicker);
        leftTextView.setOnClickListener(headerClicker);
        rightTextView.setOnClickListener(headerClicker);
    }

    protected String getTitleText() {
        return "";
    }

    protected void setTitleText(String text) {
        titleTextView.setText(text);
    }

    protected void setRightText(String text) {
        rightTextView.setText(text);
    }

    protected boolean isActionBarNeedShow() {
        return true;
    }

    protected boolean isBackNeedHide() {
        return false;
    }

    /**
     * By default the left header button acts as back, but only while the activity is not finishing
     * or destroyed.
     */
    protected void onLeftTextClicked(View view) {
        if (!isActivityFinished()) {
            onBackPressed();
        }
    }

    protected void onRightTextClicked(View view) {

    }

    protected void onTitleClicked(View view) {

    }

    /**
     * One listener serves all three header views and dispatches by view id; clicks from any other
     * id are ignored.
     */
    private View.OnClickListener headerClicker = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.title) {
                onTitleClicked(view);
            } else if (id == R.id.left_text) {
                onLeftTextClicked(view);
            } else if (id == R.id.right_text) {
                onRightTextClicked(view);
            }
        }
    };


    protected void showDialogLoading() {
        showDialogLoading(getString(R.string.str_loading));
    }

    /**
     * Any dialog already showing is dismissed first, so at most one loading dialog is tracked;
     * nothing is shown once the activity is finishing.
     */
    protected void showDialogLoading(String text) {
        if (isActivityFinished()) {
            return;
        }

        dismissDialogLoading();
        progressDialog = UIHelper.showProgressBar(this, text);
        progressDialog.show();
    }

    /**
     * While finishing, this returns early and leaves progressDialog as it is; onDestroy dismisses
     * and clears it in that case.
     */
    protected void dismissDialogLoading() {
        if (isActivityFinished()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The previous toast is cancelled so rapid calls replace the message instead of queueing
     * several toasts.
     */
    protected void showToast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }

        mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    protected void showToast(int strId) {
        showToast(getString(strId));
    }

    protected void showToast(int strId, Object... args) {
        showToast(getString(strId, args));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics resume is reported after super.onResume, and pause before super.onPause, so
        // the tracked span lies inside the activity's resumed state.
        MobclickAgent.onResume(this);
        LogUtil.d(this, "onResume");
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
        LogUtil.d(this, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.d(this, "onStop");
    }

    /**
     * Returns true when the activity is finishing or, on API 17 and above where isDestroyed
     * exists, already destroyed; older versions check isFinishing only.
     */
    public boolean isActivityFinished() {
        boolean isNaN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this == null || isFinishing() || isDestroyed()) {
                isNaN = true;
            } else {
                isNaN = false;
            }
        } else {
            if (this == null || isFinishing()) {
                isNaN = true;
            } else {
                isNaN = false;
            }
        }
        return isNaN;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                LogUtil.d(this, "action_up" + ev.getAction());
            }
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(ev);
    }

}
