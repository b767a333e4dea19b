/*
 * Event carrying one User, fixed at construction since only a getter is exposed.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.User;

public class RefreshUserEvent {
    private User user;

    public RefreshUserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
