/*
 * Static helpers that forward analytics events to MobclickAgent.onEvent in one of three forms:
 * with no attributes, with a single key-value pair wrapped in a new map, or with a map the caller
 * builds.
 */
package com.telrilio.shareStudent.helper;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 统计数据的工具类
 */
public class UmengAnalyticsUtil {

    /**
     * 统计事件发生即可
     * @param context 上下文对象
     * @param event 事件
     */
    public static void logEvent(Context context, String event){
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 统计带一组键值的事件
     * @param context 上下文对象
     */
    public static void logEventWithValue(Context context, String key, String value, String event){
        // A fresh one-entry map is built on each call, so repeated calls never share attributes.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put(key, value);
        MobclickAgent.onEvent(context, event, hashMap);
    }

    public static void logEventWithMap(Context context, HashMap<String, String> hashMap, String event){
        MobclickAgent.onEvent(context, event, hashMap);
    }


}
