/*
 * Holds callId, action, sort, remark, uid and fid as plain public fields, with no logic.
 */
package com.telrilio.biz.pojo;

public class Message {

    /**
     * callId : 35
     * action : your_call
     * sort : 1
     */

    public String callId;
    public String action;
    public int sort;
    public String remark;
    public int uid;
    public int fid;
}
