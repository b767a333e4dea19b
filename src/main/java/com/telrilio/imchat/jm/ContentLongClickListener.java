/*
 * Told by ChattingListAdapter when the content of the message at a position is long-pressed.
 */
package com.telrilio.imchat.jm;

import android.view.View;

public interface ContentLongClickListener {

    void onContentLongClick(int position, View view);
}
