/*
 * Shows the user's chat conversations as a list that stays current as messages and events arrive.
 * When a login-success event is posted, conversations are read from JMessageClient, filtered,
 * sorted and wrapped in a new adapter. Later events change that adapter. New, offline and
 * retracted messages go as MSG_CONVERSATION_UPDATE messages to a handler on a private
 * HandlerThread. App-level Event posts add, remove or redraft entries on the main thread. The
 * fragment registers with EventBus and JMessageClient in onCreate and undoes both in onDestroy,
 * which also stops the thread. Tapping a row opens the chat page, and a long press asks before
 * deleting.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.event.MessageNoticeEvent;
import com.telrilio.imchat.adapter.ConversationListAdapter;
import com.telrilio.imchat.jm.Event;
import com.telrilio.imchat.jm.JMLoginSuccessEvent;
import com.telrilio.imchat.jm.SortConvList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.ChatPageStudentActivity;
import com.dorlaria.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会话列表
 */

public class TabConversationListFragment extends TabFragment {

    /**
     * Root layout passed to ViewUtils.setupStatusBar, which is only called on API 21 and above.
     */
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.left_text)
    protected TextView leftTextView;
    @BindView(R.id.right_text)
    protected TextView rightTextView;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * The only msg.what value BackgroundHandler acts on; the message's obj carries the
     * Conversation to refresh.
     */
    private static final int MSG_CONVERSATION_UPDATE = 0x3000;
    /**
     * Only conversations that have a latest message are added here. The adapter is built over this
     * same list, which loadConversations clears and fills again.
     */
    private List<Conversation> conversations = new ArrayList<>();
    /**
     * Null until loadConversations first runs, so every handler that touches it checks for null
     * first. Each reload replaces it with a new instance.
     */
    ConversationListAdapter adapter;

    /**
     * Created and started in onCreate. Its looper is quit in onDestroy.
     */
    private HandlerThread handlerThread;
    /**
     * Bound to handlerThread's looper, so queued conversation updates run off the main thread.
     */
    private BackgroundHandler backgroundHandler;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);

        if (Build.VERSION.SDK_INT >= 21) {
            ViewUtils.setupStatusBar(linearLayout, Color.WHITE);
        }

        // Needs listView, so it must run after ButterKnife.bind has filled the fields.
        setupListeners();
        // A list loaded before the view existed is shown now.
        if (adapter != null) {
            listView.setAdapter(adapter);
            updateEmptyView();
        }
        titleTextView.setText(R.string.tab_message);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, not in the view callbacks, lets login and Event posts reach the
        // fragment even while it has no view.
        EventBus.getDefault().register(this);
        handlerThread = new HandlerThread("MainActivity");
        // The thread must be started before getLooper is called; an unstarted HandlerThread has no
        // looper to give.
        handlerThread.start();
        backgroundHandler = new BackgroundHandler(handlerThread.getLooper());
        // Lets JMessageClient deliver MessageEvent, OfflineMessageEvent and MessageRetractEvent to
        // the onEvent methods below.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * Shows emptyView when the adapter holds no conversations and hides it otherwise. Callers must
     * make sure adapter and emptyView are already set.
     */
    public void updateEmptyView(){
            if(adapter.getDatas()!=null&&adapter.getDatas().size()>0){
                emptyView.setVisibility(View.GONE);
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
    }

    /**
     *加载会话列表
     */
    public void loadConversations() {
        List<Conversation> conversationList=new ArrayList<>();
        // The empty list built just above is replaced at once by the SDK's list, which may be
        // null.
        conversationList = JMessageClient.getConversationList();
        // Emptied before refilling, so a second login event does not add every conversation twice.
        conversations.clear();
        if (conversationList!=null){
            for (Conversation conversation :conversationList){
                if (conversation.getLatestMessage()!=null){
                    // Conversations with no latest message are skipped.
                    conversations.add(conversation);
                }
            }
        }

        // Sorted with SortConvList only when at least one conversation is left after filtering.
        if (conversations != null && conversations.size() > 0) {
            SortConvList sortConvList = new SortConvList();
            Collections.sort(conversations, sortConvList);
        }
        // A fresh adapter over the shared conversations list replaces any earlier one. Events that
        // arrive after this point update the new one.
        adapter = new ConversationListAdapter(getActivity(), conversations);

        // Before the view exists, listView is null. The adapter is still kept so later events can
        // update it, and onCreateContentView shows it.
        if (listView != null) {
            listView.setAdapter(adapter);
            updateEmptyView();
        }

    }

    /**
     * Each posted login success rebuilds the whole list from JMessageClient.
     */
    public void onEvent(JMLoginSuccessEvent event) {
        LogUtil.d("JMessageClient JMLoginSuccessEvent");
        loadConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return to the fragment so changes made while it was hidden show up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending conversation updates are dropped before the looper quits, so none runs against a
        // fragment that is going away.
        backgroundHandler.removeCallbacksAndMessages(null);
        handlerThread.getLooper().quit();
        JMessageClient.unRegisterEventReceiver(this);
        // Unregistering here pairs with the register calls in onCreate, so no further events reach
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int posit, long id) {
                Intent intent = new Intent();
                // The click position indexes straight into the adapter's data, with no header
                // offset.
                final Conversation conv = adapter.getDatas().get(posit);
                // The row's cached title is passed on, looked up by the same position.
                intent.putExtra("conv_title", adapter.titleCache.get(posit));
                // The chat page is addressed by the target's user name, read by casting the target
                // info to UserInfo.
                intent.putExtra("targetId", ((UserInfo) conv.getTargetInfo()).getUserName());
                intent.putExtra("targetAppKey", conv.getTargetAppKey());
                // The saved draft for this conversation id goes along so the chat page can refill
                // its input.
                intent.putExtra("draft", adapter.getDraft(conv.getId()));
                intent.setClass(getActivity(), ChatPageStudentActivity.class);
                getContext().startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Conversation conv = adapter.getDatas().get(position);
                new MaterialDialog.Builder(getActivity())
                        .content(getString(R.string.delete_session)).positiveText(R.string.str_ok)
                        .negativeText(R.string.str_cancel).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The conversation is deleted in JMessageClient by the target's
                                // user name. The row is then removed from the adapter and the
                                // empty view rechecked.
                                JMessageClient.deleteSingleConversation(((UserInfo) conv.getTargetInfo()).getUserName());
                                adapter.removeConversation(conv);
                                updateEmptyView();
                            }
                        }).show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    public void onEvent(MessageEvent event) {
        LogUtil.d("JMessageClient MessageEvent");
        // The conversation is looked up by the message target's user name and app key. A null
        // result is dropped rather than queued.
        UserInfo userInfo = (UserInfo) event.getMessage().getTargetInfo();
        final Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
        if (conversation != null) {
            backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_CONVERSATION_UPDATE, conversation));
        }
    }

    public void onEvent(OfflineMessageEvent event) {
        LogUtil.d("JMessageClient OfflineMessageEvent");
        Conversation conversation = event.getConversation();
        // The event's conversation is queued without a null check, unlike in the MessageEvent
        // handler.
        backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_CONVERSATION_UPDATE, conversation));
    }

    public void onEvent(MessageRetractEvent event) {
        LogUtil.d("JMessageClient MessageRetractEvent");
        Conversation conversation = event.getConversation();
        backgroundHandler.sendMessage(backgroundHandler.obtainMessage(MSG_CONVERSATION_UPDATE, conversation));
    }

    //添加通知以后更新提示
    public void onEventMainThread(MessageNoticeEvent event) {
        // A notice can arrive before the list is loaded or while the view is gone; both must exist
        // before updateEmptyView runs.
        if (adapter != null && listView != null) {
            updateEmptyView();
        }
    }

    public void onEventMainThread(Event event) {
        // Before the login event has loaded the list there is no adapter to change.
        if (adapter == null) {
            return;
        }
        // createConversation puts the conversation at the top, and deleteConversation removes it.
        // draft stores a non-empty draft and refreshes the row, and an empty or null draft clears
        // it.
        switch (event.getType()) {
            case createConversation:
                Conversation conv = event.getConversation();
                if (conv != null) {
                    adapter.addConversationToTop(conv);
                }
                break;
            case deleteConversation:
                conv = event.getConversation();
                if (conv != null) {
                    adapter.removeConversation(conv);
                }
                break;
            case draft:
                conv = event.getConversation();
                String draft = event.getDraft();
                if (!TextUtils.isEmpty(draft)) {
                    adapter.setDraft(conv, draft);
                    adapter.updateConversation(conv);
                } else {
                    adapter.clearDraft(conv);
                }
                break;
        }
    }

    /**
     * Runs on handlerThread's looper and forwards each queued conversation to the current adapter.
     */
    private class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Conversation conversation;
            switch (msg.what) {
                case MSG_CONVERSATION_UPDATE:
                    conversation = (Conversation) msg.obj;
                    // The adapter may still be null if a message arrives before the login event
                    // has loaded the list.
                    if (adapter != null) {
                        adapter.updateConversation(conversation);
                    }
                    break;
            }
        }
    }
}
