/*
 * Event object carrying a CallEndInfo for a finished call; the payload can be replaced after
 * construction through setInfo.
 */
package com.telrilio.biz.event;

import com.telrilio.biz.pojo.CallEndInfo;

/**
 * Description:电话结束事件
 */
public class CallEndEvent {
    private CallEndInfo info;

    public CallEndEvent(CallEndInfo info) {
        this.info = info;
    }

    public CallEndInfo getInfo() {
        return info;
    }

    public void setInfo(CallEndInfo info) {
        this.info = info;
    }
}
