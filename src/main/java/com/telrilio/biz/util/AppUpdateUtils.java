/*
 * Asks the server for version information and reports progress to a listener: checkUpdate calls
 * onStart at once, then enqueues the request and later passes the result to onVersion or an error
 * message to onError. The context and the callback are held by weak references, so a pending
 * request keeps neither alive; a callback that has been collected is skipped without notice.
 * setCallback must be called before checkUpdate, because every notify method reads callbackRef
 * directly.
 */
package com.telrilio.biz.util;

import android.content.Context;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.pojo.VersionInfo;

import java.lang.ref.WeakReference;

public class AppUpdateUtils {


    /**
     * The context is read only in the failure paths, where errors are dropped once it has been
     * collected.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<CheckUpdateCallback> callbackRef;

    public AppUpdateUtils(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public AppUpdateUtils setCallback(CheckUpdateCallback callback) {
        callbackRef = new WeakReference<>(callback);
        return this;
    }

    public void checkUpdate(int id) {

        // Runs on the caller's thread before the request is queued, so onStart always comes before
        // onVersion or onError.
        notifyStart();

        ApiFactory.getInstance().getApi(CommonApi.class)
                .getVersionInfo(id, 1)
                .enqueue(new ApiCallback<VersionInfo>(VersionInfo.class) {
                    @Override
                    public void onSuccess(VersionInfo versionInfo) {
                        handleVersion(versionInfo);
                    }

                    public void handleVersion(VersionInfo versionInfo) {
                        notifyVersion(versionInfo);
                    }


                    // Failure and error are handled alike; unlike success, both report only while
                    // the context is still reachable.
                    @Override
                    public void onFailure(String errMsg) {
                        final Context context = contextRef.get();
                        //noinspection ConstantConditions
                        if (context != null) {
                            notifyError(errMsg);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        final Context context = contextRef.get();
                        //noinspection ConstantConditions
                        if (context != null) {
                            notifyError(errMsg);
                        }
                    }

                    @Override
                    public boolean isActivityAlive() {
                        return true;
                    }
                });
    }

    protected void notifyStart() {
        // A callback collected since setCallback yields null here, and the notification is
        // dropped.
        CheckUpdateCallback  callback = callbackRef.get();
        if (callback != null) {
            callback.onStart();
        }
    }

    protected void notifyVersion(VersionInfo versionInfo) {
        CheckUpdateCallback  callback = callbackRef.get();
        if (callback != null) {
            callback.onVersion(versionInfo);
        }
    }

    protected void notifyError(String errorMessage) {
        CheckUpdateCallback  callback = callbackRef.get();
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }

    public interface CheckUpdateCallback {

        void onStart();

        void onVersion(VersionInfo versionInfo);

        void onError(String errorMessage);
    }

}
