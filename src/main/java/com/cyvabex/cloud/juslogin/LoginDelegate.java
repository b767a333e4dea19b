/*
 * Starts the media engine and client once, in the app's main process only. It listens for the
 * client's login, logout, authorization and connectivity broadcasts and forwards them to callbacks
 * the app sets. init must run first: it stores the app key, creates broadcastManager, registers
 * each receiver once, and logs in again with a stored profile user if there is one. mIsLogin, kept
 * by the receivers, decides whether networkChanged, enterForeground and enterBackground send
 * wake-up calls. Authorization requests fetch a signature through UserApi and answer with
 * promptAuthCode, and destroy shuts everything down and unregisters the receivers.
 */
package com.cyvabex.cloud.juslogin;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.JuSig;
import com.cyvabex.cloud.lemon.MtcApi;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcProvDb;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.zmf.ZmfAudio;
import com.cyvabex.cloud.zmf.ZmfVideo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginDelegate {
	
	public static interface Callback {
		void mtcAuthRequire(String uri, String nonce);
		void mtcLoginOk();
		void mtcLoginDidFail();
		void mtcLogoutOk();
		void mtcLogouted();
	}
	
	public static interface LoginCallback {
		void mtcLoginOk();
		void mtcLoginDidFail();
	}
	
	public static interface LogoutCallback {
		void mtcLogoutOk();
	}
	
	public static interface LogoutedCallback {
		void mtcLogouted();
	}
	
	/**
	 * Return codes of init; MTC_INIT_ALREADY is also returned when the caller is not the main
	 * process.
	 */
	public static interface InitStat {
		final int MTC_INIT_ALREADY = 2;
		final int MTC_INIT_SUCCESS = 1;
		final int MTC_INIT_FAIL = 0;
	}
	
	private static String sAppKey;
	/**
	 * Set true by the login-ok receiver and false by both logout receivers; it gates every wake-up
	 * call.
	 */
	private static boolean mIsLogin = false;
	private static LoginCallback mLoginCallback;
	private static LogoutCallback mLogoutCallback;
	private static LogoutedCallback mLogoutedCallback;

	public static LocalBroadcastManager broadcastManager;
	private static Context sAppContext;
	private static Callback mCallback;
	private static BroadcastReceiver mLoginOkReceiver;
	private static BroadcastReceiver mLogoutedReceiver;
	private static BroadcastReceiver mAuthRequiredReceiver;
	private static BroadcastReceiver mAuthExpiredReceiver;
	private static BroadcastReceiver mNetworkChangedReceiver;
	private static BroadcastReceiver mLoginDidFailedReceiver;
	private static BroadcastReceiver mDidLogoutReceiver;

	/**
	 * Matches this process's pid against the running-app list; returns "" when the list is null or
	 * empty or has no match, which init treats as not the main process.
	 */
	private static String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = mActivityManager
				.getRunningAppProcesses();
		if (runningAppProcessList == null || runningAppProcessList.isEmpty()) {
			return "";
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessList) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";

	}

	/**
	 * Audio and video are initialized before MtcApi.init; if that returns false, no receivers are
	 * registered and MTC_INIT_FAIL is returned.
	 */
	public static int init(Context context, String appKey) {
		// Only initialize in the main process
		if (!getProcessName(context).equals(context.getPackageName())) {
			return InitStat.MTC_INIT_ALREADY;
		}
		sAppKey = appKey;
		ZmfAudio.initialize(context);
		ZmfVideo.initialize(context);
		JSONObject options = null;
		if (MtcApi.init(context, options) == true) {
			broadcastManager = LocalBroadcastManager.getInstance(context);
			sAppContext = context.getApplicationContext();
			// Each receiver is created and registered only while its field is null, so calling
			// init again adds no duplicate registrations.
			if (mLoginOkReceiver == null) {
				mLoginOkReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mLoginOkReceiver receiver");
						// The flag is set before the callback runs, so wake-up calls are active by
						// the time the app hears of the login.
						mIsLogin = true;
						LoginCallback loginCallback = getLoginCallback();
						if (loginCallback != null) {
							loginCallback.mtcLoginOk();
						}
					}
				};
				broadcastManager.registerReceiver(mLoginOkReceiver,
						new IntentFilter("MtcLoginOkNotification"));
			}
			if (mLoginDidFailedReceiver == null) {
				mLoginDidFailedReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mLoginDidFailedReceiver receiver");
						LoginCallback loginCallback = getLoginCallback();
						if (loginCallback != null) {
							loginCallback.mtcLoginDidFail();
						}
					}
				};
				broadcastManager.registerReceiver(
						mLoginDidFailedReceiver,
						new IntentFilter("MtcLoginDidFailNotification"));
			}
			if (mDidLogoutReceiver == null) {
				mDidLogoutReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mDidLogoutReceiver receiver");
						LogoutCallback logoutCallback = getLogoutCallback();
						mIsLogin = false;
						// Clearing the stored profile user here stops the next init from logging
						// in again on its own.
						MtcProvDb.Mtc_ProvDbSetCurProfUser(null);
						if (logoutCallback != null) {
							logoutCallback.mtcLogoutOk();
						}
					}
				};
				broadcastManager.registerReceiver(mDidLogoutReceiver,
						new IntentFilter("MtcDidLogoutNotification"));
			}
			if (mLogoutedReceiver == null) {
				mLogoutedReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mLogoutedReceiver receiver");
						LogoutedCallback logoutedCallback = getLogoutedCallback();
						// Unlike the did-logout case, the stored profile user is kept here.
						mIsLogin = false;
						if (logoutedCallback != null) {
							logoutedCallback.mtcLogouted();
						}
					}
				};
				broadcastManager.registerReceiver(mLogoutedReceiver,
						new IntentFilter("MtcLogoutedNotification"));
			}
			if (mAuthRequiredReceiver == null) {
				mAuthRequiredReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mAuthRequiredReceiver receiver");
						String uri, nonce;
						// extra_info must be a JSON object holding both keys; a null extra, a
						// non-object value or a missing key lands in the catch, and no auth code
						// is sent.
						try {
							String authRequiredInfo = intent
									.getStringExtra("extra_info");
							JSONObject json = (JSONObject) new JSONTokener(
									authRequiredInfo).nextValue();
							uri = json.getString("MtcUeUriKey");
							nonce = json.getString("MtcUeAuthNonceKey");
						} catch (Exception e) {
							e.printStackTrace();
							return;
						}
						taskGetJusig(uri, nonce);
					}
				};
				broadcastManager
						.registerReceiver(
								mAuthRequiredReceiver,
								new IntentFilter(
										"MtcUeAuthorizationRequireNotification"));
			}
			if (mAuthExpiredReceiver == null) {
				mAuthExpiredReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mAuthExpiredReceiver receiver");
						// An expired authorization is handled by Mtc_UeRefreshAuth alone, without
						// fetching a signature.
						MtcUe.Mtc_UeRefreshAuth();
					}
				};
				broadcastManager
						.registerReceiver(
								mAuthExpiredReceiver,
								new IntentFilter(
										"MtcUeAuthorizationExpiredNotification"));
			}

			if (mNetworkChangedReceiver == null) {
				mNetworkChangedReceiver = new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						LogUtil.d("mNetworkChangedReceiver receiver");
						networkChanged(context);
					}
				};
				sAppContext
						.registerReceiver(
								mNetworkChangedReceiver,
								new IntentFilter(
										ConnectivityManager.CONNECTIVITY_ACTION));
			}
			
			// Log in again with the last stored profile user, if any
			String user = MtcProvDb.Mtc_ProvDbGetCurProfUser();
			// Only a non-empty stored user triggers this login; the options are built as in login,
			// with the server address taken from Env.
			if (user != null && user.length() != 0) {
				JSONObject optDict = new JSONObject();
				try {
					optDict.put("key_app_key", sAppKey);
					optDict.put("key_network_address", Env
							.getEnv().SERVER_CYVABEX);
					optDict.put("key_password", user);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MtcApi.login(user, optDict);
			}
			
			return InitStat.MTC_INIT_SUCCESS;
		}

		return InitStat.MTC_INIT_FAIL;
	}
	
	/**
	 * Asks the server for a signature for uri and nonce without blocking; on success entity.sig
	 * goes to promptAuthCode, while failure and error report a failed login.
	 */
	private static void taskGetJusig(String uri, String nonce) {
		LogUtil.d("cyvabex", "mtcAuthRequire getJusig...");
		UserApi cyvabexApi = ApiFactory.getInstance().getApi(UserApi.class);
		cyvabexApi.getJuSig(uri, nonce).enqueue(new ApiCallback<JuSig>(JuSig.class) {
			@Override
			public void onSuccess(JuSig entity) {
				LogUtil.d("cyvabex", "mtcAuthRequire ... onSuccess...");
				promptAuthCode(entity.sig);
			}

			@Override
			public void onFailure(String msg) {
				LoginCallback loginCallback = getLoginCallback();
				if (loginCallback != null) {
					loginCallback.mtcLoginDidFail();
				}
			}

			@Override
			public void onError(String msg) {
				LoginCallback loginCallback = getLoginCallback();
				if (loginCallback != null) {
					loginCallback.mtcLoginDidFail();
				}
			}
		});
	}

	/**
	 * Connectivity is always reported to the client, but wake-up is only toggled while logged in.
	 */
	private static void networkChanged(Context context) {
		boolean isConnected = hasNet(context);
		MtcCli.Mtc_CliNetworkChanged(isConnected ? -1 : -2);
		if (!mIsLogin) {
			return;
		}
		if (isConnected) {
			MtcCli.Mtc_CliWakeup(true);
		} else {
			MtcCli.Mtc_CliWakeup(false);
		}
	}

	/**
	 * True only when an active network exists and is connected.
	 */
	private static boolean hasNet(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Any empty argument returns false before the client is called, and arguments must be
	 * non-null. The return is MtcApi.login's result; the login callback is driven later by the
	 * broadcast receivers.
	 */
	public static boolean login(String account, String pwd, String server) {
		if (account.length() == 0 || pwd.length() == 0 || server.length() == 0) {
			return false;
		}
		JSONObject optDict = new JSONObject();
		try {
			optDict.put("key_app_key", sAppKey);
			optDict.put("key_network_address", server);
			optDict.put("key_password", account);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		boolean ok = MtcApi.login(account, optDict);
		LogUtil.d("MtcApi.login status:" + ok + " jus status:" + MtcCli.Mtc_CliGetState());
		return ok;
	}

	/**
	 * True only for ZOK; mIsLogin is cleared by the logout receivers, not here.
	 */
	public static boolean logout() {
		int result = MtcApi.logout();
		return result == MtcConstants.ZOK ? true : false;
	}

	/**
	 * Requires an earlier successful init, since broadcastManager and the receivers are created
	 * there.
	 */
	public static void destroy() {
		MtcApi.destroy();
		ZmfVideo.terminate();
		ZmfAudio.terminate();
		broadcastManager.unregisterReceiver(mLogoutedReceiver);
		broadcastManager.unregisterReceiver(mAuthRequiredReceiver);
		broadcastManager.unregisterReceiver(mDidLogoutReceiver);
		broadcastManager.unregisterReceiver(mLoginOkReceiver);
		broadcastManager.unregisterReceiver(mLoginDidFailedReceiver);
		broadcastManager.unregisterReceiver(mAuthExpiredReceiver);
		sAppContext.unregisterReceiver(mNetworkChangedReceiver);
		mLogoutedReceiver = null;
		mAuthRequiredReceiver = null;
		mDidLogoutReceiver = null;
		mLoginOkReceiver = null;
		mLoginDidFailedReceiver = null;
		mAuthExpiredReceiver = null;
		mNetworkChangedReceiver = null;
	}

	/**
	 * True only when the client returns ZOK.
	 */
	public static boolean promptAuthCode(String code) {
		int result = MtcUe.Mtc_UePromptAuthCode(code);
		return result == MtcConstants.ZOK ? true : false;
	}
	
	/**
	 * Both foreground and background calls do nothing unless logged in.
	 */
	public static void enterForeground() {
		if (mIsLogin) {
			MtcCli.Mtc_CliWakeup(true);
		}
	}
	
	public static void enterBackground() {
		if (mIsLogin) {
			MtcCli.Mtc_CliWakeup(false);
		}
	}

	/**
	 * Each callback has one slot; a setter replaces the earlier value, null stops forwarding, and
	 * the receivers read the slot each time a broadcast arrives.
	 */
	public static LoginCallback getLoginCallback() {
		return mLoginCallback;
	}

	public static void setLoginCallback(LoginCallback loginCallback) {
		mLoginCallback = loginCallback;
	}

	public static LogoutCallback getLogoutCallback() {
		return mLogoutCallback;
	}

	public static void setLogoutCallback(LogoutCallback logoutCallback) {
		mLogoutCallback = logoutCallback;
	}

	public static LogoutedCallback getLogoutedCallback() {
		return mLogoutedCallback;
	}

	public static void setLogoutedCallback(LogoutedCallback logoutedCallback) {
		mLogoutedCallback = logoutedCallback;
	}
}
