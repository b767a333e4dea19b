/*
 * Inspects system state through the ActivityManager and PackageManager: it lists the installed
 * home launchers, reads the package or class of the activity at the top of the most recent task,
 * checks whether this app's main process is in the foreground, and searches running tasks for a
 * package. Each static method fetches the ActivityManager from the application context on every
 * call, and no state is kept between calls. Top-of-stack checks ask for a single task, while
 * package searches scan up to 100 tasks.
 */
package com.telrilio.base.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.List;

public class TaskUtil {

    /**
     * Joins the class names of every activity that resolves a MAIN intent with the HOME category.
     * Each name is followed by a comma, so two launchers give "a.Launcher,b.Home," with a trailing
     * comma. It returns an empty string when nothing matches.
     */
    public static String getHomeLauncher(Context context) {

        PackageManager localPackageManager = context.getPackageManager();
        Intent localIntent = new Intent("android.intent.action.MAIN", null);
        localIntent.addCategory("android.intent.category.HOME");
        // MATCH_DEFAULT_ONLY keeps only activities that also declare the DEFAULT category, which
        // is what implicit HOME resolution needs.
        List<ResolveInfo> localList = localPackageManager.queryIntentActivities(localIntent, PackageManager.MATCH_DEFAULT_ONLY);
        StringBuffer buffer = new StringBuffer();
        for (ResolveInfo resolveInfo : localList) {
            buffer.append(resolveInfo.activityInfo.name);
            buffer.append(",");
        }

        return buffer.toString();
    }


    //获取栈顶Package
    public static String getTopAppPackage(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Passing 1 as the maximum returns at most the most recent task, whose topActivity is the
        // activity on top of the stack.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        // A null or empty task list yields null, so callers must handle a null package name.
        if (tasks != null && tasks.size() > 0) {
            return tasks.get(0).topActivity.getPackageName();
        }
        return null;


    }


    //获取栈顶Activity
    public static String getTopAppActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            // Returns the fully qualified class name, not the short activity name.
            return tasks.get(0).topActivity.getClassName();
        }
        return null;

    }

    /**
     * 判断Activity是否处于前台
     */
    public static boolean isActivityForeground(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
        if (taskList != null && taskList.size() > 0) {
            ComponentName cn = taskList.get(0).topActivity;
            // className must not be null, because equals is called on it. The comparison is exact
            // against the fully qualified class name.
            return className.equals((cn.getClassName()));
        }
        return false;
    }


    /**
     * 判断应用是否处于前台
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = manager
                .getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case counts as not foreground.
        if (appProcesses == null) {
            return false;
        } else {
            String packageName = context.getApplicationContext().getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only the process whose name equals the package name matches, which is the app's
                // default process. Processes named with a ":suffix" are never matched here.
                if (appProcess.processName.equals(packageName)) {

                    Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                    // Only IMPORTANCE_FOREGROUND counts, so visible or foreground-service
                    // importance levels return false. The first matching process decides the
                    // result.
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        LogUtil.d(context.getPackageName(), "处于前台" + appProcess.processName);
                        return true;
                    } else {
                        LogUtil.d(context.getPackageName(), "处于后台" + appProcess.processName);
                        return false;
                    }
                }
            }
            // No process with this app's name was found, so the app is treated as not running in
            // the foreground.
            return false;
        }
    }

    /**
     * 判断应用是否有任务在运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 100 recent tasks. A task counts when either its top activity or its root
        // (base) activity belongs to the given package.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {

            if (
                    info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)
                    ) {

                Log.i("WQF", "topActivity.getPackageName() = " + info.topActivity.getPackageName() + "baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * 查找本应用所在的任务，找到后不做其他处理。
     *
     * @param context
     */
    public static void moveBackTaskToFore(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {

            if (info.topActivity.getPackageName().equals(context.getApplicationContext().getPackageName())) {
                info.topActivity.getClassName();
                break;
            }
        }
    }


}
