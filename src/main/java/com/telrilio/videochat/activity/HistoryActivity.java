/*
 * Plain BaseActivity screen that supplies only the history layout and a title from the
 * title_history string.
 */
package com.telrilio.videochat.activity;

import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

public class HistoryActivity extends BaseActivity {

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_history);
    }
}
