/*
 * List adapter that shows course comments: the reviewer's avatar and name, a star rating, the
 * comment text and a day-level time. Rows are inflated only when no view is recycled, and their
 * child views are fetched through ViewHolder.get.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.utils.ViewHolder;
import com.telrilio.biz.pojo.CommentObject;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;

public class CourseCommentAdapter extends BaseAdapter<CommentObject> {

    public CourseCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = getInflater().inflate(R.layout.item_course_comment, null);
        ImageView ivAvatar = ViewHolder.get(convertView, R.id.item_avatar);
        TextView tvName = ViewHolder.get(convertView, R.id.item_name);
        RatingBar ratingBar = ViewHolder.get(convertView, R.id.item_rating_bar);
        TextView tvContent = ViewHolder.get(convertView, R.id.item_content);
        TextView tvTime = ViewHolder.get(convertView, R.id.item_time);

        CommentObject item = getItem(position);
        // Skips binding when the item, its user or its commentInfo is null, which leaves a reused
        // row with its old content.
        if (item != null && item.user != null && item.commentInfo != null) {
            // Uses the small avatar URL unless it is the empty string, in which case it falls back
            // to the full URL; a null s_url is not equal to the empty string, so it is passed
            // through as is.
            UserUtils.loadAvatarUrl(getContext(), ivAvatar, !"".equals(item.user.avatar.s_url) ? item.user.avatar.s_url : item.user.avatar.url);
            tvName.setText(item.user.userInfo.user_name);
            ratingBar.setRating(item.commentInfo.star_level);
            tvContent.setText(item.commentInfo.content);
            // The creation time is formatted at day level by TimeUtils, using the context for its
            // strings.
            tvTime.setText(TimeUtils.formatRecordTime2day(getContext(), item.commentInfo.create_time));
        }

        return convertView;
    }
}
