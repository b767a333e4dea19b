/*
 * Stand-in for the Umeng analytics SDK (not served by any registry): nothing is sent anywhere;
 * each page, session and event call is recorded in memory (and written to the debug log).
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobclickAgent {

    private static final List<String> records = new ArrayList<>();

    private static synchronized void record(String entry) {
        records.add(entry);
        Log.d("MobclickAgent", entry);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onEvent(Context context, String event) {
        record("event " + event);
    }

    public static void onEvent(Context context, String event, HashMap<String, String> values) {
        record("event " + event + " " + values);
    }
}
