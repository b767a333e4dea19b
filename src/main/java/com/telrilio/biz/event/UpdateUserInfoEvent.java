/*
 * Event wrapping an UpdateUserInfo payload that is given at construction and can be replaced
 * through setInfo.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.UpdateUserInfo;

/**
 * Description:更新用户信息
 */
public class UpdateUserInfoEvent {
    private UpdateUserInfo info;

    public UpdateUserInfoEvent(UpdateUserInfo info) {
        this.info = info;
    }

    public UpdateUserInfo getInfo() {
        return info;
    }

    public void setInfo(UpdateUserInfo info) {
        this.info = info;
    }
}
