/*
 * Builds a call action message, filling the inherited action and view fields with fixed and given
 * values.
 */
package com.telrilio.biz.pojo;

import com.telrilio.biz.TokenUtil;

public class CallAction extends Action {

    public static final int TYPE_TEACHER = 1;
    public static final int TYPE_STUDENT = 2;
    public String token;
    public int uid;
    public int fid;
    public int t;   // 1教师 2学生
    public int m;   // 1支持音视频 2仅支持音频

    public int course_id;
    public String call_id;

    /**
     * Sets action to "call" and m to 2, and reads token from TokenUtil.getToken() at construction.
     * That call must return a non-null object, or the constructor throws.
     */
    public CallAction(String view, int uid, int fid, String call_id, int course_id, int t) {
        action = "call";
        this.view = view;
        this.uid = uid;
        this.fid = fid;
        this.call_id = call_id;
        this.course_id = course_id;
        this.t = t;
        m = 2;
        token = TokenUtil.getToken().token;
    }
}
