/*
 * Hosts the screen where a teacher's comment is written. initBody reads the launching Intent's
 * extras and passes them to a TeacherPostCommentFragment, which it adds into R.id.content. The
 * header's two text buttons lead either to a complaint screen or to a give-up flow. The give-up
 * flow asks the fragment first and shows a confirmation dialog only when the fragment says it
 * cannot be left directly. That dialog is built on first need, reused after that, and dismissed
 * when the activity stops.
 */
package com.telrilio.videochat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.TeacherPostCommentFragment;
import com.tools.widget.IDialog;

public class TeacherPostCommentActivity extends BaseActivity {
    /**
     * Intent extra keys shared with whoever launches this screen. Time and course id are read as
     * ints that default to 0, call id is read as a String, and teacher and before_user are read as
     * Parcelable User objects.
     */
    public static final String teacherKey = "teacher";
    public static final String timeKey = "time";
    public static final String callIdKey = "callid";
    public static final String courseIdKey = "course_id";
    public static final String fidKey = "fid";
    public static final String beforeUserKey = "before_user";
    private TeacherPostCommentFragment commentFragment;
    private IDialog giveUpDialog;

    @Override protected String getTitleText() {
        return getString(R.string.title_post_comment);
    }

    @Override protected int getBodyLayout() {
        return R.layout.activity_teacher_comment;
    }

    @Override protected void initHeader(View headerView) {
        super.initHeader(headerView);
        rightTextView.setText(R.string.complain);
        leftTextView.setText(getString(R.string.post_comment_give_up));
    }

    /**
     * Course id and the teacher's uid are forwarded under this class's keys, but the call id goes
     * out under "call_id" rather than callIdKey ("callid"), so ComplainActivity has to read that
     * spelling.
     */
    @Override protected void onRightTextClicked(View view) {
        Intent intent = new Intent(this, ComplainActivity.class);
        User teacher = getIntent().getParcelableExtra(teacherKey);
        int courseId = getIntent().getIntExtra(courseIdKey, 0);
        String callid = getIntent().getStringExtra(callIdKey);
        intent.putExtra(courseIdKey, courseId);
        intent.putExtra("call_id", callid);
        intent.putExtra(fidKey, teacher.userInfo.uid);
        startActivity(intent);
    }

    @Override protected void onLeftTextClicked(View view) {
        // prepareLeave is always called first; canLeaveDirectly then decides between leaving at
        // once and asking for confirmation.
        commentFragment.prepareLeave();
        if (commentFragment.canLeaveDirectly()) {
            onBackPressed();
        } else {
            showGiveUpDialog();
        }
    }

    /**
     * The dialog is built on the first call only, and later calls show the same instance again.
     */
    private void showGiveUpDialog() {
        if (giveUpDialog == null) {
            createGiveUpDialog();
        }
        giveUpDialog.show();
    }

    private void dismissGiveUpDialog() {
        if (giveUpDialog != null) {
            giveUpDialog.dismiss();
        }
    }

    private void createGiveUpDialog() {
        IDialog.Builder builder = new IDialog.Builder(this);
        // Confirming leaves through onBackPressed, the same exit used when no confirmation is
        // needed, while cancelling only closes the dialog.
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        })
               .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                   @Override public void onClick(DialogInterface dialog, int which) {
                       dialog.cancel();
                   }
               })
               .setMessage(R.string.comment_back);
        giveUpDialog = builder.create();
    }

    @Override protected void initBody() {
        super.initBody();
        User teacher = getIntent().getParcelableExtra(teacherKey);
        User beforeUser = getIntent().getParcelableExtra(beforeUserKey);
        commentFragment = (TeacherPostCommentFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (commentFragment == null) {
        commentFragment = TeacherPostCommentFragment.newInstance(
                beforeUser, teacher,
                getIntent().getIntExtra(timeKey, 0),
                getIntent().getStringExtra(callIdKey),
                getIntent().getIntExtra(courseIdKey, 0));
        getSupportFragmentManager().beginTransaction().add(R.id.content, commentFragment).commit();
        }
    }

    @Override protected void onStop() {
        super.onStop();
        // The dialog is dismissed here so it is not left showing once the activity stops.
        // dismissGiveUpDialog does nothing if the dialog was never created.
        dismissGiveUpDialog();
    }
}
