/*
 * Application subclass that sets up logging, environment and SDKs when a process starts. onCreate
 * always sets the log flag and initializes Env and TargetUtil, then checks the process name. Only
 * outside a process whose name contains :mini does it run the parent onCreate, start JPush and
 * JMessage chat, register the call screen, check logs and start crash reporting. It also supplies
 * the student chat screen and relogin handling to the parent. Helpers read the classes2.dex SHA1
 * from the APK manifest and store it per version name in shared preferences.
 */
package com.telrilio.videochat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.AppUtils;
import com.telrilio.base.Constants;
import com.telrilio.base.Env;
import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.StringUtils;
import com.telrilio.biz.manager.LogManager;
import com.telrilio.imchat.jm.NotificationClickEventReceiver;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.videochat.activity.CallJustActivity;
import com.telrilio.videochat.activity.ChatPageStudentActivity;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.util.IshowUtil;
import com.cyvabex.cloud.JApplication;
import com.cyvabex.cloud.juscall.MtcCallDelegate;
import com.tencent.bugly.crashreport.CrashReport;
import com.tools.util.SystemUtil;

import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * 学生程序Application, 统领全局配置和事件处理
 */
public class StudentContext extends JApplication {

    @Override
    public void onCreate() {
        //通过系统属性控制日志开关
        Constants.LOG_ENABEL = SystemUtil.getProperty("debug.ishow", "0").equals("1");
        Env.init(3, false);
        TargetUtil.init(3);
        // The :mini process skips super.onCreate as well as all of the SDK setup below.
        if (!isMiniProcess()) {
            super.onCreate();
            setIsStudent(true);
            setTeacherDetailclazz(TeacherDetailActivity.class);
            //注册JPush
            JPushInterface.setDebugMode(AppUtils.isAppDebug());
            JPushInterface.init(this);
            //注册极光聊天
            JMessageClient.setDebugMode(AppUtils.isAppDebug());
            JMessageClient.init(this);
            // The flags are ORed, so a chat notification uses sound, LED and vibration together.
            JMessageClient.setNotificationFlag(JMessageClient.FLAG_NOTIFY_WITH_SOUND
                    | JMessageClient.FLAG_NOTIFY_WITH_LED
                    | JMessageClient.FLAG_NOTIFY_WITH_VIBRATE);
            new NotificationClickEventReceiver(this.getApplicationContext());
            //cyvabex
            MtcCallDelegate.setCallActivityClass(CallJustActivity.class);
            //process logs
            LogManager.check();
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        }
    }

    @Override
    protected void doReLogin() {
        IshowUtil.logout(this);
    }

    @Override
    protected void doReLoginNoCyvabex() {
        // The parent's handling runs before the logout with toast.
        super.doReLoginNoCyvabex();
        IshowUtil.logoutWithToast(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached, before other code can load classes
        // from the secondary dex files.
        MultiDex.install(this);
    }

    private static final String DEX2_SHA1_KEY = "KEY_DEX2_SHA1";

    public boolean isMiniProcess() {
        boolean result = false;
        final String processName = getCurrentProcessName(this);
        // Any process whose name contains :mini counts, for example pkg:mini; a process name
        // without that part returns false.
        if (StringUtils.contains(processName, ":mini")) {
            LogUtil.d("loadDex", ":mini start!");
            result = true;
        }
        return result;
    }

    private boolean isDexChanged(Context context) {
        String sha1 = getDex2Sha1(context);
        LogUtil.d("loadDex", "dex2-sha1 " + sha1);
        // The preferences file is named after the version name, so a new version starts with no
        // stored digest and reads the empty default.
        SharedPreferences sp = context.getSharedPreferences(DeviceUtils.getVersionName(context),
                Context.MODE_MULTI_PROCESS);
        return !StringUtils.equals(sha1, sp.getString(DEX2_SHA1_KEY, ""));
    }

    /**
     * Reads the APK's JAR manifest and returns the SHA1-Digest attribute of classes2.dex; if the
     * file cannot be opened or the entry is missing, the caught exception leaves the result null.
     */
    private String getDex2Sha1(Context context) {
        String sha1 = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(sourceDir);
            Manifest manifest = jarFile.getManifest();
            Map<String, Attributes> hashMap = manifest.getEntries();
            Attributes fileAttribute = hashMap.get("classes2.dex");
            sha1 = fileAttribute.getValue("SHA1-Digest");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so that the APK file handle is released on both the success and
            // the failure path.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (Exception ignored) {
                }
            }
        }
        return sha1;
    }

    public void saveDex2Sha1(Context context) {
        String sha1 = getDex2Sha1(context);
        SharedPreferences sp = context.getSharedPreferences(DeviceUtils.getVersionName(context), Context.MODE_MULTI_PROCESS);
        // commit writes synchronously, so the digest is on disk before the method returns.
        sp.edit().putString(DEX2_SHA1_KEY, sha1).commit();
    }

    /**
     * Finds the running process whose pid matches this one; returns null if none matches or the
     * lookup throws.
     */
    public static String getCurrentProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * 子类提供
     */
    @Override
    public Class<?> getChatActivity() {
        return ChatPageStudentActivity.class;
    }
}
