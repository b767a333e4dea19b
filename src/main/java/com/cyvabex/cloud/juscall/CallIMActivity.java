/*
 * Extends the base call screen with an in-call text and image chat panel with the remote party
 * and, when the call carries a positive course id, a paged slide viewer. The call engine's
 * delegate callbacks drive the flow: incoming, outgoing and call setup resolve the peer uid,
 * avatar and course id, initImData opens a chat session and registers mDelegate, and
 * mtcCallDelegateTalking loads message history and picks the slide-plus-chat layout or the
 * chat-only layout. The pager, the IMHelper page sync and the chat views share fields such as
 * mGotyeUser, pptState and isMessageMode. changeToMessageMode and changeToVideoMode switch between
 * a split video layout and full-screen video.
 */
package com.cyvabex.cloud.juscall;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.telrilio.base.AppContext;
import com.telrilio.base.adapter.MyFragmentStatePagerAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.PptPageFragment;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.Page;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.adapter.ChatMessageAdapter;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.imchat.util.ToastUtil;
import com.cyvabex.cloud.R;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcCallExt;
import com.cyvabex.cloud.util.CallManager;
import com.cyvabex.cloud.util.IMHelper;
import com.cyvabex.cloud.util.JustUtil;
import com.cyvabex.cloud.zmf.ZmfVideo;
import com.tools.util.InputUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallIMActivity extends CallActivity {

    /**
     * Number of units copied into durationOfHide when talking starts.
     */
    private final int TIMEOFDURATION = 30;
    public FrameLayout bottomLayout;
    public LinearLayout mMessageLayout;
    public ListView mMessageLv;
    public EditText mMessageEt;
    public TextView mMessageSend;
    public RelativeLayout mMessageGroup;
    /**
     * Backing list given to the chat adapter; replaced by the stored history once the call is
     * talking.
     */
    public List<GotyeMessage> mMessageList;
    public ChatMessageAdapter adapter;
    private LinearLayout indicatorLayout;
    public ImageView mMessageTypeMore;
    Vibrator mVibrator;
    private MediaPlayer mPlayer;
    TextView currentPageTv;
    TextView totalPageTv;
    public int mScreenHeight = 0;
    public int chatType = 0;
    AppContext app;
    int mCurrentPage = 0;
    int mTotalPage = 0;
    /**
     * True when the call has a course id above zero; it makes talking load that course's slides
     * and open message mode.
     */
    public boolean pptState = false;
    public TextView lastMessageTv;
    public ImageView showKeyboard;
    public ImageView switchVideo;
    private FrameLayout pptLayout;
    public LinearLayout mMoreTypeLayout;
    public TextView toGallery;
    ImageView msg_notice;
    boolean keyboardState = false;
    boolean isMessageMode;
    public final int REQUEST_ALBUM_CODE = 10;
    private long mStartTalkingTime;
    private long mStopTalkingTime;
    public boolean isConnected = false;
    public int mCourseId;
    /**
     * Lets onResume skip reactivating the chat session on the first resume, since onStop's
     * deactivation has not happened yet.
     */
    private boolean isFirstComing = true;
    private int durationOfHide = -1;
    public GotyeUser currentLoginUser;
    public GotyeUser mGotyeUser;


    List<PptPageFragment> listFragments;
    MyFragmentStatePagerAdapter mPagerAdapter;
    ViewPager viewPager;
    List<Page> mCurPics;
    private ViewGroup mViewPager;


    GestureDetector mGesture = null;

    /**
     * True only while the current call arrived as incoming and has not been declined; it limits
     * the decline text message to incoming calls and to one send.
     */
    private boolean isInComing;
    IMHelper imHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the field is filled before the base class's creation steps
        // run.
        app = (AppContext) this.getApplication();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // imHelper stays null until initJusIM runs from initIMViews, so the first onStart may skip
        // this. Later starts reconnect the helper that onStop tore down.
        if (imHelper != null)
            imHelper.onCreate(this, mNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The single & evaluates both sides, which is harmless here. After the first resume, this
        // reopens the session that onStop closed.
        if (!isFirstComing & mGotyeUser != null) {
            GotyeAPI.getInstance().activeSession(mGotyeUser);
        }
        isFirstComing = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGotyeUser != null) {
            GotyeAPI.getInstance().deactiveSession(mGotyeUser);
        }
        if (imHelper != null)
            imHelper.onDestroy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the delegate that initImData added, so chat events stop reaching a destroyed
        // activity.
        GotyeAPI.getInstance().removeListener(mDelegate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_ALBUM_CODE && null != data) {
                List<String> selectedPhotos = data
                        .getStringArrayListExtra("SELECTED_PHOTOS");
                // Every selected photo is sent as its own image message, in the order the picker
                // returned them.
                for (String res : selectedPhotos) {
                    sendPicture(res);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void mtcCallDelegateIncoming(int theCall, String userData) {
        super.mtcCallDelegateIncoming(theCall, userData);

        String zPeerName = MtcCall.Mtc_CallGetPeerName(theCall);

        String dPeerDisplayName = MtcCall.Mtc_CallGetPeerDisplayName(theCall);

        LogUtil.d("xbin:userdata=" + userData);
        // The uid is the text after the last underscore in the peer name, for example "abc_42"
        // gives "42". With no underscore, lastIndexOf returns -1 and the whole name is kept.
        mOtherSideUid = zPeerName.substring(zPeerName.lastIndexOf("_") + 1);
        JSONObject jsonObject;
        try {
            // userData is expected to be JSON; on a parse error the avatar and course id keep
            // their earlier values. optInt yields 0 when course_id is absent, which leaves
            // pptState off.
            jsonObject = new JSONObject(userData);
            mOtherSideAvater = jsonObject.optString("avatar_s").replace("\\",
                    "");
            mCourseId = jsonObject.optInt("course_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A locally saved alias is looked up under the key logged-in uid + "teacher_myalias" +
        // peer uid. An empty or missing alias falls back to the engine's display name.
        String alias = PreferencesUtils.getString(this, UserManager.getInstance().getUser().userInfo.uid
                + "teacher_myalias" + mOtherSideUid);

        if (alias != null && !alias.isEmpty()) {
            mTxtName.setText(alias);
        } else {
            mTxtName.setText(dPeerDisplayName);
        }

        isInComing = true;
        if (mCourseId > 0)
            pptState = true;

        UserUtils.loadAvatarUrl(this, mAvaterIv, mOtherSideAvater);

        initImData();
    }

    @Override
    public void mtcCallDelegateCall(String zPeerUri, String zPeerName,
                                    String dPeerDisplayName, boolean dIsVedio) {
        super.mtcCallDelegateCall(zPeerUri, zPeerName, dPeerDisplayName,
                dIsVedio);
        // For outgoing calls the avatar and course id come from CallManager rather than call user
        // data.
        CallManager cm = CallManager.getInstance();
        mOtherSideAvater = cm.getTeacherAvatar();
        UserUtils.loadAvatarUrl(this, mAvaterIv, mOtherSideAvater);

        mCourseId = cm.getCourseId();
        if (mCourseId > 0)
            pptState = true;
    }

    @Override
    public void mtcCallDelegateTalking(int theCall) {
        // The connected flag and start time are set before super runs, so base handling already
        // sees the call as connected.
        isConnected = true;
        callTalking();
        super.mtcCallDelegateTalking(theCall);
        inVisableAvater();

        GotyeAPI api = GotyeAPI.getInstance();
        api.activeSession(mGotyeUser);

        if (mGotyeUser != null) {
            // History is read and requested in steps of 50 messages; if no peer user exists, the
            // list set up in initMessageView stays.
            api.setMessageReadIncrement(50);
            api.setMessageRequestIncrement(50);
            mMessageList = api.getMessageList(mGotyeUser, true);
        }

        if (mMessageList == null) {
            mMessageList = new ArrayList<GotyeMessage>();
        }
        adapter.setMessages(mMessageList);
        // Selecting the adapter's count scrolls the list to the newest message.
        mMessageLv.setSelection(adapter.getCount());

        durationOfHide = TIMEOFDURATION;
        // Message 12 is posted to sHandler after one second; changeToMessageMode removes it again
        // when slides are shown.
        sHandler.sendEmptyMessageDelayed(12, 1000);

        // With a course, slides are fetched and the split message layout opens. Without one, the
        // slide area is hidden and the chat group is shown on the header color.
        if (pptState) {
            taskListCoursePpt(mCourseId);
            changeToMessageMode();
            taskCourseStatusSave(mCourseId);
        } else {
            pptLayout.setVisibility(View.GONE);
            mMessageGroup.setVisibility(View.VISIBLE);
            mMessageLv.setBackgroundResource(R.color.header_color);
        }
    }

    @Override
    public void mtcCallDelegateTermed(int theCall, int dwStatCode,
                                      String reason) {

        // The SIP call id is read before super handles termination, then passed to callTermed at
        // the end.
        String callId = MtcCallExt.Mtc_CallGetSipCallId(theCall);
        AppContext ac = (AppContext) getApplication();
        // Clearing the chat name undoes what initImData set for this peer.
        ac.setImChatName("");
        if (isMessageMode)
            bottomLayout.setVisibility(View.GONE);
        super.mtcCallDelegateTermed(theCall, dwStatCode, reason);
        // Negative status codes are folded into 1000, so they take the same branch as 1000 and
        // 1107.
        if (dwStatCode < 0)
            dwStatCode = 1000;
        LogUtil.d("dwStatCode=" + dwStatCode);
        switch (dwStatCode) {
            case 1000:
            case 1107:
                mStopTalkingTime = System.currentTimeMillis();
                if (mStartTalkingTime > 0) {
                    long temp = mStopTalkingTime - mStartTalkingTime;
                    if (temp / 1000 % 60 > 0) {// 对时间类型的处理
                        long callTime = temp / 1000 / 60 + 1;
                    } else {
                        long callTime = temp / 1000 / 60;
                    }
                }
                break;
            default:
                break;
        }
        callTermedEnd(dwStatCode);
        callTermed(callId);
    }

    @Override
    public void mtcCallDelegateOutgoing(int theCall) {
        super.mtcCallDelegateOutgoing(theCall);
        isInComing = false;
    }

    @Override
    public void initIMViews() {
        // Views must be bound before initPptView and initJusIM, because their listeners and
        // callbacks use these fields.
        initCountDownView();
        initAvatarView();
        initMessageView();
        initPptView();
        initJusIM();
    }

    @Override
    public void initRingBack() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Ringback plays on the music stream so the volume keys adjust it. create may return null,
        // which ringBack handles.
        mPlayer = MediaPlayer.create(this, R.raw.summer);
        if (mPlayer != null)
            mPlayer.setLooping(true);
    }

    @Override
    public void ringBack() {
        // The player is created lazily, so playing again after ringBackStop has released it builds
        // a new one.
        if (mPlayer == null) {
            initRingBack();
        }
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @Override
    public void ringBackStop() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            // After release the player cannot be reused, so the field is nulled to make ringBack
            // create a fresh player.
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void resetStateText() {
        super.resetStateText();
        mCountDownTv.setVisibility(View.GONE);
    }

    @Override
    public void call(final String addr, final String txt, String zDisplayName,
                     boolean dHasVideo) {
        super.call(addr, txt, zDisplayName, dHasVideo);

        // For outgoing calls the peer uid is taken from the dial address, then the chat session is
        // opened for that uid.
        mOtherSideUid = JustUtil.getUid(addr);

        LogUtil.d("mOtherSideUid = " + mOtherSideUid);
        initImData();

    }

    @Override
    public void callHandleViewDecline(CallIncomingSlideView view) {
        super.callHandleViewDecline(view);
        // The fixed English text is sent only for incoming calls, and clearing the flag stops a
        // second send. It relies on initImData having already created mGotyeUser during the
        // incoming callback.
        if (isInComing) {
            isInComing = false;
            sendTextMessage("Sorry. It's not convenient for me to answer now. Please try again later.");
        }
    }

    public void initPptView() {
        mCurPics = new ArrayList<Page>();
        final AppContext app = (AppContext) getApplication();
        showKeyboard = (ImageView) findViewById(R.id.show_keyboard);
        showKeyboard.setOnClickListener(messageGroupClickListener);

        lastMessageTv = (TextView) findViewById(R.id.lastmessage_tv);
        pptLayout = (FrameLayout) findViewById(R.id.ppt_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        currentPageTv = (TextView) findViewById(R.id.current_page);
        totalPageTv = (TextView) findViewById(R.id.total_page);

        // Starts empty; the course callback is expected to fill it and refresh mPagerAdapter.
        listFragments = new ArrayList<PptPageFragment>();
        mPagerAdapter = new MyFragmentStatePagerAdapter(
                getSupportFragmentManager(),
                listFragments);
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int ix) {
                // The counter is one-based, so index 0 shows "1". Non-student users send every
                // page change through imHelper so that the other side can follow.
                mCurrentPage = ix;
                currentPageTv.setText(mCurrentPage + 1 + "");
                if (!app.isStudent) {
                    imHelper.onSendInfoPage(mCurrentPage);
                }
            }

        });
        // 学生不能手动翻页
        if (app.isStudent)
            viewPager.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so students cannot swipe. Their pages
                    // only change through gotoPPTPage.
                    return true;
                }
            });
    }

    private void taskListCoursePpt(int id) {
        CourseApi ca = ApiFactory.getInstance().getApi(
                CourseApi.class);
        // Students request courses with type 1 and all other users with type 2. The result is
        // handled asynchronously by CallIMActivityCourseCallback.
        int courseType = 2;
        if (app.isStudent)
            courseType = 1;
        ca.getCourse(courseType, id, "ppt").enqueue(new CallIMActivityCourseCallback(this, Course.class));
    }

    public void taskCourseStatusSave(int id) {

    }

    private void initJusIM() {
        imHelper = IMHelper.getInstance();
        // The page callback receives page sync events from imHelper.
        imHelper.setCallback(new CallIMActivityPageCallback(this));
    }

    public void gotoPPTPage(int ix) {
        // Moving the pager from code still fires onPageSelected, which updates the counter and,
        // for non-students, sends the page on.
        viewPager.setCurrentItem(ix);
    }

    /**
     * One listener object serves every clickable view in the message panel and tells them apart
     * itself.
     */
    View.OnClickListener messageGroupClickListener = new CallIMActivityMessageGroupClickListener(this);

    private void initMessageView() {
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        switchVideo = (ImageView) findViewById(R.id.switch_video);
        switchVideo.setOnClickListener(messageGroupClickListener);
        bottomLayout = (FrameLayout) findViewById(R.id.bottom_layout);
        bottomLayout.setOnClickListener(messageGroupClickListener);

        mMessageGroup = (RelativeLayout) findViewById(R.id.call_message_group);
        mMessageLayout = (LinearLayout) findViewById(R.id.call_message_layout);
        mMessageLv = (ListView) findViewById(R.id.call_message_list);
        mMessageList = new ArrayList<GotyeMessage>();

        adapter = new ChatMessageAdapter(this, mMessageList);
        mMessageLv.setAdapter(adapter);
        mMessageLv.setSelection(adapter.getCount());

        // The bottom panel's top margin is half the display width, for example 540 on a 1080-wide
        // screen. That lines it up just under the square video views that changeToMessageMode
        // sizes from the same width.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomLayout
                .getLayoutParams();
        int[] screen = UIUtil.getDisplaySize(this);
        params.setMargins(0, screen[0] / 2, 0, 0);
        bottomLayout.setLayoutParams(params);

        mGesture = new GestureDetector(this, new MyGestureListener());
        // List touches go through a custom listener that holds mGesture, so a single tap on the
        // list can close the chat group.
        mMessageLv.setOnTouchListener(new CallIMActivityMessageTouchListener(this));
        mMessageEt = (EditText) findViewById(R.id.call_message_text);
        mMessageEt.setOnClickListener(messageGroupClickListener);
        mMessageSend = (TextView) mMessageLayout
                .findViewById(R.id.message_send);
        mMessageSend.setOnClickListener(messageGroupClickListener);
        mMessageTypeMore = (ImageView) mMessageLayout
                .findViewById(R.id.chat_more);
        mMessageTypeMore.setOnClickListener(messageGroupClickListener);

        mMoreTypeLayout = (LinearLayout) findViewById(R.id.more_type_layout);
        mMoreTypeLayout.setOnClickListener(messageGroupClickListener);
        toGallery = (TextView) findViewById(R.id.to_gallery);
        toGallery.setOnClickListener(messageGroupClickListener);
        msg_notice = (ImageView) findViewById(R.id.msg_notice);
        // Keyboard show and hide events from the main view are handled by a separate listener
        // bound to this activity.
        mViewMain.setOnkbdStateListener(new CallIMActivityKeyboardListener(this));
        mMessageEt.setOnFocusChangeListener(new CallIMActivityInputFocusListener(this));
    }

    private void sendPicture(String selectedImagePath) {
        // Image preparation runs off the UI thread; the more-types panel is closed right away so
        // it does not stay open during the send.
        new SendImageMessageTask(mGotyeUser).execute(selectedImagePath);
        if (mMoreTypeLayout.getVisibility() == View.VISIBLE)
            mMoreTypeLayout.setVisibility(View.GONE);
    }

    public class SendImageMessageTask extends AsyncTask<String, String, String> {
        public final static int IMAGE_MAX_SIZE_LIMIT = 100;
        private GotyeMessage createMessage;
        private GotyeChatTarget target;

        private String bigImagePath;

        public SendImageMessageTask(GotyeChatTarget target) {
            this.target = target;
        }

        @Override
        protected String doInBackground(String... params) {
            // The original path is kept so the sent message can show the full-size local file
            // instead of the scaled copy.
            bigImagePath = params[0];
            File file = new File(params[0]);

            // A missing file returns null, which onPostExecute reports to the user. Files under
            // 1000 bytes that are already JPEG are sent unchanged; all others are decoded at up to
            // 500 by 500 and saved again.
            if (file.exists()) {
                // 如果文件存在,做相应的处理

                if (file.length() < 1000) {
                    // 如果文件小于我们设定的大小,直接进行发送操作

                    if (BitmapUtil.isJpg(file.getAbsolutePath())) {
                        // 如果图片本身是jpg的,不需要转码
                        return file.getAbsolutePath();
                    } else {
                        Bitmap bmp = BitmapUtil
                                .decodeScaledBitmap(file.getAbsolutePath(), 500, 500);
                        return BitmapUtil.saveBitmap(bmp);
                    }

                } else {

                    // 图片较大时压缩后发送
                    Bitmap bitmap = BitmapUtil.decodeScaledBitmap(file
                            .getAbsolutePath(), 500, 500);
                    if (bitmap != null)
                        return BitmapUtil.saveBitmap(bitmap);
                }

            }
            return null;
        }

        private void sendImageMessage(String imgPath) {
            createMessage = GotyeMessage.createImageMessage(
                    GotyeAPI.getInstance().getLoginUser(), target, imgPath);
            // The media path is set to the path being sent before handing the message to the API.
            createMessage.getMedia().setPathEx(imgPath);
            GotyeAPI.getInstance().sendMessage(createMessage);
        }

        @Override
        protected void onPostExecute(String result) {
            // A null path ends the send here with a toast and no message created.
            if (result == null) {
                ToastUtil.show(CallIMActivity.this,"请发送jpg图片");
                return;
            }
            sendImageMessage(result);
            if (createMessage == null) {
                ToastUtil.show(CallIMActivity.this,"图片消息发送失败");
            } else {
                // After sending, the local media path points back to the original image, so the
                // list entry shows it rather than the scaled copy.
                createMessage.getMedia().setPathEx(bigImagePath);
                callBackSendImageMessage(createMessage);
            }

            super.onPostExecute(result);
        }
    }

    private void initImData() {
        // Creating the peer user only once makes repeat calls (from call and from the incoming
        // delegate) idempotent and registers mDelegate a single time.
        if (mGotyeUser == null) {
            mGotyeUser = new GotyeUser(mOtherSideUid);
            AppContext ac = (AppContext) getApplication();
            ac.setImChatName(mGotyeUser.getName());
            GotyeAPI.getInstance().addListener(mDelegate);
            currentLoginUser = GotyeAPI.getInstance().getLoginUser();
            // Requests the peer's profile so display data can arrive through the delegate.
            GotyeAPI.getInstance().getUserDetail(mGotyeUser, true);
        }
    }

    GotyeDelegate mDelegate = new CallIMActivityChatDelegate(this);

    /**
     * Returns true only when the sender is the current peer and the receiver is the logged-in
     * user. It expects initImData to have set mGotyeUser and currentLoginUser.
     */
    final boolean isMyMessage(GotyeMessage message) {
        if (message == null || message.getSender() == null) {
            return false;
        }
        if (mGotyeUser.getName().equals(
                message.getSender().getName().toString())
                && currentLoginUser.getName().equals(
                message.getReceiver().getName().toString())) {
            return true;
        }
        return false;
    }


    final void sendTextMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            GotyeMessage msg = GotyeMessage.createTextMessage(currentLoginUser,
                    mGotyeUser, text);

            // The segment after the first '#' goes with the message as extra bytes. For example,
            // "hi#tip#x" attaches "tip", while "hi#" splits into one part and attaches nothing.
            String tips = null;
            if (text.contains("#")) {
                String[] textArray = text.split("#");
                if (textArray.length > 1)
                    tips = textArray[1];
            } else if (text.contains("#")) {
                String[] textArray = text.split("#");
                if (textArray.length > 1)
                    tips = textArray[1];
            }

            if (tips != null) {
                msg.putExtraData(tips.getBytes());
            }
            // The message is added to the adapter after sending, so it shows locally without
            // waiting for a delegate event.
            GotyeAPI.getInstance().sendMessage(msg);
            adapter.addOrUpdateMessage(msg);
        }
    }

    public void callOutgoing() {
    }

    public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap on the list collapses the chat group, shows the keyboard toggle button
            // and hides the soft keyboard.
            mMessageGroup.setVisibility(View.GONE);
            showKeyboard.setVisibility(View.VISIBLE);
            InputUtil.hideSoftInput((View) mMessageEt);
            return super.onSingleTapUp(e);
        }
    }

    private void changeToMessageMode() {
        isMessageMode = true;

        setOperationShown(false);
        mBtnMessage.setSelected(true);

        // Pending message 12 is removed so that it does not act on the layout after the switch.
        sHandler.removeMessages(12);
        // Each video pane gets half the width minus one pixel. On a 1080-wide screen that is 539,
        // so the large view is a 539 by 539 square starting at x = 541, with a 2-pixel gap.
        final int dWidth = UIUtil.getDisplaySize(this)[0] / 2 - 1;
        int dHeight = UIUtil.getDisplaySize(this)[1];
        mScreenHeight = dHeight;
        if (null != mLargeSurfaceView) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    dWidth, dWidth);
            layoutParams.setMargins(dWidth + 2, 0, 0, 0);
            mLargeSurfaceView.setLayoutParams(layoutParams);
            // The large view is registered again with the renderer after its size changes.
            ZmfVideo.renderAdd(mLargeSurfaceView,
                    MtcCall.Mtc_CallGetName(mSessId), 0, 0);
        }
        if (null != mSmallSurfaceView) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mSmallSurfaceView
                    .getLayoutParams();
            // The small preview is put back at the top-left corner, on the other half of the
            // screen from the large view.
            if (p.leftMargin != 0 || p.topMargin != 0) {
                p.leftMargin = 0;
                p.topMargin = 0;
                mSmallSurfaceView.setLayoutParams(p);
            }
        }

        bottomLayout.setVisibility(View.VISIBLE);
        switchVideo.setVisibility(View.VISIBLE);

        // With slides, a visible unread notice opens the chat group at once and hides the keyboard
        // toggle. Otherwise only the toggle is made visible, and the notice is always cleared.
        if (pptState) {
            if (msg_notice.getVisibility() == View.VISIBLE) {
                mMessageGroup.setVisibility(View.VISIBLE);
                showKeyboard.setImageResource(R.drawable.ic_keyboard);
                showKeyboard.setVisibility(View.GONE);
            } else if (showKeyboard.getVisibility() != View.VISIBLE)
                showKeyboard.setVisibility(View.VISIBLE);
        }
        msg_notice.setVisibility(View.GONE);
    }

    final void changeToVideoMode() {
        isMessageMode = false;

        setOperationShown(true);
        mBtnMessage.setSelected(false);
        // The large video goes back to full screen, undoing the split-screen size from
        // changeToMessageMode.
        if (null != mLargeSurfaceView) {
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            mLargeSurfaceView.setLayoutParams(p);
        }
        bottomLayout.setVisibility(View.GONE);
        // keyboardState is consulted so the keyboard is only closed when it is open.
        if (keyboardState) {
            KeyBoardUtils.closeKeybord(mMessageEt, CallIMActivity.this);
        }

        switchVideo.setVisibility(View.GONE);
    }

    public void sendStudentMessage() {
        sendTextMessage("Call has no answer.");
    }

    public void callBackSendImageMessage(GotyeMessage message) {
        adapter.addOrUpdateMessage(message);
    }

    public void callTermedEnd(int dwStatCode) {
    }

    public void callUserOffline() {
    }

    public void callTermed(String roomID) {
    }

    public void onChangeMessage(View v) {
        LogUtil.d("xbin:onChangeMessage------");
        if (!isMessageMode) {
            // Message mode is entered only when mSessState is 7 or 8; for other states the toggle
            // does nothing until the call is in one of those states.
            if (mSessState >= 7
                    && mSessState < 9) {
                changeToMessageMode();
            }
        } else {
            changeToVideoMode();

        }
    }

    public void callTalking() {
        // The start time is stamped when talking begins; mtcCallDelegateTermed compares it with
        // the stop time.
        mStartTalkingTime = System.currentTimeMillis();
    }

    // 倒计时
    private TextView mCountDownTv;
    private ImageView mAvaterIv;
    private String mOtherSideAvater;
    private String mOtherSideUid;

    private void initCountDownView() {
        mCountDownTv = (TextView) findViewById(R.id.call_count_down);
    }

    private void initAvatarView() {
        mAvaterIv = (ImageView) findViewById(R.id.call_avater);
    }

    public void updateCountDown(int count) {
        // The countdown view is made visible on the first update; resetStateText and
        // inVisableAvater hide it again.
        if (!mCountDownTv.isShown())
            mCountDownTv.setVisibility(View.VISIBLE);
        // The count is formatted into the call_count_down string resource.
        mCountDownTv.setText(getString(R.string.call_count_down, count));
    }

    public Class<?> getTrueActivity() {
        return CallIMActivity.class;
    }

    private void inVisableAvater() {
        // Once talking starts, both the countdown and the peer avatar are hidden so the video and
        // chat have the space.
        mCountDownTv.setVisibility(View.GONE);
        mAvaterIv.setVisibility(View.GONE);
    }
}
