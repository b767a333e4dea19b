/*
 * Holds one of four CheckedResult outcomes in a public field; the no-argument constructor leaves
 * it null until assigned.
 */
package com.telrilio.biz.event;

/**
 * Description:老师审核认证
 */
public class TeacherCheckedResult {
    public enum CheckedResult {
        //结果
        SUCCESS, MODIFY, FAILED, INTERVIEW,
    }

    public TeacherCheckedResult(CheckedResult checkedResult) {
        this.checkedResult = checkedResult;
    }

    public TeacherCheckedResult() {
    }

    public CheckedResult checkedResult;
}
