/*
 * Rows of one IM conversation, oldest at the top: sent and received text and image messages, a
 * time line where more than five minutes passed since the previous message, the avatar of the
 * sender, and a text's translation (the "translate" extra) under it. It opens on the newest page of
 * messages; loadMoreMessages puts the page before it on top and getOffset tells how many rows came,
 * hasMoreMessages whether any did (until resetLoadState). Long-pressing a message's content is
 * passed to the ContentLongClickListener with its position.
 */
package com.telrilio.imchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.imchat.R;
import com.telrilio.imchat.jm.ContentLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Positions index straight into messages, oldest first, so row 0 is the earliest loaded message
 * and the last row is the newest one added.
 */
public class ChattingListAdapter extends BaseAdapter {

    /**
     * One page is 18 messages. With 40 stored messages the constructor keeps indexes 22 to 39;
     * with fewer than 18 it keeps them all.
     */
    private static final int PAGE_SIZE = 18;
    /**
     * Five minutes in milliseconds (300000), compared against getCreateTime differences in
     * getView.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;
    /**
     * These four values are the view types handed to the recycler, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int TYPE_SEND_TEXT = 0;
    private static final int TYPE_RECEIVE_TEXT = 1;
    private static final int TYPE_SEND_IMAGE = 2;
    private static final int TYPE_RECEIVE_IMAGE = 3;

    private final Context context;
    private final Conversation conversation;
    private final ContentLongClickListener longClickListener;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Number of rows prepended by the last loadMoreMessages. After prepending, it is also the
     * position of the row that was previously first.
     */
    private int offset;
    private boolean hasMore;

    public ChattingListAdapter(Context context, Conversation conversation, ContentLongClickListener longClickListener) {
        this.context = context;
        this.conversation = conversation;
        this.longClickListener = longClickListener;
        List<Message> all = conversation.getAllMessage();
        messages.addAll(all.subList(Math.max(0, all.size() - PAGE_SIZE), all.size()));
    }

    /**
     * The current first message is found in the full list by id, and its index is the exclusive
     * end of the page before it. With 40 messages and rows from index 22: the first call adds
     * 4..21 (offset 18), the next adds 0..3 (offset 4), and a third adds nothing, so hasMore is
     * false. If that id is not found, end stays 0 and nothing is added.
     */
    public void loadMoreMessages() {
        List<Message> all = conversation.getAllMessage();
        int end = 0;
        // An empty list loads the newest page, ending at the last stored message.
        if (messages.isEmpty()) {
            end = all.size();
        } else {
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getId() == messages.get(0).getId()) {
                    end = i;
                    break;
                }
            }
        }
        int start = Math.max(0, end - PAGE_SIZE);
        messages.addAll(0, all.subList(start, end));
        offset = end - start;
        hasMore = offset > 0;
        notifyDataSetChanged();
    }

    public boolean hasMoreMessages() {
        return hasMore;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Clears the result of the last load, so a later check without a new load does not reuse an
     * old offset.
     */
    public void resetLoadState() {
        hasMore = false;
        offset = 0;
    }

    /**
     * Returns null outside the range, whereas getItem throws.
     */
    public Message getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Appends at the bottom with no duplicate check. Callers compare with getLastMessage
     * themselves.
     */
    public void addMessage(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void removeMessage(Message message) {
        // Walks backwards so removing an entry does not skip the next one. Every entry with the
        // same id is removed.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getId() == message.getId()) {
                messages.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever older rows are prepended.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        boolean send = message.getDirect() == MessageDirect.send;
        // Every content type other than image gets a text layout. getView then shows an empty
        // string for non-TextContent content.
        if (message.getContentType() == ContentType.image) {
            return send ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
        }
        return send ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // Each view type has its own layout, so a recycled view and its cached holder always
        // belong to the same type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutOf(type), parent, false);
            holder = new ViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.timestamp);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_userhead);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            holder.pictureImage = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
            // Sending finishes at once, so the progress views of sent rows never show.
            hide(convertView.findViewById(R.id.pb_sending));
            hide(convertView.findViewById(R.id.progressBar));
            hide(convertView.findViewById(R.id.percentage));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Message message = messages.get(position);

        // The first row always shows the time. Otherwise, 10:00:00 followed by 10:06:00 gives
        // 360000 > 300000 and shows it, while a gap of exactly five minutes does not. Dividing by
        // 1000 passes seconds to the formatter.
        if (position == 0 || message.getCreateTime() - messages.get(position - 1).getCreateTime() > TIME_GAP) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(TimeUtils.formatRecordTimeWithTime(context, message.getCreateTime() / 1000));
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        // A sent row shows the user's own avatar and a received row shows the other user's. A
        // missing user or avatar file falls back to the default drawable.
        UserInfo sender = message.getDirect() == MessageDirect.send
                ? JMessageClient.getMyInfo() : (UserInfo) message.getTargetInfo();
        File avatarFile = sender == null ? null : sender.getAvatarFile();
        loadImage(holder.avatarImage, avatarFile == null ? null : avatarFile.getAbsolutePath(), R.drawable.ic_user_default_avatar);

        View content;
        if (type == TYPE_SEND_IMAGE || type == TYPE_RECEIVE_IMAGE) {
            loadImage(holder.pictureImage, ((ImageContent) message.getContent()).getLocalPath(), R.drawable.ic_launcher);
            content = holder.pictureImage;
        } else {
            String text = message.getContent() instanceof TextContent
                    ? ((TextContent) message.getContent()).getText() : "";
            String translation = message.getContent().getStringExtra("translate");
            holder.contentText.setText(TextUtils.isEmpty(translation) ? text : text + "\n" + translation);
            content = holder.contentText;
        }
        // The listener is set again on every bind, so a recycled view reports its current position
        // rather than an old one.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onContentLongClick(position, v);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            }
        });
        return convertView;
    }

    private int layoutOf(int type) {
        switch (type) {
            case TYPE_SEND_IMAGE:
                return R.layout.layout_row_sent_picture;
            case TYPE_RECEIVE_IMAGE:
                return R.layout.layout_row_received_picture;
            case TYPE_SEND_TEXT:
                return R.layout.layout_row_sent_message;
            default:
                return R.layout.layout_row_received_message;
        }
    }

    /**
     * Clearing first cancels any Glide load still pending for a recycled view, which could
     * otherwise replace the default image.
     */
    private void loadImage(ImageView view, String path, int defaultRes) {
        if (path != null) {
            Glide.with(context).load(new File(path)).into(view);
        } else {
            Glide.with(context).clear(view);
            view.setImageResource(defaultRes);
        }
    }

    /**
     * Layouts without a given id are tolerated, because findViewById returns null for them.
     */
    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        TextView timeText;
        ImageView avatarImage;
        TextView contentText;
        ImageView pictureImage;
    }
}
