/*
 * Turns IM system-message text into SysMsg objects with Gson, and only content starting with "{"
 * is treated as JSON. parseSysMsg returns the parsed object or null. getSysMsgTitle returns
 * data.title, or the fixed default title when the content isn't JSON, fails to parse or has no
 * title.
 */
package com.telrilio.imchat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telrilio.imchat.pojo.SysMsg;

/**
 * 对IM系统消息的解析
 */
public class ImUtil {

    /**
     * 系统消息内容为json,都以"{"开头
     *
     * @return 不以"{"开头返回null
     */
    public static SysMsg parseSysMsg(String content) {
        if (content.startsWith("{")) {
            Gson gson = new Gson();
            // No JsonParseException is caught here, so malformed text that begins with "{" throws
            // to the caller instead of giving null.
            return gson.fromJson(content, SysMsg.class);
        }
        return null;
    }

    /**
     * 系统消息的标题,title失败或者解析失败，均给个默认值"系统消息"
     */
    public static String getSysMsgTitle(String content) {
        if (content.startsWith("{")) {
            Gson gson = new Gson();
            SysMsg msg;
            try {
                msg = gson.fromJson(content, SysMsg.class);
            } catch (JsonParseException e) {
                msg = null;
            }
            if (msg != null) {
                if (msg.data != null && msg.data.title != null) {
                    return msg.data.title;
                }
            }
        }
        return "系统消息";
    }
}
