/*
 * Uploads files to Qiniu storage after fetching an upload token from the app's server. A lazily
 * created shared instance builds one configured Qiniu uploader, whose target zone is derived from
 * the server host. Each public upload method requests a token with its own arguments and passes
 * token, file and caller callback to doUpload, which ends in onSuccess2 or onFailure2. A failed
 * token request also ends in onFailure2. Only uploadFileWithCode calls onStart, and it does so
 * before the token request.
 */
package com.telrilio.biz.manager;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.StorageUtil;
import com.telrilio.base.utils.UIHelper;
import com.telrilio.biz.R;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.pojo.UploadToken;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public class QiniuManager {
    public static QiniuManager instance;
    private com.qiniu.android.storage.UploadManager uploadManager;

    /**
     * The first call builds the configured uploader; later calls return the same object.
     */
    public static QiniuManager getInstance() {
        if (instance == null) {
            instance = new QiniuManager();
        }
        return instance;
    }

    public com.qiniu.android.storage.UploadManager getUploadManager() {
        return uploadManager;
    }

    /**
     * Reads the temp directory and Env, so both must be ready before the first getInstance call.
     */
    public QiniuManager() {
        // Resume records go under the app temp directory; if the recorder cannot be created, the
        // exception is only printed and the null recorder is still passed to the configuration.
        String dirPath = StorageUtil.getTempDir().getAbsolutePath();
        FileRecorder recorder = null;
        try {
            //设置断点纪录文件保存的文件夹
            recorder = new FileRecorder(dirPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Names a resume record as upload key + "_._" + reversed absolute path, e.g. key "k" and
        // file "/a/b" give "k_._b/a/", so one key uploaded from two paths keeps separate records.
        KeyGenerator keyGen = new KeyGenerator() {

            @Override
            public String gen(String key, File file) {
                String keyStr = key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                return keyStr;
            }
        };
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                //断点纪录及其key生成器
                .recorder(recorder)
                .recorder(recorder, keyGen)
                //上传地址取自服务器设置
                .zone(new FixedZone(new String[]{Env.getEnv().SERVER_HOST.replaceFirst("^\\w+://", "") + "upload"}))
                .build();

        //上传管理器
        uploadManager = new com.qiniu.android.storage.UploadManager(config);
    }

    /**
     * The token request carries the file name, the given type and bussId; the file's name is read
     * at once, so file must be non-null. onToken is a plain helper reached from onSuccess.
     */
    public void uploadFile(final Context context, final File file, int type, String bussId, final QiniuCallback callback) {
        this.callback = callback;
        ApiFactory.getInstance().getApi(CommonApi.class).getUploadTokenForCall(76, file.getName(), type, bussId).enqueue(new ApiCallback<UploadToken>(UploadToken.class) {
            @Override
            public void onSuccess(UploadToken o) {
                onToken(o);
            }

            public void onToken(UploadToken token) {
                doUpload(context, token, file, false, callback);
            }

            @Override
            public void onFailure(String s) {
                callback.onFailure2();
            }

            @Override
            public void onError(String s) {
                callback.onFailure2();
            }
        });
    }

    /**
     * A loading dialog covers the token request and is dismissed on every outcome; doUpload then
     * shows a progress dialog instead, so context must be able to show dialogs.
     */
    public void uploadFileWithDialog(final Context context, final File file, final QiniuCallback callback) {
        this.callback = callback;
        UIHelper.showDialogLoading(context, context.getString(R.string.str_uploading));
        ApiFactory.getInstance().getApi(CommonApi.class).getUploadToken(70, 0, file.getName()).enqueue(new ApiCallback<UploadToken>(UploadToken.class) {
            @Override
            public void onSuccess(UploadToken o) {
                onToken(o);
            }


            public void onToken(UploadToken token) {
                UIHelper.dismissDialogLoading();
                doUpload(context, token, file, true, callback);
            }

            @Override
            public void onFailure(String s) {
                UIHelper.dismissDialogLoading();
                callback.onFailure2();
            }

            @Override
            public void onError(String s) {
                UIHelper.dismissDialogLoading();
                callback.onFailure2();
            }
        });
    }

    /**
     * onStart runs synchronously before the request, so the caller sees it even when the token
     * request later fails.
     */
    public void uploadFileWithCode(final Context context, final File file, int code,  final QiniuCallback callback) {
        this.callback = callback;
        callback.onStart();
        ApiFactory.getInstance().getApi(CommonApi.class).getUploadToken(71, code, file.getName()).enqueue(new ApiCallback<UploadToken>(UploadToken.class) {
            @Override
            public void onSuccess(UploadToken o) {
                onToken(o);

            }



            public void onToken(UploadToken token) {
                doUpload(context, token, file, false, callback);


            }

            @Override
            public void onFailure(String s) {

                callback.onFailure2();
            }

            @Override
            public void onError(String s) {

                callback.onFailure2();
            }
        });

    }


    /**
     * Works on the shared configured uploader. With showProgressDialog set, progress drives a
     * non-cancelable 0 to 100 bar, and the dialog is dismissed before the result callback runs.
     */
    private void doUpload(final Context context, final UploadToken token,
                          final File file, boolean showProgressDialog, final QiniuCallback callback) {
        com.qiniu.android.storage.UploadManager uploadManager = this.uploadManager;
        if (showProgressDialog) {
            // The maximum of 100 matches the fraction from the progress handler scaled by 100.
            final MaterialDialog dialog = UIHelper.showProgressBar(context, context.getString(R.string.str_uploading), 100);
            dialog.setCancelable(false);
            // Only the progress handler is supplied; the other options are an empty map, null or
            // false.
            UploadOptions opts = new UploadOptions(new HashMap<String, String>(),
                    null, false, new UpProgressHandler() {
                double progress = 0.0;

                @Override
                public void progress(String arg0, double arg1) {
                    // Only forward movement updates the bar: after 0.5, a report of 0.37 is
                    // ignored, while 0.62 sets 62.
                    if ( progress< arg1) {

                        dialog.setProgress((int) (arg1 * 100));
                        progress = arg1;
                    }
                }
            }, null);

            uploadManager.put(file, token.key, token.uploadtoken,
                    new UpCompletionHandler() {

                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // A null or non-OK ResponseInfo counts as failure; the returned key
                            // and JSON response are not passed on.
                            if (info != null && info.isOK()) {
                                callback.onSuccess2(file);
                            } else {
                                callback.onFailure2();
                            }
                        }
                    }, opts
            );
        } else {
            // Without a dialog no options are passed, so no progress is reported.
            uploadManager.put(file, token.key, token.uploadtoken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info != null && info.isOK()) {
                                callback.onSuccess2(file);
                            } else {
                                callback.onFailure2();
                            }
                        }
                    }, null
            );
        }
    }
    /**
     * Holds the callback of the most recent upload call; each upload's completion still goes to
     * the callback passed with that call.
     */
    private QiniuCallback callback;

    /**
     * Per upload, onStart comes only from uploadFileWithCode; the result is then onSuccess2 with
     * the uploaded file, or onFailure2.
     */
    public interface QiniuCallback {
        void onStart();

        void onSuccess2(File file);

        void onFailure2();
    }
}
