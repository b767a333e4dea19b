/*
 * Builds ListView rows for teacher User entries, reusing row views through a ViewHolder stored in
 * each view's tag. Each row shows the avatar, the name, a star score averaged from evaluation
 * totals, a crown marker, the online status and the call time.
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
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;

public class TeacherAdapter extends BaseAdapter<User> {
	public TeacherAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled row already carries its holder as a tag, so the view lookups run only when a
		// row is first inflated.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = getInflater().inflate(R.layout.item_teacher, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		User user = getItem(position);
		com.telrilio.biz.util.UserUtils.loadAvatarImage(getContext(), holder.avatarView, user.avatar);
		holder.name.setText(user.userInfo != null ? user.userInfo.user_name : null);
		// The score defaults to 5.0 when there are no evaluations. Otherwise it is total divided
		// by count: 47 over 10 gives 4.7. The float cast forces a floating-point division; without
		// it, 47 / 10 would truncate to 4.
		double score = 5.0;
		if (user.teacher != null && user.teacher.evaluation_times > 0){
			score = (float) user.teacher.evaluation_total / user.teacher.evaluation_times;
		}
		com.telrilio.videochat.util.UserUtils.setScore(holder.star, score);
		// Both branches set the visibility, so a recycled row never keeps the previous teacher's
		// crown.
		if (user.teacher != null && user.teacher.crown == 1) {
			holder.crown.setVisibility(View.VISIBLE);
		} else {
			holder.crown.setVisibility(View.GONE);
		}
		if (user.teacher != null) {
			com.telrilio.biz.util.UserUtils.setOnlineStatus(getContext(), holder.state, user.teacher.online);
		}
		if (user.userInfo != null) {
			com.telrilio.videochat.util.UserUtils.setCallTime(context, holder.duration, user.userInfo.call_time);
		}

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.teacher_avatar) AvatarView avatarView;
		@BindView(R.id.name) TextView name;
		@BindView(R.id.crown) ImageView crown;
		@BindView(R.id.state) TextView state;
		@BindView(R.id.star_tv) TextView star;
		@BindView(R.id.duration_tv) TextView duration;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
