/*
 * Shows a titled screen for choosing a course type: the "evaluate_t" extra is read when the layout
 * is set, and CourseMenuFragment is built from it and added to the container.
 */
package com.telrilio.videochat.activity;

import butterknife.ButterKnife;

import com.telrilio.biz.core.BaseActivity;
import com.telrilio.videochat.R;
import com.telrilio.videochat.fragment.CourseMenuFragment;

/**
 * 选择课程类型
 */
public class ChooseCourseMenuActivity extends BaseActivity {
    private String evaluateType;//课程类别

    @Override
    protected void initLayout() {
        evaluateType = getIntent().getStringExtra("evaluate_t");
        setContentViewWithTitle(R.layout.activity_choose_course_menu1, R.string.choose_course);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The fragment receives the evaluate type taken from the intent in initLayout.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, CourseMenuFragment.newInstance(evaluateType)).commit();
        }
    }

}
