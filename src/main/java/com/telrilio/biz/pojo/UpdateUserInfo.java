/*
 * Pairs an InfoType value, one of the sixteen listed kinds, with a User object.
 */
package com.telrilio.biz.pojo;

public class UpdateUserInfo {
    public InfoType t;
    public User newUser;

    public enum InfoType {
        AVATAR, VIDEO, USERNAME, GENDER, BIRTHDAY, MONEY, JOB, SKYPE, EDUCATION, EXPERIENCE, INTRODUCE, INTERESTS, TAOCAN, GRADE, CREDITS, ALBUM
    }

}
