/*
 * Serializes a Message to a JSON string, using a new Gson for each call.
 */
package com.telrilio.biz.util;

import com.google.gson.Gson;
import com.telrilio.biz.pojo.Message;

public class SocketUtils {


    public static String toJson(Message msg){
        Gson gson = new Gson();
        return gson.toJson(msg);
    }
}
