/*
 * Drives one outgoing call request from a student to a teacher through a single shared instance.
 * startCall stores the participants and callback, then callCheck asks the server whether the two
 * may talk and refreshes the student's balances and the teacher's online status. When the teacher
 * is reported online, a buddy login-info query is sent, and its broadcast, caught by the receiver
 * from initQuery, decides whether call runs; if the query cannot be sent, call runs at once. call
 * checks the balance for the current payType and places the call, while failure paths go through
 * onFailBack, which notifies the callback and clears the stored call data.
 */
package com.cyvabex.cloud.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.TeacherOnlineChangedEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.biz.pojo.MicroCourseInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserJudge;
import com.telrilio.imchat.util.ToastUtil;
import com.cyvabex.cloud.R;
import com.cyvabex.cloud.juscall.MtcCallDelegate;
import com.cyvabex.cloud.lemon.MtcBuddy;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcUser;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CallManager {

    private static final String TAG = "CallManager";

    /**
     * Created on the first getInstance call and shared afterwards; startCall, the async API
     * callbacks and the broadcast receiver all read and write this one object's fields.
     */
    public static CallManager instance;
    private CourseMenuInfo courseMenuInfo;
    /**
     * checkCanPay reads surplus_time from this when payType is 2, so it must be set before such a
     * call; reset leaves it and courseMenuInfo in place.
     */
    private MicroCourseInfo microCourseInfo;

    public static CallManager getInstance(){
        if(instance==null){
            instance = new CallManager();
        }
        return instance;
    }
    /**
     * Replaces the participants without touching state, payType or the callback, unlike startCall.
     */
    public void setCall(User stuent,User teacher,Course course){
        this.stuent = stuent;
        this.teacher = teacher;
        this.course = course;
    }
    public User getStuent(){
        return stuent;
    }
    public User getTeacher(){
        return teacher;
    }
    public Course getCourse(){
        return course;
    }
    public State getState(){
        return state;
    }

    public MicroCourseInfo getMicroCourseInfo(){
        return this.microCourseInfo;
    }
    public void setMicroCourseInfo(MicroCourseInfo info){
        this.microCourseInfo = info;
    }
    public CourseMenuInfo getCourseMenuInfo(){
        return this.courseMenuInfo;
    }
    public void setCourseMenuInfo(CourseMenuInfo menuInfo){
        this.courseMenuInfo = menuInfo;
    }

    /**
     * state stays null until the first startCall, whose guard treats null like end; start marks a
     * request in flight, and end is set by call and onFailBack.
     */
    enum State{
        start,end
    }

    private User stuent;
    private User teacher;
    private Course course;
    /**
     * Peer id made of "t_" plus the teacher uid, used by the buddy login-info query; reset does
     * not clear it.
     */
    private String mPeerCyvabexId;
    /**
     * Registered once by initQuery and never cleared, so later requests reuse the same receiver.
     */
    private BroadcastReceiver mQueryLoginInfoReceiver;
    private State state;
    private Context mContext;
    private CallBack mCallBack;
    /**
     * Selects the balance rule in checkCanPay: 1, 2 or any other value; reset sets it to 0.
     */
    private int payType;

    public void setCallBack(CallBack callBack){
        this.mCallBack = callBack;
    }
    /**
     * Ignored while a request is already in start state, so a second tap does not start a second
     * check. Order matters: reset runs before the new arguments are stored, onStart fires before
     * any check, and a client state below 1 or a missing student or teacher ends at once through
     * onFailBack.
     */
    public void startCall(Context context,User stuent,User teacher,Course course,int payType,CallBack callBack){
        if(state!=State.start){
            state = State.start;
            reset();
            this.mContext = context;
            this.mCallBack = callBack;
            this.stuent = stuent;
            this.teacher = teacher;
            this.course = course;
            this.payType = payType;
            if(mCallBack!=null){
                mCallBack.onStart();
            }
            if (MtcCli.Mtc_CliGetState() < 1) {
                onFailBack();
            }else{
                if(stuent==null || teacher==null){
                    onFailBack();
                }else{
                    // Must be set before initQuery and callCheck, since the login-info query in
                    // callCheck targets this peer.
                    mPeerCyvabexId = "t_"+teacher.userInfo.uid;
                    initQuery(context);
                    callCheck(context);
                }
            }
        }
    }

    /**
     * Asks the server about this student and teacher pair. An oncall value other than 0 ends the
     * request; otherwise the student's credits and package info are replaced from the reply and
     * stored as the current user, which call later reads back from UserManager. Requires stuent
     * and teacher to be non-null, as startCall ensures.
     */
    public void callCheck(final Context context){
        Map<String,String> params = new HashMap<>();
        params.put("uid",stuent.userInfo.uid+"");
        params.put("fid",teacher.userInfo.uid+"");
        ApiFactory.getInstance().getApi(UserApi.class).judgeUser(params)
                .enqueue(new ApiCallback<UserJudge>(UserJudge.class) {
                    @Override
                    public void onSuccess(UserJudge userJudge) {
                        if(userJudge.oncall==0){
                            if(mCallBack!=null){
                                mCallBack.onCalling();
                            }
                            if(userJudge.credits!=null){
                                stuent.credits = userJudge.credits;
                            }
                            if(userJudge.levelpackageInfo!=null){
                                stuent.levelpackageInfo = userJudge.levelpackageInfo;
                            }
                            UserManager.getInstance().setUser(stuent);

                            if(userJudge.teacher!=null){
                                teacher.teacher = userJudge.teacher;
                            }
                            // Online value 1 sends the login-info query; 2 and 3 show a status
                            // toast, any other value fails with no toast, and every value other
                            // than 1 is posted as a TeacherOnlineChangedEvent.
                            if(teacher.teacher.online==1){
                                // A result other than ZOK means no reply broadcast will come, so
                                // call runs directly; on ZOK the receiver from initQuery takes
                                // over.
                                if(MtcBuddy.Mtc_BuddyQueryLoginInfo(0L,
                                        MtcUser.Mtc_UserFormUri(3,
                                                mPeerCyvabexId),
                                        3)
                                        != MtcConstants.ZOK) {
                                    call(context);
                                }
                            }else{
                                switch (teacher.teacher.online){
                                    case 2:
                                        ToastUtil.showToast(context,R.string.teacheroncalling);
                                        break;
                                    case 3:
                                        ToastUtil.showToast(context,R.string.teacher_on_offline);
                                        break;
                                }
                                EventBus.getDefault().post(new TeacherOnlineChangedEvent(teacher.userInfo.uid,teacher.teacher.online));
                                onFailBack();
                            }
                        }else{
                            ToastUtil.showToast(context,R.string.oncalling);
                            onFailBack();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(context,message);
                        onFailBack();
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtil.showToast(context,message);
                        onFailBack();
                    }
                });
    }

    /**
     * Sets state to end first so a late failure broadcast from the query does not call again. If
     * any needed user, avatar or info object is missing it returns quietly, dropping context and
     * callback without onFail. The callback never hears of success; both references are cleared on
     * every path.
     */
    public void call(Context context){
        state = State.end;
        User user = UserManager.getInstance().getUser();
        if(user==null || teacher == null || teacher.avatar == null || teacher.teacher == null
                || user.avatar ==null || user.userInfo==null || teacher.userInfo==null){
            mContext = null;
            mCallBack = null;
            return;
        }
        if(checkCanPay(context,user)){
            if (!MtcCallDelegate.isCalling()) {
                MtcCallDelegate.call("t_"+teacher.userInfo.uid, user.userInfo.user_name,
                        teacher.userInfo.user_name, true, null);
            }else{
                ToastUtil.showToast(context,context.getString(R.string.is_calling));
            }
        }
        mContext = null;
        mCallBack = null;
    }

    /**
     * Returns true when the call may proceed. For payType 1 with prices 10, credits 5 and
     * surplus_time 0 it toasts and returns false; with credits 12, or surplus_time 1, it returns
     * true. payType 2 passes while microCourseInfo.surplus_time is at least 1, and any other
     * payType falls back to taocan_surplus.
     */
    private boolean checkCanPay(Context context,User user) {
        if(payType==1){
            if(user.credits.credits<teacher.teacher.prices){
                if(user.levelpackageInfo.surplus_time<1){
                    Toast.makeText(context, R.string.call_no_time, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }else if(payType==2){
            //微课付款
            if(microCourseInfo.surplus_time<1){
                if(user.credits.credits<teacher.teacher.prices){
                    Toast.makeText(context, R.string.call_no_time, Toast.LENGTH_SHORT).show();
                    return false;
                }else{
                    // Enough credits but no lessons left: the dialog asks first and its button
                    // places the call itself, so returning false keeps call from placing a second
                    // one.
                    showMicroAlertDialog(user);
                    return false;
                }
            }
        }else{
            if(user.credits.credits<teacher.teacher.prices){
                if(user.credits.taocan_surplus<1){
                    Toast.makeText(context, R.string.call_no_time, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    private void showMicroAlertDialog(final User user) {
        // Runs inside call before mContext is nulled; the local copy keeps the context for the
        // click handler after call clears the field.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        final Context context = mContext;
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.setPositiveButton("开始上课", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Switches the stored pay mode to 0 before calling, since the user has accepted
                // paying from the balance.
                payType = 0;
                if (!MtcCallDelegate.isCalling()) {
                    MtcCallDelegate.call("t_" + teacher.userInfo.uid, user.userInfo.user_name,
                            teacher.userInfo.user_name, true, null);
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.is_calling));
                }
            }
        }).setNegativeButton("退出课程", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setMessage("您购买的<<" + course.courseInfo.title + ">>课时已用完，本次上课将扣除账户余额。")
                .setTitle("温馨提示").create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Registers only the first time; the receiver reads state and teacher when a broadcast
     * arrives, so it acts on whichever request is current.
     */
    private void initQuery(final Context context){
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        if (mQueryLoginInfoReceiver == null) {
            mQueryLoginInfoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int cookie = intent.getIntExtra("extra_cookie", -1);
                    String extraInfo = intent.getStringExtra("extra_info");
                    LogUtil.d(TAG, "onReceive sMtcBuddyQueryLoginInfoReceiver cookie:" + cookie
                            + " extraInfo:" + extraInfo);

                    // Stays 1 if the JSON cannot be parsed, and optInt gives 0 when Status is
                    // missing; both fall into the offline branch below.
                    int teacherStatus = 1;

                    LogUtil.d(TAG, "onReceive sMtcBuddyQueryLoginInfoReceiver teacherStatus:"
                            + teacherStatus);

                    if ("MtcBuddyQueryLoginInfoOkNotification".equals(intent
                            .getAction())) {
                        try {
                            JSONObject object = (JSONObject) new JSONTokener(extraInfo).nextValue();
                            object.optString("UserUri");
                            teacherStatus = object.optInt("Status");
                            object.optString("MtcBuddyReasonKey");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only status 3 places the call; 2 and any other value report the
                        // teacher's status to the server and fail the request.
                        if (teacherStatus == 3) {
                            call(context);
                        } else {// 如果离开Away 也当作离线
                            if (teacherStatus == 2) {//离开
                                ToastUtil.showToast(context,context.getString(R.string.cyvabex_teacher_leaver));
                                reportTeacherStatus();
                                onFailBack();
                            } else {//离线
                                ToastUtil.showToast(context,context.getString(R.string.cyvabex_teacher_offline));
                                reportTeacherStatus();
                                onFailBack();
                            }
                        }
                    } else if ("MtcBuddyQueryLoginInfoDidFailNotification"
                            .equals(intent.getAction())) {
                        // The state check keeps a failure broadcast that arrives after call or
                        // onFailBack from starting a call for a finished request.
                        if (state == State.start) {
                            call(context);
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter(
                    "MtcBuddyQueryLoginInfoOkNotification");
            intentFilter.addAction("MtcBuddyQueryLoginInfoDidFailNotification");
            broadcastManager.registerReceiver(mQueryLoginInfoReceiver, intentFilter);
        }
    }


    private void reportTeacherStatus() {
        // Captured before the request because onFailBack runs right after and nulls teacher before
        // the reply arrives.
        final User reportTeacher = teacher;
        ApiFactory.getInstance().getApi(UserApi.class)
                .updateOnlineStatus(teacher.userInfo.uid,teacher.userInfo.code)
                .enqueue(new ApiCallbackAdapter<String>(){
                    @Override
                    public void onSuccess(String s) {
                        if(reportTeacher!=null){
                            // Posts status 3 for the reported teacher once the server accepts the
                            // update; errors are ignored.
                            EventBus.getDefault().post(new TeacherOnlineChangedEvent(reportTeacher.userInfo.uid,3));
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Returns 0 when no course or course info is set, for example after reset.
     */
    public int getCourseId(){
        return course!=null&&course.courseInfo!=null ? course.courseInfo.id : 0;
    }
    /**
     * Empty string when teacher or avatar is missing; the student variant below works the same
     * way.
     */
    public String getTeacherAvatar(){
        return teacher!=null&&teacher.avatar!=null ? teacher.avatar.s_url : "";
    }
    public String getStuentAvatar(){
        return stuent!=null&&stuent.avatar!=null ? stuent.avatar.s_url : "";
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType){
        this.payType = payType;
    }
    /**
     * Calls onFail before reset because reset clears mCallBack; state is then set to end so a new
     * startCall is accepted.
     */
    private void onFailBack() {
        if(mCallBack!=null){
            mCallBack.onFail();
        }
        reset();
        state = State.end;
    }

    /**
     * Clears only the per-call fields; state, mPeerCyvabexId, the receiver and the two course info
     * objects are kept.
     */
    private void reset(){
        mContext = null;
        mCallBack = null;
        stuent = null;
        teacher = null;
        course = null;
        payType = 0;
    }

    /**
     * Callbacks come in order: onStart, then onCalling once the server allows the call, or onFail
     * on a failure; none signals that the call was actually placed.
     */
    public interface CallBack{
        void onStart();//申请开始
        void onCalling();//接口返回 可以上课
        void onFail();//申请失败
    }
}
