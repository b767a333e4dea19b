/*
 * Rows of the IM conversation list over a list the caller owns (newest first): avatar, title
 * (nickname or user name; the app name for the notice account 1000), a draft in place of the last
 * message, the last message time and the unread count. Titles are kept by position in titleCache
 * for the row click. Drafts live in DraftManager under the conversation id (the target user name).
 */
package com.telrilio.imchat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.imchat.R;
import com.telrilio.imchat.jm.DraftManager;
import com.telrilio.imchat.jm.TargetUtil;

import java.util.List;

/**
 * The adapter works directly on the list passed in, so every add or remove here also changes the
 * caller's list.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Conversation> datas;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Titles are cached only for positions that have been bound. After rows move, an entry can
     * still hold the old row's title until that position is drawn again.
     */
    public final SparseArray<String> titleCache = new SparseArray<>();

    public ConversationListAdapter(Context context, List<Conversation> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Returns the same list object, not a copy.
     */
    public List<Conversation> getDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getDraft(String conversationId) {
        return DraftManager.getInstance().getDraft(conversationId);
    }

    /**
     * Saving a draft does not redraw the list, while clearDraft does, so the caller has to refresh
     * after setDraft.
     */
    public void setDraft(Conversation conversation, String draft) {
        DraftManager.getInstance().saveDraft(conversation.getId(), draft);
    }

    public void clearDraft(Conversation conversation) {
        DraftManager.getInstance().removeDraft(conversation.getId());
        notifyDataSetChanged();
    }

    /**
     * Every existing entry with the same id is removed first, so the conversation then appears
     * only once, at position 0.
     */
    public void addConversationToTop(Conversation conversation) {
        remove(conversation);
        datas.add(0, conversation);
        notifyDataSetChanged();
    }

    public void removeConversation(Conversation conversation) {
        remove(conversation);
        notifyDataSetChanged();
    }

    /** Moves the conversation (new or known) to the top; callable from any thread, the list changes on the main thread. */
    public void updateConversation(final Conversation conversation) {
        // The list and notifyDataSetChanged are touched only on the main looper, since calls may
        // come from SDK threads.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                addConversationToTop(conversation);
            }
        });
    }

    /**
     * Compares by conversation id, not by object, and walks backwards so removals do not skip
     * entries.
     */
    private void remove(Conversation conversation) {
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).getId().equals(conversation.getId())) {
                datas.remove(i);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tx);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tx);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tx);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conversation = getItem(position);
        // The cast assumes every conversation in the list is a single chat with a user target.
        UserInfo target = (UserInfo) conversation.getTargetInfo();

        String title = TextUtils.isEmpty(target.getNickname()) ? target.getUserName() : target.getNickname();
        // Target type 1000 overrides any nickname with the app name.
        if (TargetUtil.getTargetType(target.getUserName()) == 1000) {
            title = context.getString(R.string.app_name);
        }
        titleCache.put(position, title);
        holder.titleView.setText(title);

        Message latest = conversation.getLatestMessage();
        String draft = getDraft(conversation.getId());
        // A non-empty draft replaces the last message text. The bracketed prefix alone is red, for
        // example a 7-character "[Draft]" gets a span from 0 to 7.
        if (!TextUtils.isEmpty(draft)) {
            String prefix = "[" + context.getString(R.string.chat_draft) + "]";
            SpannableStringBuilder text = new SpannableStringBuilder(prefix + draft);
            text.setSpan(new ForegroundColorSpan(Color.RED), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(text);
        } else if (latest == null) {
            holder.contentView.setText("");
        } else if (latest.getContentType() == ContentType.text) {
            holder.contentView.setText(((TextContent) latest.getContent()).getText());
        } else {
            holder.contentView.setText("[" + context.getString(R.string.chattype_picture) + "]");
        }

        // The last message date is divided by 1000, so the formatter gets seconds.
        holder.timeView.setText(latest == null ? ""
                : TimeUtils.formatRecordTimeWithTime(context, conversation.getLastMsgDate() / 1000));

        int unread = conversation.getUnReadMsgCnt();
        // The badge is hidden when the count is zero or below.
        if (unread > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(String.valueOf(unread));
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        // Clearing before setting the default keeps an earlier Glide load for a recycled row from
        // replacing it.
        if (target.getAvatarFile() != null) {
            Glide.with(context).load(target.getAvatarFile()).into(holder.iconView);
        } else {
            Glide.with(context).clear(holder.iconView);
            holder.iconView.setImageResource(R.drawable.ic_user_default_avatar);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView countView;
    }
}
