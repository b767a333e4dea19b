/*
 * Searches teachers by keyword and shows them twenty per page in a pull-to-refresh list. Typing,
 * the keyboard's search action and pull-down each reset page to 1 and call ensureLoggedIn.
 * ensureLoggedIn sends the keyword and evaluate type to the user-list endpoint; pull-up increments
 * page first. onUsersLoaded replaces the adapter data on page 1 and appends it on later pages, and
 * a failed request steps page back. The course and pay type from the intent go to the adapter,
 * whose call callback shows and hides the loading dialog. Tapping a row opens that teacher's
 * detail together with the course.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.TeacherForCourseAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.util.IshowUtil;
import com.cyvabex.cloud.util.CallManager;
import com.tools.widget.NetFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseTeacherSearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {

    private Course course;
    @BindView(R.id.text)
    EditText textEdit;
    @BindView(R.id.clear_text)
    View clearText;
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    @BindView(R.id.list_view)
    PullToRefreshListView mListView;

    private int payType;

    private TeacherForCourseAdapter adapter;

    /**
     * Starts empty, so a search action before any typing sends an empty keyword.
     */
    private String keyword = "";
    /**
     * One-based page counter shared by every request path; onUsersLoaded reads it to decide
     * whether to replace or append.
     */
    private int page = 1;
    private int evaluateType;


    @Override
    protected int getBodyLayout() {
        return R.layout.activity_teacher_search;
    }


    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        course = getIntent().getParcelableExtra("course_entity");
        payType = getIntent().getIntExtra("pay_type", 0);
        evaluateType = getIntent().getIntExtra("evaluate_t", 0);
    }

    /**
     * The tat argument is stored under "evaluate_t" and read back as evaluateType, which is 0 when
     * absent.
     */
    public static void start(Context context, int tat, Course course, int payType) {
        Intent intent = new Intent(context, CourseTeacherSearchActivity.class);
        intent.putExtra("course_entity", course);
        intent.putExtra("pay_type", payType);
        intent.putExtra("evaluate_t", tat);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tab_my_teacher);
    }

    @Override
    protected void initBody() {
        super.initBody();

        ButterKnife.bind(this);

        adapter = new TeacherForCourseAdapter(getBaseContext());
        mListView.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through this activity as listener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mNetFrameLayout.setNoDataText(getString(R.string.teacher_search_no_result));
        mNetFrameLayout.setFailedText(getString(R.string.teacher_search_no_result));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyBoardUtils.closeKeybord(textEdit, CourseTeacherSearchActivity.this);
                // Clicked positions are one ahead of adapter indexes, so position 1 maps to the
                // first user.
                User user = (User) adapter.getItem(position - 1);
                IshowUtil.openTeacherDetail(CourseTeacherSearchActivity.this, user, course);
            }
        });

        adapter.setCallType(payType);
        adapter.setCourse(course);
        // Shows the loading dialog when a call starts and hides it once the call is ringing or has
        // failed.
        adapter.setCallBack(new CallManager.CallBack() {
            @Override
            public void onCalling() {
                dismissDialogLoading();
            }

            @Override
            public void onFail() {
                dismissDialogLoading();
            }

            @Override
            public void onStart() {
                showDialogLoading();
            }
        });

    }

    /**
     * Every keystroke fires a request for the first page; clearing the field keeps the last
     * keyword and sends nothing.
     */
    @OnTextChanged(R.id.text)
    void onUsernameChanged(CharSequence string) {
        if (string.length() > 0) {
            clearText.setVisibility(View.VISIBLE);
            keyword = string.toString();
            page = 1;
            ensureLoggedIn();
        } else {
            clearText.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.text)
    void onPhoneFocuesChanged(View v) {
        // Hides the clear button on every focus change, gained or lost, because the focus state is
        // not passed in.
        clearText.setVisibility(View.GONE);
    }

    @OnClick(R.id.clear_text)
    void onClearText(View view) {
        textEdit.getEditableText().clear();
    }

    @OnEditorAction(R.id.text)
    boolean onSearchAction(KeyEvent event) {
        page = 1;
        ensureLoggedIn();
        // Returning true consumes the editor action.
        return true;
    }

    protected void onUsersLoaded(List<User> list) {
        if (page == 1) {
            // Only an empty list shows the no-data view; a null list skips it and goes straight to
            // setDatas.
            if (list != null && list.size() == 0) {
                mNetFrameLayout.showNoData();
            }
            adapter.setDatas(list);
        } else {
            adapter.appendDatas(list);
        }
    }

    private void ensureLoggedIn() {
        Map<String, String> query = new HashMap<>();
        // Sends user_type as "1", and evaluate as the decimal text of evaluateType, e.g. "0" by
        // default.
        query.put("user_type", Integer.toString(1));
        query.put("keywords", keyword);
        query.put("evaluate", "" + evaluateType);
        // Asks for 20 users per page, with the listed related fields included.
        ApiFactory.getInstance().getApi(UserApi.class).listUsers(page, 20, query, "userInfo,avatar,teacher,dynamic").enqueue(new ApiCallback(UserList.class) {

            @Override
            public void onSuccess(Object res) {
                handleUserList((UserList) res);
            }

            public void handleUserList(UserList userList) {
                onUsersLoaded(userList.lists);
                // Stops the refresh indicator only after the data has reached the adapter.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
                mListView.onRefreshComplete();
                // Undoes the pull-up increment so the next pull-up asks for the same page again.
                // Page 1 is never decremented, e.g. a failed page 3 drops back to 2.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
                mListView.onRefreshComplete();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        ensureLoggedIn();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        ensureLoggedIn();
    }

}
