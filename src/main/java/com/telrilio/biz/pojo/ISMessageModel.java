/*
 * Groups the messageType, callid, userId, tchId and token fields.
 */
package com.telrilio.biz.pojo;

public class ISMessageModel {

    public String messageType;
    public String callid;
    public int userId;
    public int tchId;
    public String token;
}
