/*
 * Wraps an UpdateStudentInfo for posting as an event; the value is set by the constructor and can
 * later be replaced through the setter.
 */
package com.telrilio.videochat.event;

import com.telrilio.videochat.pojo.UpdateStudentInfo;

public class UpdateStudentInfoEvent {
    private UpdateStudentInfo updateNotice;

    public UpdateStudentInfoEvent(UpdateStudentInfo updateNotice) {
        this.updateNotice = updateNotice;
    }

    public UpdateStudentInfo getUpdateNotice() {
        return updateNotice;
    }

    public void setUpdateNotice(UpdateStudentInfo updateNotice) {
        this.updateNotice = updateNotice;
    }
}
