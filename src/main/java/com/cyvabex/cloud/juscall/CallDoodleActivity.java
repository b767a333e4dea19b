/*
 * Lesson call screen on top of CallActivity: the teacher's avatar and a ring countdown while
 * calling, a JMessage chat with the teacher (CallChatFragment, shown and hidden by the message
 * button), and for a course lesson a whiteboard once talking: the course slides
 * (CourseApi.getCourse "ppt") under a DoodleView that shows the strokes, cleans, page changes and
 * images DoodleDelegate reports, and sends the user's own strokes through DoodleDelegate. The course
 * comes from CallManager. Termination runs callTermedEnd with the status code and then callTermed
 * with the server call id; these and the other lesson hooks are for the subclass.
 */
package com.cyvabex.cloud.juscall;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.telrilio.base.adapter.MyFragmentStatePagerAdapter;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.PptPageFragment;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.Page;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.fragment.ChatFragment;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.imchat.util.ToastUtil;
import com.cyvabex.cloud.R;
import com.cyvabex.cloud.jusdoodle.DoodleDelegate;
import com.cyvabex.cloud.jusdoodle.DoodleView;
import com.cyvabex.cloud.lemon.MtcCallExt;
import com.cyvabex.cloud.util.CallManager;
import com.cyvabex.cloud.util.JustUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class CallDoodleActivity extends CallActivity implements DoodleDelegate.Callback {

    /**
     * True for a course lesson (a course id above 0), which gets the slides and whiteboard.
     */
    public boolean pptState = false;
    public int mCourseId;
    /**
     * Set once the other side answers.
     */
    public boolean isConnected = false;
    protected long mStartTalkingTime;
    /**
     * Server id of the call; the subclass sets it from MtcCallExt.
     */
    public String mCallId;
    /**
     * The teacher's uid, read from the peer uri.
     */
    public String mOtherSideUid;
    public CallChatFragment chatFragment;

    private ImageView mAvaterIv;
    private TextView mCountDownTv;
    private View mBoardLayout;
    private ViewPager mPptPager;
    private DoodleView mDoodleView;
    private int mCurrentPage;
    /**
     * The stroke DoodleDelegate is reporting, and the page it belongs to.
     */
    private Path mRecvPath;
    private Paint mRecvPaint;
    private int mRecvPageId;
    /**
     * The user's own brush and the last point of the stroke being drawn.
     */
    private Paint mDrawPaint;
    private float mLastX, mLastY;
    private int mSeqNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DoodleDelegate.init(getApplicationContext());
        DoodleDelegate.setCallback(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The chat stops listening for messages before it goes.
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.leaveConversation();
        }
        super.onDestroy();
        if (DoodleDelegate.getCallback() == this) {
            DoodleDelegate.setCallback(null);
        }
    }

    @Override
    public void initIMViews() {
        getLayoutInflater().inflate(R.layout.activity_call_doodle,
                (ViewGroup) findViewById(R.id.call_content), true);
        mAvaterIv = (ImageView) findViewById(R.id.call_avater);
        mCountDownTv = (TextView) findViewById(R.id.call_count_down);
        mBoardLayout = findViewById(R.id.call_board);
        mPptPager = (ViewPager) findViewById(R.id.call_ppt_pager);
        mDoodleView = (DoodleView) findViewById(R.id.call_doodle);

        // The board keeps the whiteboard's aspect ratio across the screen width.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = (int) (width * DoodleDelegate.CANVAS_SCALE);
        mBoardLayout.getLayoutParams().height = height;
        DoodleDelegate.setCanvas(width);
        mDoodleView.setCanvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        mDrawPaint = newPaint(3 * getResources().getDisplayMetrics().density, Color.RED, false);
        mDoodleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawStroke(event);
                return true;
            }
        });
    }

    @Override
    public void call(String addr, String txt, String zDisplayName, boolean dHasVideo) {
        mOtherSideUid = JustUtil.getUid(addr);
        addChatFragment();
        super.call(addr, txt, zDisplayName, dHasVideo);
    }

    /**
     * The chat opens on the teacher's IM account, hidden until the message button is pressed. Without
     * an IM login there is no conversation, so it is not added.
     */
    private void addChatFragment() {
        UserInfo me = JMessageClient.getMyInfo();
        Bundle args = new Bundle();
        args.putString(ChatFragment.TARGET_ID, TargetUtil.getTargetId(Integer.parseInt(mOtherSideUid)));
        args.putString(ChatFragment.TARGET_APPKEY, me != null ? me.getAppKey() : null);
        args.putBoolean(ChatFragment.SHOW_TRANS, true);
        args.putBoolean(ChatFragment.JUMP_DETAIL, false);
        args.putBoolean(ChatFragment.HIDE, true);
        chatFragment = new CallChatFragment();
        chatFragment.setArguments(args);
        if (me != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.call_chat_container, chatFragment).commit();
        }
    }

    @Override
    public void mtcCallDelegateCall(String zPeerUri, String zPeerName, String dPeerDisplayName,
                                    boolean dIsVedio) {
        // The course is known before the subclass hears of the call.
        CallManager cm = CallManager.getInstance();
        UserUtils.loadAvatarUrl(this, mAvaterIv, cm.getTeacherAvatar());
        mCourseId = cm.getCourseId();
        if (mCourseId > 0) {
            pptState = true;
        }
        super.mtcCallDelegateCall(zPeerUri, zPeerName, dPeerDisplayName, dIsVedio);
    }

    @Override
    public void mtcCallDelegateTalking(int theCall) {
        isConnected = true;
        callTalking();
        super.mtcCallDelegateTalking(theCall);
        mCountDownTv.setVisibility(View.GONE);
        mAvaterIv.setVisibility(View.GONE);
        if (pptState) {
            mBoardLayout.setVisibility(View.VISIBLE);
            taskListCoursePpt(mCourseId);
        }
    }

    @Override
    public void mtcCallDelegateTermed(int theCall, int dwStatCode, String reason) {
        super.mtcCallDelegateTermed(theCall, dwStatCode, reason);
        if (dwStatCode < 0) {
            dwStatCode = 1000;
        }
        callTermedEnd(dwStatCode);
        callTermed(MtcCallExt.Mtc_CallGetServerCallId(theCall));
    }

    @Override
    public void onChangeMessage(View v) {
        if (chatFragment == null || !chatFragment.isAdded()) {
            return;
        }
        if (chatFragment.getView() != null && chatFragment.isShown()) {
            chatFragment.hide();
            mBtnMessage.setSelected(false);
        } else {
            chatFragment.show();
            mBtnMessage.setSelected(true);
        }
    }

    public void updateCountDown(int count) {
        mCountDownTv.setVisibility(View.VISIBLE);
        mCountDownTv.setText(getString(R.string.call_count_down, count));
    }

    public void callTalking() {
    }

    public void callTermedEnd(int dwStatCode) {
    }

    public void callUserOffline() {
    }

    public void callTermed(String callId) {
    }

    public void taskCourseStatusSave(int id) {
    }

    private void taskListCoursePpt(int id) {
        ApiFactory.getInstance().getApi(CourseApi.class).getCourse(1, id, "ppt")
                .enqueue(new ApiCallback<Course>(Course.class) {
                    @Override
                    protected void onSuccess(Course result) {
                        if (result.ppt != null && result.ppt.size() > 0) {
                            showPpt(result.ppt);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        ToastUtil.show(CallDoodleActivity.this, getString(R.string.err_common));
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.show(CallDoodleActivity.this, errorMsg);
                    }
                });
    }

    private void showPpt(List<Page> ppt) {
        List<PptPageFragment> fragments = new ArrayList<PptPageFragment>();
        for (Page page : ppt) {
            fragments.add(PptPageFragment.newInstance(page.pic.url));
        }
        mPptPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragments));
        showPage(mCurrentPage);
    }

    /**
     * Shows a slide with its own strokes and image, replayed from the whiteboard session.
     */
    private void showPage(int pageId) {
        mCurrentPage = pageId;
        if (mPptPager.getAdapter() != null && pageId < mPptPager.getAdapter().getCount()) {
            mPptPager.setCurrentItem(pageId);
        }
        mDoodleView.recyleImage();
        mDoodleView.clean();
        DoodleDelegate.getImageByParseSession(pageId);
        DoodleDelegate.getActionByParseSession(pageId, true);
    }

    /**
     * Draws the user's stroke as it goes and sends it through DoodleDelegate when the finger lifts.
     */
    private void drawStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY() - mDoodleView.getOffsetY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DoodleDelegate.createAction();
                DoodleDelegate.setActionAttr(DoodleDelegate.ACTION_DRAW, mSeqNo++, mCurrentPage,
                        mDrawPaint.getStrokeWidth(), mDrawPaint.getColor());
                DoodleDelegate.addActionPosition(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                Path segment = new Path();
                segment.moveTo(mLastX, mLastY);
                segment.lineTo(x, y);
                mDoodleView.drawPath(segment, mDrawPaint);
                DoodleDelegate.addActionPosition(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                DoodleDelegate.sendAction();
                break;
            default:
                return;
        }
        mLastX = x;
        mLastY = y;
    }

    private Paint newPaint(float width, int color, boolean erase) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        if (erase) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    public void recvCleanAction(int pageId) {
        if (pageId == mCurrentPage) {
            mDoodleView.clean();
        }
    }

    @Override
    public void getActionAtrr(int actionType, int pageId, float brushWidth, int brushColor) {
        mRecvPageId = pageId;
        mRecvPath = new Path();
        mRecvPaint = newPaint(brushWidth, brushColor, actionType == DoodleDelegate.ACTION_ERASE);
    }

    @Override
    public void getActionPosition(int index, float x, float y, boolean last, boolean redo) {
        if (mRecvPath == null) {
            return;
        }
        if (index == 0) {
            mRecvPath.moveTo(x, y);
        } else {
            mRecvPath.lineTo(x, y);
        }
        if (last && mRecvPageId == mCurrentPage) {
            mDoodleView.drawPath(mRecvPath, mRecvPaint);
        }
    }

    @Override
    public void selectPageAction(int pageId) {
        showPage(pageId);
    }

    @Override
    public void recvImage(String name, String path, int pageId) {
        if (pageId == mCurrentPage) {
            mDoodleView.setBackgroundImage(path);
            mDoodleView.invalidate();
        }
    }

    /**
     * The chat of the call; addMessage sends a text to the teacher once the chat is on screen.
     */
    public static class CallChatFragment extends ChatFragment {

        public void addMessage(String text) {
            if (isAdded()) {
                sendText(text);
            }
        }
    }
}
