/*
 * Sets up a post-lesson rating form from fragment arguments and submits it. newInstance packs the
 * two users, the time, the call id and the course id into arguments, and onCreate reads them back.
 * onCreateView binds views, fills the teacher header, installs a 200-character limit with a live
 * counter and starts loadSpentMoney. postComment validates and sends the ratings; its success
 * callback sets committed, locks the form, posts the event and optionally calls share. The host
 * reads committed through canLeaveDirectly and calls prepareLeave before leaving.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.base.utils.StringUtils;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.api.CommentApi;
import com.telrilio.biz.api.ShareApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CommentInfo;
import com.telrilio.biz.pojo.CommentObject;
import com.telrilio.biz.pojo.EndCallShare;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.shareStudent.helper.UmengUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.event.PostCommentEvent;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Rates the teacher after a lesson: three star ratings and an optional text go to
 * CommentApi.saveComment; on success a PostCommentEvent is posted so the record screens mark the
 * call as commented. "Submit and share" also shares the lesson through ShareApi.endCall.
 */
public class TeacherPostCommentFragment extends BaseFragment {
    /**
     * Used both by the input length filter and by the counter text, so the two always agree.
     */
    private static final int MAX_CONTENT_LENGTH = 200;

    @BindView(R.id.avatar)
    AvatarView avatarView;
    @BindView(R.id.name)
    TextView nameText;
    @BindView(R.id.money)
    TextView moneyTv;
    @BindView(R.id.time)
    TextView timeText;
    @BindView(R.id.rating_bar1)
    RatingBar mRatingBar1;
    @BindView(R.id.rating_bar2)
    RatingBar mRatingBar2;
    @BindView(R.id.rating_bar3)
    RatingBar mRatingBar3;
    @BindView(R.id.content)
    EditText contentEdit;
    @BindView(R.id.submit_share)
    TextView mShareTv;
    @BindView(R.id.td_loading)
    View loadingV;
    @BindView(R.id.submit)
    TextView mSubmitTv;
    @BindView(R.id.comment_success)
    TextView mCommentSuccessTv;
    @BindView(R.id.edit_group)
    View editGroupView;
    @BindView(R.id.edit_computer_num)
    TextView editNumTv;

    /**
     * Supplied by the host; only its credits are read, as the balance before the call.
     */
    private User beforeUser;
    private User teacher;
    /**
     * Passed unchanged to UserUtils.setStudentCommentTime for display.
     */
    private int time;
    /**
     * May be null; postComment sends an empty string in that case.
     */
    private String callId;
    private int courseId;
    /**
     * Set once the comment is saved; the host may then leave without asking.
     */
    private boolean committed;
    private Unbinder unbinder;

    /**
     * Values go into arguments rather than constructor parameters so they survive the system
     * recreating the fragment. The keys must match the ones read in onCreate.
     */
    public static TeacherPostCommentFragment newInstance(User beforeUser, User teacher, int time, String callId,
                                                         int courseId) {
        TeacherPostCommentFragment fragment = new TeacherPostCommentFragment();
        Bundle args = new Bundle();
        args.putParcelable("before_user", beforeUser);
        args.putParcelable("teacher", teacher);
        args.putInt("time", time);
        args.putString("callid", callId);
        args.putInt("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was created through newInstance; otherwise there are no arguments
        // to read.
        Bundle args = getArguments();
        beforeUser = args.getParcelable("before_user");
        teacher = args.getParcelable("teacher");
        time = args.getInt("time");
        callId = args.getString("callid");
        courseId = args.getInt("course_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_post_comment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // teacher must be non-null with userInfo set, since its avatar and name fill the header.
        UserUtils.loadAvatarImage(getActivity(), avatarView, teacher.avatar);
        nameText.setText(teacher.userInfo.user_name);
        UserUtils.setStudentCommentTime(getActivity(), timeText, time);

        // LengthFilter rejects input beyond 200 characters, so the counter's first number stays at
        // or below the maximum.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CONTENT_LENGTH)});
        // The counter starts at zero because the field is empty; afterTextChanged refreshes it
        // after each edit.
        editNumTv.setText(getString(R.string.comment_edit_num, 0, MAX_CONTENT_LENGTH));
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editNumTv.setText(getString(R.string.comment_edit_num, s.length(), MAX_CONTENT_LENGTH));
            }
        });

