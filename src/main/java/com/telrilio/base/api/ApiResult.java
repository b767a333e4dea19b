/*
 * The envelope every API response is parsed into: a numeric error_no, a message and a raw JSON
 * result. The two getResult methods turn that raw result into a typed object, one taking a Class
 * and one a generic Type, and return null instead of throwing when parsing fails.
 */
package com.telrilio.base.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telrilio.base.utils.LogUtil;

import java.lang.reflect.Type;

public class ApiResult<T> {

    public static final int ERROR_TOKEN1 = 401;
    public static final int ERROR_TOKEN2 = 403;
    public static final int ERROR_TOKEN3 = 404;

    /**
     * These defaults stay in place when the JSON omits the fields, so a response without error_no
     * counts as an error (-1), not as success.
     */
    public int error_no = -1;
    public String error_msg = "error";
    public JsonElement result;


    /**
     * Any exception from Gson is caught and turned into a null return, which ApiCallback reports
     * as a data error.
     */
    public T getResult(Gson gson, Class<T> type) {
        //防止json解析出错崩溃
        T entity;
        try {
            entity = gson.fromJson(result, type);
        } catch (Exception e) {
            LogUtil.e("json解析异常:" + e);
            e.printStackTrace();
            entity = null;
        }
        return entity;
    }

    public T getResult(Gson gson, Type type) {
        //防止json解析出错崩溃
        T entity;
        try {
            entity = gson.fromJson(result, type);
        } catch (Exception e) {
            e.printStackTrace();
            entity = null;
        }
        return entity;
    }

}
