package com.telrilio.videochat.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrilio.base.widget.CrownAvatarView;
import com.telrilio.base.widget.SwitchButton;
import com.telrilio.videochat.R;
import com.tools.widget.IVideoView;

public class TeacherDetailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TeacherDetailFragment target, Object source) {

        View view1 = finder.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onAvatar'");
        target.avatarView = (CrownAvatarView) view1;
        view1.setOnClickListener(new TeacherDetailFragment$$ViewInjector$1(target));

        View view2 = finder.findRequiredView(source, R.id.start, "field 'startBtn' and method 'onStartStudy'");
        target.startBtn = (Button) view2;
        view2.setOnClickListener(new TeacherDetailFragment$$ViewInjector$2(target));

        target.startCountText = (TextView) finder.findRequiredView(source, R.id.star, "field 'startCountText'");
        target.nameText = (TextView) finder.findRequiredView(source, R.id.name, "field 'nameText'");
        target.jobText = (TextView) finder.findRequiredView(source, R.id.job, "field 'jobText'");
        target.timeText = (TextView) finder.findRequiredView(source, R.id.time, "field 'timeText'");
        target.stateText = (TextView) finder.findRequiredView(source, R.id.state, "field 'stateText'");
        target.priceText = (TextView) finder.findRequiredView(source, R.id.price, "field 'priceText'");
        target.switchButton = (SwitchButton) finder.findRequiredView(source, R.id.notify_switch, "field 'switchButton'");
        target.iVideoView = (IVideoView) finder.findRequiredView(source, R.id.video, "field 'iVideoView'");

        View view3 = finder.findRequiredView(source, R.id.video_start, "field 'startView' and method 'onPlayVideo'");
        target.startView = view3;
        view3.setOnClickListener(new TeacherDetailFragment$$ViewInjector$3(target));

        target.playerLayout = (FrameLayout) finder.findRequiredView(source, R.id.video_player_layout, "field 'playerLayout'");

        View view4 = finder.findRequiredView(source, R.id.teacher_info, "field 'teacherContentIndicator' and method 'onToggleTeacherInfo'");
        target.teacherContentIndicator = (ImageView) view4;
        view4.setOnClickListener(new TeacherDetailFragment$$ViewInjector$4(target));

        target.teacherContent = finder.findRequiredView(source, R.id.teacher_info_content, "field 'teacherContent'");
        target.selfIntroductTitle = (TextView) finder.findRequiredView(source, R.id.self_introduce_title, "field 'selfIntroductTitle'");
        target.selfIntroduceText = (TextView) finder.findRequiredView(source, R.id.self_introduce, "field 'selfIntroduceText'");
        target.educationTitle = (TextView) finder.findRequiredView(source, R.id.education_title, "field 'educationTitle'");
        target.educationText = (TextView) finder.findRequiredView(source, R.id.education, "field 'educationText'");
        target.experienceTitle = (TextView) finder.findRequiredView(source, R.id.teacher_experience_title, "field 'experienceTitle'");
        target.experienceText = (TextView) finder.findRequiredView(source, R.id.teacher_experience, "field 'experienceText'");
        target.interestingTitle = (TextView) finder.findRequiredView(source, R.id.interesting_title, "field 'interestingTitle'");
        target.interestText = (TextView) finder.findRequiredView(source, R.id.interesting, "field 'interestText'");
        target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.avatarNumTv = (TextView) finder.findRequiredView(source, R.id.avatar_num, "field 'avatarNumTv'");

        View view5 = finder.findRequiredView(source, R.id.message, "method 'onStartChat'");
        view5.setOnClickListener(new TeacherDetailFragment$$ViewInjector$5(target));
    }

    public static void reset(TeacherDetailFragment target) {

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
    }
}
