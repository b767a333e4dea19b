package com.telrilio.biz.event;

/**
 * Description: 聊天相关
 */
public class LoadGotyeData {
}
