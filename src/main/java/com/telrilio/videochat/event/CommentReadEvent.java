package com.telrilio.videochat.event;

/**
 * 评论已读事件
 */
public class CommentReadEvent {

}
