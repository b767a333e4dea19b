/*
 * A teacher's profile: a header with avatar, name, job, score, call time, online state and price,
 * then two tabs, the introduction grid (TeacherIntroFragment) and the comments other students left
 * (paged, 20 a page, more loaded when the list is scrolled to its end). The header's right text
 * opens the follow / online-alert popup, and the start button begins a lesson call with the course
 * and pay type the screen was opened with. The teacher comes as a parcel (EXTRA_TEACHER) or as an
 * IM name or uid (EXTRA_UID); either way the full profile is loaded again.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.CommentApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.TeacherOnlineChangedEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.CommentList;
import com.telrilio.biz.pojo.CommentObject;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.MicroCourseInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.CourseCommentAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.FollowEvent;
import com.telrilio.videochat.fragment.TeacherIntroFragment;
import com.telrilio.videochat.widget.ChoosePopupWindow;
import com.cyvabex.cloud.util.CallManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TeacherDetailActivity extends BaseActivity implements TeacherIntroFragment.OnFragmentInteractionListener {

    /**
     * Key for a parcelled User; when it carries userInfo, its uid wins over EXTRA_UID.
     */
    public static final String EXTRA_TEACHER = "teacherInfo";
    /**
     * Fallback key, read with get() and String.valueOf, so its value may be either a String or an
     * int.
     */
    public static final String EXTRA_UID = "uid";
    /**
     * Set by the teacher lists, where no course was chosen before.
     */
    public static final String EXTRA_RECHOOSE = "rechoose";

    /**
     * Comments are asked for in pages of this size; a shorter page ends paging.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tab_intro)
    TextView tvTabIntro;
    @BindView(R.id.tv_tab_comment)
    TextView tvTabComment;
    @BindView(R.id.fragment_container)
    View fragmentContainer;
    @BindView(R.id.list_comment)
    ListView listComment;
    @BindView(R.id.btn_start)
    Button btnStart;

    /**
     * Replaced by each newer copy: the parcel at start, then loadTeacher's result, then the one
     * the intro fragment sends after a refresh. onEvent changes its online flag in place.
     */
    private User teacher;
    /**
     * Teacher id used by every request here and to match online events; it stays 0 if neither
     * extra provides one.
     */
    private int uid;
    /**
     * The course, pay type and menu id for a call are set by readCourse, from the first intent and
     * again from each new one.
     */
    private Course course;
    private int payType;
    private int menuId;

    private TeacherIntroFragment introFragment;
    private CourseCommentAdapter commentAdapter;
    /**
     * Page number of the last comment request, starting at 1. The scroll listener raises it before
     * loading, and onCommentsFailed lowers it again.
     */
    private int commentPage = 1;
    /**
     * True while a comment request is in flight, so reaching the list's end again does not start a
     * second request.
     */
    private boolean loadingComments;
    /**
     * False until a full page arrives, so the scroll listener asks for nothing more before then.
     */
    private boolean hasMoreComments;

    /**
     * Opens the profile for a call with the given course and pay type; the banner that led here
     * travels along under "banner_entity".
     */
    public static void startWithBanner(Context context, User user, Course course, int payType, Banner banner) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        intent.putExtra(EXTRA_TEACHER, user);
        // These are the keys readCourse reads. No menu_id is sent, so readCourse falls back to the
        // course's own menu id.
        intent.putExtra("course_entity", course);
        intent.putExtra("pay_type", payType);
        intent.putExtra("banner_entity", banner);
        context.startActivity(intent);
    }

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        teacher = getIntent().getParcelableExtra(EXTRA_TEACHER);
        // A parcel without userInfo gives no uid, so the uid extra is tried instead.
        if (teacher != null && teacher.userInfo != null) {
            uid = teacher.userInfo.uid;
        } else if (getIntent().getExtras() != null && getIntent().getExtras().get(EXTRA_UID) != null) {
            // The chat page sends its IM name (the uid, maybe behind an environment prefix), the
            // old chat page an int uid.
            String target = String.valueOf(getIntent().getExtras().get(EXTRA_UID));
            // Parses whatever follows the last underscore: "x_1234" and 1234 both give 1234. With
            // no underscore, lastIndexOf returns -1 and the whole string is parsed.
            uid = Integer.parseInt(target.substring(target.lastIndexOf('_') + 1));
        }
        // onNewIntent calls this too, so a course chosen later replaces the one read here.
        readCourse(getIntent());
    }

    /**
     * The course list in choose mode comes back here (CLEAR_TOP, SINGLE_TOP) with the chosen
     * course and pay type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newly chosen course for any later reads.
        setIntent(intent);
        readCourse(intent);
    }

    private void readCourse(Intent intent) {
        course = intent.getParcelableExtra("course_entity");
        payType = intent.getIntExtra("pay_type", 0);
        // An explicit menu_id extra wins. Otherwise the course's own menu id is used, or 0 when
        // there is no course or no courseInfo.
        menuId = intent.getIntExtra("menu_id", course != null && course.courseInfo != null ? course.courseInfo.menu_id : 0);
        // Only a micro-course call, pay type 2, needs package info, and it is fetched again for
        // each intent that has that type.
        if (payType == 2) {
            loadMicroPackage();
        }
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.teacher_detail_title);
    }

    @Override
    protected void initHeader(View headerView) {
        super.initHeader(headerView);
        // This text is the entry point to the follow and alert popup opened in onRightTextClicked.
        rightTextView.setText(R.string.teacher_detail_follow);
    }

    @Override
    protected void initBody() {
        super.initBody();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives teacher online
        // changes while the screen exists.
        EventBus.getDefault().register(this);
        // Picks up a fragment that is already in the container. If there is none, the first
        // setTeacher call creates one and adds it.
        introFragment = (TeacherIntroFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        commentAdapter = new CourseCommentAdapter(this);
        listComment.setAdapter(commentAdapter);
        listComment.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads the next page once the last row is in view. For example, 20 rows with 8
                // visible from row 12 gives 12 + 8 >= 20. totalItemCount > 0 keeps an empty list
                // from triggering it, and the two flags stop repeats during a request or after the
                // last page.
                if (hasMoreComments && !loadingComments && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    commentPage++;
                    loadComments();
                }
            }
        });
        // Starts on the introduction tab, with the comment list hidden.
        onTabClicked(tvTabIntro);

        // Shows the parcelled teacher at once; loadTeacher's full profile then replaces it.
        if (teacher != null) {
            setTeacher(teacher);
        }
        showDialogLoading();
        // The teacher and the first comment page load in parallel, and only the teacher request
        // dismisses the loading dialog.
        loadTeacher();
        loadComments();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the teacher in the header and hands it to the introduction grid, adding the grid the
     * first time.
     */
    public void setTeacher(User user) {
        teacher = user;
        bindTeacher();
        // commitAllowingStateLoss lets the add go through even if the reply arrives after the
        // activity's state was saved.
        if (introFragment == null) {
            introFragment = TeacherIntroFragment.newInstance(teacher);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, introFragment).commitAllowingStateLoss();
        } else {
            introFragment.setUser(teacher);
        }
    }

    /**
     * Tells the follow list and the Me tab that following changed with the online alert.
     */
    public void onAttentionChanged(User user) {
        // Any attension value other than 1 is posted as a removal.
        EventBus.getDefault().post(new FollowEvent(user.dynamic.attension == 1 ? FollowEvent.FollowAction.ADD
                : FollowEvent.FollowAction.REMOVE, user.userInfo.uid));
    }

    private void bindTeacher() {
        // The name, job and call time need userInfo, while score, state, price and the start
        // button need the teacher part; each group is skipped when its part is null.
        if (teacher.userInfo != null) {
            setTitleText(teacher.userInfo.user_name);
            tvName.setText(teacher.userInfo.user_name);
            UserUtils.setJobText(this, tvJob, teacher.userInfo.job);
            com.telrilio.videochat.util.UserUtils.setCallTime(this, tvTime, teacher.userInfo.call_time);
        }
        UserUtils.loadAvatarImage(this, ivAvatar, teacher.avatar);
        if (teacher.teacher != null) {
            // With no ratings the score is 5; otherwise it is the average, so a total of 47 over
            // 10 ratings gives 4.7.
            double score = 5;
            if (teacher.teacher.evaluation_times > 0) {
                score = (float) teacher.teacher.evaluation_total / teacher.teacher.evaluation_times;
            }
            com.telrilio.videochat.util.UserUtils.setScore(tvStar, score);
            UserUtils.setOnlineStatus(this, tvState, teacher.teacher.online);
            tvPrice.setText(getString(R.string.tab_my_teacher_price, String.valueOf(teacher.teacher.prices)));
            // A call can be started only while the teacher's online flag is 1.
            btnStart.setEnabled(teacher.teacher.online == 1);
        }
    }

    @Override
    public void onFragmentInteraction(Bundle args) {
        // Type 1: the introduction was pulled to refresh and carries the newly loaded teacher.
        if (args.getInt("type") == 1) {
            // Only the header is rebound here; the fragment is not called back, since this data
            // came from it.
            teacher = args.getParcelable("teacher");
            bindTeacher();
        }
    }

    public void onEvent(TeacherOnlineChangedEvent event) {
        // Events for other teachers are ignored by comparing with uid, and nothing changes until a
        // teacher with its teacher part is present.
        if (teacher != null && teacher.teacher != null && event.teacherId == uid) {
            teacher.teacher.online = event.onlineStatus;
            bindTeacher();
        }
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        // The popup needs the follow and alert states, and these come only with the dynamic part
        // of the profile.
        if (teacher == null || teacher.dynamic == null) {
            return;
        }
        ArrayList<ChoosePopupWindow.ChooseItem> items = new ArrayList<>();
        // Each item starts from the teacher's current follow or alert value, and the popup is also
        // given the teacher itself.
        items.add(new ChoosePopupWindow.ChooseItem(teacher.dynamic.attension, ChoosePopupWindow.ChooseItem.TYPE_FOLLOW));
        items.add(new ChoosePopupWindow.ChooseItem(teacher.dynamic.online_alert, ChoosePopupWindow.ChooseItem.TYPE_REMIND));
        new ChoosePopupWindow(this, items, teacher).showAsDropDown(view);
    }

    @OnClick({R.id.tv_tab_intro, R.id.tv_tab_comment})
    void onTabClicked(View view) {
        boolean intro = view.getId() == R.id.tv_tab_intro;
        tvTabIntro.setSelected(intro);
        tvTabComment.setSelected(!intro);
        // Tabs switch by visibility only, so comment pages already loaded stay in the list while
        // the intro tab is shown.
        fragmentContainer.setVisibility(intro ? View.VISIBLE : View.GONE);
        listComment.setVisibility(intro ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btn_start)
    void onStartClicked() {
        // Until a teacher has been set, there is no one to call.
        if (teacher == null) {
            return;
        }
        // Hands the current user, the teacher, the course and the pay type to CallManager. The
        // dialog shows while the call starts and is hidden once it is calling or has failed.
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

    private void loadTeacher() {
        // Fetches the teacher by uid with the named profile parts in one request; setTeacher then
        // passes the result to the header and the intro fragment.
        ApiFactory.getInstance().getApi(UserApi.class)
                .getUser(uid, "userInfo,avatar,teacher,dynamic,photo,video,credits")
                .enqueue(new ApiCallback<User>(User.class) {
                    @Override
                    protected boolean isActivityAlive() {
                        // Reports the callback's target as alive only while this activity is not
                        // finished.
                        return !isActivityFinished();
                    }

                    @Override
                    public void onSuccess(User user) {
                        dismissDialogLoading();
                        setTeacher(user);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissDialogLoading();
                        showToast(R.string.err_common);
                    }

                    @Override
                    public void onError(String message) {
                        dismissDialogLoading();
                        showToast(message);
                    }
                });
    }

    private void loadComments() {
        loadingComments = true;
        ApiFactory.getInstance().getApi(CommentApi.class)
                .listCommentsByForm(uid, commentPage, PAGE_SIZE, 0, "user.userInfo,user.avatar,commentInfo")
                .enqueue(new ApiCallback<CommentList>(CommentList.class) {
                    @Override
                    public void onSuccess(CommentList commentList) {
                        // A null list counts as an empty page, which also ends paging.
                        ArrayList<CommentObject> comments = commentList.lists != null ? commentList.lists
                                : new ArrayList<CommentObject>();
                        // Page 1 replaces the adapter's rows, and each later page is appended.
                        if (commentPage == 1) {
                            commentAdapter.setDatas(comments);
                        } else {
                            commentAdapter.appendDatas(comments);
                        }
                        // Only a full page allows another request: 20 rows sets this to true,
                        // while 7 rows sets it to false and stops the scroll listener.
                        hasMoreComments = comments.size() == PAGE_SIZE;
                        // The comment tab shows the server's total count, not the number of rows
                        // loaded.
                        tvTabComment.setText(getString(R.string.teacher_detail_tab_comment, commentList.total));
                    }

                    @Override
                    public void onFailure(String message) {
                        onCommentsFailed();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        onCommentsFailed();
                    }

                    @Override
                    protected boolean onResponseEnd() {
                        // Clearing the flag here rather than in each branch lets the scroll
                        // listener request again after any reply that reaches this method.
                        loadingComments = false;
                        return super.onResponseEnd();
                    }
                });
    }

    private void onCommentsFailed() {
        // Undoes the page step the scroll listener made, so the next scroll asks for the same page
        // again; page 1 is never lowered.
        if (commentPage > 1) {
            commentPage--;
        }
    }

    /**
     * A micro-course call (pay type 2) counts against the lessons left in the bought package, which
     * CallManager reads when the call is placed.
     */
    private void loadMicroPackage() {
        ApiFactory.getInstance().getApi(TaocanApi.class).getMicroPackage(menuId)
                .enqueue(new ApiCallback<MicroCourseInfo>(MicroCourseInfo.class) {
                    @Override
                    public void onSuccess(MicroCourseInfo info) {
                        // Stores the package on the CallManager singleton, where startCall can
                        // read it.
                        CallManager.getInstance().setMicroCourseInfo(info);
                    }

                    // A failure here is silent; only onError shows a message.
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