        loadSpentMoney();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset means unbind runs at most once, even if onDestroyView is
        // called again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows what the lesson cost: the balance before the call minus the balance the server reports
     * now.
     */
    private void loadSpentMoney() {
        User me = UserManager.getInstance().getUser();
        // Skipped when there is no earlier balance or no logged-in user; the amount view then
        // keeps its layout text.
        if (beforeUser == null || beforeUser.credits == null || me == null) {
            return;
        }
        loadingV.setVisibility(View.VISIBLE);
        // The field list asks for userInfo and credits; credits is what the subtraction below
        // needs.
        ApiFactory.getInstance().getApi(UserApi.class).getUser(me.userInfo.uid, "userInfo,credits")
                .enqueue(new ApiCallbackAdapter<User>(User.class) {
                    @Override
                    public void onSuccess(User user) {
                        // The response can arrive after the view is destroyed. loadingV is nulled
                        // by unbind, so its null check shows that the views are gone.
                        if (isActivityUnavaiable() || loadingV == null) return;
                        loadingV.setVisibility(View.GONE);
                        if (user.credits != null) {
                            // Clamped at zero, so a balance that rose during the call shows ¥0
                            // rather than a negative amount. For example, 50 before and 38.5 now
                            // shows parseString(11.5).
                            float spent = Math.max(0f, beforeUser.credits.credits - user.credits.credits);
                            moneyTv.setText("¥" + StringUtils.parseString(spent));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Error and failure only hide the spinner; the amount stays unset.
                        if (loadingV != null) loadingV.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure() {
                        if (loadingV != null) loadingV.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.submit)
    void onSubmit() {
        postComment(false);
    }

    @OnClick(R.id.submit_share)
    void onShare(View view) {
        // Once the comment is saved, the share button shares directly, so pressing it again does
        // not post the comment a second time.
        if (committed) {
            share();
        } else {
            postComment(true);
        }
    }

    private void postComment(final boolean shareAfter) {
        // The cast truncates, so a rating of 2.5 counts as 2, and 0.5 counts as 0, which fails the
        // check below.
        final int star1 = (int) mRatingBar1.getRating();
        final int star2 = (int) mRatingBar2.getRating();
        final int star3 = (int) mRatingBar3.getRating();
        if (star1 == 0 || star2 == 0 || star3 == 0) {
            showToast(R.string.comment_need_rating);
            return;
        }
        final String content = contentEdit.getText().toString().trim();
        // A logged-in user is assumed here; me.userInfo is read without a null check.
        final User me = UserManager.getInstance().getUser();
        // Float average of the three ratings. For example, 5, 4 and 4 give 13/3f = 4.3333335,
        // which is sent as its String.valueOf text.
        final float starLevel = (star1 + star2 + star3) / 3f;

        HashMap<String, String> columns = new HashMap<>();
        columns.put("type", String.valueOf(CommentApi.COMMENT_TYPE_DEFAULT));
        columns.put("uid", String.valueOf(me.userInfo.uid));
        columns.put("fid", String.valueOf(teacher.userInfo.uid));
        // A null callId is sent as an empty string because every map value is a string.
        columns.put("call_id", callId == null ? "" : callId);
        columns.put("course_id", String.valueOf(courseId));
        columns.put("content", content);
        columns.put("star_level", String.valueOf(starLevel));
        columns.put("star_level1", String.valueOf(star1));
        columns.put("star_level2", String.valueOf(star2));
        columns.put("star_level3", String.valueOf(star3));

        showDialogLoading();
        // All columns travel as strings in the map; the loading dialog is dismissed in each
        // callback.
        ApiFactory.getInstance().getApi(CommentApi.class).saveComment(columns).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissDialogLoading();
                // committed is set before the UI update, so canLeaveDirectly and onShare see the
                // saved state even if the view is already gone.
                committed = true;
                showCommitted();

                // The event carries a local copy of what was sent rather than a server response.
                // create_time is in seconds since the epoch.
                CommentInfo info = new CommentInfo();
                info.type = CommentApi.COMMENT_TYPE_DEFAULT;
                info.uid = me.userInfo.uid;
                info.fid = teacher.userInfo.uid;
                info.call_id = callId;
                info.course_id = courseId;
                info.content = content;
                info.star_level = starLevel;
                info.star_level1 = star1;
                info.star_level2 = star2;
                info.star_level3 = star3;
                info.teacher_name = teacher.userInfo.user_name;
                info.create_time = System.currentTimeMillis() / 1000;
                CommentObject comment = new CommentObject();
                comment.user = me;
                comment.commentInfo = info;
                // PostCommentEvent subscribers receive the comment with the current user as its
                // author.
                EventBus.getDefault().post(new PostCommentEvent(comment));

                // Only the share button passes true; sharing runs after the save, so a failed save
                // never shares.
                if (shareAfter) {
                    share();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissDialogLoading();
                showToast(R.string.err_network);
            }

            @Override
            public void onError(String errorMsg) {
                dismissDialogLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * Locks the form once the comment is saved and shows the success text.
     */
    private void showCommitted() {
        // This can run after the view is destroyed; a null editGroupView means the bindings were
        // already cleared.
        if (isActivityUnavaiable() || editGroupView == null) return;
        editGroupView.setVisibility(View.GONE);
        mCommentSuccessTv.setVisibility(View.VISIBLE);
        // Indicator mode keeps the stars visible but no longer editable.
        mRatingBar1.setIsIndicator(true);
        mRatingBar2.setIsIndicator(true);
        mRatingBar3.setIsIndicator(true);
        // Only the plain submit is disabled; the share button stays usable and, with committed
        // true, shares without posting again.
        mSubmitTv.setEnabled(false);
    }

    private void share() {
        // Fetches share title, content, link and avatar for this call, then hands them to
        // UmengUtils.share with the app logo.
        ApiFactory.getInstance().getApi(ShareApi.class).endCall(1, callId)
                .enqueue(new ApiCallbackAdapter<EndCallShare>(EndCallShare.class) {
                    @Override
                    public void onSuccess(EndCallShare share) {
                        if (isActivityUnavaiable()) return;
                        UmengUtils.share(getActivity(), share.title, share.content, share.url, R.drawable.ic_logo,
                                share.avatar_s);
                    }

                    @Override
                    public void onError(String msg) {
                        // Both error paths show the same share_failed toast.
                        showToast(R.string.share_failed);
                    }

                    @Override
                    public void onFailure() {
                        showToast(R.string.share_failed);
                    }
                });
    }

    /**
     * Called by the host before it decides how to leave: closes the soft keyboard.
     */
    public void prepareLeave() {
        // Does nothing when the activity is unavailable or the view has been unbound.
        if (isActivityUnavaiable() || contentEdit == null) return;
        KeyBoardUtils.closeKeybord(contentEdit, getActivity());
    }

    /**
     * True once the comment is saved; otherwise the host asks before giving up.
     */
    public boolean canLeaveDirectly() {
        return committed;
    }
}
