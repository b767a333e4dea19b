/*
 * Supplies teacher comment rows to a BaseListAdapter, which asks for the content count and for
 * content holders; each holder then binds itself from the comments list by position. setComments
 * replaces the whole list and addComments appends a page, and each triggers a full refresh. Each
 * row shows the commenter's avatar, name, star rating, optional comment text and a formatted
 * creation time. When a comment or its user is missing, the row shows an echo view instead.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telrilio.base.utils.UIUtil;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.pojo.CommentObject;
import com.telrilio.biz.pull.BaseListAdapter;
import com.telrilio.biz.pull.BaseViewHolder;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class TeacherCommentAdapter extends BaseListAdapter {
    /**
     * Starts empty rather than null so addComments works before any setComments call. addComments
     * needs a non-null list to be in place, but getContentCount also accepts null.
     */
    private ArrayList<CommentObject> comments = new ArrayList<>();
    private Context context;

    public TeacherCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getContentCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    protected BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only while binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_comment, parent, false);
        return new ViewHolder(view);
    }

    public void setComments(ArrayList<CommentObject> comments) {
        // Keeps the caller's list reference as given, so later changes the caller makes to that
        // list appear after the next refresh.
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void addComments(ArrayList<CommentObject> comments) {
        // Appends to the current list in place; the added entries follow the existing ones in
        // position order.
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        AvatarView avatarView;
        TextView nameView;
        RatingBar ratingBar;
        TextView commentView;
        TextView timeView;
        TextView echoView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (AvatarView) UIUtil.find(itemView, R.id.item_avatar);
            nameView = (TextView) UIUtil.find(itemView, R.id.item_name);
            ratingBar = (RatingBar) UIUtil.find(itemView, R.id.star);
            commentView = (TextView) UIUtil.find(itemView, R.id.item_comment);
            timeView = (TextView) UIUtil.find(itemView, R.id.item_time);
            echoView = (TextView) UIUtil.find(itemView, R.id.item_message_echo);
        }

        @Override
        public void bindData(int position) {
            // The position is used directly as an index into comments.
            CommentObject item = comments.get(position);
            // A null comment or user shows echoView and returns early, so the avatar, name,
            // rating, text and time views are not updated for this row.
            if (item == null || item.user == null) {
                echoView.setVisibility(View.VISIBLE);
                return;
            }
            echoView.setVisibility(View.GONE);
            UserUtils.loadAvatarImage(context, avatarView, item.user.avatar);
            // String.valueOf turns a null name into the text "null" rather than throwing.
            nameView.setText(String.valueOf(item.user.userInfo.user_name));
            ratingBar.setRating(item.commentInfo.star_level);
            // The comment text is shown only when it is non-null and non-empty; otherwise the view
            // is hidden so it takes no space.
            if (item.commentInfo.content != null && !item.commentInfo.content.isEmpty()) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(item.commentInfo.content);
            } else {
                commentView.setVisibility(View.GONE);
            }
            // create_time is turned into display text by formatRelativeDate with the adapter's
            // context.
            timeView.setText(com.telrilio.videochat.util.UserUtils.formatRelativeDate(context, item.commentInfo.create_time));
        }
    }
}
