/*
 * Manages login, logout and authorization for the Mtc client through a single shared instance.
 * init must supply the context and push keys first, and registerReceivers must run before login,
 * because results arrive only as local broadcasts that those receivers route to loginOk,
 * loginFailed, logoutOk, logouted and promptPassword, each forwarding to the stored JustCallBack.
 * A successful login starts MtcService and the push helpers, and both logout handlers stop them
 * again. The last username and password are kept so login() and checkLogined can retry without
 * arguments.
 */
package com.cyvabex.cloud.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.StringUtils;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.JuSig;
import com.cyvabex.cloud.juspush.Gcm;
import com.cyvabex.cloud.juspush.MiPush;
import com.cyvabex.cloud.juspush.MtcService;
import com.cyvabex.cloud.lemon.MtcApi;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcUe;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JustHelper {

    /**
     * Set by init; the handlers and the broadcast manager calls all use it, so init has to run
     * first.
     */
    private Context mContext;
    private String mAppId;
    private String mAppKey;
    private String mSenderId;
    /**
     * Stored only after a login request is actually sent, so login() retries the last credentials
     * that passed the empty-value check.
     */
    private String username;
    private String passwd;
    private String currentUser;//当前登录用户
    private JustCallBack callBack;
    private BroadcastReceiver mLoginOkReceiver;// 登陆成功
    private BroadcastReceiver mLoginDidFailedReceiver;// 登陆失败
    private BroadcastReceiver mDidLogoutReceiver;// 登出
    private BroadcastReceiver mLogoutedReceiver;
    private BroadcastReceiver mPasswordReceiver;// 需要输入密码
    private BroadcastReceiver mAuthRequiredReceiver;// 密钥向服务器申请
    private BroadcastReceiver mAuthExpiredReceiver;// 当前密钥过期
    private boolean mLogined = false;
    public static JustHelper instance;
    private ProgressDialog mProgressDialog;


    public static JustHelper getInstance(){
        if(instance == null){
            instance = new JustHelper();
        }
        return instance;
    }
    public void init(Context context,String appId,String appKey,String senderId) {
        this.mContext = context;
        this.mAppId = appId;
        this.mAppKey = appKey;
        this.mSenderId = senderId;
    }

    /**
     * Passes this.callBack so the three-argument form keeps the current callback.
     */
    public void login(String user, String pass) {
        login(user, pass, this.callBack);
    }
    /**
     * Does nothing until a login has been sent once, since username is only set there.
     */
    public void login() {
        if(username==null || "".equals(username)){
            return;
        }
        login(username, passwd);
    }

    /**
     * A null callback keeps the previous one. Client state 2 counts as logged in: the same user
     * gets loginOk at once with no new request, while a different user is logged out first and
     * then logged in. An empty user, password or server shows a toast and sends nothing.
     */
    public void login(String user, String pass, JustCallBack callBack) {
        LogUtil.d("cyvabex","logining user="+user);
        if(callBack!=null){
            this.callBack = callBack;
        }
        if (MtcCli.Mtc_CliGetState() == 2) {
            if(user.equals(username)){
                if (this.callBack != null) {
                    this.callBack.loginOk();
                }
                return;
            }else {
                logout();
            }
        }
        String server = Env.getEnv().SERVER_CYVABEX;
        // Read username and password
        if ((null == user || 0 == user.length())
                || (null == pass || 0 == pass.length())
                || 0 == server.length()) {
            Toast.makeText(mContext, "You must enter username password and server", Toast.LENGTH_SHORT).show();
        } else {
            // Prepare property
            JSONObject properties = new JSONObject();
            // These two properties go to MtcApi.login; a JSONException is only logged and the
            // login is still sent.
            try {
                properties.put("key_network_address", server);
                properties.put("key_password", pass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
			MtcApi.login(user, properties);
            username = user;
            passwd = pass;
        }
    }

    public void logout(JustCallBack callBack){
        if(callBack!=null){
            this.callBack = callBack;
        }
        logout();
    }
    /**
     * Only logs when the request is accepted; the outcome arrives later as a logout broadcast.
     */
    private void logout(){
        if (MtcApi.logout() == MtcConstants.ZOK) {
            LogUtil.d("cyvabex","logouting ok");
        }
    }
    public void setCallBack(JustCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Runs on the login-ok broadcast. Saves username and server under the SP preferences, starts
     * MtcService, then registers push with the stored regId when one exists or starts it with
     * appId and appKey, and starts the second push helper with the sender id before telling the
     * callback.
     */
    private void loginOk(){
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        SharedPreferences userInfo = mContext.getSharedPreferences("SP", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("username", username);
        editor.putString("server", Env.getEnv().SERVER_CYVABEX);
        editor.commit();

        mContext.getApplicationContext().startService(new Intent(mContext.getApplicationContext(),
                MtcService.class));

        //推送
        String regId = PreferencesUtils.getString(mContext, "miregId","");
        if(!StringUtils.isEmpty(regId)){
            MiPush.register(mContext, regId);
        }else {
            MiPush.start(mContext, mAppId, mAppKey);
        }
        Gcm.start(mContext.getApplicationContext(), mSenderId);
        if(callBack!=null){
            callBack.loginOk();
        }
    }
    private void loginFailed(){
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if(callBack!=null){
            callBack.loginFailed();
        }
    }
    /**
     * Runs on the did-logout broadcast; it differs from logouted by also dismissing the progress
     * dialog and by forwarding to logoutOk instead.
     */
    private void logoutOk(){
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mContext.getApplicationContext()
                .stopService(new Intent(mContext.getApplicationContext(), MtcService.class));
        Gcm.stop(mContext.getApplicationContext());
        if(callBack!=null){
            callBack.logoutOk();
        }
    }
    private void logouted(){
        mContext.getApplicationContext()
                .stopService(new Intent(mContext.getApplicationContext(), MtcService.class));
        Gcm.stop(mContext.getApplicationContext());
        if(callBack!=null){
            callBack.logouted();
        }
    }
    /**
     * OK sends the typed text and Cancel sends an empty string back to the client. The callback is
     * told right after the dialog is shown, not after the user answers.
     */
    private void promptPassword() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        final EditText passwordEditText = new EditText(mContext);
        dialog.setView(passwordEditText);
        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MtcApi.loginPassword(passwordEditText.getText().toString());
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MtcApi.loginPassword("");
            }
        });
        dialog.create().show();
        if(callBack!=null){
            callBack.promptPassword();
        }
    }

    /**
     * 注册接口
     */
    public void registerReceivers(){
        // Each call creates new receivers and registers them, overwriting the fields, so pair
        // every call with unregisterReceivers.
        mLoginOkReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                loginOk();
            }

        };
        mLoginDidFailedReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                loginFailed();
            }

        };
        mDidLogoutReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                logoutOk();
            }

        };
        mLogoutedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                logouted();
            }

        };
        mPasswordReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                promptPassword();
            }

        };
        // Reads the URI and nonce from extra_info; if either is missing or the JSON is bad, it
        // returns with no callback. Otherwise the server is asked for a signature, which is handed
        // to the client, and an error or failure ends as loginFailed.
        mAuthRequiredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String uri;
                String nonce;
                try {
                    String info = intent.getStringExtra("extra_info");
                    JSONObject object = (JSONObject) new JSONTokener(info).nextValue();
                    uri = object.getString("MtcUeUriKey");
                    nonce = object.getString("MtcUeAuthNonceKey");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ApiFactory.getInstance().getApi(UserApi.class).getJuSig(uri,nonce)
                        .enqueue(new ApiCallback<JuSig>(JuSig.class) {
                            @Override
                            public void onSuccess(JuSig juSig) {
                                MtcUe.Mtc_UePromptAuthCode(juSig.sig);
                            }

                            @Override
                            public void onError(String s) {
                                loginFailed();
                            }

                            @Override
                            public void onFailure(String s) {
                                loginFailed();
                            }

                        });
            }

        };
        mAuthExpiredReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The authorization is expired, need to refresh it.
                MtcUe.Mtc_UeRefreshAuth();
            }

        };
        // Register intent receiver
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager
                .registerReceiver(mLoginOkReceiver, new IntentFilter(
                        "MtcLoginOkNotification"));
        broadcastManager.registerReceiver(mLoginDidFailedReceiver, new IntentFilter(
                "MtcLoginDidFailNotification"));
        broadcastManager.registerReceiver(mDidLogoutReceiver, new IntentFilter(
                "MtcDidLogoutNotification"));
        broadcastManager.registerReceiver(mLogoutedReceiver, new IntentFilter(
                "MtcLogoutedNotification"));
        broadcastManager.registerReceiver(mPasswordReceiver, new IntentFilter(
                "MtcLoginPasswordNotification"));
        broadcastManager.registerReceiver(mAuthRequiredReceiver, new IntentFilter(
                "MtcUeAuthorizationRequireNotification"));
        broadcastManager.registerReceiver(mAuthExpiredReceiver, new IntentFilter(
                "MtcUeAuthorizationExpiredNotification"));
    }

    /**
     * Reverses registerReceivers and nulls every field, so it relies on registerReceivers having
     * run since its last call.
     */
    public void unregisterReceivers(){
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
        broadcastManager.unregisterReceiver(mAuthExpiredReceiver);
        broadcastManager.unregisterReceiver(mAuthRequiredReceiver);
        mAuthExpiredReceiver = null;
        mAuthRequiredReceiver = null;
        broadcastManager.unregisterReceiver(mPasswordReceiver);
        broadcastManager.unregisterReceiver(mLogoutedReceiver);
        broadcastManager.unregisterReceiver(mDidLogoutReceiver);
        broadcastManager.unregisterReceiver(mLoginDidFailedReceiver);
        broadcastManager.unregisterReceiver(mLoginOkReceiver);
        mPasswordReceiver = null;
        mLogoutedReceiver = null;
        mDidLogoutReceiver = null;
        mLoginDidFailedReceiver = null;
        mLoginOkReceiver = null;
    }


    /**
     * 确定是否已经登陆到justalk，未登录则重登
     * @return true 登录到justalk false 在重登
     */
    public boolean checkLogined(){
        // Logged in: refreshes the client and returns true. Otherwise starts a retry with the
        // stored credentials, which does nothing if none are stored, and returns false without
        // waiting for the outcome.
        if(isLogined()){
            LogUtil.d("checkCyvabexLogined is logined");
            MtcCli.Mtc_CliRefresh();
            return true;
        }else {
            LogUtil.d("checkCyvabexLogined login retry");
            login();
            return false;
        }
    }
    public boolean isLogined(){
        // State 2 is the only value treated as logged in, matching the check in login.
        if(MtcCli.Mtc_CliGetState()==2){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Each method is invoked from the matching broadcast handler; loginOk can also come straight
     * from login when the same user is already logged in.
     */
    public interface JustCallBack{
        void loginOk();
        void loginFailed();
        void logoutOk();
        void logouted();
        void promptPassword();
    }

}
