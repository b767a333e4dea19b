/*
 * Feeds a list of User records into a recycler list where each row shows one teacher: avatar,
 * name, call time, rating, online status, badge, per-minute price and labels. onCreateHolder
 * inflates item_teacher_new into a TeacherViewHolder. onBindHolder takes the User at the position
 * and passes it to TeacherViewHolder.bind with the call-button mode on. The holder builds its
 * shaped backgrounds once in its constructor, and each bind then recolours or replaces what a
 * reused row shows.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserInfo;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.module.teacher.LabelAdapter;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.ViewUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class TeacherForCourseListAdapter extends BaseRecyclerAdapter {

    public TeacherForCourseListAdapter(Context context) {
        super(context);
    }

    public class TeacherViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_teacher_avatar)
        ImageView avatarView;

        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;

        @BindView(R.id.iv_crown)
        ImageView iv_crown;

        @BindView(R.id.iv_work_status)
        ImageView iv_work_status;

        @BindView(R.id.tv_star)
        TextView tv_star;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_rate)
        TextView tv_rate;

        @BindView(R.id.btn_call)
        TextView btn_call;

        @BindView(R.id.flowLayout)
        TagFlowLayout flowLayout;

        /**
         * Always prints one decimal place, e.g. 3 becomes "3.0" and 12.34 becomes "12.3"; one
         * instance serves every bind of this holder.
         */
        private DecimalFormat priceFormat = new DecimalFormat("#.0");

        /**
         * One label adapter per holder, reused across binds; bind swaps its label list instead of
         * making a new adapter.
         */
        private LabelAdapter labelAdapter;

        /**
         * The code below uses iv_work_status, flowLayout and btn_call, so the bound view fields
         * must already be set when the base constructor returns.
         */
        public TeacherViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
            //状态标识
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Oval with a 1dp white ring and a fixed fill, applied as the status dot's background.
            drawable.setStroke((int) ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 1), Color.WHITE);
            drawable.setColor(Color.parseColor("#52C527"));
            ViewCompat.setBackground(iv_work_status, drawable);
            //标签背景
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 2));
            labelAdapter = new LabelAdapter();
            flowLayout.setAdapter(labelAdapter);
            //呼叫按钮背景
            GradientDrawable btnDrawable = new GradientDrawable();
            btnDrawable.setShape(GradientDrawable.RECTANGLE);
            // Rounded 4dp rectangle kept as btn_call's background; bind later fetches this same
            // drawable and changes its fill to match the teacher's online state.
            btnDrawable.setCornerRadius(ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 4));
            btnDrawable.setColor(ContextCompat.getColor(getContext(), R.color.green));
            ViewCompat.setBackground(btn_call, btnDrawable);

            // Routes taps on the call button through the base holder's click handling.
            setClickListener(btn_call);
        }

        /**
         * @param user
         * @param isFindFeature true 显示呼叫按钮，false 显示价格
         */
        public void bind(User user, boolean isFindFeature) {
            // Exactly one of the price text and the call button is visible; bindTeacher always
            // passes true, so in this adapter the button shows and the price is hidden.
            ViewUtils.setVisible(tv_rate, !isFindFeature);
            ViewUtils.setVisible(btn_call, isFindFeature);
            UserUtils.loadCircleAvatarImage(getContext(), avatarView, user.avatar);

            UserInfo userInfo = user.userInfo;
            // A missing userInfo gives a call time of 0 and a placeholder name instead of failing.
            int callTime = userInfo != null ? user.userInfo.call_time : 0;
            com.telrilio.videochat.util.UserUtils.setCallTime(getContext(), tv_time, callTime);
            String userName = (userInfo != null && !TextUtils.isEmpty(userInfo.user_name)) ? userInfo.user_name : "暂无姓名";
            tv_teacher_name.setText(userName);

            if (user.teacher != null) {
                // Teachers with no evaluations show 5; otherwise the score is the mean, and the
                // float cast keeps the fraction, e.g. evaluation_total 47 over evaluation_times 10
                // gives 4.7, not 4.
                double score = 5;
                if (user.teacher.evaluation_times > 0) {
                    score = (float) user.teacher.evaluation_total / user.teacher.evaluation_times;
                }
                com.telrilio.videochat.util.UserUtils.setScore(tv_star, score);
                //状态
                UserUtils.setStatusBackground(getContext(), iv_work_status, user.teacher.online);
                iv_work_status.setVisibility(View.VISIBLE);
                //皇冠标识
                iv_crown.setVisibility(View.VISIBLE);
                switch (user.teacher.crown) {
                    case 1:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crown));
                        break;
                    case 4:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_new));
                        break;
                    case 3:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_good));
                        break;
                    case 2:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_popular));
                        break;
                    default:
                        iv_crown.setImageDrawable(null);
                        iv_crown.setVisibility(View.GONE);
                        break;
                }

                // Stays "0.0" if formatting throws, so the price label always gets text such as
                // "¥0.0/分".
                String formatRate = "0.0";
                try {
                    formatRate = priceFormat.format(user.teacher.prices);
                } catch (Exception e) {
                    //ignore
                }
                tv_rate.setText("¥" + formatRate + "/分");

                labelAdapter.setLabels(user.teacher.goodat);

                // Re-attached after setLabels so the flow layout rebuilds its tags from the new
                // list.
                flowLayout.setAdapter(labelAdapter);

                // This is the drawable set in the constructor; the instanceof test also rejects
                // null, and only in call-button mode are its fill and the button text taken from
                // the online state.
                Drawable gradientDrawable = btn_call.getBackground();
                String btnText = isFindFeature ? com.telrilio.videochat.util.UserUtils.getOnlineStateText(getContext(), user.teacher.online) : "";
                btn_call.setText(btnText);
                if (isFindFeature && gradientDrawable != null && gradientDrawable instanceof GradientDrawable) {
                    GradientDrawable bgDrawable = (GradientDrawable) gradientDrawable;
                    bgDrawable.setColor(UserUtils.getStatusColor(getContext(), user.teacher.online));
                    ViewCompat.setBackground(btn_call, bgDrawable);
                }
            } else {
                // Without a teacher record the labels are cleared, so a recycled row does not keep
                // the previous teacher's tags.
                labelAdapter.setLabels((List) null);
                flowLayout.setAdapter(labelAdapter);
                tv_star.setText("");
                iv_work_status.setVisibility(View.INVISIBLE);
                iv_crown.setImageDrawable(null);
                iv_crown.setVisibility(View.GONE);
                tv_rate.setText("");
                btn_call.setText("");
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        // The cast holds because onCreateHolder only ever creates TeacherViewHolder.
        bindTeacher((TeacherViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createTeacherViewHolder(parent, viewType);
    }

    public void bindTeacher(TeacherViewHolder teacherViewHolder, int position) {
        // Always binds in call-button mode; the item at position must be a User or the cast fails.
        teacherViewHolder.bind((User) getItem(position), true);
    }

    public TeacherViewHolder createTeacherViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(R.layout.item_teacher_new, parent);
    }
}
