/*
 * Orders conversations newest first by the time of their last message.
 */
package com.telrilio.imchat.jm;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

public class SortConvList implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        long t1 = o1.getLastMsgDate();
        long t2 = o2.getLastMsgDate();
        return t1 == t2 ? 0 : (t1 > t2 ? -1 : 1);
    }
}
