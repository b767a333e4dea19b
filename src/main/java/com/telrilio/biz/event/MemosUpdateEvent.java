/*
 * Event wrapping a User that is passed in at construction and can be swapped through setUser.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.User;

/**
 * Description:备注更新事件
 */
public class MemosUpdateEvent {
    private User user;

    public MemosUpdateEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
