/*
 * Shows a teacher's profile as a list header above a pull-to-refresh list of course comments, with
 * a video player, a collapsible introduction panel, call and chat buttons and an online-alert
 * switch. The creation arguments supply the teacher, a fallback id and the course, and
 * onActivityCreated starts two independent requests whose callbacks rebind the header and fill the
 * comment adapter. The page field is shared by the pull handlers and the comments callback, which
 * steps it back after a failed load. EventBus events add freshly posted comments and update the
 * teacher's online state. The alert switch is set from code only while its listener is detached,
 * so a sync never sends a request.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.BindView;
import butterknife.OnClick;

import com.gotye.api.GotyeUser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.base.widget.SwitchButton;
import com.telrilio.biz.api.AttentionApi;
import com.telrilio.biz.api.CommentApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.TeacherOnlineChangedEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CommentList;
import com.telrilio.biz.pojo.CommentObject;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.activity.ChatPageActivity;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.adapter.CourseCommentAdapter;
import com.telrilio.videochat.event.PostCommentEvent;
import com.cyvabex.cloud.util.CallManager;
import com.nineoldandroids.animation.ValueAnimator;
import com.tools.widget.IMediaController;
import com.tools.widget.IVideoView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPagerActivity;

/**
 * Serves as its own video completion listener, pull-to-refresh listener and switch listener; the
 * static nested classes keep an explicit reference back to it.
 */
