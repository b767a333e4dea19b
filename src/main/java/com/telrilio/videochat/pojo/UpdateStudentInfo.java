/*
 * A plain data holder pairing an InfoType value with a User, both as public fields.
 */
package com.telrilio.videochat.pojo;

import com.telrilio.biz.pojo.User;

public class UpdateStudentInfo {
    public enum InfoType {
        AVATAR, USERNAME, GENDER, BIRTHDAY
    }

    public InfoType t;
    public User newUser;
}
