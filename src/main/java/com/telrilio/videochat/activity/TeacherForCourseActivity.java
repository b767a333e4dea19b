/*
 * Teachers to take one course with: a paged list of teachers (20 a page) whose rows open the
 * teacher's profile and whose call button starts the lesson with this course and pay type. The
 * header's right text opens the teacher search in call mode for the same course. It is opened from
 * a course unit (course_entity, pay_type, banner_entity) or from a "/menu" link, which gives only
 * menu_id_second and course_id: then the course and its menu info are loaded here.
 */
package com.telrilio.videochat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.biz.pojo.MicroCourseInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.TeacherForCourseListAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.module.search.SearchActivity;
import com.cyvabex.cloud.util.CallManager;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemChildClickListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpManager;
import com.dorlaria.http.HttpResult;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.HashMap;

import retrofit2.Call;

public class TeacherForCourseActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;

    /**
     * Built in initBody; its items are the User objects of the loaded pages, and both click
     * handlers read users back from it by position.
     */
    private TeacherForCourseListAdapter adapter;
    private Course course;
    /**
     * Read with default 0 when the extra is absent, and passed unchanged to the profile screen,
     * the search and the call; the value 2 also triggers the micro-package load in initBody.
     */
    private int payType;
    private Banner bannerEntity;
    /**
     * menuIdSecond and courseId are read with default 0, which initBody treats as "not given".
     */
    private int menuIdSecond;
    private int courseId;

    /**
     * The one in-flight page request. It is cancelled before each new page is asked for and in
     * onDestroy, so a stale page cannot be delivered after a newer request or after the screen is
     * gone.
     */
    private Call<HttpResult<UserList>> userCall;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        course = getIntent().getParcelableExtra("course_entity");
        payType = getIntent().getIntExtra("pay_type", 0);
        bannerEntity = getIntent().getParcelableExtra("banner_entity");
        menuIdSecond = getIntent().getIntExtra("menu_id_second", 0);
        courseId = getIntent().getIntExtra("course_id", 0);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_teacher_for_course;
    }

    @Override
    protected String getTitleText() {
        // Falls back to the generic title when no course came with the intent; loadCourse replaces
        // it once the course arrives.
        return course != null && course.courseInfo != null ? course.courseInfo.title : getString(R.string.teacher_for_course_title);
    }

    @Override
    protected void initHeader(View headerView) {
        super.initHeader(headerView);
        rightTextView.setText(R.string.str_search);
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // Passes the same course, pay type and banner on; when the screen was opened with ids only
        // and loadCourse has not answered yet, course is still null here.
        SearchActivity.startWithCourse(this, 1, course, payType, bannerEntity);
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        adapter = new TeacherForCourseListAdapter(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadTeachers(page);
            }
        });
        mRecyclerView.getFirstPage();

        // A "/menu" link brings ids only.
        if (course == null && courseId != 0) {
            loadCourse();
        }
        if (menuIdSecond != 0) {
            loadMenuInfo();
        }
        if (payType == 2) {
            // With no menu_id_second the menu id is read from course.courseInfo, so a pay-type-2
            // start without that extra needs course_entity with its courseInfo set; the
            // asynchronous loadCourse above cannot have filled course yet at this point.
            loadMicroPackage(menuIdSecond != 0 ? menuIdSecond : course.courseInfo.menu_id);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the teacher page request is cancelled; the course, menu and package callbacks can
        // still run after this.
        HttpManager.cancelCall(userCall);
        super.onDestroy();
    }

    private void loadTeachers(int page) {
        HashMap<String, String> kvMap = new HashMap<>();
        kvMap.put("user_type", Integer.toString(1));
        kvMap.put("evaluate", Integer.toString(1));
        HttpManager.cancelCall(userCall);
        // Pages hold 20 users; the include list asks for the teacher part that onItemChildClick
        // reads for online status.
        userCall = ApiFactory.getInstance().getApi(UserApi.class).listHttpUsers(page, 20, kvMap,
                "userInfo,avatar,teacher,dynamic");
        userCall.enqueue(new HttpCallback<UserList>() {
            @Override
            protected void onSuccess(Call<HttpResult<UserList>> call, UserList response) {
                // A null body is handed on as null rather than as an empty list.
                mRecyclerView.onDataLoaded(response != null ? response.lists : null);
            }

            @Override
            public void onFailure(Call<HttpResult<UserList>> call, Throwable t) {
                super.onFailure(call, t);
                // After the base handling, the recycler is told the page failed.
                mRecyclerView.onLoadFailed();
            }
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // A null item is skipped with no feedback.
        User user = (User) adapter.getItem(position);
        if (null != user) {
            TeacherDetailActivity.startWithBanner(this, user, course, payType, bannerEntity);
        }
    }

    @Override
    public boolean onItemChildClick(RecyclerView.Adapter recyclerAdapter, View view, int position) {
        if (view.getId() == R.id.btn_call) {
            // Online 1 can be called, 2 is busy, anything else is offline.
            User user = (User) adapter.getItem(position);
            // A user with no teacher part gets no toast at all.
            if (null != user && null != user.teacher) {
                if (user.teacher.online == 1) {
                    startCall(user);
                } else if (user.teacher.online == 2) {
                    showToast(R.string.teacher_busy);
                } else {
                    showToast(R.string.teacher_offline);
                }
            }
        }
        // Returns false for every child view, the call button included.
        return false;
    }

    private void startCall(User teacher) {
        // Calls with the signed-in user from UserManager and this screen's course and payType;
        // course is null here if a link start's loadCourse has not answered. The loading dialog
        // shown in onStart is dismissed in both onCalling and onFail.
        CallManager.getInstance().startCall(this, UserManager.getInstance().getUser(), teacher, course, payType,
                new CallManager.CallBack() {
                    @Override
                    public void onStart() {
                        showDialogLoading();
                    }

                    @Override
                    public void onCalling() {
                        dismissDialogLoading();
                    }

                    @Override
                    public void onFail() {
                        dismissDialogLoading();
                    }
                });
    }

    private void loadCourse() {
        ApiFactory.getInstance().getApi(CourseApi.class).getCourse(CourseApi.COURSE_TYPE_ONE, courseId, "courseInfo")
                .enqueue(new ApiCallback<Course>(Course.class) {
                    @Override
                    public void onSuccess(Course result) {
                        // The course is stored even after the screen has finished, and later
                        // clicks and calls use it; only the title update is guarded.
                        course = result;
                        // A course without courseInfo keeps the fallback title.
                        if (!isActivityFinished() && course.courseInfo != null) {
                            setTitleText(course.courseInfo.title);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure and error both show the returned message.
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * The search in call mode reads the menu info from CallManager, as the course list leaves it.
     */
    private void loadMenuInfo() {
        ApiFactory.getInstance().getApi(CourseApi.class).getCourseMenuInfo(menuIdSecond)
                .enqueue(new ApiCallback<CourseMenuInfo>(CourseMenuInfo.class) {
                    @Override
                    public void onSuccess(CourseMenuInfo menuInfo) {
                        // Stored in the CallManager singleton, so it outlives this screen and is
                        // replaced by the next load.
                        CallManager.getInstance().setCourseMenuInfo(menuInfo);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * A micro-course call (pay type 2) counts against the lessons left in the bought package, which
     * CallManager reads when the call is placed.
     */
    private void loadMicroPackage(int menuId) {
        ApiFactory.getInstance().getApi(TaocanApi.class).getMicroPackage(menuId)
                .enqueue(new ApiCallback<MicroCourseInfo>(MicroCourseInfo.class) {
                    @Override
                    public void onSuccess(MicroCourseInfo info) {
                        CallManager.getInstance().setMicroCourseInfo(info);
                    }

                    // Unlike the other loads, a failure here is silent; only onError shows a
                    // toast.
                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                    }
                });
    }
}
