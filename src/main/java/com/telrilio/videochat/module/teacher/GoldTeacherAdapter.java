/*
 * Lists User entries as teacher cards in a RecyclerView. createItemHolder inflates
 * item_gold_teacher into a GoldTeacherViewHolder, and convert casts it back. bindItem then applies
 * the adapter-wide showBackground flag before bindUser fills in the avatar, online state, name and
 * a single label. Label colours cycle by adapter position through a three-entry palette that each
 * holder builds in its constructor.
 */
package com.telrilio.videochat.module.teacher;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.widget.HeadImageView;
import com.telrilio.videochat.widget.LabelView;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.ViewUtils;

public class GoldTeacherAdapter extends BaseRecyclerAdapter<User, BaseViewHolder> {
    /**
     * Fixed at construction; the one-argument constructor passes false.
     */
    private boolean showBackground;

    public GoldTeacherAdapter(Context context) {
        this(context, false);
    }

    public GoldTeacherAdapter(Context context, boolean show) {
        super(context);
        this.showBackground = show;
    }

    public void bindItem(GoldTeacherViewHolder holder, int position) {
        // Applied on every bind because a recycled holder keeps the background state of its
        // previous row.
        ViewUtils.setInvisible(holder.layout_background, showBackground);

        holder.bindUser(getItem(position), position);
    }

    public GoldTeacherViewHolder createGoldTeacherHolder(ViewGroup parent, int viewType) {
        return new GoldTeacherViewHolder(R.layout.item_gold_teacher, parent);
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        bindItem((GoldTeacherViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createGoldTeacherHolder(parent, viewType);
    }

    public static class GoldTeacherViewHolder extends BaseViewHolder {
        @BindView(R.id.layout_background) View layout_background;
        @BindView(R.id.headerImageView) HeadImageView headerImageView;
        @BindView(R.id.tv_teacher_name) TextView tvTeacherName;
        @BindView(R.id.labelView) LabelView labelView;

        private int[] labelColors;

        public GoldTeacherViewHolder(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
            labelColors = new int[3];
            labelColors[0] = ContextCompat.getColor(getContext(), R.color.green);
            labelColors[1] = Color.parseColor("#6FC7FF");
            labelColors[2] = Color.parseColor("#F5A623");
        }

        public void bindUser(User user, int position) {
            headerImageView.setAvatar(user.avatar);
            // Work state is set only when teacher data exists; otherwise headerImageView keeps
            // whatever state an earlier row left on it.
            if (user.teacher != null) {
                headerImageView.setWorkState(user.teacher.online);
            }
            tvTeacherName.setText(user.userInfo != null && !TextUtils.isEmpty(user.userInfo.user_name)
                    ? user.userInfo.user_name : "暂无姓名");

            // Label priority: a non-empty bestTeacher comes first, then the first goodat entry,
            // and otherwise null, which clears the label.
            if (!TextUtils.isEmpty(user.bestTeacher)) {
                labelView.setText(user.bestTeacher);
            } else if (user.teacher != null && user.teacher.goodat != null && !user.teacher.goodat.isEmpty()) {
                labelView.setText(user.teacher.goodat.get(0));
            } else {
                labelView.setText(null);
            }
            // position % 3 selects the colour, so positions 0, 1, 2 and 3 get green, #6FC7FF,
            // #F5A623 and then green again.
            labelView.setColor(labelColors[position % 3]);
        }
    }
}
