/*
 * Checks a server for a newer app version and, if one is found, shows a prompt that can lead to
 * downloading and installing the APK. checkUpdate sends the request; its callback stores the
 * result in versionInfo and calls handleVersion, which picks a forced or optional dialog.
 * Accepting the dialog opens a progress dialog and starts a background thread that streams the APK
 * to external storage. That thread posts progress and completion messages to a Handler on the
 * constructing thread, which updates the bar and launches the installer. The Activity,
 * versionInfo, progress, cancelled and downloadDir are shared between the UI thread and the
 * download thread.
 */
package com.telrilio.biz.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telrilio.base.AppConfig;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.biz.R;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.pojo.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * <p>
 * UpdateManager
 * <p>
 * 软件更新类
 */
public class UpdateManager {
    /**
     * Used for dialogs, strings, toasts and the installer intent, and finished when a forced
     * update is refused or a download is cancelled.
     */
    private Activity activity;

    /* 服务器返回的版本信息 */
    private VersionInfo versionInfo;

    /* 下载状态 */
    private static final int MSG_UPDATE_PROGRESS = 0x01;
    /**
     * Message codes sent from the download thread to handler; MSG_DOWNLOAD_DONE leads to
     * installApk.
     */
    private static final int MSG_DOWNLOAD_DONE = 0x02;

    /* 记录进度条数量 */
    private int progress;
    /* 是否取消更新 */
    private volatile boolean cancelled = false;
    /* 更新进度条 */
    private ProgressBar progressBar;
    private TextView progressText;
    /* 下载对话框 */
    private Dialog progressDialog;
    /* 下载存放目录 */
    private String downloadDir;

    /**
     * Must run on a thread with a Looper (normally the main thread), because the no-argument
     * Handler in the handler field binds to the constructing thread's looper.
     */
    public UpdateManager(Activity act) {
        this.activity = act;
    }

    /**
     * silent hides only the failure toasts and the "already up to date" toast; the update dialog
     * still appears when a newer version exists.
     */
    public void checkUpdate(final int channel, final boolean silent) {
        ApiFactory.getInstance().getApi(CommonApi.class).getVersionInfo(channel, 1)
                .enqueue(new ApiCallback(VersionInfo.class) {
                    @Override
                    public void onSuccess(Object object) {
                        applyVersion((VersionInfo) object);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (!silent) {
                            showToast("check failed");
                        }

                    }

                    @Override
                    public void onError(String message) {
                        if (!silent) {
                            showToast("check failed");
                        }

                    }

                    @Override
                    public boolean isActivityAlive() {
                        return true;
                    }

                    // Stores the result in versionInfo before handleVersion, because the dialogs,
                    // the download thread and installApk all read that field.
                    public void applyVersion(VersionInfo object) {
                        versionInfo = object;
                        handleVersion(object, silent);

                    }
                });
    }

    private void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Compares the installed versionCode with the server's code; is_force 1 gives the forced
     * dialog, 0 the optional one, and any other value shows nothing.
     */
    private void handleVersion(VersionInfo result, boolean silent) {
        int curVersion = DeviceUtils.getAppVersionCode(activity);

        int is_force = result.is_force;

        int newVersion = result.code;

        // For example, installed 12 and server 13 shows a dialog, while 13 and 13 only toasts
        // (unless silent); AppConfig.DEBUG_UPDATE_APK shows the dialog regardless of the
        // comparison.
        if (newVersion > curVersion || AppConfig.DEBUG_UPDATE_APK) {
            // 显示提示对话框
            if (is_force == 1) {
                showUpdateDialog(true);
            } else if (is_force == 0) {
                showUpdateDialog(false);
            }

        } else {
            if (!silent) {
                showToast(activity.getString(R.string.app_update_already_new));
            }
        }

    }


