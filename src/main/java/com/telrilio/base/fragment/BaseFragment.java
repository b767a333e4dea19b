/*
 * A base fragment offering loading-dialog and toast helpers that first check whether the host
 * activity is still usable, plus lifecycle logging. Each helper returns early when the activity is
 * missing, finishing or destroyed, so none of them touches a dead window. Page start and end are
 * reported to MobclickAgent under the fragment's simple class name. The loading dialog is
 * dismissed whenever the fragment pauses.
 */
package com.telrilio.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrilio.base.R;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.UIHelper;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

    private Dialog progressDialog;

    protected void showDialogLoading() {
        showDialogLoading(getString(R.string.str_loading));
    }

    protected void showDialogLoading(String text) {
        if (isActivityUnavaiable()) {
            return;
        }
        dismissDialogLoading();
        // dismissDialogLoading has just set progressDialog to null, so a new dialog with the given
        // text is built on each call.
        if (progressDialog == null) {
            progressDialog = UIHelper.showProgressBar(getActivity(), text);
        }
        progressDialog.show();
    }

    public void dismissDialogLoading() {
        if (isActivityUnavaiable()) {
            return;
        }
        // Clearing the field here means a later showDialogLoading builds a fresh dialog instead of
        // reusing this one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showToast(String msg) {
        if (isActivityUnavaiable()) {
            return;
        }
        UIHelper.showToastShort(getActivity(), msg);
    }

    public void showToast(int strId) {
        if (isActivityUnavaiable()) {
            return;
        }
        showToast(getString(strId));
    }

    protected void showToast(int strId, Object... args) {
        if (isActivityUnavaiable()) {
            return;
        }
        showToast(getString(strId, args));
    }

    protected void showToastLong(String msg) {
        if (isActivityUnavaiable()) {
            return;
        }
        UIHelper.showToastLong(getActivity(), msg);
    }

    protected void showToastLong(int strId) {
        if (isActivityUnavaiable()) {
            return;
        }
        UIHelper.showToastLong(getActivity(), getString(strId));
    }

    /**
     * Returns true when there is no host activity or it is finishing, and on API 17 and above also
     * when it is destroyed.
     */
    public boolean isActivityUnavaiable() {
        boolean isNaN;
        final Activity activity = getActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                isNaN = true;
            } else {
                isNaN = false;
            }
        } else {
            if (activity == null || activity.isFinishing()) {
                isNaN = true;
            } else {
                isNaN = false;
            }
        }
        return isNaN;
    }

    /**
     * Does nothing when the host activity is already gone or finishing.
     */
    public void finishActivity() {
        if (isActivityUnavaiable()) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the subclass's simple name, so each fragment type is tracked
        // separately; onPageEnd in onPause uses the same name to close the span.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        // The dialog is only dismissed here, not cleared, so the reference stays until
        // dismissDialogLoading or showDialogLoading replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onPause");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("Displayed fragment tag=" + this.getTag() + " fragment=" + this.getClass().getSimpleName() + " " +
                "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onActivityCreated");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onDestroyView");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("fragment=" + this.getClass().getSimpleName() + " onDestroy");
    }
}
