/*
 * Groups call time, student uid, course id and call id values.
 */
package com.telrilio.biz.pojo;

public class CallEndInfo {
    public long callTime;
    public int studentUid;
    public int courseId;
    public String callId;
}
