/*
 * Immutable event wrapping one CommentObject, set in the constructor and read through its getter.
 */
package com.telrilio.videochat.event;

import com.telrilio.biz.pojo.CommentObject;

public class PostCommentEvent {
    private CommentObject comment;

    public PostCommentEvent(CommentObject comment) {
        this.comment = comment;
    }

    public CommentObject getComment() {
        return comment;
    }
}