public class TeacherDetailFragment extends BaseFragment implements
        MediaPlayer.OnCompletionListener, PullToRefreshBase.OnRefreshListener2,
        SwitchButton.OnSwitchStateChangeListener {
    /**
     * Message code that makes the handler collapse the introduction panel; onCreateView sends the
     * same value as a literal 1.
     */
    public static final int DEFAULT_STATE = 1;
    @BindView(R.id.avatar)
    CrownAvatarView avatarView;
    @BindView(R.id.name)
    TextView nameText;
    @BindView(R.id.job)
    TextView jobText;
    @BindView(R.id.start)
    Button startBtn;
    @BindView(R.id.star)
    TextView startCountText;
    @BindView(R.id.video)
    IVideoView iVideoView;
    @BindView(R.id.video_player_layout)
    FrameLayout playerLayout;
    @BindView(R.id.teacher_info)
    ImageView teacherContentIndicator;
    @BindView(R.id.teacher_info_content)
    View teacherContent;
    @BindView(R.id.self_introduce_title)
    TextView selfIntroductTitle;
    @BindView(R.id.self_introduce)
    TextView selfIntroduceText;
    @BindView(R.id.education_title)
    TextView educationTitle;
    @BindView(R.id.education)
    TextView educationText;
    @BindView(R.id.teacher_experience_title)
    TextView experienceTitle;
    @BindView(R.id.teacher_experience)
    TextView experienceText;
    @BindView(R.id.interesting_title)
    TextView interestingTitle;
    @BindView(R.id.interesting)
    TextView interestText;
    @BindView(R.id.time)
    TextView timeText;
    @BindView(R.id.price)
    TextView priceText;
    @BindView(R.id.video_start)
    View startView;
    @BindView(R.id.state)
    TextView stateText;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.notify_switch)
    SwitchButton switchButton;
    @BindView(R.id.avatar_num)
    TextView avatarNumTv;

    /**
     * True while the introduction panel is shown at its measured full height; it flips on every
     * toggle.
     */
    private boolean expanded = false;
    PullToRefreshListView listView;
    CourseCommentAdapter commentAdapter;
    User teacher;
    private int teacherId;
    /**
     * Natural height of the introduction panel, recorded once by the handler just before the first
     * collapse; it stays zero until then.
     */
    int contentHeight;
    IMediaController mediaController;
    private Course course;
    private int courseType;
    /**
     * One-based comment page index: pull-down resets it to 1, pull-up increments it, and failed
     * loads step it back.
     */
    int page=1;

    /**
     * Runs once on the delayed message from onCreateView, so that the panel has been laid out at
     * full height first; it saves that height, then pins the panel at 220 pixels.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if(msg.what==DEFAULT_STATE){
                if(contentHeight==0){
                    contentHeight=teacherContent.getMeasuredHeight();
                }
                ViewGroup.LayoutParams layoutParams=teacherContent.getLayoutParams();
                layoutParams.height=220;
                teacherContent.setLayoutParams(layoutParams);
            }
        }
    };

    /**
     * Stores only the teacher, so tid and course_type read back as 0 and course as null.
     */
    public static TeacherDetailFragment newInstance(
            User teacher) {
        TeacherDetailFragment fragment = new TeacherDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacher", teacher);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The id is used only when the teacher is null; course and courseType are passed on to
     * CallManager when a call starts.
     */
    public static TeacherDetailFragment newInstanceWithCourse(User teacher
    ,int id,Course course,int courseType) {
        TeacherDetailFragment fragment = new TeacherDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacher", teacher);
        bundle.putInt("tid",id);
        bundle.putParcelable("course",course);
        bundle.putInt("course_type",courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the teacher stays null and teacherId stays 0, so loadData then
        // requests uid 0.
        if (bundle != null) {
            teacher = bundle.getParcelable("teacher");
            teacherId=bundle.getInt("tid");
            course=bundle.getParcelable("course");
            courseType=bundle.getInt("course_type",0);
        }
        commentAdapter = new CourseCommentAdapter(getActivity());
        // Registration enables the two onEvent handlers below; it is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_detail,
                container, false);
        listView=(PullToRefreshListView)view.findViewById(R.id.list_view);
        // The header is inflated on its own and bound by ButterKnife, so every @BindView field
        // refers to a header view; only the list is looked up in the fragment layout.
        View headerView = View.inflate(getActivity(), R.layout.header_teacher_detail, null);
        ButterKnife.bind(this, headerView);
        // The listener is attached before any data arrives; AlertSwitchSync later sets the switch
        // with the listener detached.
        switchButton.setOnSwitchStateChangeListener(this);
        ((ListView)listView.getRefreshableView()).addHeaderView(headerView);
        listView.setAdapter(commentAdapter);
        // BOTH enables pull-down (reload everything) and pull-up (load the next comment page).
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        iVideoView.setOnCompletionListener(this);
        iVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Only the progressive-playback error gets its own message, and every other code
                // shows the generic one; onCompletion is then called to bring the start overlay
                // back.
                int mStringId = 0;
                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        mStringId = R.string.VideoView_error_text_invalid_progressive_playback;
                        break;
                    default:
                        mStringId = R.string.VideoView_error_text_unknown;
                        break;
                }
                showToastLong(mStringId);
                onCompletion(mp);
                /** If we return true, onComletion will not be called */
                return true;
            }
        });
        // Sets the adapter again and registers the refresh listener, but only while the fragment
        // is attached to an activity.
        bindListView();
        mediaController=new IMediaController(getActivity());
        mediaController.setAnchorView(playerLayout);
        mediaController.hide();
        iVideoView.setMediaController(mediaController);
        // The 1.5 second delay lets the panel measure its wrapped height before the handler clamps
        // it.
        handler.sendEmptyMessageDelayed(1, 1500);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only TeacherCallback dismisses this dialog; the comment callbacks never touch it.
        showDialogLoading();
        loadData();
    }

    @Override
    public void onStop() {
        super.onStop();
        iVideoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Puts the new comment at the top by changing the adapter's list in place, with no reload.
     */
    public void onEvent(PostCommentEvent event){
        commentAdapter.getDatas().add(0, event.getComment());
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * The status changes only when the event's uid matches this teacher, but the header is rebound
     * either way, which also re-evaluates the start button.
     */
    public void onEvent(TeacherOnlineChangedEvent event){
        if(teacher!=null&&teacher.userInfo!=null&&teacher.teacher!=null&&teacher.userInfo.uid==event.teacherId){
            teacher.teacher.online=event.onlineStatus;
        }
        bindTeacher(teacher);
    }
    private void bindListView(){
        if(getActivity()!=null) {
            listView.setAdapter(commentAdapter);
            listView.setOnRefreshListener(this);
        }
    }

    /**
     * CallManager runs the call with the current user, the teacher, the course and courseType; the
     * loading dialog shows on start and is dismissed once the call is ringing or has failed.
     */
    @OnClick(R.id.start)
    void onStartStudy(View view) {
        CallManager.getInstance().startCall(getActivity(),UserManager.getInstance().getUser(),teacher
                ,course,courseType,new CallManager.CallBack(){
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

    @OnClick(R.id.message)
    void onStartChat(View view) {
        Intent intent = new Intent(getActivity(),
                ChatPageActivity.class);
        // The chat peer id is the teacher's uid turned into a string by concatenation.
        intent.putExtra("user", new GotyeUser("" + teacher.userInfo.uid));
        intent.putExtra("userNickname", teacher.userInfo.user_name);
        startActivity(intent);
    }

    @OnClick(R.id.avatar)
    void onAvatar() {
        if(teacher!=null) {
            ArrayList<String> urls=new ArrayList<>();
            Intent intent = new Intent(getActivity(),
                    PhotoPagerActivity.class);
            intent.putExtra("current_item",0);
            // With no gallery photos the viewer gets only the full-size avatar URL; otherwise it
            // gets every photo URL in order, opens at index 0 and hides deletion.
            if(teacher.photo==null||teacher.photo.isEmpty()) {
                urls.add(teacher.avatar.url);
            }else{
                int size=teacher.photo.size();
                for(int i=0;i<size;i++){
                    urls.add(teacher.photo.get(i).url);
                }
            }
            intent.putExtra("paths", urls);
            intent.putExtra("hide_delete", true);
            startActivity(intent);
        }
    }

    /**
     * Also called by the error listener, so the start overlay reappears after both a normal end
     * and a failure.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        startView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.video_start)
    void onPlayVideo() {
        startView.setVisibility(View.GONE);
        // A new URI is set only when the position is not past zero, so a paused video resumes from
        // where it stopped.
        if(iVideoView.getCurrentPosition()<=0) {
            if(null != teacher.video && !TextUtils.isEmpty(teacher.video.url)) {
                iVideoView.setVideoURI(Uri.parse(teacher.video.url));
            }
        }
        iVideoView.start();
    }

    /**
     * Animates the panel height between 220 pixels and the recorded full height over 200 ms and
     * swaps the arrow icon; expanded flips at once, not when the animation ends.
     */
    @OnClick(R.id.teacher_info)
    void onToggleTeacherInfo() {
        if (expanded) {
            ValueAnimator valueAnimator=ValueAnimator.ofInt(contentHeight,220);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    ViewGroup.LayoutParams layoutParams=teacherContent.getLayoutParams();
                    layoutParams.height=(int)valueAnimator.getAnimatedValue();
                    teacherContent.setLayoutParams(layoutParams);
                }
            });
            valueAnimator.start();
            teacherContentIndicator.setImageResource(R.drawable.button_pull_down);
        } else {
            ValueAnimator valueAnimator=ValueAnimator.ofInt(220,contentHeight);
            valueAnimator.setDuration(200);
            valueAnimator.addUpdateListener(new ContentHeightListener(this));
            valueAnimator.start();
            teacherContentIndicator.setImageResource(R.drawable.button_pull_up);
        }
        expanded = !expanded;
    }

    /**
     * Writes into teacher.dynamic, so teacher and dynamic must both be non-null.
     */
    public void setAttension(int attension){
        teacher.dynamic.attension=attension;
    }

    /**
     * Both callers pass the teacher field itself, so the parameter and this.teacher used below are
     * the same object.
     */
    private void bindTeacher(User teacher) {
        if (teacher != null) {
            avatarView.setImage(teacher.avatar.s_url);
            avatarView.setCrown(teacher.teacher.crown == 1);
            nameText.setText(teacher.userInfo.user_name);
            // A missing photo list counts as zero photos.
            avatarNumTv.setText(getString(R.string.avater_num,this.teacher.photo==null?0:this.teacher.photo.size()));
            // Sex value 1 shows the male icon; any other value shows the female icon.
            nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 1 == this.teacher.userInfo.sex ? R.drawable.ic_male : R.drawable.ic_female, 0);
            com.telrilio.videochat.util.UserUtils.setCallTime(getActivity(), timeText, teacher.userInfo.call_time);
            UserUtils.setJobText(getActivity(), jobText, teacher.userInfo.job);
            if(this.teacher.dynamic!=null){
                // Posted to the handler, so the switch is updated after the current binding pass
                // instead of in the middle of it.
                handler.post(new AlertSwitchSync(this));
            }
            if (this.teacher.teacher != null) {
                priceText.setText(getString(R.string.tab_my_teacher_price,String.valueOf(this.teacher.teacher.prices)));
                UserUtils.setOnlineStatus(getActivity(), stateText, teacher.teacher.online);
                if (this.teacher.teacher.evaluation_times>0) {
                    // The rating is the average: total divided by count, shown to one decimal
                    // place. For example, a total of 47 over 10 ratings shows "4.7"; a count of
                    // zero shows "0.0" and skips the division.
                    float starCount=(float)this.teacher.teacher.evaluation_total/this.teacher.teacher.evaluation_times;
                    startCountText.setText(String.format("%.1f", starCount));
                }else{
                    startCountText.setText("0.0");
                }
                startCountText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_score, 0, 0, 0);
                // Calls can start only when online equals 1.
                if (this.teacher.teacher.online == 1) {
                    startBtn.setEnabled(true);
                } else {
                    startBtn.setEnabled(false);
                }

                // Empty profile fields are skipped, so the views keep whatever text they held
                // before.
                if (!TextUtils.isEmpty(teacher.teacher.profile)) {
                    selfIntroduceText.setText(teacher.teacher.profile);
                }
                if (!TextUtils.isEmpty(teacher.teacher.education)) {
                    educationText.setText(teacher.teacher.education);
                }
                if (!TextUtils.isEmpty(teacher.teacher.experience)) {
                    experienceText.setText(teacher.teacher.experience);
                }
            }
            if (!TextUtils.isEmpty(teacher.userInfo.interests)) {
                interestText.setText(teacher.userInfo.interests);
            }
            ((TeacherDetailActivity) getActivity()).setTeacher(this.teacher);
            // Presets the video source for the player; a teacher with no video URL gets the player
            // hidden.
            if (this.teacher != null&&this.teacher.video!=null && !TextUtils.isEmpty(this.teacher.video.url)) {
                iVideoView.setVideoPath(this.teacher.video.url);
            } else {
                iVideoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Later pages are appended. The first page replaces the list, and an empty or null first page
     * becomes a list holding one blank CommentObject, so the adapter has one item. The empty view
     * shows only when the adapter holds nothing.
     */
    private void showComments(ArrayList<CommentObject> comments) {
        if (page > 1) {
            commentAdapter.appendDatas(comments);
        } else {
            if(comments==null||comments.isEmpty()){
                if(comments==null){
                    comments=new ArrayList<>();
                }
                comments.add(new CommentObject());
            }
            commentAdapter.setDatas(comments);
        }
        if(commentAdapter.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The uid comes from the teacher, else from teacherId, else stays 0; the profile and the
     * current comment page are fetched in parallel and can finish in either order.
     */
    private void loadData() {
        int userId = 0;
        if (teacher != null) {
            userId = teacher.userInfo.uid;
        } else if (teacherId!=0) {
            userId =teacherId;
        }
        loadUserInfo(userId);
        loadComments(userId);
    }

    private void loadUserInfo(int uid) {
        ApiFactory
                .getInstance()
                .getApi(UserApi.class)
                .getUser(uid, "userInfo,avatar,teacher,dynamic,photo,video,credits")
                .enqueue(new TeacherCallback(this, User.class));
    }

    private void loadComments(int uid) {
        ApiFactory
                .getInstance()
                .getApi(CommentApi.class)
                .listCommentsByForm(uid, page, 20, 0, "user.userInfo,user.avatar,commentInfo")
                .enqueue(new CommentsCallback(this, CommentList.class));
    }

    @Override
    public void onSwitchStateChange(boolean isChecked) {
        // Every change the user makes sends a request; OnlineAlertCallback flips the switch back
        // if the request fails.
        requestAttention(isChecked);
    }

    private void requestAttention(final boolean isChecked){
        ApiFactory
                .getInstance()
                .getApi(AttentionApi.class)
                .saveOnlineAlert(teacher.userInfo.uid, isChecked?1:0)
                .enqueue(new OnlineAlertCallback(this, isChecked));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down returns to the first page and reloads both the header and the comments.
        page=1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Increments before requesting; on failure CommentsCallback steps back, so a failed page 2
        // returns page to 1 and the next pull asks for page 2 again.
        page++;
        int userId = 0;
        if (teacher != null) {
            userId = teacher.userInfo.uid;
        } else if (teacherId!=0) {
            userId =teacherId;
        }
        loadComments(userId);
    }

    /**
     * Writes each animated value into the panel's height. The expand branch uses this class, and
     * the collapse branch uses an anonymous listener with the same body; the value is an Integer
     * because the animator comes from ofInt.
     */
    static class ContentHeightListener implements ValueAnimator.AnimatorUpdateListener {
        final TeacherDetailFragment fragment;

        ContentHeightListener(TeacherDetailFragment fragment) {
            this.fragment = fragment;
        }

        public void onAnimationUpdate(ValueAnimator animator) {
            ViewGroup.LayoutParams layoutParams = this.fragment.teacherContent.getLayoutParams();
            layoutParams.height = ((Integer) animator.getAnimatedValue()).intValue();
            this.fragment.teacherContent.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets the switch to on exactly when online_alert is 1. The listener is detached around setOn
     * so that the sync does not trigger onSwitchStateChange and send a request.
     */
    static class AlertSwitchSync implements Runnable {
        final TeacherDetailFragment fragment;

        AlertSwitchSync(TeacherDetailFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            this.fragment.switchButton.setOnSwitchStateChangeListener(null);
            this.fragment.switchButton.setOn(1 == this.fragment.teacher.dynamic.online_alert);
            this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
        }
    }

    /**
     * Built with User.class as its target class; the success path casts the result to User and
     * rebinds the header.
     */
    static class TeacherCallback extends ApiCallback {
        final TeacherDetailFragment fragment;

        TeacherCallback(TeacherDetailFragment fragment, Class targetClass) {
            super(targetClass);
            this.fragment = fragment;
        }

        public void onFailure(String error) {
            this.fragment.dismissDialogLoading();
            this.fragment.showToast(R.string.err_common);
        }

        public void onError(String message) {
            this.fragment.dismissDialogLoading();
            this.fragment.showToast(message);
        }

        public void onSuccess(Object result) {
            User user = (User) result;
            updateTeacher(user);
        }

        public void updateTeacher(User user) {
            // Does nothing once the activity is gone; the failure paths do not make this check.
            if (this.fragment.isActivityUnavaiable())
                return;
            this.fragment.dismissDialogLoading();
            // A null user keeps the teacher from the arguments, and the header is still rebound
            // with it.
            if (user != null)
                this.fragment.teacher = user;
            this.fragment.bindTeacher(this.fragment.teacher);
            // Broadcasts the teacher's online state; this fragment receives its own event and
            // rebinds once more through onEvent.
            EventBus.getDefault().post(new TeacherOnlineChangedEvent(this.fragment.teacher.userInfo.uid, this.fragment.teacher.teacher.online));
        }
    }

    static class CommentsCallback extends ApiCallback {
        final TeacherDetailFragment fragment;

        CommentsCallback(TeacherDetailFragment fragment, Class targetClass) {
            super(targetClass);
            this.fragment = fragment;
        }

        public void onFailure(String error) {
            // Stops the refresh spinner even on failure; the page is stepped back but never drops
            // below 1.
            this.fragment.listView.onRefreshComplete();
            if (this.fragment.page > 1)
                this.fragment.page--;
        }

        public void onError(String message) {
            this.fragment.listView.onRefreshComplete();
            if (this.fragment.page > 1)
                this.fragment.page--;
        }

        public void onSuccess(Object result) {
            CommentList commentList = (CommentList) result;
            handleComments(commentList);
        }

        public void handleComments(CommentList commentList) {
            // Passes the list even when it is null; on page 1, showComments treats null the same
            // as empty.
            this.fragment.showComments(commentList.lists);
            this.fragment.listView.onRefreshComplete();
        }
    }

    /**
     * openAlert is the state the user asked for; both failure paths set the switch to the opposite
     * state with the listener detached, so no new request goes out.
     */
    static class OnlineAlertCallback extends ApiCallback {
        final TeacherDetailFragment fragment;
        final boolean openAlert;

        OnlineAlertCallback(TeacherDetailFragment fragment, boolean openAlert) {
            this.fragment = fragment;
            this.openAlert = openAlert;
        }


        public void onFailure(String error) {
            this.fragment.showToast(R.string.err_common);
            this.fragment.switchButton.setOnSwitchStateChangeListener(null);
            this.fragment.switchButton.setOn(!this.openAlert);
            this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
        }

        public void onError(String message) {
            this.fragment.showToast(message);
            this.fragment.switchButton.setOnSwitchStateChangeListener(null);
            this.fragment.switchButton.setOn(!this.openAlert);
            this.fragment.switchButton.setOnSwitchStateChangeListener(this.fragment);
        }

        public void onSuccess(Object result) {
            // The result is ignored if the fragment is no longer attached.
            if ((this.fragment.isActivityUnavaiable()) || (!this.fragment.isAdded()))
                return;
            if (this.openAlert) {
                this.fragment.showToast(R.string.teacher_detail_online_open);
                this.fragment.teacher.dynamic.online_alert = 1;
                // Turning the alert on also marks the teacher as followed and tells the host
                // activity, but only if it was not already followed; turning it off leaves
                // attension unchanged.
                if (this.fragment.teacher.dynamic.attension == 0) {
                    this.fragment.teacher.dynamic.attension = 1;
                    ((TeacherDetailActivity) this.fragment.getActivity()).onAttentionChanged(this.fragment.teacher);
                }
                return;
            }

            this.fragment.showToast(R.string.teacher_detail_online_close);
            this.fragment.teacher.dynamic.online_alert = 0;
        }
    }
}
