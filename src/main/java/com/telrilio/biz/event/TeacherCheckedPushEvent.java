package com.telrilio.biz.event;

/**
 * Description: 推送
 */
public class TeacherCheckedPushEvent {
}
