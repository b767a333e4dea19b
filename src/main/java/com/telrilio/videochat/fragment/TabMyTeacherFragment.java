/*
 * Shows a paged, pull-to-refresh list of teachers under a slide-show banner header, with a chooser
 * dialog that filters and sorts the list. The dialog's radio groups write into pending ids; OK
 * copies them into applied ids, turns them into integer filter codes in trackChooserSelection, and
 * then loadTeachers sends those codes as query options. Results come back through showTeachers,
 * which replaces the list on page 1 and appends on later pages, with pageIndex shared by the
 * refresh callbacks and the dialog. onEvent handlers update rows in place when a teacher's follow
 * state or online status changes.
 */
package com.telrilio.videochat.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.TeacherOnlineChangedEvent;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.biz.widget.SlideShowView;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.activity.TeacherSearchActivity;
import com.telrilio.videochat.adapter.TeacherAdapter;
import com.telrilio.videochat.event.TeacherAttentionEvent;
import com.tools.widget.NetFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabMyTeacherFragment extends TabFragment implements PullToRefreshBase.OnRefreshListener2{


    /**
     * Created in onCreate, before any view exists, so loaded rows outlive a recreated view and
     * onActivityCreated can skip reloading.
     */
    TeacherAdapter adapter;
    @BindView(R.id.left_text) protected TextView leftTextView;
    @BindView(R.id.title) protected TextView titleTextView;
    @BindView(R.id.right_text) protected TextView rightTextView;
    @BindView(R.id.teachers_listview) PullToRefreshListView listView;
    @BindView(R.id.netFrameLayout) NetFrameLayout mNetLayout;

    protected View rootView;

    private Dialog chooserDialog;

    /**
     * 1-based page requested next; pull-down and a changed filter set it to 1, pull-up raises it,
     * and a failed request lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Each dialog group keeps two radio ids: the applied one last confirmed with OK, and the
     * pending one currently checked in the dialog. Cancel restores the applied ids.
     */
    private int appliedAttentionId;
    private int pendingAttentionId;
    private int appliedOrderId;
    private int pendingOrderId;
    private int appliedStatusId;
    private int pendingStatusId;
    private int appliedSexId;
    private int pendingSexId;

    /**
     * Integer codes sent to the server, derived from the applied radio ids in
     * trackChooserSelection; 0 means no filter and leaves the option out of the request.
     */
    private int sexFilter = 0;
    private int onlineFilter = 0;
    private int attentionFilter = 0;
    private int orderFilter = 0;

    //轮播图
    SlideShowView banner;

    private ArrayList<Fragment> fragments;
    private ImageView[] indicators;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new TeacherAdapter(getActivity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_tab_my_tearcher, container, false);
        ButterKnife.bind(this,rootView);

        // The banner layout is inflated without a parent because it is added below as a ListView
        // header, not into the fragment layout.
        View mView = inflater.inflate(R.layout.myteacher_banner,null);
        banner = (SlideShowView) mView.findViewById(R.id.tab_teacher_slide_banner);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        int[] size = UIUtil.getDisplaySize(getActivity());
        lp.width = size[0];
        // The banner fills the screen width at 24% of that width in height; for example, a 1080 px
        // wide screen gives a 1080 x 259 banner (259.2 truncated).
        lp.height = (int)(size[0]*0.24);
        banner.setLayoutParams(lp);

        titleTextView.setText(R.string.tab_my_teacher);
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selection,0,0,0);
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_search, 0, 0, 0);


        ((ListView) listView.getRefreshableView()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTeacherAt(position);
            }
        });

        ((ListView) listView.getRefreshableView()).addHeaderView(mView);
        listView.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set next.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);

        initChooser();
        initExtra();



        return rootView;
    }

    private void initExtra() {

    }


    /**
     * Builds the filter dialog once per view. Every group starts on its "no filter" choice, so the
     * applied and pending ids agree until the user changes something.
     */
    private void initChooser() {

        chooserDialog = new Dialog(getActivity(),R.style.ChooseDialog);
        LayoutInflater flater = getActivity().getLayoutInflater();
        View chooseLayout = flater.inflate(R.layout.dialog_chooser,null);
        chooserDialog.setContentView(chooseLayout);

        final RadioGroup attentionGroup = (RadioGroup) chooseLayout.findViewById(R.id.attention_group);
        final RadioGroup orderGroup = (RadioGroup) chooseLayout.findViewById(R.id.order_group);
        final RadioGroup statusGroup = (RadioGroup) chooseLayout.findViewById(R.id.status_group);
        final RadioGroup sexGroup = (RadioGroup) chooseLayout.findViewById(R.id.sex_group);

        TextView cancelView = (TextView) chooseLayout.findViewById(R.id.choose_cancel);
        TextView okView = (TextView) chooseLayout.findViewById(R.id.choose_yes);


        appliedAttentionId = R.id.attention_no;
        pendingAttentionId = R.id.attention_no;
        appliedOrderId = R.id.choose_order_no;
        pendingOrderId = R.id.choose_order_no;
        appliedStatusId = R.id.choose_status_no;
        pendingStatusId = R.id.choose_status_no;
        appliedSexId = R.id.choose_sex_all;
        pendingSexId = R.id.choose_sex_all;

        attentionGroup.check(pendingAttentionId);
        orderGroup.check(pendingOrderId);
        statusGroup.check(pendingStatusId);
        sexGroup.check(pendingSexId);

        // These listeners only record the choice; nothing is applied or loaded until OK is
        // pressed.
        attentionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pendingAttentionId = checkedId;
            }
        });

        orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pendingOrderId = checkedId;
            }
        });

        statusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pendingStatusId = checkedId;
            }
        });

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                pendingSexId = checkedId;
            }
        });

        // Checking the applied ids undoes unconfirmed changes. When the checked id actually
        // changes, the listeners above copy it back into the pending fields.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionGroup.check(appliedAttentionId);
                orderGroup.check(appliedOrderId);
                statusGroup.check(appliedStatusId);
                sexGroup.check(appliedSexId);

                chooserDialog.dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging restarts only when some choice differs from the applied one. A new filter
                // must replace the list from page 1, not append to the current page.
                if (appliedAttentionId != pendingAttentionId || appliedOrderId != pendingOrderId || appliedStatusId != pendingStatusId
                        || appliedSexId != pendingSexId) {
                    pageIndex = 1;
                } else {
                    chooserDialog.dismiss();
                    return;
                }

                appliedAttentionId = pendingAttentionId;
                appliedOrderId = pendingOrderId;
                appliedStatusId = pendingStatusId;
                appliedSexId = pendingSexId;

                // Re-reads the pending ids from the groups after applying, so they match what the
                // dialog now shows.
                pendingAttentionId = attentionGroup.getCheckedRadioButtonId();
                pendingOrderId = orderGroup.getCheckedRadioButtonId();
                pendingStatusId = statusGroup.getCheckedRadioButtonId();
                pendingSexId = sexGroup.getCheckedRadioButtonId();

                // Must run before loadTeachers, because this call sets the filter codes that
                // loadTeachers reads.
                trackChooserSelection();

                loadTeachers();

                showDialogLoading();

                updateFilterIcon();

                chooserDialog.dismiss();

            }
        });


    }


    /**
     * Maps each pending radio id to its filter code and builds an analytics map with one entry per
     * non-default choice. The map is empty when everything is at "no filter". An id that matches
     * no case leaves that filter's code unchanged. For example, choosing popularity order and
     * female gives orderFilter 3, sexFilter 2, and two entries in the map logged as "select".
     */
    private void trackChooserSelection() {
        HashMap<String,String> params = new HashMap<>();
        switch (pendingAttentionId) {
            case R.id.attention_no:
                attentionFilter = 0;
                break;
            case R.id.attention_yes:
                attentionFilter = 1;
                params.put("关注","关注");
                break;
            default:
                break;
        }

        switch (pendingOrderId) {
            case R.id.choose_order_no:
                orderFilter = 0;
                break;
            case R.id.choose_order_praise:
                orderFilter = 1;
                params.put("排行榜", "好评");
                break;
            case R.id.choose_order_experience:
                orderFilter = 2;
                params.put("排行榜", "经验");
                break;
            case R.id.choose_order_popularity:
                orderFilter = 3;
                params.put("排行榜", "人气");
                break;
            default:
                break;
        }

        switch (pendingStatusId) {
            case R.id.choose_status_no:
                onlineFilter = 0;
                break;
            case R.id.choose_online:
                onlineFilter = 1;
                params.put("状态", "在线");
                break;
            case R.id.choose_busy:
                onlineFilter = 2;
                params.put("状态", "忙碌");
                break;
            case R.id.choose_offline:
                onlineFilter = 3;
                params.put("状态", "离线");
                break;
            default:
                break;
        }

        switch (pendingSexId) {
            case R.id.choose_sex_all:
                sexFilter = 0;
                break;
            case R.id.choose_sex_man:
                sexFilter = 1;
                params.put("性别","男");
                break;
            case R.id.choose_sex_woman:
                sexFilter = 2;
                params.put("性别","女");
                break;
            default:
                break;
        }
        UmengAnalyticsUtil.logEventWithMap(getActivity(),params,"select");
    }



    /**
     * Shows the active selection icon when any filter code is non-zero, and the plain icon when
     * all four are 0.
     */
    private void updateFilterIcon() {
        if (sexFilter == 0 && attentionFilter == 0 && orderFilter == 0 && onlineFilter == 0) {
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_selection,0,0,0);
        } else {
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_selection_active,0,0,0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads only when there is nothing to show, so a view rebuilt over a retained adapter
        // keeps its rows without a new request.
        if (adapter == null || adapter.isEmpty()) {
            showDialogLoading();
            loadTeachers();
        }
    }


    @OnClick(R.id.left_text)
    void onShowChooser(View v) {
        chooserDialog.show();
    }


    /**
     * EventBus-style handler for follow changes. It only acts while the list is restricted to
     * followed teachers (attentionFilter 1). Rows are matched by uid. An unfollow removes the
     * matching row, and removing null when no row matched leaves the list as it was. A follow
     * inserts the teacher at the top unless already present.
     */
    public void onEvent(TeacherAttentionEvent event) {
        if (attentionFilter == 1) {
            ArrayList<User> users = adapter.getDatas();
            User user = null;
            for (User item : users) {
                if (item.userInfo.uid == event.getTeacher().userInfo.uid) {
                    user = item;
                    break;
                }
            }


            if (!event.isAttention()) {
                adapter.getDatas().remove(user);
            } else {
                if (user == null) {
                    users.add(0, event.getTeacher());
                }
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the new online status on every row whose uid matches, then redraws. A teacher not in
     * the list causes no change other than the redraw.
     */
    public void onEvent(TeacherOnlineChangedEvent event) {
        int teacherId = event.teacherId;
        List<User> users = adapter.getDatas();
        for (User item : users) {
            if (item.userInfo.uid == teacherId) {
                item.teacher.online = event.onlineStatus;
            }
        }

        adapter.notifyDataSetChanged();

    }


    @OnClick(R.id.right_text)
    void onSearchTeacher(View v) {
        UmengAnalyticsUtil.logEvent(getActivity(), "search");
        Intent intent = new Intent(getActivity(), TeacherSearchActivity.class);
        startActivity(intent);

    }


    /**
     * The position counts the list's header views, including the banner. getItemAtPosition returns
     * null for a header added without data, so the null check stops a banner tap from opening a
     * detail screen.
     */
    void openTeacherAt(int position) {
        ListView lv = listView.getRefreshableView();
        User teacher = (User) lv.getItemAtPosition(position);
        if (teacher != null) {
            openTeacherDetail(teacher);
        }
    }


    protected void openTeacherDetail(User teacher) {
        Intent i = new Intent(getActivity(), TeacherDetailActivity.class);
        i.putExtra(TeacherDetailActivity.EXTRA_TEACHER, teacher);
        i.putExtra(TeacherDetailActivity.EXTRA_RECHOOSE, true);
        startActivity(i);
    }


    /**
     * Dropped when the activity is unavailable, since the response can arrive after the screen is
     * gone.
     */
    protected void showTeachers(List<User> users) {
        if (isActivityUnavaiable())
            return;

        if (pageIndex == 1) {
            adapter.setDatas(users, true);
            ((ListView) listView.getRefreshableView()).smoothScrollToPosition(1);
            if (users.isEmpty()) {
                // An empty first page shows the no-data state and returns early, so that state
                // stays visible. An empty later page just appends nothing.
                mNetLayout.showNoData();
                return;
            }
        } else {
            adapter.appendDatas(users, true);
        }
        mNetLayout.hideAllStates();
    }

    /**
     * Builds the query from the filter codes and requests pageIndex with 20 rows per page.
     * user_type 1 and evaluate 0 are always sent. sex, online and attention are sent only when
     * non-zero, and orderFilter picks at most one rank key. For example, sexFilter 2 and
     * orderFilter 1 give {user_type=1, sex=2, evaluate=0, rank_star=1}.
     */
    private void loadTeachers() {

        HashMap<String, String> options = new HashMap<>();
        options.put("user_type",Integer.toString(1));
        if (sexFilter != 0) {
            options.put("sex", Integer.toString(sexFilter));
        }

        if (onlineFilter != 0) {
            options.put("online", Integer.toString(onlineFilter));
        }

        if (attentionFilter != 0) {
            options.put("attention", Integer.toString(attentionFilter));
        }

        options.put("evaluate", 0 + "");

        switch (orderFilter) {
            case 1:
                options.put("rank_star", 1 + "");
                break;
            case 2:
                options.put("rank_time", 1 + "");
                break;
            case 3:
                options.put("rank_attention", 1 + "");
                break;
            default:
                break;
        }

        ApiFactory.getInstance()
                .getApi(UserApi.class)
                .listUsers(pageIndex, 20,options, "userInfo,avatar,teacher")
                .enqueue(new ApiCallback(UserList.class) {
            @Override
            public void onSuccess(Object result) {
                onUsersLoaded((UserList) result);
            }

            public void onUsersLoaded(UserList data) {
                if (isActivityUnavaiable()) {
                    return;
                }

                showTeachers(data.lists);

                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(String msg) {
                showToast(R.string.err_network);
                listView.onRefreshComplete();
                // Undoes the increment made by a pull-up, so the next pull-up asks for the same
                // page again. For example, a failed request for page 3 leaves pageIndex at 2. Page
                // 1 is never lowered.
                if (pageIndex > 1) pageIndex--;
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                listView.onRefreshComplete();
                if (pageIndex > 1) pageIndex--;
            }

            @Override
            protected boolean onResponseEnd() {
                // Hides the loading dialog shown by OK or by onActivityCreated once the response
                // ends, on success and failure alike.
                dismissDialogLoading();
                return super.onResponseEnd();
            }
        });
    }

    /**
     * Resets paging plus the sex and online codes. The attention and order codes and the dialog's
     * radio ids keep their values.
     */
    private void resetFilters() {
        pageIndex = 1;
        sexFilter = 0;
        onlineFilter = 0;
    }




    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageIndex = 1;
        loadTeachers();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pageIndex++;
        loadTeachers();
    }





    @Override
    public void onStop() {
        super.onStop();
        // Closes an open chooser when the fragment stops, so the dialog is not left showing over a
        // hidden screen.
        if (chooserDialog != null) {
            if (chooserDialog.isShowing()) {
                chooserDialog.cancel();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The banner plays only while the fragment is resumed; onResume restarts it.
        banner.stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startPlay();
    }
}
