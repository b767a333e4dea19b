/*
 * Shows the teacher search list from a fragment declared in the layout. The activity also acts as
 * the ActionSheet listener for a sex filter: it passes the chosen index to the fragment and
 * mirrors the choice in the header's right text.
 */
package com.telrilio.videochat.activity;

import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.TeacherSearchFragment;

public class TeacherSearchActivity extends BaseActivity implements ActionSheet.ActionSheetListener {
    TeacherSearchFragment        searchFragment;

    @Override protected int getBodyLayout() {
        return R.layout.activity_teacher_seach;
    }

    @Override protected void initHeader(View headerView) {
        super.initHeader(headerView);
    }

    @Override protected void initBody() {
        super.initBody();
        // The fragment is taken from the inflated layout under R.id.fragment instead of being
        // created here.
        searchFragment = (TeacherSearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Override protected String getTitleText() {
        return getString(R.string.tab_my_teacher);
    }

    @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The raw index goes to the fragment unchanged. The label maps 1 to man, 2 to woman, and
        // any other index, including 0, to all.
        searchFragment.setSex(index);
        switch (index) {
            case 1:
                rightTextView.setText(R.string.str_man);
                break;
            case 2:
                rightTextView.setText(R.string.str_woman);
                break;
            default:
                rightTextView.setText(R.string.str_all);
                break;
        }
    }

}
