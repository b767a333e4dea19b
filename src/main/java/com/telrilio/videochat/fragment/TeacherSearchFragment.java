/*
 * Lets the user search teachers by keyword and browse the results as a paged, pull-to-refresh
 * list. Typing in the search field, the keyboard's editor action, pulls at either end of the list
 * and setSex all lead to loadUsers. loadUsers sends the current keywords, sex, online and page
 * values to the user API. Its callback replaces the adapter's data on page 1 or appends later
 * pages, and on failure steps page back. Because these fields are read when the request is built,
 * they must be set before loadUsers is called. Tapping a row opens that teacher's detail screen.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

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
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.adapter.TeacherAdapter;
import com.tools.widget.NetFrameLayout;

import java.util.HashMap;
import java.util.List;

public class TeacherSearchFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.text)
    EditText textEdit;
    @BindView(R.id.clear_text)
    View clearText;
    @BindView(R.id.netFrameLayout)
    NetFrameLayout mNetFrameLayout;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;

    /**
     * Created in onCreate, before onCreateView attaches it to the list, so the same adapter is
     * reused if the view is inflated again.
     */
    TeacherAdapter adapter;

    /**
     * 1-based page index; page 1 means the response replaces the adapter's data instead of being
     * appended to it.
     */
    private int page = 1;
    /**
     * Sent unchanged in every request; it starts at 0 and only setSex changes it.
     */
    private int sex = 0;
    /**
     * Never changed in this class, so every request sends 0.
     */
    private int online = 0;
    /**
     * Starts empty and is updated only while the field holds text.
     */
    private String keywords = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TeacherAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_seach, container, false);
        ButterKnife.bind(this, view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openUserAt(position);
            }
        });
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page, through the listener methods below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        mNetFrameLayout.setNoDataText(getString(R.string.teacher_search_no_result));
        // The same no-result text is used for both the empty and the failed state.
        mNetFrameLayout.setFailedText(getString(R.string.teacher_search_no_result));

        return view;
    }

    @OnTextChanged(R.id.text)
    void onUsernameChanged(CharSequence s) {
        // Every non-empty edit sends a request from page 1. Clearing the field only hides
        // the clear button and leaves keywords and the shown list as they were.
        if (s.length() > 0) {
            clearText.setVisibility(View.VISIBLE);
            keywords = s.toString();
            page = 1;
            loadUsers();
        } else {
            clearText.setVisibility(View.GONE);
        }
    }

    @OnFocusChange(R.id.text)
    void onPhoneFocuesChanged(View view) {
        // Runs on both gaining and losing focus, hiding the clear button either way.
        clearText.setVisibility(View.GONE);
    }

    @OnClick(R.id.clear_text)
    void onClearText(View view) {
        // Clearing the editable fires the text watcher with an empty sequence, and
        // onUsernameChanged then hides the clear button.
        textEdit.getEditableText().clear();
    }

    @OnClick(R.id.cancel)
    void onCancelSearch(View view) {
        textEdit.getEditableText().clear();
        textEdit.clearFocus();
    }

    @OnEditorAction(R.id.text)
    boolean onSearchAction(KeyEvent event) {
        // The event is not used; returning true reports the editor action as handled.
        page = 1;
        loadUsers();
        return true;
    }

    void openUserAt(int position) {
        // The position from the click callback is resolved through the ListView itself; a null
        // item is ignored.
        User user = (User) ((ListView) listView.getRefreshableView()).getItemAtPosition(position);
        if (user != null) {
            KeyBoardUtils.closeKeybord(textEdit, getActivity());
            startDetailActivity(user);
        }
    }

    protected void startDetailActivity(User teacher) {
        Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
        intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, teacher);
        // EXTRA_RECHOOSE is set to true for every teacher opened from this search.
        intent.putExtra(TeacherDetailActivity.EXTRA_RECHOOSE, true);
        startActivity(intent);
    }

    protected void showUsers(List<User> users) {
        // onPullUpToRefresh has already advanced page, so any page above 1 is added after the rows
        // already shown.
        if (page > 1) {
            adapter.appendDatas(users);
        } else {
            adapter.setDatas(users);
        }
    }

    private void loadUsers() {
        HashMap<String, String> params = new HashMap<>();
        // user_type 1 and evaluate 0 are fixed in every request, and all values are sent as
        // strings.
        params.put("user_type", Integer.toString(1));
        params.put("sex", Integer.toString(sex));
        params.put("online", Integer.toString(online));
        params.put("keywords", keywords);
        params.put("evaluate", 0 + "");

        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        // Requests 20 rows per page, asking for the related data named in the last argument.
        api.listUsers(page, 20, params, "userInfo,avatar,teacher,dynamic").enqueue(
                new ApiCallback(UserList.class) {
                    @Override
                    public void onSuccess(Object resp) {
                        UserList list = (UserList) resp;
                        handleUsers(list);
                    }

                    public void handleUsers(UserList list) {
                        mNetFrameLayout.dismissLoading();
                        showUsers(list.lists);
                        listView.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(String msg) {
                        mNetFrameLayout.showFailed();
                        showToast(R.string.err_common);
                        listView.onRefreshComplete();
                        // step back so the failed page is requested again next time
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mNetFrameLayout.showFailed();
                        showToast(msg);
                        listView.onRefreshComplete();
                        // Rolls back the same way as onFailure, but shows the server's message
                        // instead of the generic error.
                        if (page > 1) {
                            page--;
                        }
                    }
                }
        );
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Going back to page 1 makes the response replace the list.
        page = 1;
        loadUsers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advanced before the request is sent. If it fails, the callbacks step it back, so page 2
        // returns to 1.
        page++;
        loadUsers();
    }

    public void setSex(int sex){
        this.sex = sex;
        // Resets paging so the new filter's results replace the list instead of being appended.
        page = 1;
        loadUsers();
    }
}
