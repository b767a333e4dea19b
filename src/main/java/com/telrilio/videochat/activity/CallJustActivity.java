/*
 * Runs the student side of a paid video call on top of CallDoodleActivity: call-SDK callbacks send
 * status messages through socketHelper, save an order when the call starts ringing, and start
 * billing checks, a minute timer and a recording once talking begins. All delayed work goes
 * through handler. MSG_TICK runs checkCallTime every second, MSG_COUNTDOWN runs the ring
 * countdown, MSG_RESUME_CHECK refreshes the user after the recharge page returns, and MSG_MINUTE
 * relays the timer's minute tick. Callable time is credits divided by the teacher's price, plus
 * package or micro-course minutes chosen by payType. currentUser is first set in
 * mtcCallDelegateCallEnd, so every billing method depends on that callback having run. On
 * termination, a user refresh and an end-call report each set one bit of finishState, and only
 * when both are set does jumpToPostComment finish the activity.
 */
package com.telrilio.videochat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.ToastUtil;
import com.telrilio.base.utils.UIHelper;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.LevelPackageFinishEvent;
import com.telrilio.biz.manager.QiniuManager;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Result;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.socket.SocketHelper;
import com.telrilio.biz.util.CallUtils;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.event.CourseFinishedEvent;
import com.cyvabex.cloud.juscall.CallDoodleActivity;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcCallExt;
import com.cyvabex.cloud.util.CallManager;
import com.cyvabex.cloud.util.JustUtil;
import com.tools.util.StorageUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CallJustActivity extends CallDoodleActivity {
    /**
     * 一分钟
     */
    public static final int ONE_MINUTE_MILLIS = 1000 * 60;
    /**
     * Intent extra key under which jumpToPostComment passes the teacher to
     * TeacherPostCommentActivity.
     */
    public static final String TEACHER_KEY = "teacher";
    /**
     * Codes dispatched in handler.handleMessage; MSG_IDLE is accepted and does nothing.
     */
    private static final int MSG_IDLE = 0; // 0 Do not send

    private static final int MSG_START = 1; // 1 Begin to call

    private static final int MSG_TICK = 2; // 2 Call under way

    private static final int MSG_COUNTDOWN = 3; // 3 Waiting for call to pick up
    private static final int MSG_END = 4; // 4 Call end
    /**
     * Created in onCreate, connected with handler in mtcCallDelegateCallEnd and closed in
     * onDestroy.
     */
    private SocketHelper socketHelper;

    /**
     * Seconds left while ringing, decremented by tickCountDown; notifyNoAnswer compares it with
     * 50, so ten ticks must have passed.
     */
    private int countDown = 60;

    /**
     * Absolute path of the call recording, set when talking starts; mtcCallDelegateTermedEnd
     * uploads only when it is non-empty.
     */
    private String recordPath;
    private Date recordStartTime;

    /**
     * Set in callTalking once a teacher exists; jumpToPostComment opens the comment page only when
     * it is true.
     */
    private boolean callStarted;

    /**
     * Seconds of callable time, always a whole number of minutes, as rounded down by
     * computeTotalCallTime.
     */
    private int totalCallableTime;

    /**
     * Set when package time reaches -1 in checkCallTime; on termination it makes
     * mtcCallDelegateTermedEnd post a LevelPackageFinishEvent.
     */
    private boolean levelPackageOver;

    /**
     * Attempts left for saveOrder, reset to 2 each time the call is alerted and again after the
     * last failed attempt.
     */
    private int retryCount;

    /**
     * Both are assigned the same stored user in mtcCallDelegateCallEnd; callerUser is passed to
     * the comment page as "before_user".
     */
    private User currentUser, callerUser;
    private AlertDialog rechargeDialog;

    private AlertDialog levelAlertDialog;
    /**
     * Request code for the account page; onActivityResult ignores it and schedules
     * MSG_RESUME_CHECK for any result.
     */
    private static int REQUEST_RECHARGE = 100;

    /**
     * 讲师
     */
    private User teacher;
    /**
     * 通话使用时长
     */
    private int talkTime;
    /**
     * 结束流程完成标记：1 用户信息已更新，2 课程结束已上报
     */
    private int finishState;
    /**
     * Posted 5 seconds after returning from the recharge page.
     */
    private static final int MSG_RESUME_CHECK = 5;
    /**
     * Posted by minuteTask from the Timer thread, so that onMinuteTick runs on the handler's
     * thread.
     */
    private static final int MSG_MINUTE = 6;
    /**
     * 等级结束时间
     */
    private static final int MSG_LEVEL_TIMEOUT = 8;
    /**
     * Read from CallManager in loadCallInfo: 1 bills from levelpackageInfo, 2 from the
     * micro-course info, and 0 from credits only.
     */
    private int payType;

    /**
     * 套餐时间用完时是否结束通话
     */
    private boolean endOnTimeUp = true;

    /**
     * 时间不足弹框提示
     */
    private boolean timeUpAlerted = false;
    /**
     * Created during field initialisation on the main thread, so messages are handled there. Every
     * case is skipped once the activity is finishing or destroyed, so no dialog or call end runs
     * on a dead activity.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            if (isActivityGone()) {
                return;
            }

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_IDLE:
                    break;

                case MSG_COUNTDOWN:
                    tickCountDown();

                    break;

                case MSG_TICK:
                    checkCallTime();

                    break;
                case MSG_END:
                    onEnd(null);

                    break;
                case MSG_RESUME_CHECK:
                    // The first resume check clears endOnTimeUp and marks the alert as shown, so a
                    // user back from recharging is not cut off at package end and is not asked
                    // again at one minute left.
                    if (endOnTimeUp) {
                        endOnTimeUp = false;
                        timeUpAlerted = true;
                    }
                    updateUser(true);
                    break;
                case MSG_MINUTE:
                    onMinuteTick();
                    break;
            }
        }

    };

    /**
     * 检查通话时间
     */
    private void checkCallTime() {
        // Each tick adds one second, but the max with wall-clock seconds since mStartTalkingTime
        // keeps delayed ticks from undercounting; for example, talkTime 58 after 61 real seconds
        // becomes 61.
        talkTime++;
        talkTime = (int) Math.max(talkTime, (System.currentTimeMillis() - mStartTalkingTime) / 1000);
        long remain = totalCallableTime - talkTime;
        Log.d("JDX", "remain = " + remain);
//        拨打前剩余通话时长
        float userCallTime = currentUser.credits.credits / teacher
                .teacher.prices * 60;
        // userCallTime is credits divided by prices, times 60; for example, 30 credits at price 10
        // gives 180. levelpackageTime is the package seconds left after talkTime.
        int levelpackageTime = 0;

        // Package thresholds use exact equality, so each fires only on the tick that lands on that
        // second. For example, surplus_time 5 gives 300 − 240 = 60 at 240 s of talk. With at least
        // 60 credit seconds the renewal dialog shows at 60 s left; otherwise the recharge dialog
        // shows at 180 s left.
        if (payType != 0) {
            if (payType == 1) {
                levelpackageTime = (int) (currentUser.levelpackageInfo.surplus_time * 60 - talkTime);
            } else if (payType == 2) {
                levelpackageTime = (int) (CallManager.getInstance().getMicroCourseInfo().surplus_time * 60 - talkTime);
            }
            if (userCallTime >= 60) {
                Log.d("JDX", "taocanRemain = " + levelpackageTime);
                if (levelpackageTime == 60 && !timeUpAlerted) {
                    showTimeUpDialog(true);
                }

            } else {
                if (levelpackageTime == 180) {
                    showTimeUpDialog(false);
                }
            }
            // At -1 the package is spent: the flag is always set, but the call ends only while
            // endOnTimeUp holds; after a "yes" on the renewal dialog the call continues on
            // credits.
            if (levelpackageTime == -1) {
                levelPackageOver = true;
                if (endOnTimeUp) {
                    ToastUtil.show(this, "课程结束");
                    onEnd(null);

                    return;
                }
            }
        } else {
            // Credit-only calls get reminders based on the combined remaining seconds.
            notifyRemainTime(remain);

        }


        // The tick reschedules itself, so the loop runs until remain drops below zero, the package
        // branch returns, or onDestroy clears the handler.
        if (remain < 0) {

            onEnd(null);
        } else {
            LogUtil.d(" mTotalCanCallTime=" + totalCallableTime + " mTeacher.teacher.prices=" + teacher.teacher.prices + " mUsingTime=" + talkTime);
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    /**
     * 余额不足提示
     */
    private void showLowTimeDialog() {
        // Runs once when talking starts and, unlike checkCallTime, compares package time in
        // minutes. With payType 0 the package time stays 0, so the else branch shows the dialog
        // whenever credit time is under 60.
        float userCallTime = currentUser.credits.credits / teacher.teacher.prices * 60;
        int levelpackageTime = 0;
        if (payType == 1) {
            levelpackageTime = currentUser.levelpackageInfo.surplus_time;
        } else if (payType == 2) {
            levelpackageTime = CallManager.getInstance().getMicroCourseInfo().surplus_time;
        }
        if (userCallTime >= 60) {
            if (levelpackageTime == 1) {
                showTimeUpDialog(true);
            }
        } else {
            // The message uses at most 3 minutes. "Yes" opens the account page, and "no" sets
            // endOnTimeUp so the call ends when the package runs out.
            if (levelpackageTime <= 3) {
                AlertDialog dialog = new AlertDialog.Builder(this).
                        setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startRecharge();
                            }

                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                endOnTimeUp = true;
                            }
                        }).setMessage(getString(R.string.level_alert_msg1, Math.min(levelpackageTime, 3))).setTitle(R.string.notice).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }

    }

    /**
     * 通知剩余时长，用于提示充值
     */
    private void notifyRemainTime(long remain) {
        // The open range matches 598 and 599, so the recharge dialog can be requested on two
        // ticks. showRechargeDialog does not show it again while it is showing. At 120 the toast
        // reports 120/60 = 2.
        if (remain < 600 && remain > 597) {
            showRechargeDialog();
        } else if (remain == 120) {
            UIHelper.showToastLong(getBaseContext(), getString(R.string.call_remain_money, remain / 60));
        } else if (remain == 15) {
            UIHelper.showToastLong(getBaseContext(), getString(R.string.call_no_time));

        }
    }

    /**
     * 套餐时间到提示是否续费
     *
     * @param band 是否为套餐状态
     */
    private void showTimeUpDialog(boolean band) {
        // The dialog is built on the first call and reused, so the band passed on that first call
        // fixes its message and buttons for the rest of the activity.
        if (levelAlertDialog == null) {
            createLevelAlertDialog(band);
        }
        if (!levelAlertDialog.isShowing()) {
            levelAlertDialog.show();
        }
    }

    /**
     * 创建套餐弹框提示
     *
     * @param isLevelPackage 是否是套餐状态
     */
    private void createLevelAlertDialog(final boolean isLevelPackage) {
        // In package mode "yes" clears endOnTimeUp so the call runs past the package onto credits;
        // otherwise "yes" opens recharge. "No" always sets endOnTimeUp.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        levelAlertDialog = builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isLevelPackage) {
                    endOnTimeUp = false;
                } else {
                    startRecharge();
                }

            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                endOnTimeUp = true;
            }
        }).setMessage(isLevelPackage ?
                getString(R.string.level_alert_msg2, currentUser.levelpackageInfo.total_time) :
                getString(R.string.level_alert_msg1, 3)).setTitle(R.string.notice).create();
        // Touching outside does not dismiss the dialog, so one of the two buttons has to decide
        // endOnTimeUp.
        levelAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 余额不足提示框
     */
    private void showRechargeDialog() {
        if (rechargeDialog == null) {
            createRechargeDialog();
        }
        if (!rechargeDialog.isShowing()) {
            rechargeDialog.show();
        }
    }

    /**
     * Tick count down
     */
    private void tickCountDown() {
        // Only counts while not yet talking. When the count falls below 1 it shows the busy toast,
        // resets to 60 and stops rescheduling; otherwise it updates the display and ticks again a
        // second later.
        if (!isTalking()) {
            countDown--;

            if (countDown < 1) {
                UIHelper.showToastShort(getBaseContext(), getString(R.string.teacher_is_busy));
                countDown = 60;
            } else {
                updateCountDown(countDown);
                handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
            }
        }

    }

    @Override
    public void callTermedEnd(int reason) {
        // These reason codes lead to a no-answer note; 1101 also reports the teacher offline, and
        // 1107 and 1000 add the note only if the call never connected.
        LogUtil.d("callTermedEnd:" + reason);

        super.callTermedEnd(reason);
        switch (reason) {
            case 1100:
            case 1102:
            case 1001:
                notifyNoAnswer();
                break;
            case 1101:
                notifyNoAnswer();
                callUserOffline();
                break;
            case 1107:
            case 1000:
                if(!isConnected){
                    LogUtil.d("isConnected="+isConnected);
                    notifyNoAnswer();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 课程结束更新余额，计算通话时长
     *
     * @param course_id
     */
    @Override
    public void callTermed(String course_id) {
        super.callTermed(course_id);
        // Resetting before both requests start means only bits set by this termination count
        // toward the value 3 that jumpToPostComment waits for.
        finishState = 0;
        updateUser(false);

        reportCallEnd(course_id);

    }

    /**
     * 更新用户信息
     *
     * @param recompute 是否重新计算可通话时长
     */
    public void updateUser(final boolean recompute) {
        // Without a user nothing is requested and bit 1 is never set, so jumpToPostComment cannot
        // reach 3. Success, failure and error all set the bit, so a failed refresh never blocks
        // finishing.
        if (currentUser != null && currentUser.userInfo != null) {
            ApiFactory.getInstance()
                    .getApi(UserApi.class)
                    .getUser(currentUser.userInfo.uid, "userInfo,credits,packcourse,levelpackageInfo")
                    .enqueue(new ApiCallback(User.class) {
                        @Override
                        public void onSuccess(Object object) {
                            handleUser((User) object);
                        }

                        public void handleUser(User user) {
                            UserUtils.mergeUser(currentUser, user);
                            LogUtil.d("jdoe:updateUser onSuccess user.credits=" + currentUser.credits.credits);
                            UserManager.getInstance().saveUser(currentUser);

                            // recompute is true only for the post-recharge check, which re-derives
                            // totalCallableTime from the fresh balances mid-call.
                            if (recompute) {
                                computeTotalCallTime();
                            }

                            finishState = finishState | 1;
                            jumpToPostComment();
                        }

                        @Override
                        public void onFailure(String reason) {
                            finishState = finishState | 1;
                            jumpToPostComment();
                        }

                        @Override
                        public void onError(String error) {
                            finishState = finishState | 1;
                            jumpToPostComment();
                        }
                    });
        }
    }

    /**
     * 上报课程结束
     *
     * @param call_id
     */
    private void reportCallEnd(final String call_id) {
        // Runs only with a teacher, or else bit 2 is never set. All three outcomes set bit 2, and
        // success also builds a CourseFinishedEvent for mCourseId.
        if (teacher != null) {
            ApiFactory.getInstance()
                    .getApi(OrderApi.class)
                    .endBackOrder(teacher.userInfo.uid, mCourseId, call_id)
                    .enqueue(new ApiCallbackAdapter() {
                        @Override
                        public void onSuccess(Object object) {
                            LogUtil.d("endback ok callid=" + call_id);

                            finishState = finishState | 2;
                            jumpToPostComment();
                            CourseFinishedEvent event = new CourseFinishedEvent(mCourseId);
                            EventBus.getDefault().post(event);

                        }

                        @Override
                        public void onError(String error) {
                            finishState = finishState | 2;
                            jumpToPostComment();
                        }

                        @Override
                        public void onFailure(String message) {
                            finishState = finishState | 2;
                            jumpToPostComment();
                        }
                    });
        }
    }

    private void notifyNoAnswer() {
// 等待超过十秒后才提示无人接听
        if (countDown < 50) {
            chatFragment.addMessage("Call has no answer.");
        }
    }

    /**
     * 开始通话，进行扣费检测
     */
    @Override
    public void callTalking() {
        // mStartTalkingTime is stamped first because checkCallTime measures elapsed seconds from
        // it. The first checkCallTime call starts the per-second loop. For payType 1,
        // MSG_LEVEL_TIMEOUT is posted after the package minutes in milliseconds, for example 5 →
        // 300000. Without a teacher nothing starts and callStarted stays false.
        if (teacher != null) {
            mStartTalkingTime = System.currentTimeMillis();

            computeTotalCallTime();
            checkCallTime();

            showLowTimeDialog();
            if (payType == 1) {
                handler.removeCallbacksAndMessages(MSG_LEVEL_TIMEOUT);
                handler.sendEmptyMessageDelayed(MSG_LEVEL_TIMEOUT, currentUser.levelpackageInfo.surplus_time * 60 * 1000);
            }


            callStarted = true;
        }
    }

    /**
     * Example: 150.5 credit seconds truncate to 150, plus a 5-minute package (300) makes 450, and
     * 450/60*60 gives 420, so partial minutes are dropped. Negative credit time counts as 0.
     */
    private void computeTotalCallTime() {

//        拨打前剩余通话时长
        float userCallTime = currentUser.credits.credits / teacher
                .teacher.prices * 60;
        int levelpackageTime = 0;
        if (payType == 1) {
            levelpackageTime = currentUser.levelpackageInfo.surplus_time * 60;
        } else if (payType == 2) {
            levelpackageTime = CallManager.getInstance().getMicroCourseInfo().surplus_time * 60;
        }


        totalCallableTime = ((int) ((userCallTime < 0 ? 0 : userCallTime)) + levelpackageTime) / 60 * 60;
        Log.d("JDX", "mTotalCanCallTime = " + totalCallableTime);

    }

    /**
     * 通话接通后更新用户信息
     */
    private void refreshUserInfo() {
        // Asks for fewer fields than updateUser, merges them into currentUser, saves it and
        // recomputes totalCallableTime from fresh balances; failures are ignored by the adapter.
        ApiFactory.getInstance().getApi(UserApi.class).getUser(currentUser.userInfo.uid, "userInfo,credits,levelpackageInfo")
                .enqueue(new ApiCallbackAdapter(User.class) {

                    @Override
                    public void onSuccess(Object object) {
                        handleUser((User) object);
                    }

                    public void handleUser(User user) {
                        UserUtils.mergeUser(currentUser, user);
                        UserManager.getInstance().saveUser(currentUser);
                        computeTotalCallTime();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // teacher and payType are loaded before the base onCreate runs. A missing teacher ends the
        // call right away.
        if (socketHelper == null) {
            socketHelper = new SocketHelper();
        }
        loadCallInfo();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Cancels the minute timer, closes the socket and, with a null token, drops every pending
        // handler message so no tick or check fires after destruction.
        super.onDestroy();
        stopTimer();
        socketHelper.close();
        handler.removeCallbacksAndMessages(null);
    }

    private void createRechargeDialog() {

        rechargeDialog = new AlertDialog.Builder(this).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        }).setPositiveButton(R.string.recharge, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startRecharge();
            }
        }).setMessage(R.string.recharge_msg).setTitle(R.string.recharge).create();
    }

    /**
     * 跳转充值页面
     */
    private void startRecharge() {
        // Started for a result so that onActivityResult runs on return and schedules the balance
        // recheck.
        Intent intent = new Intent(this, MyAccountActivity.class);
        startActivityForResult(intent, REQUEST_RECHARGE);
    }

    /**
     * 获取通话信息
     */
    private void loadCallInfo() {
        teacher = CallManager.getInstance().getTeacher();
        if (teacher == null) {
            onEnd(null);
        }
        payType = CallManager.getInstance().getPayType();
    }

    @Override
    public Class<?> getTrueActivity() {
        // Tells CallDoodleActivity which concrete activity class it runs as.
        return CallJustActivity.class;
    }

    private void jumpToPostComment() {
        LogUtil.d("onJumpPostCommentPage=" + finishState);

        // Both finish callbacks call this method, and it acts only when both bits are set. Talk
        // time is the larger of wall-clock and ticked seconds. For example, 59 s finishes without
        // the comment page, while 60 s or more opens it first. The local talkTime shadows the
        // field, hence the qualified name.
        if (finishState == 3) {
            if (callStarted) {
                int secondTime = (int) (System.currentTimeMillis() - mStartTalkingTime) / 1000;
                int talkTime = Math.max(secondTime, CallJustActivity.this.talkTime);
                if (talkTime >= 60) {
                    Intent i = new Intent(CallJustActivity.this, TeacherPostCommentActivity.class);
                    i.putExtra(TEACHER_KEY, teacher);
                    i.putExtra("before_user", callerUser);
                    i.putExtra("time", talkTime);
                    i.putExtra("callid", mCallId);
                    i.putExtra("course_id", mCourseId);
                    i.putExtra("course_id", mCourseId);
                    startActivity(i);
                }
            }

            finish();
        }

    }

    protected boolean isActivityGone() {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone.
        return Build.VERSION.SDK_INT >= 17 ? this == null || isFinishing() || isDestroyed() : this == null || isFinishing();
    }

    @Override
    public void callUserOffline() {
        // Reports the teacher's uid and code; the shared callback ignores every outcome.
        super.callUserOffline();
        ApiFactory.getInstance()
                .getApi(UserApi.class)
                .updateOnlineStatus(teacher.userInfo.uid, teacher.userInfo.code)
                .enqueue(callback);
    }

    private ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(Object object) {
            String t = (String) object;
            handleResult(t);
        }

        public void handleResult(String code) {
        }

        @Override
        public void onFailure(String reason) {
        }

        @Override
        public void onError(String error) {

        }
    };

    @Override
    public void taskCourseStatusSave(int id) {
        // Saves the course status without acting on any result.
        ApiFactory.getInstance()
                .getApi(CourseApi.class)
                .saveCourseStatus(id)
                .enqueue(new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {

                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onFailure(String reason) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("JDX", "onActivityResult");
        Log.d("JDX", "onActivityResult");
        // Fires for any request and result code, refreshing the user 5 seconds after the child
        // activity returns.
        handler.sendEmptyMessageDelayed(MSG_RESUME_CHECK, 5000);
    }

    @Override
    public void mtcCallDelegateCallEnd(String callUri, String url, String data, boolean callFlag) {
        // This is where currentUser is first loaded. The "create" message carries "0" as call id
        // and the callee uid parsed from callUri; a non-numeric uid makes Integer.parseInt throw.
        super.mtcCallDelegateCallEnd(callUri, url, data, callFlag);
        socketHelper.connect(handler);
        currentUser = UserManager.getInstance().getUser();
        callerUser = currentUser;
        String msg = CallUtils.encodeCallType2("create", "0", currentUser.userInfo.uid, Integer.parseInt(JustUtil.getUid(callUri)), mCourseId);
        socketHelper.sendMessage(msg);
    }

    @Override
    public void mtcCallDelegateOutgoingEnd(int call) {
        super.mtcCallDelegateOutgoingEnd(call);
        socketHelper.sendMessage("Outgoing");
    }

    @Override
    public void mtcCallDelegateAlertedEnd(int call, int extra) {
        super.mtcCallDelegateAlertedEnd(call, extra);
        // Orders are saved as type 2 for a package with no buy id (-1 becomes null) or type 3 with
        // the micro-course buy id; payType 0 saves no order.
        retryCount = 2;
        mCallId = MtcCallExt.Mtc_CallGetServerCallId(call);
        if (payType == 1) {

            saveOrder(mCallId, 2, -1);
        } else if (payType == 2) {
            saveOrder(mCallId, 3, CallManager.getInstance().getMicroCourseInfo().buy_id);
        }
        socketHelper.sendMessage("Alerted");
        handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
    }

    /**
     * A non-null result with a false status uses up a retry. Starting from 2, that allows one
     * resend, then the count resets to 2 and the call ends. A null result does nothing. Error and
     * failure never resend and end the call only when retryCount is already at or below zero.
     */
    private void saveOrder(final String call_id, final int order_type, final int buy_id) {
        ApiFactory.getInstance()
                .getApi(OrderApi.class)
                .startMajorOrder(call_id, mCourseId, currentUser.userInfo.uid, teacher.userInfo.uid, order_type, buy_id > 0 ? buy_id : null)
                .enqueue(new ApiCallback(Result.class) {
                    @Override
                    public void onSuccess(Object object) {
                        handleResult((Result) object);
                    }

                    public void handleResult(Result r) {
                        if (r != null) {
                            if (!r.status) {
                                retryCount--;
                                if (retryCount > 0) {
                                    saveOrder(call_id, order_type, buy_id);
                                } else {
                                    retryCount = 2;
                                    onEnd(null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                        if (retryCount <= 0) {
                            onEnd(null);
                        }

                    }

                    @Override
                    public void onFailure(String reason) {

                        if (retryCount <= 0) {
                            onEnd(null);
                        }

                    }
                });

    }

    @Override
    public void mtcCallDelegateConnectingEnd(int call) {
        super.mtcCallDelegateConnectingEnd(call);
        socketHelper.sendMessage("Connecting");
    }

    @Override
    public void mtcCallDelegateTalkingEnd(int call) {
        super.mtcCallDelegateTalkingEnd(call);
        // Refreshes balances, sends the "start" message with the server call id, starts the minute
        // timer and records the call to record<callId>.amr under the storage root.
        refreshUserInfo();
        mCallId = MtcCallExt.Mtc_CallGetServerCallId(call);
        String msg = CallUtils.encodeCallType2("start", mCallId, currentUser.userInfo.uid, teacher.userInfo.uid, mCourseId);
        socketHelper.sendMessage(msg);
        startTimer();
        if (pptState) {
            taskCourseStatusSave(mCourseId);
        }
        File file = new File(StorageUtil.getRootDir()
                .getAbsolutePath() + "/record" + mCallId + ".amr");
        recordPath = "";
        recordStartTime = new Date();
        recordPath = file.getAbsolutePath();
        MtcCall.Mtc_CallRecCallStart(call, recordPath, (short) 7);
        LogUtil.d("JDX 开始录音", "mCallId = " + MtcCallExt.Mtc_CallGetServerCallId(call));
        LogUtil.d("JDX 开始录音", recordStartTime.toString());
        LogUtil.d("JDX 开始录音", recordPath);
    }

    @Override
    public void mtcCallDelegateTermedEnd(int call, int reason, String text) {
        super.mtcCallDelegateTermedEnd(call, reason, text);
        // Stops the timer and recording, sends "Termed" and the bye message, and uploads a
        // recording when one was started; the upload outcome is only logged. mOtherSideUid must
        // parse as an int.
        stopTimer();
        socketHelper.sendMessage("Termed");
        socketHelper.sendBye();
        if (levelPackageOver) {
            EventBus.getDefault().post(new LevelPackageFinishEvent());
        }
        MtcCall.Mtc_CallRecCallStop(call);
        if (recordPath != null && !recordPath.equals("")) {
            mCallId = MtcCallExt.Mtc_CallGetServerCallId(call);
            LogUtil.d("JDX 结束录音", "mCallId = " + mCallId);
            QiniuManager.getInstance().uploadFile(this, new File(recordPath), Integer.parseInt(mOtherSideUid), mCallId, new QiniuManager.QiniuCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess2(File file) {
                    LogUtil.d("JDX 上传录音", "上传成功：" + file.getAbsolutePath());
                }

                @Override
                public void onFailure2() {
                    LogUtil.d("JDX 上传录音", "上传失败");
                }
            });
        }
    }

    @Override
    public void onEnd(View v) {
        // Any exception from building or sending the end message, such as a missing user or
        // teacher early in the call, is swallowed, so super.onEnd always runs.
        try {
            String msg = CallUtils.encodeCallType2("end", mCallId, currentUser.userInfo.uid, teacher.userInfo.uid, mCourseId);

            socketHelper.sendMessage(msg);
        } catch (Exception e) {

        }
        super.onEnd(v);
    }

    /**
     * One Timer per activity; after cancel it cannot schedule again, so startTimer must not follow
     * stopTimer, and minuteTask can be scheduled only once.
     */
    private final Timer timer = new Timer();

    /**
     * Runs on the Timer's background thread and only posts MSG_MINUTE, so socket work happens in
     * handler.
     */
    private TimerTask minuteTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = MSG_MINUTE;
            handler.sendMessage(message);
        }
    };

    public void onMinuteTick() {
        // Sends a fixed message over the socket once a minute while talking.
        socketHelper.sendMessage("$1a");
    }

    public void startTimer() {
        // First run comes 60 seconds after talking starts, then every 60 seconds at a fixed rate.
        timer.scheduleAtFixedRate(minuteTask, 60 * 1000, 60 * 1000);
    }

    public void stopTimer() {
        timer.cancel();
    }
}
