/*
 * Serializes call and log actions to JSON with Gson. The two shortcuts fix the call type at 1 or
 * 2, and call actions are framed with a length prefix while log actions are returned as bare JSON.
 */
package com.telrilio.biz.util;

import com.google.gson.Gson;
import com.telrilio.biz.pojo.CallAction;
import com.telrilio.biz.pojo.LogAction;

public class CallUtils {

    public static String encodeCallType2(String pass, String sender, int duration, int size, int mark) {
        return encodeCallWithType(pass, sender, duration, size, mark, 2);
    }

    public static String encodeCallType1(String pass, String sender, int duration, int size, int mark) {
        return encodeCallWithType(pass, sender, duration, size, mark, 1);
    }

    /**
     * Serializes the action to JSON and prefixes it with "$" and the JSON length.
     */
    public static String encodeCallWithType(String pass, String sender, int duration, int size, int mark, int type) {
        // The constructor takes sender after duration and size, unlike this method's parameter
        // order.
        CallAction action = new CallAction(pass, duration, size, sender, mark, type);
        Gson gson = new Gson();
        String json = gson.toJson(action);
        // For example, a 42-character JSON gives "$42{...}". The length counts chars, not bytes,
        // and the opening brace of the JSON marks where the digits end.
        return "$" + json.length() + json;
    }

    public static String encodeLog(String pass, String sender) {
        LogAction action = new LogAction(pass, sender);
        Gson gson = new Gson();
        String json = gson.toJson(action);
        // Unlike call actions, no "$" or length prefix is added.
        return json;
    }

}
