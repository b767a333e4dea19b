/*
 * Binds a list of GotyeMessage objects to ListView rows for a chat screen, covering text, image
 * and user-data notice messages. Each message is shown as received or sent depending on whether
 * its sender's name matches the login user's name. getView dispatches by message type to a builder
 * that inflates or recycles a row with a holder and binds content and send status. It then decides
 * whether to show a timestamp by comparing with the previous message, and loads the sender's
 * avatar through a shared ImageCache. The backing list is shared with the caller; mutators edit it
 * in place, and only some of them call notifyDataSetChanged.
 */
package com.telrilio.imchat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeMessageType;
import com.gotye.api.GotyeUser;
import com.telrilio.base.utils.DateUtil;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.activity.WebActivity;
import com.telrilio.biz.pojo.Share;
import com.telrilio.imchat.R;
import com.telrilio.imchat.activity.ShowBigImageActivit;
import com.telrilio.imchat.pojo.SysMsg;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.imchat.util.ImageCache;
import com.telrilio.imchat.util.TimeUtil;
import com.telrilio.imchat.util.ToastUtil;

import java.io.File;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. They cover 0 to 7, matching getViewTypeCount.
     * ListView recycles a row only into a position with the same id, so a received text row is
     * never reused for a sent one.
     */
    public static final int TYPE_TEXT_RECEIVED = 0;
    public static final int TYPE_IMAGE_RECEIVED = 1;
    public static final int TYPE_AUDIO_RECEIVED = 2;
    public static final int TYPE_USER_DATA_RECEIVED = 3;
    public static final int TYPE_TEXT_SENT = 4;
    public static final int TYPE_IMAGE_SENT = 5;
    public static final int TYPE_AUDIO_SENT = 6;
    public static final int TYPE_USER_DATA_SENT = 7;

    /**
     * Results of isReceived; callers compare against these rather than treating the result as a
     * boolean.
     */
    public static final int DIRECTION_RECEIVED = 1;
    public static final int DIRECTION_SENT = 0;
    /**
     * Used for the inflater, colors and strings, and as the context for started activities.
     */
    Activity activity;
    private LayoutInflater inflater;
    private boolean showAvatar = true;

    private boolean showSenderName = true;
    /**
     * Login user's name, read once in the constructor; every direction check compares sender names
     * against this snapshot.
     */
    private String currentUserName;
    private ImageCache imageCache;
    /**
     * Set from outside and attached only to the avatars of received rows, in getView.
     */
    private View.OnClickListener clickListener;

    /**
     * Held by reference, not copied, so edits made by the list's owner show up on the next
     * notifyDataSetChanged.
     */
    private List<GotyeMessage> messages;

    /**
     * Needs a logged-in user, since getLoginUser().getName() is dereferenced here.
     */
    public ChatMessageAdapter(Activity ctx, List<GotyeMessage> messages) {
        imageCache = ImageCache.getInstance();
        this.activity = ctx;
        this.messages = messages;
        inflater = this.activity.getLayoutInflater();
        currentUserName = GotyeAPI.getInstance().getLoginUser().getName();

    }

    /**
     * Matches by equals through indexOf. A new message is appended at the end; a known one is
     * swapped in place so its position stays the same. The list is then redrawn.
     */
    public void addOrUpdateMessage(GotyeMessage message) {
        int index = messages.indexOf(message);
        if (index < 0) {
            messages.add(message);
        } else {
            messages.remove(index);
            messages.add(index, message);
        }
        notifyDataSetChanged();
    }

    /**
     * Like addOrUpdateMessage, but ignores messages not already in the list and redraws only when
     * something was replaced.
     */
    public void updateMessage(GotyeMessage message) {
        int index = messages.indexOf(message);
        if (index >= 0) {
            messages.remove(index);
            messages.add(index, message);
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces in place without notifying; the caller must call notifyDataSetChanged for the row
     * to redraw.
     */
    public void replaceMessage(GotyeMessage message) {
        if (messages.contains(message)) {
            int index = messages.indexOf(message);
            messages.remove(index);
            messages.add(index, message);
        }
    }


    /**
     * Inserts the whole batch before the current first message, keeping the batch's own order; no
     * redraw is triggered here.
     */
    public void prependMessages(List<GotyeMessage> m) {
        messages.addAll(0, m);
    }


    /**
     * Same as prependMessages for a single message, also without notifying.
     */
    public void prependMessage(GotyeMessage message) {
        messages.add(0, message);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    public GotyeMessage getMessage(int position) {
        if (position < 0 || position >= messages.size())
            return null;
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Combines content type and direction: an image from another user gives TYPE_IMAGE_RECEIVED
     * (1), and the login user's own text gives TYPE_TEXT_SENT (4). Any other content type gives
     * -1, which equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so such rows are not recycled.
     */
    @Override
    public int getItemViewType(int position) {
        GotyeMessage message = getMessage(position);
        int type = -1;

        if (message.getType() == GotyeMessageType.GotyeMessageTypeText) {
            type = isReceived(message) == DIRECTION_RECEIVED ? TYPE_TEXT_RECEIVED : TYPE_TEXT_SENT;
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
            type = isReceived(message) == DIRECTION_RECEIVED ? TYPE_IMAGE_RECEIVED : TYPE_IMAGE_SENT;
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeAudio) {
            type = isReceived(message) == DIRECTION_RECEIVED ? TYPE_AUDIO_RECEIVED : TYPE_AUDIO_SENT;
        } else if (message.getType() == GotyeMessageType.GotyeMessageTypeUserData) {
            type = isReceived(message) == DIRECTION_RECEIVED ? TYPE_USER_DATA_RECEIVED : TYPE_USER_DATA_SENT;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of TYPE_ constants, because ids from getItemViewType have
        // to be below this count.
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GotyeMessage message = getMessage(position);
        View row;
        // Text and any type without its own case are built by getTextView.
        switch (message.getType()) {
            case GotyeMessageTypeImage:
                row = getImageView(message, position, convertView, parent);
                break;
            case GotyeMessageTypeAudio:
                row = getAudioView(message, position, convertView, parent);
                break;
            case GotyeMessageTypeUserData:
                row = getUserDataView(message, position, convertView, parent);
                break;
            case GotyeMessageTypeText:
            default:
                row = getTextView(message, position, convertView, parent);
                break;
        }
        //显示时间
        TextView timeStamp = (TextView) row.findViewById(R.id.timestamp);
        // The first row always shows its time. A later row shows it only when
        // TimeUtil.isFiveMinutesApart reports its date apart from the previous message's;
        // otherwise the stamp is set to GONE so a recycled row does not keep an old one.
        if (position == 0) {
            timeStamp.setText(TimeUtils.formatRecordTimeWithTime(activity, message.getDate()));
            timeStamp.setVisibility(View.VISIBLE);
        } else {

            if (TimeUtil.isFiveMinutesApart(message.getDate(), messages.get(position - 1).getDate())) {
                timeStamp.setText(TimeUtils.formatRecordTimeWithTime(activity, message.getDate()));
                timeStamp.setVisibility(View.VISIBLE);
            } else {
                timeStamp.setVisibility(View.GONE);
            }
        }

        // User-data rows use UserDataViewHolder and have no avatar, so only the other rows read a
        // ViewHolder here.
        if (message.getType() != GotyeMessageType.GotyeMessageTypeUserData) {
            ViewHolder holder = (ViewHolder) row.getTag();
            // Only received rows get the click listener. Direction is part of the view type, so a
            // sent row never reuses a received row that had one.
            if (isReceived(message) == DIRECTION_RECEIVED) {
                holder.userHeadImage.setOnClickListener(clickListener);
            }
            // When showAvatar is false, the avatar is hidden instead of loaded.
            if (showAvatar) {
                loadUserAvatar(holder.userHeadImage, message.getSender().getName());
            } else {
                holder.userHeadImage.setVisibility(View.GONE);
            }

        }
        return row;
    }

    /**
     * Views are inflated and looked up only when no recycled row is given. A recycled row already
     * carries a holder from the same view type, so its tag is cast back and only the binding is
     * repeated.
     */
    private View getImageView(GotyeMessage message, int position, View convertView, ViewGroup parent) {
        View row;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            row = inflateRow(message, position, parent);
            holder.pictureImage = (ImageView) row.findViewById(R.id.iv_sendPicture);
            holder.userHeadImage = (ImageView) row.findViewById(R.id.iv_userhead);
            // In the image layout, the content text is the percentage view and the progress bar
            // comes from progressBar, not pb_sending as in text rows.
            holder.contentText = (TextView) row.findViewById(R.id.percentage);
            holder.sendingProgress = (ProgressBar) row.findViewById(R.id.progressBar);
            holder.userIdText = (TextView) row.findViewById(R.id.tv_userid);
            holder.deliveredText = (TextView) row.findViewById(R.id.tv_delivered);
            holder.failedText = (TextView) row.findViewById(R.id.tv_failed);
            row.setTag(holder);

        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }
        bindImageMessage(message, holder, position, row);
        return row;
    }

    private View getUserDataView(GotyeMessage message, int position, View convertView, ViewGroup parent) {
        UserDataViewHolder holder;
        if (convertView == null) {
            holder = new UserDataViewHolder();
            // Inflated against the parent without attaching it, so the row gets the parent's
            // layout params, unlike inflateRow, which passes null.
            convertView = inflater.inflate(R.layout.layout_row_received_userdata, parent, false);
            holder.dateText = (TextView) UIUtil.find(convertView, R.id.msg_sys_date);
            holder.picImage = (ImageView) UIUtil.find(convertView, R.id.msg_sys_img);
            holder.introText = (TextView) UIUtil.find(convertView, R.id.msg_sys_intro);
            holder.titleText = (TextView) UIUtil.find(convertView, R.id.msg_sys_title);
            holder.rootView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (UserDataViewHolder) convertView.getTag();
        }

        bindUserData(message, holder, position);
        return convertView;
    }

    private View getAudioView(GotyeMessage message, int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Builds or recycles a text row the same way getImageView does, then binds the text and send
     * status.
     */
    private View getTextView(GotyeMessage message, int position, View convertView, ViewGroup parent) {
        View row;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            row = inflateRow(message, position, parent);
            holder.sendingProgress = (ProgressBar) row.findViewById(R.id.pb_sending);
            holder.userHeadImage = (ImageView) row.findViewById(R.id.iv_userhead);
            holder.contentText = (TextView) row.findViewById(R.id.tv_chatcontent);
            holder.userIdText = (TextView) row.findViewById(R.id.tv_userid);
            holder.deliveredText = (TextView) row.findViewById(R.id.tv_delivered);
            holder.failedText = (TextView) row.findViewById(R.id.tv_failed);
            row.setTag(holder);


        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();

        }
        bindTextMessage(message, holder, position);
        // The color is set on every bind because rows are recycled. The exact text "Call has no
        // answer." turns red and anything else gets color_text_3, so a reused row never keeps red
        // from an earlier message.
        if (message.getText().equals("Call has no answer.")) {
            holder.contentText.setTextColor(activity.getResources().getColor(R.color.color_red));
        } else {
            holder.contentText.setTextColor(activity.getResources().getColor(R.color.color_text_3));
        }
        return row;

    }


    /**
     * Text starting with "{" is treated as a JSON SysMsg; anything else is shown raw as the title.
     */
    private void bindUserData(GotyeMessage message, UserDataViewHolder holder, int position) {
        byte[] extra = message.getExtraData();
        String sysMsg = null;
        if (extra != null)
            sysMsg = new String(message.getExtraData());
        String json = message.getText().toString();
        LogUtil.d("userdata===" + json);
        if (json.startsWith("{")) {
            SysMsg parsed;
            // A parse failure is handled like missing data instead of crashing the list.
            try {
                parsed = new Gson().fromJson(json, SysMsg.class);
            } catch (JsonParseException e) {
                parsed = null;
            }
            final SysMsg msg = parsed;
            // Clears every field and the click listener, so a recycled row shows no leftover
            // notice and does nothing when tapped.
            if (msg == null || msg.data == null) {
                LogUtil.d("msg.data == null");
                holder.titleText.setText("");
                holder.picImage.setVisibility(View.GONE);
                holder.introText.setText("");
                holder.dateText.setText("");
                holder.rootView.setOnClickListener(null);
            } else {
                holder.titleText.setText(msg.data.title);
                // Only notices of type 2 show a picture, loaded from msg.data.pic through
                // PicUtils.
                if (msg.type == 2) {

                    holder.picImage.setVisibility(View.VISIBLE);
                    PicUtils.loadpic(activity, holder.picImage, msg.data.pic);
                } else {
                    holder.picImage.setVisibility(View.GONE);
                }
                holder.introText.setText(msg.data.intro);
                // add_time is parsed as a long and formatted by DateUtil.parseDate2Str. If parsing
                // or formatting throws, for example on a non-numeric value, the raw string is
                // shown instead.
                try {
                    holder.dateText.setText(DateUtil.parseDate2Str(Long.parseLong(msg.data.add_time)));
                } catch (Exception e) {
                    holder.dateText.setText(msg.data.add_time);
                }

                // A new listener is created on each bind and captures this row's parsed msg, so a
                // recycled row opens the URL of the notice it now shows.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens WebActivity only for a non-empty url, passing the url, the title
                        // and a Share built from title, pic, intro and url.
                        if (msg != null && msg.data != null && msg.data.url != null && !"".equals(msg.data.url)) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.putExtra("url", msg.data.url);
                            intent.putExtra("title", msg.data.title);
                            intent.putExtra("info", new Share(msg.data.title, msg.data.pic, msg.data.intro, msg.data.url));
                            activity.startActivity(intent);
                        }

                    }
                });
            }
        } else {
            holder.titleText.setText(json);
        }
    }

    /**
     * Extra data, when present, is decoded with the platform default charset and appended on a new
     * line after a label.
     */
    private void bindTextMessage(GotyeMessage message, ViewHolder holder, int position) {
        byte[] extra = message.getExtraData();
        String sysMsg = null;
        if (extra != null)
            sysMsg = new String(message.getExtraData());
        if (sysMsg != null) {
            holder.contentText.setText(message.getText() + "\n额外：" + sysMsg);
        } else {
            holder.contentText.setText(message.getText());
        }

        // Sent rows show the send status; received rows show the sender's name instead.
        if (isReceived(message) == DIRECTION_SENT) {
            // 显示自己消息的发送状态
            switch (message.getStatus()) {
                case GotyeMessageStatusSent:// 文本发送成功
                    holder.sendingProgress.setVisibility(View.GONE);

                    // These null checks cover layouts where findViewById found no delivered or
                    // failed view.
                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.VISIBLE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;

                case GotyeMessageStatusSendingFailed:
                    holder.sendingProgress.setVisibility(View.GONE);
                    if (holder.failedText != null && holder.deliveredText != null) {
                        holder.failedText.setVisibility(View.VISIBLE);
                        holder.deliveredText.setVisibility(View.GONE);
                    }
                    break;

                case GotyeMessageStatusSending:// 文本正在发送中
                    holder.sendingProgress.setVisibility(View.VISIBLE);

                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.GONE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    holder.sendingProgress.setVisibility(View.GONE);
                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.GONE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            String userName = message.getSender().getName();
            holder.userIdText.setText(userName);
        }
    }

    private void bindImageMessage(GotyeMessage message, ViewHolder holder, int position, View row) {
        // The placeholder is set first so a recycled row does not show the previous message's
        // picture while the new one is looked up.
        holder.pictureImage.setImageResource(R.drawable.ic_launcher);
        // Runs before the status switch below, so for a message still sending, the switch shows
        // the progress bar again after loadImage hid it.
        loadImage(holder.pictureImage, message, holder);

        if (isReceived(message) == DIRECTION_SENT) {
            // 显示自己消息的发送状态
            switch (message.getStatus()) {
                case GotyeMessageStatusSent:// 发送成功
                    holder.sendingProgress.setVisibility(View.GONE);

                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.VISIBLE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;

                case GotyeMessageStatusSendingFailed:
                    holder.sendingProgress.setVisibility(View.GONE);
                    if (holder.failedText != null && holder.deliveredText != null) {
                        holder.failedText.setVisibility(View.VISIBLE);
                        holder.deliveredText.setVisibility(View.GONE);
                    }
                    break;

                case GotyeMessageStatusSending:// 正在发送中
                    holder.sendingProgress.setVisibility(View.VISIBLE);

                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.GONE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    holder.sendingProgress.setVisibility(View.GONE);
                    if (holder.deliveredText != null && holder.failedText != null) {
                        holder.deliveredText.setVisibility(View.GONE);
                        holder.failedText.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            String userName = message.getSender().getName();
            holder.userIdText.setText(userName);
        }

    }

    /**
     * Looks up the bitmap in the shared cache under the media path. On a miss, it decodes the file
     * at that path through BitmapUtil.loadBitmap and caches it under the same key. With a null
     * path, the placeholder and progress bar are left as they are.
     */
    private void loadImage(final ImageView pictureImage, final GotyeMessage message, final ViewHolder holder) {
        Bitmap bmp = imageCache.getBitmap(message.getMedia().getPath());
        if (bmp != null) {
            pictureImage.setImageBitmap(bmp);
            holder.sendingProgress.setVisibility(View.GONE);
        } else {
            if (message.getMedia().getPath() != null) {
                // 如果没有图片则先从原始路径读取
                Bitmap imgMap = BitmapUtil.loadBitmap(message.getMedia().getPath());
                if (imgMap != null) {
                    pictureImage.setImageBitmap(imgMap);
                    imageCache.putBitmap(message.getMedia().getPath(), imgMap);
                }
                // The progress bar is hidden even when decoding returned null, which leaves the
                // placeholder in place.
                holder.sendingProgress.setVisibility(View.GONE);
            }
        }
        pictureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(activity, ShowBigImageActivit.class);
                // The full image is read from getPathEx rather than getPath. When that file
                // exists, it opens in ShowBigImageActivit with FLAG_ACTIVITY_CLEAR_TOP. Otherwise
                // a loading toast appears and a download is requested; this click does not wait
                // for it.
                String local = message.getMedia().getPathEx();
                if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                    Uri uri = Uri.fromFile(new File(local));
                    intent.putExtra("uri", uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.show(activity, activity.getString(R.string.message_loading));
                    GotyeAPI.getInstance().downloadMediaInMessage(message);
                }
            }
        });


    }

    /**
     * Chooses the layout by type and direction: images get picture layouts, user data always gets
     * the received user-data layout, and everything else, audio included, gets message layouts.
     * The row is inflated with a null parent, so the root's XML layout params are not applied.
     */
    private View inflateRow(GotyeMessage message, int position, ViewGroup parent) {
        View row;
        switch (message.getType()) {
            case GotyeMessageTypeImage:
                if (isReceived(message) == DIRECTION_RECEIVED)
                    row = inflater.inflate(R.layout.layout_row_received_picture, null);
                else
                    row = inflater.inflate(R.layout.layout_row_sent_picture, null);
                break;
            case GotyeMessageTypeUserData:
                row = inflater.inflate(R.layout.layout_row_received_userdata, null);
                break;
            default:
                if (isReceived(message) == DIRECTION_RECEIVED)
                    row = inflater.inflate(R.layout.layout_row_received_message, null);
                else
                    row = inflater.inflate(R.layout.layout_row_sent_message, null);
                break;
        }
        return row;
    }

    /**
     * Looks in the shared ImageCache first by username, then by the icon's file path, and finally
     * decodes the file from disk. Any bitmap found is stored under the username, so later rows for
     * the same sender hit the first lookup. Without user details, an icon or a decodable file, the
     * default avatar is shown.
     */
    private void loadUserAvatar(final ImageView userAvatarView, String username) {
        Bitmap headImg = imageCache.getBitmap(username);
        if (headImg != null) {
            userAvatarView.setImageBitmap(headImg);
        } else {
            // A temporary GotyeUser carrying only the name serves as the lookup key for
            // getUserDetail.
            GotyeUser tempUser = new GotyeUser();
            tempUser.setName(username);
            GotyeUser u = GotyeAPI.getInstance().getUserDetail(tempUser, false);
            if (u != null && u.getIcon() != null) {
                Bitmap imgMap = imageCache.getBitmap(u.getIcon().getPath());
                if (imgMap != null) {
                    // cached image
                    userAvatarView.setImageBitmap(imgMap);
                    imageCache.putBitmap(username, imgMap);
                } else {
                    imgMap = BitmapUtil.loadBitmap(u.getIcon().getPath());
                    if (imgMap != null) {
                        userAvatarView.setImageBitmap(imgMap);
                        imageCache.putBitmap(username, imgMap);
                    } else {
                        userAvatarView.setImageResource(R.drawable.ic_user_default_avatar);
                    }
                }
            } else {
                userAvatarView.setImageResource(R.drawable.ic_user_default_avatar);
            }
        }
    }

    /**
     * A message counts as received only when it has a sender whose name differs from
     * currentUserName; a message with no sender is treated as sent.
     */
    private int isReceived(GotyeMessage message) {
        return message.getSender() != null && !message.getSender().getName().equals(currentUserName) ? DIRECTION_RECEIVED : DIRECTION_SENT;
    }

    /**
     * 根据消息唯一标识来刷新某条消息
     */
    public void refreshMessage(GotyeMessage message) {
        if (message.getType() == GotyeMessageType.GotyeMessageTypeImage) {
        }
        // Same in-place replacement as updateMessage, with a redraw when the message is found.
        if (messages.contains(message)) {
            int index = messages.indexOf(message);
            messages.remove(index);
            messages.add(index, message);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list by reference and redraws.
     */
    public void setMessages(List<GotyeMessage> ms) {
        messages = ms;
        notifyDataSetChanged();
    }

    /**
     * Read in getView on each bind, so the change affects rows bound after the next redraw.
     */
    public void setShowAvatar(boolean b) {
        this.showAvatar = b;
    }

    public void setShowSenderName(boolean b) {
        this.showSenderName = b;
    }

    /**
     * Holds views looked up once per inflated row and kept in the row's tag, so recycled rows skip
     * findViewById; image and text rows fill different fields of it.
     */
    public static class ViewHolder {
        TextView timeText;
        TextView contentText;
        TextView detailText;
        TextView nameText;
        ImageView iconImage;
        ImageView imageExtra;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        ImageView pictureImage;
        TextView extraText;
        ProgressBar sendingProgress;
        ImageView userHeadImage;// 用户头像
        TextView userIdText;// 用户id
        TextView deliveredText;//服务已经接收到消息
        TextView failedText;//发送失败
        TextView reservedText1;
        TextView reservedText2;
        TextView reservedText3;
    }


    /**
     * Holder for user-data rows; rootView is the click target that opens the notice's URL.
     */
    public static class UserDataViewHolder {
        TextView dateText;
        ImageView picImage;
        TextView introText;
        TextView titleText;
        public View rootView;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Takes effect only for rows bound after this call, since getView attaches the listener during
     * binding.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
