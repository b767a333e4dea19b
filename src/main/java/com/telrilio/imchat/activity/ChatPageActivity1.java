package com.telrilio.imchat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telrilio.imchat.R;
import com.telrilio.imchat.fragment.ChatFragment;

/**
 * Base chat page for one single conversation: a toolbar with the conversation title over
 * ChatFragment. The conversation list and the notification receiver start it with the extras
 * "targetId", "targetAppKey" and "conv_title"; ChatFragment reads the "draft" extra itself.
 * The conversation is left (unread reset, draft kept) when the page is destroyed.
 */
public abstract class ChatPageActivity1 extends AppCompatActivity {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TARGET_APPKEY = "targetAppKey";
    public static final String EXTRA_TITLE = "conv_title";

    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected String targetId;
    protected String targetAppKey;
    protected ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chatpage1);
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);
        targetAppKey = getIntent().getStringExtra(EXTRA_TARGET_APPKEY);
        initToolbar();
        toolbarTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // A recreated page finds its restored fragment instead of adding a second one.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment_container);
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance(targetId, targetAppKey, true, true, false);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment_container, chatFragment).commit();
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        toolbar.setTitle("");
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        chatFragment.leaveConversation();
        super.onDestroy();
    }
}
