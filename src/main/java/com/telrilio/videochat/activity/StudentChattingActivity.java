/*
 * Bills a student's call with a teacher and ends with the comment screen. startCharging creates a
 * billing order for the teacher from the intent. If that order has talk time, it is stored and a
 * report loop starts: a handler message with what 1 and the order id in arg1 fires every 10
 * seconds, and every outcome of the report schedules the next one. Once posted, timerTask counts
 * elapsed seconds once a second and checks them against the order's talk_time. When the time is
 * used up, stopCharging settles the order and opens TeacherPostCommentActivity with the teacher,
 * the seconds and the order. checkBalance ends the call when no order is stored, so timerTask only
 * works once startCharging has succeeded.
 */
package com.telrilio.videochat.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.pojo.BillingOrder;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;

import java.util.HashMap;

public class StudentChattingActivity extends BaseActivity {
    public static final String TAG = StudentChattingActivity.class.getSimpleName();
    /**
     * Milliseconds in one tick; the report loop waits 10 ticks, which is 10000 ms.
     */
    public static final int CHECK_INTERVAL = 1000;
    private Runnable timerTask;
    private User teacher;
    /**
     * Seconds counted by timerTask; compared with talk_time and passed to the comment screen as
     * "time".
     */
    private int elapsedSeconds;
    /**
     * Message 1 reports the order whose id is in arg1; any other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int orderId;

            orderId = msg.arg1;

            switch (msg.what) {
            case 1:
                queryOrderStatus(orderId);
                break;
            default:
                break;
            }
        }
    };
    private BillingOrder billingOrder;


    /**
     * Despite its name, returns true once the activity is finishing or destroyed. isDestroyed
     * exists only from API 17, so older devices check isFinishing alone.
     */
    protected boolean ensureLoggedIn() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            return isFinishing()||isDestroyed();
        }else {
            return isFinishing();
        }
    }





    private void scheduleBalanceCheck(int orderId) {
        // Ends the report loop once the activity is going away by dropping any queued message 1.
        if (ensureLoggedIn()) {
            handler.removeMessages(1);
        } else {
            // obtainMessage stores orderId in arg1, which handleMessage reads back.
            Message msg = handler.obtainMessage(1, orderId, 0);
            handler.sendMessageDelayed(msg, 10 * CHECK_INTERVAL);
        }
    }



    /**
     * Reports the call for the order to the server and ignores the reply. Success, failure and
     * error all call scheduleBalanceCheck, so the loop runs until the activity is finishing.
     */
    private void queryOrderStatus(final int orderId){
        final HashMap<String, String> params = new HashMap<String, String>(1);
        params.put("order_id", String.valueOf(orderId));

        ApiFactory.getInstance()
                .getApi(OrderApi.class)
                .reportUserCall(params)
                .enqueue(new ApiCallback<String>() {
                    public void onSuccess(String data) {
                        onStatusChecked(data);
                    }

                    private void onStatusChecked(String data) {
                        scheduleBalanceCheck(orderId);
                    }

                    @Override
                    public void onFailure(String msg) {
                        scheduleBalanceCheck(orderId);
                    }

                    @Override
                    public void onError(String s) {
                        scheduleBalanceCheck(orderId);
                    }
                });
    }

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        timerTask = new Runnable() {
            @Override
            public void run() {
                // Counted before the check, so after the fifth run elapsedSeconds is 5 and that
                // value is tested.
                ++elapsedSeconds;
                if (checkBalance()) {
                    // Reposts itself every second only while checkBalance passes, so one failed
                    // check stops the timer.
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // Read from the intent; startCharging and settleOrder both use teacher.userInfo.uid, so
        // the extra must be present.
        teacher= getIntent().getParcelableExtra("teacher");
        Log.e(TAG, "initRuntimeEnv");
    }

    protected boolean checkBalance() {
        final BillingOrder order = getBillingOrder();

        if (order == null) {
            finishCall();
            return false;
        }

        // Strictly less than: with talk_time 60, checks pass through elapsedSeconds 60, and
        // charging stops at 61.
        if (order.talk_time < elapsedSeconds) {
            showToast(R.string.call_charging_insufficient_balance);
            stopCharging();
            return false;
        }

        return true;
    }

    @Override
    protected void initBody() {
        super.initBody();
        Log.e(TAG, "initBody");
    }

    public void stopCharging() {
        // Settling does nothing when no billing order has been stored.
        settleOrder();
    }

    private void onChargingStarted(BillingOrder order) {
        billingOrder = order;
    }


    @Override
    protected void onDestroy() {
        // Only the per-second timer is removed here. A queued report message can still fire once,
        // and its reschedule then sees the finishing activity and stops.
        handler.removeCallbacks(timerTask);
        super.onDestroy();
    }

    private BillingOrder getBillingOrder() {
        return billingOrder;
    }



    protected void startCharging(){
        ApiFactory.getInstance().getApi(OrderApi.class)
                .createBillingOrder(teacher.userInfo.uid)
                .enqueue(new ApiCallback<BillingOrder>(BillingOrder.class) {
                    public void onSuccess(BillingOrder order) {
                        handleOrder(order);
                    }

                    private void handleOrder(BillingOrder data) {
                        // Zero or negative talk time means no usable balance. The call ends, and
                        // the order is never stored.
                        if (data.talk_time <= 0) {
                            showToast(R.string.call_charging_insufficient_balance);
                            finishCall();
                        } else {
                            showToast(R.string.call_charging_begin);
                            // The order is stored before the report loop starts, so checkBalance
                            // and settleOrder can find it.
                            onChargingStarted(data);
                            scheduleBalanceCheck(data.order_id);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(getString(R.string.call_charging_failure));
                        finishCall();
                    }

                    @Override
                    public void onError(String s) {
                        showToast(s);
                        finishCall();
                    }
                });
    }

    protected void finishCall() {
        finish();
    }


    /**
     * Fetches the stored order's state from the server, then opens the comment screen whether the
     * request succeeds, fails or errors. Only success shows the end-of-charging toast.
     */
    protected void settleOrder() {
        final BillingOrder currentOrder = getBillingOrder();

        if (currentOrder == null) {
            return;
        }

        showDialogLoading(getString(R.string.call_charging));

        ApiFactory.getInstance()
                .getApi(OrderApi.class)
                .getBillingOrder(teacher.userInfo.uid, currentOrder.order_id)
                .enqueue(new ApiCallback<BillingOrder>(BillingOrder.class) {
                    public void onSuccess(BillingOrder data) {
                        handleSettled(data);
                    }

                    private void handleSettled(BillingOrder data) {
                        dismissDialogLoading();
                        showToast(R.string.call_charging_end);
                        // Passes the order captured before the request; the fetched data is not
                        // forwarded.
                        goToPostComment(currentOrder);
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissDialogLoading();
                        goToPostComment(currentOrder);
                    }

                    @Override
                    public void onError(String s) {
                        dismissDialogLoading();
                        goToPostComment(currentOrder);
                    }
                });
    }

    private void goToPostComment(BillingOrder order) {
        Intent intent = new Intent(this, TeacherPostCommentActivity.class);
        intent.putExtra("teacher", teacher);
        // Sends the counted seconds as the call length.
        intent.putExtra("time", elapsedSeconds);
        intent.putExtra("order", order);
        startActivity(intent);
        // Closes the call screen so Back does not return to a finished call.
        finish();
    }
}
