/*
 * Connects TeacherDetailFragment's layout to its fields and click handlers. The constructor looks
 * up every required view by id and assigns most of them to fragment fields. Five views get
 * debounced click listeners that forward to the fragment: avatar, start button, video-start view,
 * teacher-info indicator and message view. Those five are also kept in view1 to view5 so that
 * unbind can detach their listeners. unbind nulls every fragment field the constructor set and
 * must be called only once; a second call throws.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.base.widget.SwitchButton;
import com.telrilio.videochat.R;
import com.tools.widget.IVideoView;

public class TeacherDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; nulled by unbind, so a repeated unbind is detected and
     * rejected.
     */
    private TeacherDetailFragment target;

    /**
     * view1 to view5 hold the clickable views in binding order: avatar, start, video_start,
     * teacher_info, message.
     */
    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    @UiThread
    public TeacherDetailFragment_ViewBinding(final TeacherDetailFragment target, View source) {
        this.target = target;

        // The local view1 shadows the field of the same name, which is why the field is assigned
        // explicitly through this.view1.
        View view1 = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onAvatar'");
        target.avatarView = Utils.castView(view1, R.id.avatar, "field 'avatarView'", CrownAvatarView.class);
        this.view1 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAvatar();
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.start, "field 'startBtn' and method 'onStartStudy'");
        // castView checks that the view is a Button and fails with the description string if the
        // layout holds another type.
        target.startBtn = Utils.castView(view2, R.id.start, "field 'startBtn'", Button.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // onStartStudy receives the clicked view, unlike onAvatar, which takes no
                // argument.
                target.onStartStudy(view);
            }
        });

        // Views without handlers use findRequiredViewAsType, which finds and casts in one call;
        // any missing id makes the whole bind fail.
        target.startCountText = Utils.findRequiredViewAsType(source, R.id.star, "field 'startCountText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameText'", TextView.class);
        target.jobText = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeText'", TextView.class);
        target.stateText = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.notify_switch, "field 'switchButton'", SwitchButton.class);
        target.iVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'iVideoView'", IVideoView.class);

        View view3 = Utils.findRequiredView(source, R.id.video_start, "field 'startView' and method 'onPlayVideo'");
        // startView is a plain View field, so no cast is needed before assigning it.
        target.startView = view3;
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayVideo();
            }
        });

        target.playerLayout = Utils.findRequiredViewAsType(source, R.id.video_player_layout, "field 'playerLayout'", FrameLayout.class);

        // The indicator image both fills a field and toggles the teacher info section through
        // onToggleTeacherInfo.
        View view4 = Utils.findRequiredView(source, R.id.teacher_info, "field 'teacherContentIndicator' and method 'onToggleTeacherInfo'");
        target.teacherContentIndicator = Utils.castView(view4, R.id.teacher_info, "field 'teacherContentIndicator'", ImageView.class);
        this.view4 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToggleTeacherInfo();
            }
        });

        // teacherContent and emptyView are untyped View fields, found without a cast.
        target.teacherContent = Utils.findRequiredView(source, R.id.teacher_info_content, "field 'teacherContent'");
        target.selfIntroductTitle = Utils.findRequiredViewAsType(source, R.id.self_introduce_title, "field 'selfIntroductTitle'", TextView.class);
        target.selfIntroduceText = Utils.findRequiredViewAsType(source, R.id.self_introduce, "field 'selfIntroduceText'", TextView.class);
        target.educationTitle = Utils.findRequiredViewAsType(source, R.id.education_title, "field 'educationTitle'", TextView.class);
        target.educationText = Utils.findRequiredViewAsType(source, R.id.education, "field 'educationText'", TextView.class);
        target.experienceTitle = Utils.findRequiredViewAsType(source, R.id.teacher_experience_title, "field 'experienceTitle'", TextView.class);
        target.experienceText = Utils.findRequiredViewAsType(source, R.id.teacher_experience, "field 'experienceText'", TextView.class);
        target.interestingTitle = Utils.findRequiredViewAsType(source, R.id.interesting_title, "field 'interestingTitle'", TextView.class);
        target.interestText = Utils.findRequiredViewAsType(source, R.id.interesting, "field 'interestText'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.avatarNumTv = Utils.findRequiredViewAsType(source, R.id.avatar_num, "field 'avatarNumTv'", TextView.class);

        // The message view fills no fragment field; it exists here only to trigger onStartChat
        // with the clicked view.
        View view5 = Utils.findRequiredView(source, R.id.message, "method 'onStartChat'");
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStartChat(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field cleared first, so a second unbind sees null
        // and throws.
        TeacherDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is cleared here, so the fragment keeps no views after
        // unbinding. A field added to the constructor needs a matching line in this list.
        target.avatarView = null;
        target.startBtn = null;
        target.startCountText = null;
        target.nameText = null;
        target.jobText = null;
        target.timeText = null;
        target.stateText = null;
        target.priceText = null;
        target.switchButton = null;
        target.iVideoView = null;
        target.startView = null;
        target.playerLayout = null;
        target.teacherContentIndicator = null;
        target.teacherContent = null;
        target.selfIntroductTitle = null;
        target.selfIntroduceText = null;
        target.educationTitle = null;
        target.educationText = null;
        target.experienceTitle = null;
        target.experienceText = null;
        target.interestingTitle = null;
        target.interestText = null;
        target.emptyView = null;
        target.avatarNumTv = null;

        // Here view1 to view5 name the binder's fields, since the constructor's locals are out of
        // scope. Each listener is detached before its reference is dropped.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
