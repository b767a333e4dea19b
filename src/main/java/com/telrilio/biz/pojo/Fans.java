/*
 * Groups an avatar Image, a UserInfo and a Remark object.
 */
package com.telrilio.biz.pojo;

public class Fans {
    public Image avatar;
    public UserInfo userInfo;
    public Remark remark;
}