    /**
     * 获取软件版本号
     *
     * @return int
     */
    public int getVersionCode() {
        // Returned as-is if the package lookup throws.
        int versionCode = 1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 显示版本更新通知对话框
     */
    private void showUpdateDialog(final boolean flag) {
        // flag true builds the forced variant, whose negative button closes the Activity instead
        // of only dismissing the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_update_title);
        if (flag) {
            builder.setMessage(activity.getString(R.string.soft_update_info_fore, versionInfo.name) + "\n" + versionInfo.content);
        } else {
            builder.setMessage(activity.getString(R.string.soft_update_info_unfore, versionInfo.name) + "\n" + versionInfo.content);
        }

        builder.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
            }
        });
        builder.setNegativeButton(flag ? activity.getString(R.string.soft_update_cancel) : activity.getString(R.string.soft_update_later), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (flag) {
                    activity.finish();
                }
            }
        });

        if (activity != null) {
            Dialog noticeDialog = builder.create();
            // Not cancelable, so the back key cannot close the prompt without choosing a button.
            noticeDialog.setCancelable(false);
            if (!activity.isFinishing()) {
                noticeDialog.show();
            }
        }
    }


    /**
     * Alternative download path that hands the file to the system DownloadManager, saving it under
     * the public download directory with the same file name; no progress dialog or install step is
     * involved here.
     */
    protected void downloadByDownloadManager() {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String destFileName = versionInfo.getFileName();
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(versionInfo.url));
        request.setDestinationInExternalPublicDir("download", destFileName);
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner();
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置下载文件的mimetype
        request.setMimeType("application/vnd.android.package-archive");
        // 允许该记录在下载管理界面可见
        request.setVisibleInDownloadsUi(true);
        request.setVisibleInDownloadsUi(true);

        // 将下载请求放入队列
        downloadManager.enqueue(request);

    }

    /**
     * progressBar and progressText are assigned before startDownload, because handler messages
     * from the download thread write to them.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_updating);
        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        progressText = (TextView) v.findViewById(R.id.update_present);
        builder.setView(v);
        builder.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Read by the download loop after each chunk, so the download stops at the next
                // iteration; volatile makes the UI-thread write visible to that thread.
                cancelled = true;
                activity.finish();
            }
        });
        progressDialog = builder.create();
        progressDialog.setCancelable(false);
        progressDialog.show();
        startDownload();
    }

    /**
     * 下载apk
     */
    private void startDownload() {
        new downloadApkThread().start();
    }

    /**
     * 下载文件线程
     */
    private class downloadApkThread extends Thread {
        /**
         * Streams versionInfo.url into downloadDir in 1 KB chunks, posting a progress message per
         * chunk and a done message at end of stream.
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // With no mounted external storage nothing is downloaded and no done message is
                // sent, but the dialog is still dismissed below.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    downloadDir = sdpath + "download";
                    URL url = new URL(versionInfo.url);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int length = conn.getContentLength();
                    is = conn.getInputStream();

                    File file = new File(downloadDir);
                    if (!file.exists()) {
                        // mkdir creates only the final directory level, so the storage root must
                        // already exist.
                        file.mkdir();
                    }
                    File ApkFile = new File(downloadDir, versionInfo.getFileName());
                    fos = new FileOutputStream(ApkFile);

                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        // read returns -1 at end of stream; that pass still posts progress and
                        // then MSG_DOWNLOAD_DONE before leaving the loop.
                        int numread = is.read(buf);
                        if (numread > 0) {
                            count += numread;
                        }
                        if (length > 0) {
                            // For example, 512 of 2048 bytes gives 25; if the server sends no
                            // Content-Length (length -1), progress keeps its previous value.
                            progress = (int) (((float) count / length) * 100);
                        }
                        // 更新进度条
                        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                        if (numread <= 0) {
                            // 下载完成通知安装
                            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelled);// 点击取消就停止下载.

                    // The finally block below closes both streams again and disconnects, whether
                    // the loop ended normally, by cancel, or through an exception.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs after every outcome (finished, cancelled, failed or no storage).
            progressDialog.dismiss();
        }
    }

    /**
     * 下载完成后自动安装apk
     */
    private void installApk() {
        // Rebuilds the same path the download thread wrote; if the file is missing, neither the
        // callback nor the installer runs.
        File apkfile = new File(downloadDir, versionInfo.getFileName());
        if (!apkfile.exists()) {
            return;
        } else {
            if (callBack != null) {
                callBack.onDownloadComplete();
            }
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK starts the package installer in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    /**
     * Runs on the constructing thread's looper and is the only place the progress views are
     * touched after the download starts.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    // 更新进度
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    break;
                case MSG_DOWNLOAD_DONE:
                    // 下载完成
                    progressText.setText(progress + "%");
                    installApk();
                    break;
            }
        }
    };

    /**
     * Optional listener; null is allowed and simply skips the notification.
     */
    public UpdateCallBack callBack;

    public UpdateCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(UpdateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Listener for the owner; installApk calls onDownloadComplete just before launching the
     * installer.
     */
    public interface UpdateCallBack {

        /**
         * 下载完成回调
         */
        void onDownloadComplete();

        /**
         * Dialog dismiss回调
         */
        void onDismiss();
    }
}
