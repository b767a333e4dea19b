/*
 * Teachers for a free (trial) course, opened from the free course list with the course ("p_course").
 * A row opens the teacher's profile for this course.
 */
package com.telrilio.videochat.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.TeacherForFreeCourseAdapter;
import com.telrilio.videochat.base.BaseActivity;

import java.util.HashMap;

public class TeacherForFreeCourseActivity extends BaseActivity {

    /**
     * Looked up with findViewById in initBody rather than bound with Butter Knife.
     */
    private ListView mTeacherLv;

    private TeacherForFreeCourseAdapter adapter;
    private Course course;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // Null when the extra is missing; the title then falls back to the generic string and the
        // adapter and profile screen get a null course.
        course = getIntent().getParcelableExtra("p_course");
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_teacher_for_free_course;
    }

    @Override
    protected String getTitleText() {
        return course != null && course.courseInfo != null ? course.courseInfo.title : getString(R.string.teacher_for_course_title);
    }

    @Override
    protected void initBody() {
        mTeacherLv = (ListView) findViewById(R.id.free_teacher_list);
        adapter = new TeacherForFreeCourseAdapter(this);
        // The course is handed to the adapter before it is attached and before any data arrives.
        adapter.setCourse(course);
        mTeacherLv.setAdapter(adapter);
        mTeacherLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile with pay type 0 and no banner, unlike the paged list, which
                // passes its own.
                TeacherDetailActivity.startWithBanner(TeacherForFreeCourseActivity.this, adapter.getItem(position), course, 0, null);
            }
        });
        loadTeachers();
    }

    private void loadTeachers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_type", Integer.toString(1));
        // Asks only for page 1 with 20 users and has no load-more, so at most 20 teachers are
        // listed; unlike the paged list, it sends no evaluate filter and does not include dynamic.
        ApiFactory.getInstance().getApi(UserApi.class).listUsers(1, 20, params, "userInfo,avatar,teacher")
                .enqueue(new ApiCallback<UserList>(UserList.class) {
                    @Override
                    public void onSuccess(UserList list) {
                        // Replaces the adapter's data with the returned page.
                        adapter.setDatas(list.lists);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure and error both show the returned message.
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
    }
}
