/*
 * Event pairing an int eventType code with the User it concerns; the user is fixed at
 * construction.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.User;

/**
 * Description:用户事件
 */
public class UserEvent {
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    /**
     * Same value as VALUE_ONE, so a comparison against either matches an eventType of 1.
     */
    public static final int VALUE_ONE_B = 1;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_TEN = 10;
    public int eventType;

    public UserEvent(int eventType, User user) {
        this.eventType = eventType;
        this.user = user;
    }

    private User user;

    public User getUser() {
        return user;
    }
}
