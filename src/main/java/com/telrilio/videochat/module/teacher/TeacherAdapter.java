/*
 * Builds a teacher list of User rows followed by one recommended-users row and one banner row, but
 * only when at least one teacher row exists. getDataCount adds the extra rows, getDataViewType
 * maps their positions to two private view types, and createItemHolder builds the matching holder.
 * convert dispatches on the holder's class. The setters only store values and do not notify the
 * adapter.
 */
package com.telrilio.videochat.module.teacher;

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

import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserInfo;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.module.banner.SearchBannerViewHolder;
import com.telrilio.videochat.module.search.RecommendViewHolder;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.utils.ViewUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class TeacherAdapter extends BaseRecyclerAdapter<User, BaseViewHolder> {
    /**
     * These ids must differ from any type that super.getDataViewType returns for teacher rows;
     * otherwise createItemHolder would build the wrong holder.
     */
    private final int recommendViewType = 100;
    private final int searchBannerViewType = 200;
    /**
     * Recommended users shown together inside one row; they are separate from the adapter's own
     * item list.
     */
    private List<User> teachers;
    private Banner banner;
    /**
     * Read in convert on each bind, so a change only affects rows bound after it.
     */
    private boolean showCallButton;

    public TeacherAdapter(Context context) {
        super(context);
    }

    public void setShowCallButton(boolean show) {
        this.showCallButton = show;
    }

    @Override
    public void convert(BaseViewHolder holder, int position) {
        // The branch is chosen by holder class rather than view type, and each holder kind
        // receives only its own data.
        if (holder instanceof TeacherViewHolder) {
            ((TeacherViewHolder) holder).bindUser(getItem(position), showCallButton);
        } else if (holder instanceof SearchBannerViewHolder) {
            ((SearchBannerViewHolder) holder).setBanner(banner);
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).setUsers(teachers);
        }
    }

    @Override
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any view type other than the two constants falls through to default and inflates
        // item_teacher_new.
        switch (viewType) {
            case recommendViewType:
                holder = new RecommendViewHolder(parent);
                break;
            case searchBannerViewType:
                holder = new SearchBannerViewHolder(parent);
                break;
            default:
                holder = new TeacherViewHolder(R.layout.item_teacher_new, parent);
                break;
        }
        return holder;
    }

    @Override
    public int getDataViewType(int position) {
        // The row at getDataSize() holds the recommendations when there are any, the next one the banner
        int adjPosition = getDataSize();
        // With 10 teachers, position 10 is the recommendation row and 11 the banner row; positions
        // 0 to 9 go to the base class.
        if (teachers != null && !teachers.isEmpty()) {
            if (position == adjPosition) return recommendViewType;
            adjPosition++;
        }
        if (position == adjPosition) return searchBannerViewType;

        return super.getDataViewType(position);
    }

    @Override
    protected int getDataCount() {
        int count = super.getDataCount();
        // Extra rows are added only when there is at least one teacher. For example, 5 teachers
        // plus a non-empty list and a banner give a count of 7.
        if (count > 0) {
            if (teachers != null && !teachers.isEmpty()) count++;
            if (banner != null) count++;
        }
        return count;
    }

    public void setTeachers(List<User> teachers) {
        this.teachers = teachers;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    static class TeacherViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_teacher_avatar) ImageView avatarView;
        @BindView(R.id.tv_teacher_name) TextView tv_teacher_name;
        @BindView(R.id.iv_crown) ImageView iv_crown;
        @BindView(R.id.iv_work_status) ImageView iv_work_status;
        @BindView(R.id.tv_star) TextView tv_star;
        @BindView(R.id.tv_time) TextView tv_time;
        @BindView(R.id.tv_rate) TextView tv_rate;
        @BindView(R.id.btn_call) TextView btn_call;
        @BindView(R.id.flowLayout) TagFlowLayout flowLayout;

        /**
         * Because of the "#", 0.5 becomes ".5" while 3 becomes "3.0".
         */
        private DecimalFormat priceFormat = new DecimalFormat("#.0");
        private LabelAdapter labelAdapter;

        public TeacherViewHolder(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);

            // A green oval with a 1dp white stroke is built once per holder as the status dot's
            // background.
            GradientDrawable workStatusDrawable = new GradientDrawable();
            workStatusDrawable.setShape(GradientDrawable.OVAL);
            workStatusDrawable.setStroke((int) ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 1.0F),
                    Color.WHITE);
            workStatusDrawable.setColor(Color.parseColor("#52C527"));
            ViewCompat.setBackground(iv_work_status, workStatusDrawable);


            GradientDrawable labelDrawable = new GradientDrawable();
            labelDrawable.setShape(GradientDrawable.RECTANGLE);
            labelDrawable.setCornerRadius(ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 2.0F));

            labelAdapter = new LabelAdapter();
            flowLayout.setAdapter(labelAdapter);

            GradientDrawable callDrawable = new GradientDrawable();
            callDrawable.setShape(GradientDrawable.RECTANGLE);
            callDrawable.setCornerRadius(ViewUtils.convertDimension(getContext(), TypedValue.COMPLEX_UNIT_DIP, 4.0F));
            callDrawable.setColor(ContextCompat.getColor(getContext(), R.color.green));
            // This same GradientDrawable stays on btn_call, and bindUser recolours it for each
            // teacher's status.
            ViewCompat.setBackground(btn_call, callDrawable);

            setClickListener(btn_call);
        }

        public void bindUser(User user, boolean isShowCallBtn) {
            // Exactly one of the rate text and the call button is made visible, depending on the
            // flag.
            ViewUtils.setVisible(tv_rate, !isShowCallBtn);
            ViewUtils.setVisible(btn_call, isShowCallBtn);

            UserUtils.loadCircleAvatarImage(getContext(), avatarView, user.avatar);

            UserInfo userInfo = user.userInfo;
            // When userInfo is missing, 0 is passed as the call time.
            com.telrilio.videochat.util.UserUtils.setCallTime(getContext(), tv_time, userInfo != null ? user.userInfo.call_time : 0);
            tv_teacher_name.setText(userInfo != null && !TextUtils.isEmpty(userInfo.user_name) ? userInfo.user_name : "暂无姓名");

            if (user.teacher != null) {
                // The average is total divided by count, and a teacher with no evaluations shows
                // 5. For example, 47 over 10 gives 4.7, and the float cast prevents integer
                // truncation.
                double stars = user.teacher.evaluation_times > 0 ? (float) user.teacher.evaluation_total / user.teacher.evaluation_times : 5;
                com.telrilio.videochat.util.UserUtils.setScore(tv_star, stars);
                iv_work_status.setVisibility(View.VISIBLE);
                UserUtils.setStatusBackground(getContext(), iv_work_status, user.teacher.online);

                // Reset to visible on every bind, because the default branch hides the crown for
                // values outside 1 to 4.
                iv_crown.setVisibility(View.VISIBLE);
                switch (user.teacher.crown) {
                    case 1:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_crown));
                        break;
                    case 2:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_popular));
                        break;
                    case 3:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_good));
                        break;
                    case 4:
                        iv_crown.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_new));
                        break;
                    default:
                        iv_crown.setImageDrawable(null);
                        iv_crown.setVisibility(View.GONE);
                        break;
                }

                String priceText = "0.0";
                // format throws IllegalArgumentException for a value that is not a number, and the
                // preset "0.0" then remains.
                try {
                    priceText = priceFormat.format(user.teacher.prices);
                } catch (Exception ignored) {
                }
                tv_rate.setText("¥" + priceText + "/分");

                labelAdapter.setLabels(user.teacher.goodat);
                flowLayout.setAdapter(labelAdapter);

                // The background is recoloured only while the button is shown and still holds a
                // GradientDrawable; when hidden, the text is cleared.
                Drawable background = btn_call.getBackground();
                btn_call.setText(isShowCallBtn ? com.telrilio.videochat.util.UserUtils.getOnlineStateText(getContext(), user.teacher.online) : "");
                if (isShowCallBtn && background != null && background instanceof GradientDrawable) {
                    GradientDrawable drawable = (GradientDrawable) background;
                    drawable.setColor(UserUtils.getStatusColor(getContext(), user.teacher.online));
                    ViewCompat.setBackground(btn_call, drawable);
                }
            } else {
                // Without teacher data the labels, crown, stars, status, price and button text
                // are cleared.
                iv_crown.setImageDrawable(null);
                iv_crown.setVisibility(View.GONE);
                tv_star.setText("");
                iv_work_status.setVisibility(View.GONE);
                tv_rate.setText("");
                btn_call.setText("");
                labelAdapter.setLabels((List<String>) null);
                flowLayout.setAdapter(labelAdapter);
            }
        }
    }
}
