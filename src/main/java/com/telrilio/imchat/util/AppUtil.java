/*
 * Static helpers that ask PackageManager and ActivityManager about launcher activities, the task
 * on top of the stack and whether this app's process is in the foreground. Each call fetches the
 * system service through the application context, so any Context works, and nothing is kept
 * between calls.
 */
package com.telrilio.imchat.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import com.telrilio.base.utils.LogUtil;

import java.util.List;

public class AppUtil {

	/**
	 * 
	 * 获取系统桌面信息：activity列表
	 * 
	 * @param context
	 *            上下文
	 * @return 返回桌面 activities 字符串，以逗号分隔
	 */
	public static String getHomeActivities(Context context) {
		// Resolves every activity that can handle the home intent, then joins their class names
		// with a comma after each one, so two launchers give "a.Home,b.Launcher," and none gives
		// an empty string.
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);

		StringBuffer buffer = new StringBuffer();
		for (ResolveInfo info : resolveInfos) {
			buffer.append(info.activityInfo.name).append(",");
		}
		return buffer.toString();
	}

	/**
	 * 获得当前栈顶的activity是所属应用的包名
	 */
	@SuppressWarnings("deprecation")
	public static String getTopPackageName(Context context) {
		ActivityManager am = ((ActivityManager) context.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE));
		// Asks for at most one running task and reads index 0, returning the package of that
		// task's top activity.
		List<RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) {
			return null;
		}
		RunningTaskInfo task = tasks.get(0);
		return task.topActivity.getPackageName();
	}

	/**
	 * 获得栈顶Activity类名
	 */
	@SuppressWarnings("deprecation")
	public static String getTopClassName(Context context) {
		ActivityManager am = ((ActivityManager) context.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE));
		List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		// A null or empty task list gives null instead of a class name.
		if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
			ComponentName topActivity = runningTaskInfos.get(0).topActivity;
			return topActivity.getClassName();
		} else {
			return null;
		}
	}


	/**
	 * 判断 某activity 是否位于栈顶
	 * 
	 * @param context
	 * @param activityName
	 *            activity 类名
	 */
	@SuppressWarnings("deprecation")
	public static boolean isTopActivity(Context context, String activityName) {
		// A missing context or empty name answers false before any system call is made.
		if (context == null || TextUtils.isEmpty(activityName)) {
			return false;
		}
		ActivityManager am = ((ActivityManager) context.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE));
		List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
			// Compared with the fully qualified class name of the top activity, so activityName
			// must be given in that form.
			if (activityName.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
				return true;
			}
		}
		return false;
	}




	/**
	 * 
	 * 判断 应用是否在前台
	 * 
	 * @param context
	 *            :android.content.activity、android.content.Service、
	 *            android.content
	 *            .BroadcastReceive、android.content.ContentProvider等。
	 * @return true：属于前台，false：后台
	 */
	public static boolean isAppInForeground(Context context) {
		ActivityManager am = ((ActivityManager) context.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE));
		List<RunningAppProcessInfo> runningProcessInfos = am.getRunningAppProcesses();
		if (runningProcessInfos != null) {
			String pckageName = context.getApplicationContext().getPackageName();
			for (RunningAppProcessInfo appProcessInfo : runningProcessInfos) {
				// Only the process whose name equals the package name counts, and the first such
				// match decides the result.
				if (appProcessInfo.processName.equals(pckageName)) {
					Log.i(context.getPackageName(), "此appimportace ="
							+ appProcessInfo.importance
							+ ",context.getClass().getName()="
							+ context.getClass().getName());
					// Only IMPORTANCE_FOREGROUND counts as foreground; any other importance, such
					// as visible, is reported as background.
					if (appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						LogUtil.d(context.getPackageName(), "处于前台"+ appProcessInfo.processName);
						return true;
					} else {
						LogUtil.d(context.getPackageName(), "处于后台"+ appProcessInfo.processName);
						return false;
					}
				}
			}
		}

		// Also reached when the process list is null or no process name matches the package.
		return false;
	}

	/***
	 * 
	 * 查找本应用所在任务的栈顶 activity（结果未使用）
	 * 
	 */
	@SuppressWarnings("deprecation")
	public static void logTopActivity(Context context) {
		// Scans up to 100 tasks for the first whose top activity belongs to this package, and
		// stops there.
		List<RunningTaskInfo> taskInfos = ((ActivityManager) context.getApplicationContext().getSystemService(android.content.Context.ACTIVITY_SERVICE))
				.getRunningTasks(100);

		for (RunningTaskInfo runningTaskInfo : taskInfos) {
			if (runningTaskInfo.topActivity.getPackageName().equals(
					context.getApplicationContext().getPackageName())) {
				runningTaskInfo.topActivity.getClassName();
				break;
			}
		}
	}

}
