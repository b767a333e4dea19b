/*
 * Shows the courses of one course menu under a header built from that menu, and opens the teacher
 * screen for a tapped course. initRuntimeEnv reads the menu, ids, title and course type from the
 * launching Intent. initBody binds the views, adds the header and adapter, then calls loadCourses.
 * loadCourses requests up to 200 courses in one page from CourseApi and feeds them to the adapter
 * and the NetFrameLayout state views. A CourseFinishedEvent or a filter result repeats the load.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseList;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.CourseAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.CourseFinishedEvent;
import com.tools.widget.NetFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseFreeListActivity extends BaseActivity  {

    private String title;
    /**
     * Zero means unset: loadCourses leaves any zero id out of the query.
     */
    private int menuId, ratingId, unitId;
    private CourseMenu menu;
    /**
     * Null until the first successful response, then replaced whole by each response; the click
     * handler indexes into it.
     */
    ArrayList<Course> courses;
    CourseAdapter adapter;
    int courseType;
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    @BindView(R.id.course_list)
    ListView mCourseLv;
    /**
     * Sent as the page parameter and never changed here, so every load asks for page 1.
     */
    int page = 1;

    ImageView bannerView;
    TextView titleView, contentView;

    public static final String EXTRA_MENU_ID = "p_menu_id";
    public static final String EXTRA_UNIT_ID = "p_unit_id";
    public static final String EXTRA_RATING_ID = "p_rating_id";
    public static final String EXTRA_TITLE = "p_title";
    public static final String EXTRA_COURSE_MENU = "p_course_menu";
    public static final String EXTRA_COURSE_IS_MAJOR = "p_course_is_major";
    /**
     * Results with this code carry new rating and unit filters for onActivityResult.
     */
    private static final int REQUEST_CODE_FILTER = 0x0064;

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        menu = getIntent().getParcelableExtra(EXTRA_COURSE_MENU);
        //课程类型
        courseType = getIntent().getIntExtra("course_type", 0);
        ratingId = getIntent().getIntExtra(EXTRA_RATING_ID, 0);
        unitId = getIntent().getIntExtra(EXTRA_UNIT_ID, 0);

        // A parcelled CourseMenu wins: its id and title are used, and the EXTRA_MENU_ID and
        // EXTRA_TITLE extras are read only when no menu was passed.
        if (menu == null) {
            menuId = getIntent().getIntExtra(EXTRA_MENU_ID, 0);
            title = getIntent().getStringExtra(EXTRA_TITLE);
        } else {
            menuId = menu.id;
            title = menu.title;
        }

        // Paired with unregister in onDestroy; this is what routes CourseFinishedEvent to onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_course_list;
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initBody() {
        ButterKnife.bind(this);

        View header = getLayoutInflater().inflate(R.layout.course_list_head,null);
        bannerView = (ImageView) header.findViewById(R.id.course_list_banner);
        titleView = (TextView) header.findViewById(R.id.course_list_title);
        contentView = (TextView) header.findViewById(R.id.course_list_content);
        // The header is added as non-selectable and takes list position 0, shifting every course
        // down by one.
        mCourseLv.addHeaderView(header, null, false);
        // courses may still be null here; the data arrives later through setDatas.
        adapter = new CourseAdapter(getBaseContext(),courses);
        mCourseLv.setAdapter(adapter);

        mCourseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //回调友盟点击上传接口
                if (1 == courseType) {
                    UmengAnalyticsUtil.logEventWithValue(CourseFreeListActivity.this, "主修课ITEM", "主修课ITEM", "course");
                }

                // 减去列表头部
                int m = position - 1;
                Course course = courses.get(m);
                Intent intent = new Intent(getBaseContext(), TeacherForFreeCourseActivity.class);
                intent.putExtra("p_course", course);
                intent.putExtra("course_type",courseType);
                startActivity(intent);
            }
        });

        mNetFrameLayout.setup();
        mNetFrameLayout.setEmptyText(getString(R.string.course_nodata));
        bindHeader();
        loadCourses();

    }

    /**
     * Without a menu only the title text is shown; with one, the banner, title and trimmed intro
     * all come from the menu.
     */
    private void bindHeader() {
        if (menu == null) {
            titleView.setText(title);
            return;
        }
        PicUtils.loadpicSmall(this, bannerView, menu.banner.s_url);
        titleView.setText(menu.title);
        contentView.setText(menu.intro.toString().trim());
    }


    private void loadCourses() {
        mNetFrameLayout.showLoading();
        HashMap<String, Integer> params = new HashMap<>();
        // Example: ratingId 0, unitId 3, menuId 7 sends unit_id=3, menu_id=7, page=1, size=200.
        if (ratingId != 0) {
            params.put("rating_id", ratingId);
        }
        if (unitId != 0) {
            params.put("unit_id", unitId);
        }
        if (menuId != 0) {
            params.put("menu_id", menuId);
        }
        params.put("page", page);
        params.put("size", 200);

        ApiFactory.getInstance().getApi(CourseApi.class).listCourses(1, params).enqueue(
                new ApiCallback(CourseList.class) {
                    @Override
                    public void onSuccess(Object t) {
                        handleCourseList((CourseList) t);
                    }

                    public void handleCourseList(CourseList course_list) {
                        // The response can arrive after the activity has finished, so UI updates
                        // are skipped then.
                        if (isActivityFinished()) {
                            return;
                        }
                        courses = course_list.lists;
                        adapter.setDatas(courses);
                        mNetFrameLayout.showContent();
                        // An empty first page switches from content to the empty view, which shows
                        // the course_nodata text set in initBody.
                        if(page == 1 && courses.size() == 0){
                            mNetFrameLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure shows the error view, while onError below only shows a toast
                        // and keeps the content view.
                        mNetFrameLayout.showError();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        showToast(errorMsg);
                        mNetFrameLayout.showContent();
                    }
                }
        );
    }

    public void onEvent(CourseFinishedEvent event) {
        loadCourses();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Missing extras read as 0. The reload happens only if at least one filter is non-zero, so
        // a result clearing both filters stores zeros but keeps the current list.
        if(requestCode == REQUEST_CODE_FILTER && data != null){
            ratingId = data.getIntExtra(EXTRA_RATING_ID, 0);
            unitId = data.getIntExtra(EXTRA_UNIT_ID, 0);
            if(unitId != 0 || ratingId != 0){
                loadCourses();
            }
        }
    }

}
