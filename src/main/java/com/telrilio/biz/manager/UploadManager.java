/*
 * Uploads a local file path to Qiniu storage under a token fetched from the app's server,
 * reporting progress, completion and errors to one shared UpCallBack. A synchronized singleton
 * holds that callback: uploadFile requests the token, and doUpload sends the file with a fresh
 * default Qiniu uploader. When the callback is null, every event is dropped. A later setCallBack
 * redirects events from uploads already running.
 */
package com.telrilio.biz.manager;

import android.content.Context;
import android.util.Log;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.pojo.UploadToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Shares its simple name with the Qiniu uploader class, which is therefore written fully qualified
 * below.
 */
public class UploadManager {
    public static UploadManager instance;
    public static final String TAG = "UploadManager";
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Shortcut that calls uploadFile with the fixed type value 101.
     */
    public void upload(Context context, final String path) {
        uploadFile(context, path, 101);
    }

    public void uploadFile(final Context context, final String path, int type) {
        Log.d(TAG,"mylog upload file"+path);
        // Only the file name taken from the path goes into the token request; the file itself is
        // not opened until doUpload.
        ApiFactory.getInstance().getApi(CommonApi.class).getUploadToken(type, 1, new File(path).getName())
                .enqueue(new ApiCallback<UploadToken>(UploadToken.class) {
                    @Override
                    public void onSuccess(UploadToken o) {
                        onToken(o);
                    }

                    public void onToken(UploadToken token) {
                        doUpload(context, token, path);
                    }

                    @Override
                    public void onFailure(String s) {
                        // Both token failure paths report onError3 and discard the message text.
                        if (callback != null) {
                            callback.onError3();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        if (callback != null) {
                            callback.onError3();
                        }
                    }
                });
    }

    private void doUpload(final Context context, final UploadToken token, final String path) {
        // A new uploader with default configuration is made per upload, so QiniuManager's chunk,
        // zone and resume settings do not apply here.
        com.qiniu.android.storage.UploadManager uploadManager = new com.qiniu.android.storage.UploadManager();
        UploadOptions opts = new UploadOptions(new HashMap<String, String>(),
                null, false, new UpProgressHandler() {

            @Override
            public void progress(String s, double v) {
                // Every progress report is forwarded unfiltered, with v as the fraction sent, e.g.
                // 0.5 at halfway.
                if (callback != null) {
                    callback.onProgress(s, v);
                }
            }
        }, null);


        uploadManager.put(path, token.key, token.uploadtoken,
                new UpCompletionHandler() {

                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // Success requires a non-null, OK ResponseInfo; both branches log the
                        // path.
                        if (info!=null&&info.isOK()) {
                            LogUtil.d("UploadManager","upload file "+path+" success"+" token.key="+token.key);
                            if (callback!=null) {
                                callback.onComplete();
                            }
                        } else {
                            LogUtil.d("UploadManager","upload file "+path+" fail");
                            if (callback!=null) {
                                callback.onError3();
                            }
                        }
                    }
                }, opts
        );
    }

    public void setCallBack(UpCallBack callBack) {
        this.callback = callBack;
    }

    /**
     * Public and mutable; it is read at each event rather than captured when the upload starts.
     */
    public UpCallBack callback;

    public interface UpCallBack {
       void  onProgress(String s,double v);

       void  onComplete();

       void  onError3();
    }
}
