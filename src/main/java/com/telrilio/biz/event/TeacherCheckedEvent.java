/*
 * Event wrapping a TeacherCheckedResult in a package-private field, so this package can read it
 * without the getter.
 */
package com.telrilio.biz.event;

/**
 * Description:老师认证
 */
public class TeacherCheckedEvent {
    //老师认证结果
    TeacherCheckedResult result;

    public TeacherCheckedEvent(TeacherCheckedResult result) {
        this.result = result;
    }

    public TeacherCheckedResult getResult() {
        return result;
    }

    public void setResult(TeacherCheckedResult result) {
        this.result = result;
    }
}
