/*
 * Binds ReviewObject entries into item_foreign rows, reusing inflated rows through a
 * ButterKnife-bound holder kept in the view tag. Each row shows the reviewing user's avatar and
 * name, the formatted class end time, the performance text, and a red marker or mask depending on
 * whether the review has been viewed.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.pojo.ReviewObject;
import com.telrilio.videochat.R;

public class MyReviewsAdapter extends BaseAdapter<ReviewObject> {

    public MyReviewsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {

            // Inflating with a null parent means the root's layout_* attributes are not applied
            // from a parent.
            convertView = getInflater().inflate(R.layout.item_foreign, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ReviewObject llientClassRecord = getItem(position);

        int oid = llientClassRecord.order.orderInfo != null ? llientClassRecord.order.orderInfo.id : 0;
        // The avatar needs user.avatar to be non-null, and the name also needs userInfo, so each
        // part is checked separately.
        if (llientClassRecord.user != null) {
            PicUtils.loadAvatarRoundRect(getContext(), viewHolder.itemAvatar,
                    llientClassRecord.user.avatar.s_url);
        }
        if (llientClassRecord.user != null && llientClassRecord.user.userInfo != null) {
            viewHolder.itemUsename
                    .setText(llientClassRecord.user.userInfo.user_name);
        }
        // order itself must be non-null here. Rows are reused, so both branches set text, with
        // "unknown" when orderInfo is missing.
        if (llientClassRecord.order.orderInfo != null) {
            long end_time = llientClassRecord.order.orderInfo.end_time;

            viewHolder.itemUseclass.setText(getContext().getString(
                    R.string.item_foreign_class,
                    TimeUtils.formatIshowTime(getContext(), end_time)));
        } else {
            viewHolder.itemUseclass.setText("unknown");
        }

        // reviewInfo must be non-null, and a null performance shows "NO".
        if (llientClassRecord.reviewInfo.performance != null) {
            viewHolder.itemUsecomment
                    .setText(llientClassRecord.reviewInfo.performance);
        } else {
            viewHolder.itemUsecomment.setText("NO");
        }

        // is_view equal to 1 hides the red marker and shows the mask, while any other value does
        // the reverse. Both views are set on every bind so that a reused row keeps no stale state.
        if (llientClassRecord.reviewInfo.is_view == 1) {
            viewHolder.itemRedAvatar.setVisibility(View.GONE);
            viewHolder.maskView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemRedAvatar.setVisibility(View.VISIBLE);
            viewHolder.maskView.setVisibility(View.GONE);
        }

        return convertView;
    }
    public static class ViewHolder {

        /**
         * 外教头像
         */
        @BindView(R.id.item_avatar)
        AvatarView itemAvatar;
        /**
         * 红点
         */
        @BindView(R.id.item_red_avatar)
        ImageView itemRedAvatar;
        /**
         * 外教姓名
         */
        @BindView(R.id.item_usename)
        TextView itemUsename;
        /**
         * 课程时间
         */
        @BindView(R.id.item_useclass)
        TextView itemUseclass;
        /**
         * 课程评论
         */
        @BindView(R.id.item_usecomment_ping)
        TextView itemUsecomment;
        /**
         * Overlay shown only for reviews whose is_view is 1.
         */
        @BindView(R.id.item_mask)
        View maskView;

        public ViewHolder(View view) {
            // Binds the annotated fields from the row view once, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
