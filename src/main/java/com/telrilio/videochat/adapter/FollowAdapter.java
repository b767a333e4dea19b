/*
 * Lists followed users in a list adapter. Each row shows an avatar, a name, the average rating, a
 * crown, the online state and the call time, and tapping the state starts a call. getView reuses
 * the ViewHolder stored as a recycled row's tag, or inflates item_follow and binds a new one. The
 * signed-in user and the CallManager instance are captured once in the constructor. Every click
 * uses them together with callBack, which holds whatever setCallBack last stored and may be null.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.cyvabex.cloud.util.CallManager;

public class FollowAdapter extends BaseAdapter<User> {

    /**
     * Read once at construction and passed as the caller on every call started from this adapter.
     */
    private User currentUser;
    private CallManager callManager;
    public CallManager.CallBack callBack;

    public void setCallBack(CallManager.CallBack callBack) {
        this.callBack = callBack;
    }

    public FollowAdapter(Context context) {
        super(context);
        currentUser = UserManager.getInstance().getUser();
        callManager = CallManager.getInstance();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row already carries its holder as a tag, so views are looked up only when a
        // new row is inflated.
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = getInflater().inflate(R.layout.item_follow, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        final User user = getItem(position);
        //头像图片
        UserUtils.loadAvatarImage(getContext(), holder.avatarView, user.avatar);
        //用户信息
        holder.name.setText(user.userInfo != null ? user.userInfo.user_name : null);
        //评分
        if (user.teacher != null && user.teacher.evaluation_times > 0) {
            // The average is the total divided by the count, cast to float first so it is not
            // truncated: 9 over 2 gives 4.5, not 4. The guard above keeps the count from being
            // zero.
            float score = (float) user.teacher.evaluation_total / user.teacher.evaluation_times;
            com.telrilio.videochat.util.UserUtils.setScore(holder.star, score);
        } else {
            com.telrilio.videochat.util.UserUtils.setScore(holder.star, 0f);
        }
        //皇冠
        if (user.teacher != null && user.teacher.crown == 1) {
            holder.crown.setVisibility(View.VISIBLE);
        } else {
            holder.crown.setVisibility(View.GONE);
        }
        //拨打状态
        if (user.teacher != null) {
            com.telrilio.videochat.util.UserUtils.setOnlineStateText(holder.state, user.teacher.online);
        }
        //通话时长
        if (user.userInfo != null) {
            com.telrilio.videochat.util.UserUtils.setCallTime(getContext(), holder.duration, user.userInfo.call_time);
            holder.duration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0);
        }
        //点击状态进行呼叫
        holder.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls startCall with the stored current user as caller and this row's
                // user as callee, and passes callBack as it is at tap time.
                UmengAnalyticsUtil.logEvent(getContext(),"follow_list_call");
                //开始呼叫老师
                callManager.startCall(getContext(), currentUser, user, null, 0, callBack);
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.teacher_avatar)
        AvatarView avatarView;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.crown)
        ImageView crown;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.star)
        TextView star;
        @BindView(R.id.duration)
        TextView duration;

        /**
         * ButterKnife.bind fills the annotated fields from the row view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
