/*
 * Lists the teachers offered for a course in a ListView adapter, with a call action on each row.
 * Tapping a row's state view logs the "course_list_call" event and starts a call through the
 * CallManager singleton. The call uses the current user, the tapped teacher, and the course, call
 * type and callback held by the adapter. Those three are read only at tap time, so their setters
 * may run before or after the list is shown, but must run before a tap.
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
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.cyvabex.cloud.util.CallManager;

public class TeacherForCourseAdapter extends BaseAdapter<User> {

	private CallManager callManager;
	/**
	 * Read once when the adapter is built; every call started from this adapter uses this captured
	 * user.
	 */
	private User currentUser = UserManager.getInstance().getCurrentUser();
	private Course course;
	public CallManager.CallBack callBack;
	/**
	 * Stays 0 until setCallType is called.
	 */
	private int callType;

	public TeacherForCourseAdapter(Context context) {
		super(context);
		callManager = CallManager.getInstance();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			// Inflated with a null parent, unlike TeacherAdapter, so layout params on
			// item_follow's root are not resolved against the list.
			convertView = getInflater().inflate(R.layout.item_follow, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		final User user = getItem(position);
		UserUtils.loadAvatarImage(getContext(), holder.avatarView, user.avatar);
		holder.name.setText(user.userInfo != null ? user.userInfo.user_name : "");
		// With no evaluations the star shows 0.0, as in FollowAdapter, whereas TeacherAdapter shows
		// 5.0.
		if (user.teacher != null && user.teacher.evaluation_times > 0){
			// The float cast makes this a floating-point division: 9 over 2 gives 4.5, not 4.
			float score = (float) user.teacher.evaluation_total / user.teacher.evaluation_times;
			com.telrilio.videochat.util.UserUtils.setScore(holder.star, score);
		} else {
			com.telrilio.videochat.util.UserUtils.setScore(holder.star, 0f);
		}
		if (user.teacher != null && user.teacher.crown == 1) {
			holder.crown.setVisibility(View.VISIBLE);
		} else {
			holder.crown.setVisibility(View.GONE);
		}
		if (user.teacher != null) {
			com.telrilio.videochat.util.UserUtils.setOnlineStateText(holder.state, user.teacher.online);
		}
		if (user.userInfo != null) {
			com.telrilio.videochat.util.UserUtils.setCallTime(getContext(), holder.duration, user.userInfo.call_time);
		}
		// The listener is replaced on every bind, so it always captures the user of the row's
		// current position.
		holder.state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UmengAnalyticsUtil.logEvent(getContext(), "course_list_call");
				callManager.startCall(getContext(), currentUser, user, course, callType, callBack);
			}
		});
		return convertView;
	}

	public Course getCourse() {
		return course;
	}

	public void setCourse(Course course) {
		this.course = course;
	}

	public CallManager.CallBack getCallBack() {
		return callBack;
	}

	public void setCallBack(CallManager.CallBack callBack) {
		this.callBack = callBack;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	static class ViewHolder {
		@BindView(R.id.teacher_avatar) AvatarView avatarView;
		@BindView(R.id.name) TextView name;
		@BindView(R.id.crown) ImageView crown;
		@BindView(R.id.state) TextView state;
		@BindView(R.id.star) TextView star;
		@BindView(R.id.duration) TextView duration;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
