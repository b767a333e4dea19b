/*
 * Runs a two-part connectivity check and shows the results on a diagnostics screen. The device's
 * own network state is shown at once. A version request to the app's server follows, and its
 * round-trip time is shown when an answer comes back. initBody fills the server host label, wires
 * the retry button and starts the first check. check can run again at any time, and each run
 * resets the server line to a checking text before its request goes out.
 */
package com.telrilio.biz.activity;

import android.view.View;
import android.widget.TextView;

import com.telrilio.base.Env;
import com.telrilio.base.activity.BaseActivity;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.R;
import com.telrilio.biz.api.CommonApi;
import com.telrilio.biz.pojo.VersionInfo;
import com.tools.util.NetUtil;

/**
 * Diagnostics: shows whether the device has a network and whether the app's server answers
 * (a version request through the app's API, with its round-trip time).
 */
public class NetworkCheckActivity extends BaseActivity {
    private TextView networkStateTv;
    private TextView serverStateTv;

    @Override
    protected String getTitleText() {
        return getString(R.string.network_check_title);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_network_check;
    }

    @Override
    protected void initBody() {
        // Both result labels are kept in fields because check rewrites them on every run.
        networkStateTv = (TextView) findViewById(R.id.network_state);
        serverStateTv = (TextView) findViewById(R.id.server_state);
        ((TextView) findViewById(R.id.server_host)).setText(Env.getEnv().SERVER_HOST);
        findViewById(R.id.check_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        check();
    }

    /**
     * The network line is set right away from the local state, but the server line changes only
     * when a callback fires, so it shows the checking text while the request is pending.
     */
    private void check() {
        networkStateTv.setText(NetUtil.isNetworkAvailable(this)
                ? R.string.network_check_connected : R.string.network_check_disconnected);
        serverStateTv.setText(R.string.network_check_checking);

        // The start time is taken just before the request is queued and is captured by the
        // callback. The shown value is wall-clock milliseconds from here to the answer: started at
        // 1000 and answered at 1240 gives 240.
        final long start = System.currentTimeMillis();
        // The version request is used only as a probe, so its content is ignored and only the
        // timing or the error text is shown.
        ApiFactory.getInstance().getApi(CommonApi.class)
                .getVersionInfo(VersionInfo.APP_TYPE_STUDENT, VersionInfo.DEVICE_TYPE_ANDROID)
                .enqueue(new ApiCallback<VersionInfo>() {
                    @Override
                    protected void onSuccess(VersionInfo versionInfo) {
                        serverStateTv.setText(getString(R.string.network_check_server_ok,
                                System.currentTimeMillis() - start));
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        serverStateTv.setText(getString(R.string.network_check_server_fail, errorMsg));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The server answered, only with an error code: it is reachable.
                        serverStateTv.setText(getString(R.string.network_check_server_ok,
                                System.currentTimeMillis() - start));
                    }

                    // Tells the callback that this screen counts as alive only while the activity
                    // is not finishing.
                    @Override
                    protected boolean isActivityAlive() {
                        return !isActivityFinished();
                    }
                });
    }
}
