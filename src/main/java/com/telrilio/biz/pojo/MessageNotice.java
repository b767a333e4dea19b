package com.telrilio.biz.pojo;

/**
 * Notice that a chat message came in; it carries no data, its arrival is the news.
 */
public class MessageNotice {
}
