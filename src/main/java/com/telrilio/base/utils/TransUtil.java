/*
 * Builds a new map from translation-service error codes to Chinese descriptions on each call, so a
 * caller can change its copy without affecting other callers.
 */
package com.telrilio.base.utils;

import java.util.HashMap;

public class TransUtil {


    //翻译接口错误码及描述
    public static final HashMap<Integer, String> getErrorMap() {
        HashMap<Integer, String> errorMap = new HashMap<>();
        errorMap.put(0, "正常");
        errorMap.put(20, "要翻译的文本过长");
        errorMap.put(30, "无法进行有效的翻译");
        errorMap.put(40, "不支持的语言类型");
        errorMap.put(50, "无效的key");
        errorMap.put(60, "无词典结果，仅在获取词典结果生效");
        return errorMap;
    }
}
