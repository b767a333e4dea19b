/*
 * Builds each row of the conversation list from a GotyeChatTarget. getView recycles a ViewHolder,
 * then fills the preview text, time, title, avatar and unread badge from GotyeAPI and per-user
 * preferences. A saved draft for the target outranks its last message as the preview. Titles come
 * from a local alias, the nickname or the account name, and are also recorded by position in the
 * titles map so callers can read them through getTitles. Avatars go through loadAvatar, which
 * reads ImageCache first and decodes the local icon file on a miss.
 */
package com.telrilio.imchat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeChatTargetType;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageStatus;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.telrilio.base.AppContext;
import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.imchat.R;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.imchat.util.ImUtil;
import com.telrilio.imchat.util.ImageCache;

import java.util.List;

public class MessageListAdapter extends BaseAdapter<GotyeChatTarget>{

    /**
     * Title worked out for each row position, filled only for user targets as rows are bound; a
     * position keeps its last value until that row is bound again.
     */
    SparseArray<String> titles;
    /**
     * Signed-in user, read once in the constructor; its uid prefixes every preference key read in
     * getView, so it and its userInfo must be non-null before the first row is bound.
     */
    User currentUser;

    public SparseArray<String> getTitles(){
        return titles;
    }

    public MessageListAdapter(Context context, List<GotyeChatTarget> infos) {
        super(context);
        setDatas(infos);
        titles = new SparseArray<>();
        currentUser = UserManager.getInstance().getUser();
    }

