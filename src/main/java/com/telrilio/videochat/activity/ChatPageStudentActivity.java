/*
 * Opens a chat page for a student with a translucent status bar set before the base onCreate runs.
 * For targets whose TargetUtil type is neither 1000 nor 1001, it adds a toolbar menu whose item
 * opens TeacherDetailActivity for the same targetId.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.telrilio.imchat.activity.ChatPageActivity1;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.videochat.R;
import com.dorlaria.statusbar.StatusBarCompat;

public class ChatPageStudentActivity extends ChatPageActivity1 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarCompat.setTranslucent(this, true);
        StatusBarCompat.setStatusBarColor(this, 0);
        super.onCreate(savedInstanceState);
        // Targets of type 1000 or 1001 get no menu, so no teacher-detail link is shown for them.
        if (TargetUtil.getTargetType(targetId) != 1000 && TargetUtil.getTargetType(targetId) != 1001) {
            toolbar.inflateMenu(R.menu.menu_chatpage);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Intent intent = new Intent(ChatPageStudentActivity.this, TeacherDetailActivity.class);
                    intent.putExtra(TeacherDetailActivity.EXTRA_UID, targetId);
                    startActivity(intent);
                    // Returning false reports the menu click as not consumed after starting the
                    // detail page.
                    return false;
                }
            });
        }

    }

}
