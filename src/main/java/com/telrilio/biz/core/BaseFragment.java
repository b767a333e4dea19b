/*
 * Base fragment that shares the activity's loading-dialog, toast and analytics helpers and logs
 * each lifecycle step. Every UI helper first checks isDestroyedOrFinishing, which treats a missing
 * host activity as finishing, so calls made after detach are dropped. onAttach stores the host
 * activity, onCreate caches the current user, and onResume and onPause send paired page start and
 * end events named after the concrete class.
 */
package com.telrilio.biz.core;

import android.app.Activity;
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
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    protected User user;
    /**
     * Set in onAttach; getHostActivity returns null before the fragment is attached.
     */
    protected Activity hostActivity;

    protected void showLoading(){
        // The loading string comes from the base module's R, not this module's.
        showLoadingDialog(getString(R.string.str_loading));
    }

    protected void showLoadingDialog(String info){
        if (!isDestroyedOrFinishing()) {
            dismissLoadingDialog();
            UIHelper.showDialogLoading(getActivity());
        }
    }

    protected void dismissLoadingDialog(){
        if (!isDestroyedOrFinishing()) {
            UIHelper.dismissDialogLoading();
        }
    }

    /**
     * Dropped when there is no live host activity, so a network callback that arrives after detach
     * cannot show a toast.
     */
    protected void showToastShort(String info) {
        if (!isDestroyedOrFinishing()) {
            UIHelper.showToastShort(getActivity(), info);
        }
    }

    protected void showToastShortRes(int tipsRes) {
        if (!isDestroyedOrFinishing()) {
            showToastShort(getString(tipsRes));
        }
    }

    protected void showToastFormat(int tipsRes, Object... args) {
        if (!isDestroyedOrFinishing()) {
            showToastShort(getString(tipsRes, args));
        }
    }

    protected void showToastLong(String info) {
        if (!isDestroyedOrFinishing()) {
            UIHelper.showToastLong(getActivity(), info);
        }
    }

    protected void showToastLongRes(int info) {
        if (!isDestroyedOrFinishing()) {
            UIHelper.showToastLong(getActivity(), getString(info));
        }
    }




    /**
     * getActivity() is null once the fragment is detached, and that counts as finishing.
     * isDestroyed needs API 17, so older devices check only isFinishing.
     */
    protected boolean isDestroyedOrFinishing(){
        boolean retFlag = false;
        Activity activity = getActivity();
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                retFlag = true;
            }
        } else {
            if (activity == null || activity.isFinishing()) {
                retFlag = true;
            }
        }
        return retFlag;
    }

    public void finishHostActivity() {
        if (!isDestroyedOrFinishing()) {
            getActivity().finish();
        }
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page names come from getSimpleName, so every subclass is tracked under its own class
        // name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onResume");
    }

    @Override
    public void onPause() {
        // Analytics and dialog cleanup run before super.onPause.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        UIHelper.dismissDialogLoading();
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onPause");
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("Displayed fragment tag="+getTag()+" fragment=" + this.getClass().getSimpleName()+" onCreate");
        // Cached once per fragment instance; a later user change is not reflected.
        user = UserManager.getInstance().getUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onCreateView");
        // The default Fragment implementation returns null, so a subclass that does not override
        // this has no view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onActivityCreated");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onDestroyView");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("fragment=" + this.getClass().getSimpleName()+" onDestroy");
        // Guarded, so the dialog is not dismissed here if the activity is already finishing or
        // gone.
        dismissLoadingDialog();
    }
}