    /**
     * The preview is set first because its content string is later tested for the missed-call
     * text. The title is chosen after the alias lookup. Every visible field is rewritten on each
     * call so a recycled view shows no earlier row's data, except on the early return below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per inflated row; recycled views reuse the holder kept in
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();

            holder.iconView  = (ImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tx);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tx);
            holder.timeView =(TextView) convertView.findViewById(R.id.time_tx);
            holder.countView =(TextView) convertView.findViewById(R.id.count);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String aliasTitle1 = "";
        GotyeChatTarget chatTarget = getItem(position);
        String content = "";

        GotyeMessage message = GotyeAPI.getInstance().getLastMessage(chatTarget);

        // The draft key is uid + "user_draft" + target name, e.g. uid 42 and target alice give
        // "42user_draftalice"; a non-empty draft replaces the last message as the preview.
        String conent = PreferencesUtils.getString(getContext(), currentUser.userInfo.uid + "user_draft" + chatTarget.getName());
        if (conent != null && !conent.isEmpty()) {
            content = "[" + getContext().getString(R.string.chat_draft) + "]" + conent;

            // 草稿前缀标红
            SpannableStringBuilder style = new SpannableStringBuilder(content);
            // Colors characters 0 to 3 of content red: the opening bracket and the next three
            // characters of the draft prefix.
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.contentView.setText(style);
        } else {
            if (message == null) {
                // With no draft and no last message the row is returned as it stands, leaving
                // title, time, avatar and count from whatever was bound to this view before.
                return convertView;
            } else {
                // Types other than text, image, audio and user data leave content empty, so the
                // preview is blank.
                if (message.getType() == GotyeMessageType.GotyeMessageTypeText) {
                    content = message.getText();
                } else if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
                    content = "[" + getContext().getString(R.string.chattype_picture) + "]";
                } else if (message.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
                    content = "[" +getContext().getString(R.string.chattype_voice) + "]";
                } else if (message.getType() == GotyeMessageType.GotyeMessageTypeUserData) {
                    content = ImUtil.getSysMsgTitle(message.getText());
                }

                holder.contentView.setText(content);

                // valueOf resolves the enum constant by name, so this tests for the send-failed
                // status; the failure label is prepended to the preview already chosen, while
                // content itself is unchanged.
                if (message.getStatus() == GotyeMessageStatus.valueOf("GotyeMessageStatusSendingFailed")) {
                    holder.contentView.setText("["+getContext().getString(R.string.text_send_fail) +"]" + content);
                }
            }
        }

        // Time comes from the last message even when a draft is shown; with no message the field
        // is cleared.
        if (message != null) {
            holder.timeView.setText(TimeUtils.formatRecordTimeWithTime(getContext(), message.getDate()));
        } else {
            holder.timeView.setText("");
        }

        // Only one-to-one user targets get an avatar and a title from user details; for other
        // target types aliasTitle1 stays empty and titles is not updated.
        if (chatTarget.getType() == GotyeChatTargetType.GotyeChatTargetTypeUser) {
            loadAvatar(holder.iconView, chatTarget);
            GotyeUser info2 = GotyeAPI.getInstance().getUserDetail(chatTarget, false);
            if (null != info2) {
                // Non-student users see a locally saved alias first (key uid + "teacher_myalias" +
                // user name), then the nickname; students see the nickname, falling back to the
                // account name when it is empty.
                if (!((AppContext) getContext().getApplicationContext()).isStudent()) {

                    String aliasName = PreferencesUtils.getString(getContext(), currentUser.userInfo.uid + "teacher_myalias" + info2.getName());
                    if (aliasName != null && !aliasName.isEmpty()) {
                        aliasTitle1 = aliasName;
                    } else {
                        if (!TextUtils.isEmpty(info2.getNickname())) {
                            aliasTitle1 = info2.getNickname();
                        } else {
                            aliasTitle1 = info2.getName();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(info2.getNickname())) {
                        aliasTitle1 = info2.getNickname();
                    } else {
                        aliasTitle1 = info2.getName();
                    }
                }
            } else {
                // Without user details the title is the chat_friend label, a full-width colon and
                // the target name.
                aliasTitle1 = getContext().getString(R.string.chat_friend) + "：" + chatTarget.getName();
            }

            titles.put(position ,aliasTitle1);
        }

        // A target named "1000" is titled with the app name, whatever alias was worked out above.
        if (chatTarget.getName().equals("1000")){
            holder.titleView.setText(context.getString(R.string.app_name));
        }else {
            holder.titleView.setText(aliasTitle1);
        }

        // Exact match on content, so a text message with exactly that body turns red; a draft
        // never matches because content then carries the draft prefix.
        if (content.equals("Call has no answer.")) {
            holder.contentView.setTextColor(getContext().getResources().getColor(R.color.color_red));
        } else {
            holder.contentView.setTextColor(getContext().getResources().getColor(R.color.color_text_6));
        }

        // The badge shows the SDK's unread count and is hidden when it is zero or below.
        int newCount = GotyeAPI.getInstance().getUnreadMessageCount(chatTarget);
        if (newCount > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(String.valueOf(newCount));
        } else {
            holder.countView.setVisibility(View.GONE);
        }

        return convertView;
    }
    /**
     * Child views of one row, stored in the row's tag so findViewById runs only when a row is
     * inflated.
     */
    static class ViewHolder{
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView countView;
    }

    /**
     * Bitmaps are cached in ImageCache under the target name; on a miss the icon file at the
     * user's local path is decoded and cached. Non-user targets keep an empty name and path, and
     * putBitmap ignores the empty key, so nothing is cached for them. Unlike
     * ImageCache.loadUserAvatar, no download is started when decoding fails; the default avatar is
     * shown instead.
     */
    private void loadAvatar(ImageView headIcon, GotyeChatTarget GotyeChatTarget) {
        String targetName = "";
        String path = "";
        if (GotyeChatTarget.getType() == GotyeChatTargetType.GotyeChatTargetTypeUser) {
            targetName = GotyeChatTarget.getName();
            GotyeUser user = GotyeAPI.getInstance().getUserDetail(GotyeChatTarget, false);
            path = user.getIcon().getPath();
        }
        Bitmap avaBitmap = ImageCache.getInstance().getBitmap(targetName); // cache中读取
        if (avaBitmap != null) {
            headIcon.setImageBitmap(avaBitmap);
        } else {
            avaBitmap = BitmapUtil.loadBitmap(path);
            if (avaBitmap != null) {
                headIcon.setImageBitmap(avaBitmap);
                ImageCache.getInstance().putBitmap(targetName, avaBitmap); // 加入cache列队

            } else {
                headIcon.setImageResource(R.drawable.ic_user_default_avatar);
            }
        }
    }



}
