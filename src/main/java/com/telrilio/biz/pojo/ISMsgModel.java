/*
 * Pairs an action string with an ISMessageModel payload.
 */
package com.telrilio.biz.pojo;

public class ISMsgModel {
    public String action;
    public ISMessageModel messageModel;
}
