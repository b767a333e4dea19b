/*
 * Shows review entries in a recycler list, each row with the reviewer's avatar and name, the class
 * time, the performance comment and a red dot. createItemHolder builds a ReviewViewHolder from
 * item_foreign for any view type. convert casts the holder and passes the ReviewObject at that
 * position to bindReview, which fills the row.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.pojo.ReviewObject;
import com.telrilio.videochat.R;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;

public class MyReviewAdapter extends BaseRecyclerAdapter {

    public MyReviewAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        bindReviewViewHolder((ReviewViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row gets the same holder and layout.
        return createReviewViewHolder(parent, viewType);
    }

    public void bindReviewViewHolder(ReviewViewHolder holder, int position) {
        holder.bindReview((ReviewObject) getItem(position));
    }

    public ReviewViewHolder createReviewViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(R.layout.item_foreign, parent);
    }

    public class ReviewViewHolder extends BaseViewHolder {

        @BindView(R.id.item_avatar)
        AvatarView itemAvatar;
        @BindView(R.id.item_red_avatar)
        ImageView itemRedAvatar;
        @BindView(R.id.item_mask)
        View maskView;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_comment)
        TextView itemComment;

        public ReviewViewHolder(int viewType, ViewGroup parent) {
            super(viewType, parent);
        }

        /**
         * item.user, item.order and item.reviewInfo are read without null checks, except for the
         * avatar and name, which check item.user.
         */
        public void bindReview(ReviewObject item) {
            if (item.user != null) {
                GlideUtils.loadAvatarRoundRect(getContext(), itemAvatar, item.user.avatar.s_url);
            }

            if (item.user != null && item.user.userInfo != null) {
                itemName.setText(item.user.userInfo.user_name);
            }

            // The class time comes from end_time, which is formatted and inserted into the
            // item_foreign_class string. Without orderInfo the literal unknown is shown.
            if (item.order.orderInfo != null) {
                long time = item.order.orderInfo.end_time;
                itemTime.setText(getContext().getString(R.string.item_foreign_class, TimeUtils.formatIshowTime(getContext(), time)));
            } else {
                itemTime.setText("unknown");
            }
            // A null performance shows the literal NO, while an empty string is shown as it is.
            if (item.reviewInfo.performance != null) {
                itemComment.setText(item.reviewInfo.performance);
            } else {
                itemComment.setText("NO");
            }
            // is_view equal to 1 hides the red dot, and 0 or any other value shows it. Both
            // branches set visibility, so a recycled row always matches its item.
            if (item.reviewInfo.is_view == 1) {
                itemRedAvatar.setVisibility(View.GONE);
            } else {
                itemRedAvatar.setVisibility(View.VISIBLE);
            }

        }
    }
}
