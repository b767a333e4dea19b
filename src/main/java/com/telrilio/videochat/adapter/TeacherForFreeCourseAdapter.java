/*
 * Lists teacher User entries as rows showing an avatar, with a crown when teacher.crown is 1,
 * reusing rows through a ButterKnife-bound holder kept in the view tag. The current user and the
 * CallManager singleton are read once at construction, and a Course, a CallManager.CallBack and an
 * index are held for the caller through plain setters and getters.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.cyvabex.cloud.util.CallManager;

import java.util.Date;

public class TeacherForFreeCourseAdapter extends BaseAdapter<User> {

    private User user;

    private CallManager callManager;

    public CallManager.CallBack callBack;

    private Course course;

    private int index;

    public TeacherForFreeCourseAdapter(Context context) {
        super(context);
        user = UserManager.getInstance().getUser();
        callManager = CallManager.getInstance();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null != convertView) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the root's layout_* attributes are not applied
            // from a parent.
            convertView = getInflater().inflate(
                    R.layout.item_teacher_free_course, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Each item must have non-null avatar and teacher fields, because both are read without
        // checks.
        final User data = getItem(position);
        viewHolder.freeTeacherAvatar.setImage(data.avatar.s_url);
        // Only a crown value of 1 shows the crown, and any other value hides it.
        viewHolder.freeTeacherAvatar.setCrown(data.teacher.crown == 1);
        Date sysDate = new Date(System.currentTimeMillis());

        return convertView;
    }

    static class ViewHolder {
        /**
         * 试课老师头像
         */
        @BindView(R.id.free_teacher_avatar)
        CrownAvatarView freeTeacherAvatar;
        /**
         * 试课老师时间
         */
        @BindView(R.id.free_teacher_tiome)
        TextView freeTeacherTiome;
        /**
         * 等待提示文本
         */
        @BindView(R.id.wait_free_teacher)
        TextView waitFreeTeacher;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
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

    /**
     * callBack is also a public field, so it can be set directly as well as through this method.
     */
    public void setCallBack(CallManager.CallBack callBack) {
        this.callBack = callBack;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
