/*
 * Shows the settings screen and handles its actions: changing the password, checking for and
 * downloading an app update, opening the protocol and about pages, rating the app, clearing the
 * cache directory and logging out. onCreateView binds the views, shows optional debug text and
 * measures the cache; the clear-cache flow reads that byte count and resets it to zero after
 * deleting. Logout runs in two stages: a server call, then on success LoginDelegate.logout().
 * After that, the loading dialog is closed only by the mtcLogoutOk callback registered in
 * onCreate. A tap counter on the debug text turns on logging at runtime.
 */
package com.telrilio.videochat.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.Constants;
import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.base.utils.MarketUtils;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.biz.activity.HtmlNavigation;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.VersionInfo;
import com.telrilio.biz.util.AppUpdateUtils;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.ResetPasswordActivity;
import com.telrilio.videochat.util.IshowUtil;
import com.cyvabex.cloud.juslogin.LoginDelegate;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcProvDb;
import com.tools.util.FileUtil;
import com.tools.util.StorageUtil;

import java.io.File;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.setting_version)
    TextView versionTv;
    @BindView(R.id.cache_size)
    TextView cacheSizeTv;
    @BindView(R.id.setting_debug_state)
    TextView mSettingDebugStateTv;
    /**
     * Built on first need, reused on later taps, and dismissed in onDestroy.
     */
    private Dialog clearCacheDialog;
    /**
     * Cache directory size in bytes from the last measurement. It stays 0 if measuring threw, and
     * it is set back to 0 after clearing; a 0 makes the clear-cache button show the
     * nothing-to-clear toast.
     */
    private long cacheSize;
    /**
     * Built when the fragment is constructed, from the environment's site base plus the page path.
     */
    public final String aboutUrl = Env.getEnv().VIPTALK_SITE + "aboutus";

    /**
     * The only message code the handler reacts to; any other what value is ignored.
     */
    public static int MSG_DISMISS = 0;
    public static int DELAY_MS = 3 * 1000;
    /**
     * On MSG_DISMISS it closes the loading dialog and logs out, but only while the activity is
     * still usable, since a queued message can be delivered after the screen has gone.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DISMISS) {
                if(!isActivityUnavaiable()) {
                    dismissDialogLoading();
                    IshowUtil.logout(getActivity());
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, before logout can be tapped, because logout() leaves the loading dialog
        // open on success and relies on this callback to close it.
        initLogoutCallback();
    }

    private void initLogoutCallback() {
        LoginDelegate.setLogoutCallback(new LoginDelegate.LogoutCallback() {
            @Override
            public void mtcLogoutOk() {
                dismissDialogLoading();
                // This path uses the quiet variant, while the server failure paths in logout() use
                // IshowUtil.logout.
                IshowUtil.logoutQuietly(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views must be bound before showDebugState and updateCacheSize write into them.
        ButterKnife.bind(this, view);
        showDebugState();
        updateCacheSize();
        return view;
    }

    private void updateCacheSize() {
        File file = StorageUtil.getCacheDirectory();
        try {
            // If this throws, cacheSize keeps its previous value (0 on first run), and that value
            // is still displayed below.
            cacheSize = FileUtil.getSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converts bytes to megabytes with two decimals; e.g. 5242880 / 1048576 gives "5.00MB".
        cacheSizeTv.setText(String.format("%.2fMB", (float) cacheSize / (1024 * 1024)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        versionTv.setText(DeviceUtils.getVersionName(getActivity()));
    }

    /**
     * One handler for seven entries, routed by view id; any other id falls through the switch with
     * no effect.
     */
    @OnClick({R.id.modify_password,  R.id.app_update,  R.id.app_protocol,  R.id.about,
            R.id.app_evaluate,  R.id.logout,  R.id.clear_cache})
    @SuppressWarnings("unused")
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_password:
                UmengAnalyticsUtil.logEvent(getActivity(),"modify_password");
                startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
                break;
            case R.id.about:// 关于我们
                UmengAnalyticsUtil.logEvent(getActivity(),"about_us");
                HtmlNavigation.create(getActivity())
                              .setTitle(getString(R.string.title_about_us))
                              .setHtml(aboutUrl)
                              .start();
                break;
            case R.id.app_update:// 应用更新
                // Each tap creates a new updater. Its callback shows the loading dialog when the
                // check starts and closes it on both the version result and the error result.
                AppUpdateUtils appUpdateUtils = new AppUpdateUtils(getActivity());
                appUpdateUtils.setCallback(new AppUpdateUtils.CheckUpdateCallback(){
                    @Override
                    public void onStart() {
                        showDialogLoading(getString(R.string.app_update_loading));
                    }

                    @Override
                    public void onVersion(final VersionInfo versionInfo) {
                        dismissDialogLoading();
                        showUpdateDialog(versionInfo);
                    }

                    @Override
                    public void onError(String message) {
                        dismissDialogLoading();
                        showToast(message);
                    }
                }).checkUpdate(2);
                break;
            case R.id.app_protocol:// 应用服务协议
                UmengAnalyticsUtil.logEvent(getActivity(),"protocol");
                HtmlNavigation.create(getActivity())
                        .setTitle(getString(R.string.settings_app_protocol))
                        .setHtml(Env.getEnv().PROTOCOL_URL_STUDENT)
                        .start();
                break;
            case R.id.app_evaluate:// 应用评价
                UmengAnalyticsUtil.logEvent(getActivity(),"evaluate");
                startActivity(MarketUtils.getIntent(getActivity()));
                break;
            case R.id.logout:// 登出
                UmengAnalyticsUtil.logEvent(getActivity(),"logout");
                // Logout runs only from the positive button; cancel closes the dialog and does
                // nothing further.
                new MaterialDialog.Builder(getActivity())
                        .content(getString(R.string.settings_logout_tips, getString(R.string.app_name)))
                        .positiveText(R.string.str_ok)
                        .negativeText(R.string.str_cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                logout();
                            }
                        }).show();

                break;
            case R.id.clear_cache:// 清除缓存
                // A size of zero skips the dialog; this covers an empty cache, a failed
                // measurement and a previous clear.
                if (cacheSize == 0) {
                    showToast(R.string.no_cache_clear);
                } else {
                    showClearCacheDialog();
                }
                break;
        }
    }

    private void showClearCacheDialog() {
        // Created only once, so later taps reuse the same dialog and its listeners.
        if (clearCacheDialog == null) {
            clearCacheDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.clear_cache_sure)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the cache contents, then updates the label and the stored
                            // size directly instead of measuring again.
                            FileUtil.clearDirectory(StorageUtil.getCacheDirectory());
                            resetCacheSizeText();
                            cacheSize = 0;
                            showToast(R.string.cache_clear_success);
                            dialog.dismiss();
                        }
                    }).create();
        }
        clearCacheDialog.show();
    }

    private void resetCacheSizeText() {
        // Same format as updateCacheSize, giving "0.00MB".
        cacheSizeTv.setText(String.format("%.2fMB", (float) 0));
    }

    private void dismissClearCacheDialog() {
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
        }
    }

    private void showUpdateDialog(final VersionInfo versionInfo) {
        // The update result arrives asynchronously, so the screen may be gone by the time it is
        // handled.
        if(isActivityUnavaiable()) return;
        //判断版本不一样再下载
        int currentVersion = DeviceUtils.getAppVersionCode(getActivity());
        // Compares the server's version code with the installed one; e.g. server 13 against
        // installed 12 offers the download, while 12 or lower shows the already-up-to-date toast.
        if (versionInfo.code <= currentVersion) {
            showToast(R.string.app_update_already_new);
        } else {
            new MaterialDialog.Builder(getActivity())
                    .content(getString(R.string.settings_app_update_tips))
                    .positiveText(R.string.str_ok)
                    .negativeText(R.string.str_cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            downloadApk(versionInfo);
                        }
                    }).show();
        }
    }

    protected void downloadApk(VersionInfo info){

        DownloadManager mDownloadManager = (DownloadManager)getActivity()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The file name is everything after the last slash, e.g. ".../app/release.apk" gives
        // "release.apk"; with no slash, lastIndexOf returns -1 and the whole URL is used.
        int i = info.url.lastIndexOf("/");
        String fileName = info.url.substring(i + 1, info.url.length());
        DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(info.url));
        // The file goes to the public Download directory, with a notification that stays after
        // completion and the APK mime type so the system treats it as an installable package.
        request1.setDestinationInExternalPublicDir("Download", fileName);
        request1.allowScanningByMediaScanner();
        request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request1.setMimeType("application/vnd.android.package-archive");
        request1.setVisibleInDownloadsUi(true);
        request1.setVisibleInDownloadsUi(true);
        long refernece = mDownloadManager.enqueue(request1);
        // The download id is stored in preferences under the key "refernece", so any code that
        // reads it back must use that same spelling.
        PreferencesUtils.putLong(getActivity(), "refernece", refernece);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the clear-cache dialog if it is showing, so it does not outlive the fragment.
        dismissClearCacheDialog();
    }

    void logout(){
        // The loading dialog stays open on success; only the mtcLogoutOk callback from
        // initLogoutCallback closes it.
        showDialogLoading();
        ApiFactory.getInstance().getApi(UserApi.class).logout("").enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                LoginDelegate.logout();

            }

            @Override
            public void onFailure(String errorMsg) {
                dismissDialogLoading();
                // Failure and error still log the user out locally, so signing out does not depend
                // on the server call succeeding.
                IshowUtil.logout(getActivity());
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialogLoading();
                IshowUtil.logout(getActivity());
            }
        });
    }

    /**
     * Counts taps over the fragment's lifetime; it is reset only when logging gets enabled.
     */
    int debugClickCount = 0;
    private void showDebugState() {
        // While logging is off, the text view keeps its layout content.
        if(Constants.LOG_ENABEL){
            String state = " Cyvabex state:" + MtcCli.Mtc_CliGetState() +
                    "\n username:"+ MtcProvDb.Mtc_ProvDbGetCurProfUser() +
                    "\n 服务器："+ Env.getEnv().SERVER_HOST;
            mSettingDebugStateTv.setText(state);
        }
    }

    // More than five taps turn on logging and show the debug state
    @OnClick(R.id.setting_debug_state)
    void onClickDebugState(){
        // The sixth tap (count 6 > 5) enables logging and restarts the count. LOG_ENABEL is a
        // static field on Constants, so the change also applies outside this screen.
        debugClickCount++;
        if(debugClickCount   > 5){
            debugClickCount = 0;
            Constants.LOG_ENABEL = true;
            showDebugState();
        }
    }

}
