/*
 * Shows a one-to-one chat with a single user through the GotyeAPI client. onCreate reads the
 * current user and the target user, builds the toolbar and list, and then setupChat loads history,
 * restores a saved draft and, outside student mode, fetches a remark name for the title. A
 * GotyeDelegate is registered in initData and removed in onDestroy; its send, receive, user-detail
 * and media-download callbacks update the shared messageAdapter and the avatar held in ImageCache.
 * The draft is kept in preferences under a key built from the current uid, "user_draft" and the
 * chat user's name, and saveDraft writes or clears it when the page is left or switched. Text goes
 * out through sendTextMessage, and images go out through the photo picker result and
 * SendImageMessageTask.
 */
package com.telrilio.imchat.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMedia;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.AppContext;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.widget.KeyboardLayout;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.MessageNoticeEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.imchat.R;
import com.telrilio.imchat.adapter.ChatMessageAdapter;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.imchat.util.ImageCache;
import com.telrilio.imchat.util.SendImageMessageTask;
import com.telrilio.imchat.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class ChatPageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Must hold a serializable GotyeUser; it is read with getSerializableExtra in both initData
     * and onNewIntent.
     */
    public static final String EXTRA_USER = "user";
    /**
     * Shown as the toolbar title until fetchRemark finds a non-empty remark name to replace it.
     */
    public static final String EXTRA_USER_NICKNAME = "userNickname";
    //received messages are shown only while this is 0
    int loadingState = 0;
    //当前界面显示的会话
    protected GotyeUser chatUser;
    protected String nickname;
    protected int messageType;
    /**
     * Captured once in initData and not refreshed afterwards; it is the sender in sendTextMessage
     * and the expected receiver in isChatMessage.
     */
    private GotyeUser loginUser;
    User currentUser;
    AppContext appContext;
    PullToRefreshListView chatListView;
    public ChatMessageAdapter messageAdapter;
    EditText messageInput;
    ImageView moreButton;
    TextView sendButton;
    private TextView galleryButton;
    private LinearLayout bottomLayout;
    LinearLayout moreTypeLayout;
    private KeyboardLayout keyboardLayout;
    /**
     * Remembers the last reported keyboard state, so the more and send buttons are swapped only on
     * a real transition.
     */
    boolean keyboardShown = false;
    /**
     * Set to an empty list in initData before initViews hands it to the adapter; loadMessages and
     * pull-to-refresh replace it with lists from the client.
     */
    List<GotyeMessage> messages = null;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    public final int pageSize = 10;
    /**
     * Shared by every callback from GotyeAPI, so each handler filters by chatUser before it
     * touches this page.
     */
    private GotyeDelegate delegate = new GotyeDelegate() {
        @Override
        public void onSendMessage(int code, GotyeMessage message) {
            //消息发送的回调
            LogUtil.d("OnSend", "code= " + code + "message = " + message);
            // The message is already in the adapter from sendTextMessage, so it is updated in
            // place rather than added a second time.
            messageAdapter.updateMessage(message);
            chatListView.getRefreshableView().setSelection(getLastMessagePosition());
        }

        @Override
        public void onReceiveMessage(GotyeMessage message) {
            //消息接受的回调
            if (loadingState == 0) {
                // Keeps only messages sent by chatUser to loginUser; messages from other
                // conversations are not shown here.
                if (isChatMessage(message)) {
                    messageAdapter.addOrUpdateMessage(message);
                    chatListView.getRefreshableView().setSelection(getLastMessagePosition());
                    // Asks the client to fetch any media attached to the received message.
                    GotyeAPI.getInstance().downloadMediaInMessage(message);
                }
            }
        }

        @Override
        public void onGetUserDetail(int code, GotyeUser user) {
            // A code of 0 is treated as success; the name check is needed because detail replies
            // for other users reach this same delegate.
            if (code == 0
                    && chatUser.getName().equals(user.getName())) {
                // The fresh detail replaces chatUser, so later icon lookups use its current icon.
                chatUser = user;
                // The cached avatar is evicted first, so the avatar is rebuilt from the icon just
                // received rather than from an older entry.
                ImageCache.getInstance().removeBitmap(chatUser.getName());
                Bitmap bitmap = ImageCache.getInstance().getBitmap(chatUser.getName());
                if (bitmap == null) {
                    if (chatUser.getIcon() != null) {
                        // The icon file is decoded if it is already on disk; if decoding gives
                        // null, a download is requested and its result arrives in onDownloadMedia.
                        bitmap = BitmapUtil.decodeFile(chatUser.getIcon().getPath());
                        if (bitmap != null) {
                            ImageCache.getInstance().putBitmap(chatUser.getName(), bitmap);
                        } else {
                            GotyeAPI.getInstance().downloadMedia(chatUser.getIcon());
                        }
                    }
                }
            }
        }

        @Override
        public void onDownloadMedia(int code, GotyeMedia media) {
            // Acts only when the download's URL matches chatUser's icon URL; other downloads, such
            // as message media, pass through untouched.
            if (!TextUtils.isEmpty(media.getUrl())
                    && chatUser.getIcon() != null
                    && media.getUrl().equals(chatUser.getIcon().getUrl())) {
                Bitmap bitmap = BitmapUtil.decodeFile(media.getPath());
                if (bitmap != null) {
                    ImageCache.getInstance().putBitmap(chatUser.getName(), bitmap);
                    // Redraws the list so visible rows pick up the new avatar.
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Created with the activity and used by scrollToBottom for its delayed second selection.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatpage);
        // The order matters: initData creates the messages list the adapter is built on,
        // initToolbar creates toolbarTitle, and initViews creates messageAdapter; setupChat needs
        // all of these.
        initData();
        initToolbar();
        initViews();
        setupChat();
    }

    private void initData() {
        appContext = (AppContext) getApplication();
        currentUser = UserManager.getInstance().getCurrentUser();
        GotyeAPI.getInstance().addListener(delegate);
        loginUser = GotyeAPI.getInstance().getLoginUser();
        // Logs in with the current user's uid as the account name when the client is not online
        // (isOnline not 1) or has no login user.
        if (GotyeAPI.getInstance().isOnline() != 1
                || GotyeAPI.getInstance().getLoginUser() == null) {
            GotyeAPI.getInstance().login("" + currentUser.userInfo.uid, null);
        }
        messages = new ArrayList<>();
        chatUser = (GotyeUser) getIntent().getSerializableExtra(EXTRA_USER);
        nickname = getIntent().getStringExtra(EXTRA_USER_NICKNAME);
    }

    /**
     * Runs from onCreate and from onNewIntent, and refreshes the title, remark, history and draft
     * for whatever chatUser now holds.
     */
    public void setupChat() {
        toolbarTitle.setText(nickname);
        //fetch remark for teacher
        if (!this.isStudent2()) {
            fetchRemark(chatUser);
        }
        loadMessages();
        // For example, uid 42 and chat user "1005" give the key "42user_draft1005"; saveDraft uses
        // the same key.
        String draft = PreferencesUtils.getString(this, currentUser.userInfo.uid + "user_draft" + chatUser.getName());
        if (draft != null && !draft.isEmpty()) {
            messageInput.setText(draft);
            messageInput.requestFocus();
            messageInput.setSelection(draft.length());
            // The keyboard is opened 500 ms later, after focus and the cursor at the end of the
            // draft have been set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //打开键盘
                    KeyBoardUtils.openKeybord(messageInput, ChatPageActivity.this);
                }
            }, 500);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        saveDraft();
        GotyeAPI.getInstance().deactiveSession(chatUser);
        // Clearing the input keeps the previous user's text from showing up as the new user's
        // draft.
        messageInput.setText("");
        chatUser = (GotyeUser) intent.getSerializableExtra(EXTRA_USER);
        nickname = (String) intent.getSerializableExtra(EXTRA_USER_NICKNAME);
        setupChat();
    }

    @Override
    public void onBackPressed() {
        // saveDraft still runs after super finishes the activity, because the views are still
        // readable at that point.
        super.onBackPressed();
        saveDraft();
    }

    /**
     * The text is trimmed first, so whitespace-only input clears the stored draft instead of
     * saving it.
     */
    void saveDraft() {
        KeyBoardUtils.closeKeybord(messageInput, this);
        String draftText = messageInput.getText().toString().trim();
        if (!draftText.isEmpty()) {
            PreferencesUtils.putString(this, currentUser.userInfo.uid + "user_draft" + chatUser.getName(), draftText);
            // A conversation with a pending draft is marked as top in the session list.
            GotyeAPI.getInstance().markSessionIsTop(chatUser, true);
        } else {
            PreferencesUtils.clear(this, currentUser.userInfo.uid + "user_draft" + chatUser.getName());
        }
        // Clears the open-chat name that onResume set, then posts MessageNoticeEvent so
        // subscribers can refresh.
        appContext.setImChatName("");
        EventBus.getDefault().post(new MessageNoticeEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this session active and records its name in AppContext while the page is visible;
        // onStop deactivates it again.
        GotyeAPI.getInstance().activeSession(chatUser);
        appContext.setImChatName(chatUser.getName());
        if (chatUser != null && !chatUser.getName().equals("")) {
            // Removes this user's pending notification, whose id is the user name parsed as an
            // int.
            cancelNotification(chatUser.getName());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        GotyeAPI.getInstance().deactiveSession(chatUser);
    }

    /**
     * The user name is parsed as a numeric id for the API call, with "remark" passed as the second
     * argument.
     */
    private void fetchRemark(final GotyeUser user) {
        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(Integer.parseInt(user.getName()), "remark")
                .enqueue(new ApiCallbackAdapter(User.class) {
                    @Override
                    public void onSuccess(Object o) {
                        User user = (User) o;
                        updateRemark(user);
                    }

                    public void updateRemark(User user1) {
                        // Only a non-empty remark name is used; it is stored under uid +
                        // "teacher_myalias" + name and replaces the toolbar title.
                        if (user1.remark != null && user1.remark.remark_name != null && !user1.remark.remark_name.isEmpty()) {
                            // Inside updateRemark, user refers to fetchRemark's GotyeUser
                            // parameter, not to the User decoded in onSuccess.
                            PreferencesUtils.putString(ChatPageActivity.this,
                                    currentUser.userInfo.uid + "teacher_myalias" + user.getName(),
                                    user1.remark.remark_name);
                            toolbarTitle.setText(user1.remark.remark_name);
                        }
                    }
                });
    }

    private void cancelNotification(String mReceiverId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the name as a number: "1005" cancels notification 1005, and a non-numeric name
        // throws NumberFormatException.
        manager.cancel(Integer.parseInt(mReceiverId));
    }

    private void loadMessages() {
        if (chatUser != null) {
            // Reads and requests happen in steps of 20; each later getMessageList call, as in
            // pull-to-refresh, can return a longer list.
            GotyeAPI.getInstance().setMessageReadIncrement(20);
            GotyeAPI.getInstance().setMessageRequestIncrement(20);
            messages = GotyeAPI.getInstance().getMessageList(chatUser, true);
        }
        // Falls back to an empty list so the adapter never gets null.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messageAdapter.setMessages(messages);
        scrollToBottom();
        // The reply arrives in the delegate's onGetUserDetail, which refreshes chatUser and its
        // avatar.
        GotyeAPI.getInstance().getUserDetail(chatUser, true);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.mytoolbar);
        // The built-in title is blanked so that only toolbarTitle shows text.
        toolbar.setTitle("");
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is saved before finish, as in onBackPressed.
                saveDraft();
                finish();
            }
        });
    }

    private void initViews() {
        keyboardLayout = (KeyboardLayout) findViewById(R.id.keyboardLayout);
        keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
            @Override
            public void onKeyBoardStateChange(int state, int x, int y) {
                // -1 is ignored, -2 means the keyboard was hidden and -3 that it was shown; other
                // values fall through the switch unchanged.
                if (state == -1) {
                    return;
                }
                switch (state) {
                    case -2:
                        if (keyboardShown) {
                            moreButton.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.GONE);
                        }
                        keyboardShown = false;
                        break;
                    case -3:
                        if (!keyboardShown) {
                            moreButton.setVisibility(View.GONE);
                            sendButton.setVisibility(View.VISIBLE);
                            // When the keyboard opens, send replaces more and the list is scrolled
                            // to the newest message.
                            scrollToBottom();
                        }
                        keyboardShown = true;
                        break;
                }
            }
        });
        chatListView = (PullToRefreshListView) findViewById(R.id.chat_listview);
        chatListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        chatListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks the client for the list again; after more history is read, it comes back
                // longer.
                List<GotyeMessage> moreMessages = GotyeAPI.getInstance().getMessageList(chatUser, true);
                if (moreMessages == null) {
                    moreMessages = new ArrayList<>();
                }
                if (messages != null) {
                    // A longer list replaces the current one, for example 20 growing to 40; an
                    // equal size, such as 40 to 40, shows the "no more" toast.
                    if (messages.size() < moreMessages.size()) {
                        messages = moreMessages;
                    } else {
                        ToastUtil.showToast(ChatPageActivity.this, getString(R.string.message_no_more));
                    }
                    messageAdapter.setMessages(messages);
                }
                // The refresh indicator is closed after 1000 ms rather than at once.
                chatListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatListView.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        chatListView.getRefreshableView().setStackFromBottom(true);

        //initialize bottom bar widget
        messageInput = (EditText) findViewById(R.id.text_msg_input);
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Giving the input focus hides the extra-actions panel.
                if (hasFocus && moreTypeLayout.getVisibility() == View.VISIBLE) {
                    moreTypeLayout.setVisibility(View.GONE);
                }
            }
        });

        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        sendButton = (TextView) findViewById(R.id.message_send);
        sendButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.chat_more);
        moreButton.setOnClickListener(this);
        galleryButton = (TextView) findViewById(R.id.to_gallery);
        galleryButton.setOnClickListener(this);
        moreTypeLayout = (LinearLayout) findViewById(R.id.more_type_layout);
        // The adapter is built on the same list object held in messages.
        messageAdapter = new ChatMessageAdapter(this, messages);
        setupAvatarClick();
        chatListView.setAdapter(messageAdapter);
        chatListView.getRefreshableView().setSelection(getLastMessagePosition());
    }

    public void setupAvatarClick() {
        // Avatar clicks open a teacher detail page only in student mode.
        if (isStudent2()) {
            messageAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when AppContext has no detail class set, or for the names
                    // "1000" and "1001".
                    if (getTeacherDetailClass() == null) {
                        return;
                    }
                    if (chatUser.getName().equals("1000") || chatUser.getName().equals("1001")) {
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), getTeacherDetailClass());
                    // The chat user's name is passed as an integer uid.
                    intent.putExtra("uid", Integer.parseInt(chatUser.getName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
    }

    public Class<?> getTeacherDetailClass() {
        return ((AppContext) getApplication()).getTeacherDetailclazz();
    }

    public boolean isStudent2() {
        return ((AppContext) getApplication()).isStudent();
    }


    private void sendTextMessage(String body) {
        if (!TextUtils.isEmpty(body)) {
            GotyeMessage msg = GotyeMessage.createTextMessage(loginUser, chatUser, body);
            String extMsg = null;
            // The text between the first and second "#" becomes extra data, so "hi#abc#x" gives
            // "abc" and "#abc" gives "abc"; "hi#" splits into one element and adds nothing.
            if (body.contains("#")) {
                String[] array = body.split("#");
                if (array.length > 1) {
                    extMsg = array[1];
                }
            } else if (body.contains("#")) {
                String[] array = body.split("#");
                if (array.length > 1) {
                    extMsg = array[1];
                }
            }
            if (extMsg != null) {
                // The extra text is encoded with the platform default charset.
                msg.putExtraData(extMsg.getBytes());
            }
            GotyeAPI.getInstance().sendMessage(msg);
            // The message is shown right away, and onSendMessage later updates the same entry.
            messageAdapter.addOrUpdateMessage(msg);
            scrollToBottom();
        }
    }

    /**
     * @return true if the message was sent by the chat user to the login user
     */
    private boolean isChatMessage(GotyeMessage message) {
        // A message with no sender is never treated as part of this chat.
        if (message.getSender() == null) {
            return false;
        }
        return chatUser.getName().equals(message.getSender().getName())
                && loginUser.getName().equals(message.getReceiver().getName());
    }

    @Override
    protected void onDestroy() {
        // The delegate is removed before super so no callback reaches this destroyed page.
        GotyeAPI.getInstance().removeListener(delegate);
        super.onDestroy();
    }

    public void scrollToBottom() {
        if (messageAdapter != null) {
            // If every item already fits on screen, the list stacks from the top; otherwise it
            // stacks from the bottom so the newest rows stay in view.
            if (chatListView.getRefreshableView().getLastVisiblePosition() - chatListView.getRefreshableView().getFirstVisiblePosition() + 1 >= chatListView.getRefreshableView().getCount()) {
                chatListView.getRefreshableView().setStackFromBottom(false);
            } else {
                chatListView.getRefreshableView().setStackFromBottom(true);
            }
            // The last row is selected now and again after 1000 ms, so items added in that time
            // are also brought into view.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatListView.getRefreshableView().setSelection(getLastMessagePosition());
                }
            }, 1000);
            chatListView.getRefreshableView().setSelection(getLastMessagePosition());
        }
    }

    final int getLastMessagePosition() {
        int listCount = chatListView.getRefreshableView().getAdapter().getCount();
        // Adds the header count to the item count, so 15 items and 1 header give position 15.
        int position = listCount + chatListView.getRefreshableView().getHeaderViewsCount() - 1;
        return position;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_more) {
            // Clears focus and closes the keyboard before toggling the panel, so the two don't
            // take the screen together.
            messageInput.clearFocus();
            if (keyboardShown) {
                KeyBoardUtils.closeKeybord(messageInput, ChatPageActivity.this);
            }
            if (moreTypeLayout.getVisibility() == View.VISIBLE) {
                moreTypeLayout.setVisibility(View.GONE);
            } else {
                moreTypeLayout.setVisibility(View.VISIBLE);
            }
            scrollToBottom();
        } else if (v.getId() == R.id.to_gallery) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setShowCamera(true);
            // The picker allows camera capture and one photo; request code 10 is matched in
            // onActivityResult.
            intent.setPhotoCount(1);
            startActivityForResult(intent, 10);
        } else if (v.getId() == R.id.text_msg_input) {
            if (moreTypeLayout.getVisibility() == View.VISIBLE) {
                moreTypeLayout.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.message_send) {
            String content = messageInput.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                sendTextMessage(content);
                messageInput.setText("");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //send the photos selected in the picker
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                if (data != null) {
                    // Each path in the picker's SELECTED_PHOTOS list is sent as its own image
                    // message.
                    List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (String path : photos) {
                        sendImageMessage(path);
                    }
                }
            }
        }
    }

    private void sendImageMessage(String imagePath) {
        // The image is sent by an AsyncTask that gets this activity and chatUser; the panel is
        // hidden right away, without waiting for the task.
        new SendImageMessageTask(this, chatUser).execute(imagePath);
        if (moreTypeLayout.getVisibility() == View.VISIBLE) {
            moreTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A public hook that adds or updates a message in the adapter and scrolls to it.
     */
    public void appendMessage(GotyeMessage message) {
        messageAdapter.addOrUpdateMessage(message);
        scrollToBottom();
    }
}
