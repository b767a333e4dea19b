/*
 * Shows one finished call from the Order passed in the intent: the partner, the date, the course
 * slides and, when a recording path is given, an audio player. initBody binds views, reads the
 * intent and the saved resume position, fills the header, wires the player controls, then builds
 * the slide pager. Playback runs in PlayerService, bound through playerConnection; the service
 * reports prepare and completion as EventBus PlayerEvents, and progressHandler polls the position
 * once a second while playing. A remote recording is also downloaded to storage and noted in the
 * local database. On destroy the position is saved under record_lastposition so the same order
 * resumes there.
 */
package com.telrilio.videochat.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telrilio.base.Env;
import com.telrilio.base.adapter.MyFragmentStatePagerAdapter;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.PptPageFragment;
import com.telrilio.base.utils.AnimUtil;
import com.telrilio.base.utils.Base64;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.api.ShareApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.Order;
import com.telrilio.biz.pojo.Page;
import com.telrilio.biz.pojo.EndCallShare;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.sql.dao.RecordDao;
import com.telrilio.biz.sql.db.Record;
import com.telrilio.biz.sql.manager.RecordDBManager;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.shareStudent.helper.UmengUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.PlayerEvent;
import com.telrilio.videochat.event.PostCommentEvent;
import com.telrilio.videochat.service.PlayerService;
import com.tools.util.StorageUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RecordDetailActivity extends BaseActivity {


    /**
     * Passed as the bindService flags; 1 is Context.BIND_AUTO_CREATE, so binding also creates the
     * service.
     */
    private static final int BIND_FLAG = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int PROGRESS_DELAY_MS = 1000;


    public String logTag = "DEV";

    @BindView(R.id.player_pause_play)
    ImageView mPauseButton;
    @BindView(R.id.player_loop)
    CheckBox mLoop;
    @BindView(R.id.player_progressbar)
    ProgressBar mPlayerProgressbar;
    @BindView(R.id.player_duration)
    TextView mCurrentTime;
    @BindView(R.id.player_seekbar)
    SeekBar mSeekBar;

    @BindView(R.id.user_avatar)
    AvatarView mAvatarIv;
    @BindView(R.id.user_name)
    TextView mNameTv;
    @BindView(R.id.date)
    TextView mDateTv;
    @BindView(R.id.comment)
    TextView mCommentTv;
    @BindView(R.id.course_menu)
    TextView mCourseTv;
    @BindView(R.id.course_title)
    TextView mTitleTv;
    @BindView(R.id.control_layout)
    RelativeLayout mControlLayout;
    @BindView(R.id.share_check)
    TextView mShareCheck;
    @BindView(R.id.ppt_layout)
    RelativeLayout mPptLayout;
    @BindView(R.id.review_ppt)
    TextView mReviewPptTv;

    /**
     * True while the user drags the seek bar; updateProgress then leaves the bar alone and the
     * polling loop stops.
     */
    private boolean isTracking;
    /**
     * Stays -1 until ONPREPARED stores the real duration; updateProgress moves the seek bar only
     * when this is positive.
     */
    private int durationMs = -1;
    private boolean loopEnabled;
    private PlayerService playerService;

    public Order order;
    public boolean autoPlay = false;
    public String recordPath;
    /**
     * end_time minus start_time of the order. The comment link needs it to be at least 60, and the
     * share link sends it divided by 60.
     */
    private long callDurationMs;

    /**
     * Set to true once a recording exists; shareRecord sends type 2 when true and 1 when false.
     */
    private boolean shareChecked = false;
    private User currentUser;

    /**
     * Set on ONCOMPLETION and cleared on ONPREPARED; onDestroy clears the saved position instead
     * of storing it when this is true.
     */
    private boolean playbackCompleted = false;
    /**
     * Holds the result of bindService, so onDestroy unbinds only a binding that succeeded.
     */
    private boolean serviceBound = false;

    private ServiceConnection playerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Playback starts only here, once the service exists. The loop flag is copied after
            // loading because the checkbox may have changed before the binding finished.
            PlayerService.PlayerBinder playerBinder = (PlayerService.PlayerBinder) service;
            playerService = playerBinder.getService();
            startPlay();
            playerService.setLooping(loopEnabled);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Releases the player and drops the reference; later calls guarded by a null check
            // then do nothing.
            playerService.release();
            playerService = null;
        }
    };

    //PPT页面
    private ViewPager pptViewPager;
    private MyFragmentStatePagerAdapter pptAdapter;
    private List<PptPageFragment> pptFragments;
    private List<Page> pptPages;

    private LinearLayout indicatorLayout;
    private TextView currentPageTv;
    private TextView totalPageTv;

    private int currentPage = 0;
    private int totalPages = 0;

    /**
     * formatTime writes through formatter into this shared builder, so the builder is emptied
     * before each use.
     */
    StringBuilder formatBuilder;
    Formatter formatter;

    /**
     * Both are parsed from record_lastposition. lastPosition is applied only when lastOrderId
     * equals the current order id.
     */
    private int lastOrderId;
    private int lastPosition;


    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS:
                    updateProgress();
                    // Re-posts itself only while playing and not dragging, so pausing, completion
                    // or a drag ends the once-a-second loop. scheduleProgressUpdate starts it
                    // again.
                    if (!isTracking && playerService != null && playerService.isPlaying()) {
                        sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, PROGRESS_DELAY_MS);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the slide pager with empty page and fragment lists. The loadCourse callback later
     * fills these lists and refreshes pptAdapter, so they must exist before that callback runs.
     */
    public void ensureLoggedIn() {

        //PPT页面
        pptPages = new ArrayList<>();
        pptViewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        currentPageTv = (TextView) findViewById(R.id.current_page);
        totalPageTv = (TextView) findViewById(R.id.total_page);

        pptFragments = new ArrayList<PptPageFragment>();
        pptAdapter = new MyFragmentStatePagerAdapter(getSupportFragmentManager(), pptFragments);
        pptViewPager.setAdapter(pptAdapter);
        pptViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Positions are 0-based, so the label shows position plus one; for example, the
                // third page shows "3".
                currentPageTv.setText(""+(currentPage+1));
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_record);
    }

    @Override
    protected void initHeader(View header) {
        super.initHeader(header);

        // The header's right-hand text opens the complaint screen in onRightTextClicked.
        rightTextView.setText(R.string.complain);
    }

    @Override
    protected void onRightTextClicked(View view) {

        // Passes the course, the call (bind_id) and fid of this order to ComplainActivity.
        Intent intent = new Intent(this, ComplainActivity.class);
        intent.putExtra("course_id", order.orderInfo.course_id);
        intent.putExtra("call_id", order.orderInfo.bind_id);
        intent.putExtra("fid", Integer.valueOf(order.orderInfo.fid));
        startActivity(intent);
    }

    @Override
    protected void initBody() {


        // Views must be bound first, because every step below writes to them.
        ButterKnife.bind(this);

        // Registration lets the onEvent methods receive PlayerEvent and PostCommentEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Must run before showOrderInfo, which reads order, recordPath and callDurationMs.
        readArguments();

        showOrderInfo();

        initControls();

        ensureLoggedIn();
    }

    void initControls() {
        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(playClickListener);
        }
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(seekBarListener);
        }

        // mLoop is used without the null checks applied to the two controls above.
        mLoop.setOnCheckedChangeListener(loopListener);

        formatBuilder = new StringBuilder();
        // Uses the device's default locale for the digits in formatTime.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Reads the saved resume position, the current user and the intent extras "orderData",
     * "autoPlay" and "recordPath".
     */
    void readArguments() {

        String lastPositionStr = PreferencesUtils.getString(RecordDetailActivity.this, "record_lastposition");
        if(lastPositionStr!=null && !lastPositionStr.equals("")){
            // The stored value has the form "orderId&positionMs", for example "57&12345", giving
            // lastOrderId 57 and lastPosition 12345.
            String[] lastPositionArr = lastPositionStr.split("&");
            if(lastPositionArr!=null && lastPositionArr.length!=0){
                lastOrderId = Integer.valueOf(lastPositionArr[0]);
                lastPosition = Integer.valueOf(lastPositionArr[1]);
            }
        }
        currentUser = UserManager.getInstance().getUser();
        order = getIntent().getParcelableExtra("orderData");
        autoPlay = getIntent().getBooleanExtra("autoPlay", false);
        recordPath =  getIntent().getStringExtra("recordPath");
        // Every later use of order assumes the "orderData" extra is present.
        callDurationMs = order.orderInfo.end_time - order.orderInfo.start_time;
    }

    void showOrderInfo() {

        if(order.user!=null){
            UserUtils.loadAvatarImage(this, mAvatarIv, order.user.avatar);

            mNameTv.setText(order.user.userInfo.user_name);
        }

        // create_time is multiplied by 1000 because Date takes milliseconds; for example,
        // 1500000000 becomes 1500000000000 ms.
        mDateTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.orderInfo.create_time * 1000L)));

        // The comment link appears only if the order has no comment yet (comment == 0) and
        // callDurationMs is at least 60.
        if (order.orderInfo.comment == 0 && (int)callDurationMs >= 60) {
            mCommentTv.setVisibility(View.VISIBLE);
        }

        // A non-zero course id shows the slide-review link and fetches the course; otherwise both
        // labels read "Freetalk".
        if (order.orderInfo.course_id != 0) {
            mReviewPptTv.setVisibility(View.VISIBLE);
            loadCourse(order.orderInfo.course_id);
        } else {
            mCourseTv.setText("Freetalk");
            mCourseTv.setBackgroundResource(R.drawable.orange_bg);
            mTitleTv.setText("Freetalk");
        }



        // The player controls, the share checkbox and the service binding exist only when a
        // recording path was given.
        if (!TextUtils.isEmpty(recordPath)) {
            mControlLayout.setVisibility(View.VISIBLE);
            mShareCheck.setVisibility(View.VISIBLE);
            shareChecked = true;
            Intent serviceIntent = new Intent(this, PlayerService.class);
            serviceBound = bindService(serviceIntent, playerConnection, BIND_FLAG);
        }
    }


    /**
     * Requests the course with its "ppt" and "courseInfo" parts; showCourse runs only on success.
     */
    private void loadCourse(int course_id) {

        ApiFactory.getInstance().getApi(CourseApi.class).getCourse(1, course_id, "ppt,courseInfo")
                .enqueue(new ApiCallbackAdapter<Course>(Course.class) {
            @Override
            public void onSuccess(Course course) {
                showCourse(course);
            }

            // Replaces the labels and all slide pages with the fetched course, then shows page 1
            // of the total.
            void showCourse(Course course) {
                mCourseTv.setText(course.courseInfo.course);
                mCourseTv.setBackgroundResource(R.drawable.orange_bg);
                mTitleTv.setText(course.courseInfo.title);

                pptPages.clear();
                pptPages.addAll(course.ppt);

                pptFragments.clear();

                PptPageFragment fragment = null;
                // Creates one PptPageFragment per slide from that page's picture url, in the
                // server's order.
                for (int i = 0; i < course.ppt.size(); i++) {
                    fragment = PptPageFragment.newInstance(pptPages.get(i).pic.url);
                    pptFragments.add(fragment);
                }

                // The adapter holds pptFragments itself, so after the list is rebuilt it only
                // needs this notification.
                pptAdapter.notifyDataSetChanged();
                currentPage = 0;
                pptViewPager.setCurrentItem(currentPage);

                totalPages = pptPages.size();
                currentPageTv.setText(""+(currentPage+1));
                totalPageTv.setText("/"+totalPages);
            }
        });
    }

    /**
     * Handles the comment link, the slide overlay's open and close, and the share button.
     */
    @OnClick({R.id.share_btn, R.id.comment, R.id.review_ppt, R.id.ppt_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                // Passes the teacher, the current user, the call length as an int, the call id and
                // the course id to the comment screen.
                Intent intent = new Intent(this, TeacherPostCommentActivity.class);
                intent.putExtra("teacher", order.user);
                intent.putExtra("before_user", currentUser);
                intent.putExtra("time", (int)callDurationMs);
                intent.putExtra("callid", order.orderInfo.bind_id);
                intent.putExtra("course_id", order.orderInfo.course_id);
                startActivity(intent);
                break;

            case R.id.review_ppt:
                // Shows the slide overlay with a scale animation; tapping the overlay itself hides
                // it again.
                mPptLayout.startAnimation(AnimUtil.getDefaultScaleAnimation());
                mPptLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ppt_layout:
                // The animation is cleared first so the overlay hides at once even while it is
                // still scaling in.
                mPptLayout.clearAnimation();
                mPptLayout.setVisibility(View.GONE);
                break;

            case R.id.share_btn:
                shareRecord(shareChecked);
                break;
        }
    }

    @OnCheckedChanged(R.id.share_check)
    void onChecked(boolean checked) {
        if (checked){
            shareChecked = true;
        }else {
            shareChecked = false;
        }
    }


    /**
     * The server's reply for this call decides the shared title, text and link.
     */
    private void shareRecord(boolean isPrivate) {

        // isPrivate true gives type 2 and false gives type 1.
        int type = isPrivate ? 2 : 1;
        ApiFactory.getInstance().getApi(ShareApi.class).endCall(type, order.orderInfo.bind_id)
                .enqueue(new ApiCallbackAdapter<EndCallShare>(EndCallShare.class) {
            @Override
            public void onSuccess(EndCallShare share) {
                showShare(share);
            }

            void showShare(EndCallShare share) {
                // If the server returned share data, it is used as given.
                if(share!=null){
                    UmengUtils.share(RecordDetailActivity.this, share.title, share.content, share.url, R.drawable.ic_logo, share.avatar_s);
                }else{
                    // Otherwise builds the text locally. The link carries the Base64 forms of the
                    // user uid, the teacher uid, the user's code and callDurationMs/60, so 150
                    // gives "2".
                    UmengUtils.share(RecordDetailActivity.this, getString(R.string.share_title),
                            getString(R.string.commit_share_title, order.user.userInfo.user_name,
                                    TimeUtils.formatCallTime4Student(RecordDetailActivity.this, callDurationMs)),
                            Env.getEnv().share_commit_url + "?uid=" + Base64.encode(String.valueOf(currentUser.userInfo.uid).getBytes()) +
                                    "&fid=" + Base64.encode(String.valueOf(order.user.userInfo.uid).getBytes()) +
                                    "&referrer=" + Base64.encode(currentUser.userInfo.code.getBytes()) +
                                    "&ct=" + Base64.encode(String.valueOf(callDurationMs/60).getBytes()), R.drawable.ic_logo, "");
                }
            }
        });
    }

    /**
     * Saves or clears the resume position, stops the player and polling, unbinds and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerConnection != null && playerService != null) {

            // Read before release, because the position is no longer available after it.
            int position = playerService.getCurrentPosition();
            // A zero position or finished playback stores an empty string, so the next visit
            // starts from the beginning.
            if(position != 0 && !playbackCompleted){
                PreferencesUtils.putString(RecordDetailActivity.this, "record_lastposition", order.orderInfo.id+"&"+position);
            }else{
                PreferencesUtils.putString(RecordDetailActivity.this, "record_lastposition", "");
            }

            playerService.release();
            progressHandler.removeCallbacksAndMessages(null);
        }
        // Unbinds even when the service has not connected yet, as long as bindService returned
        // true.
        if (serviceBound) {
            unbindService(playerConnection);
        }
        EventBus.getDefault().unregister(this);
    }

    //-----------------------------------开始音频播放部分----------------------------------

    private View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (order == null || order.orderInfo == null) {
                return;
            }

            // Toggles pause and play, then refreshes the icon and restarts the progress loop.
            if (playerService != null && playerService.isPlaying()) {
                playerService.pause();
            } else {
                playerService.start();
            }

            updatePlayButton();
            scheduleProgressUpdate();
        }

    };
    /**
     * Dragging stops polling so the saved and displayed positions don't fight the user's touch;
     * releasing the bar restarts polling.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTracking = false;
            scheduleProgressUpdate();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTracking = true;
            progressHandler.removeMessages(MSG_UPDATE_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; progress set by updateProgress arrives with fromUser false and
            // is ignored.
            if (!fromUser || playerService == null) {
                return;
            }

            Log.e(logTag, "onProgressChanged progress = " + progress);

            // Progress values are milliseconds, because ONPREPARED sets the bar's maximum to the
            // duration.
            playerService.seekTo(progress);
            if(mCurrentTime != null){
                mCurrentTime.setText(formatTime(progress));
            }
        }

    };

    /**
     * Keeps loopEnabled in step with the checkbox, so a service that connects later gets the same
     * setting.
     */
    private CompoundButton.OnCheckedChangeListener loopListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            if (checked) {
                loopEnabled = true;
                if (playerService != null) {
                    playerService.setLooping(true);
                }
            } else {
                loopEnabled = false;
                if (playerService != null) {
                    playerService.setLooping(false);
                }
            }
        }

    };

    /**
     * Updates at once, then posts the first delayed message; the handler keeps the loop going
     * while playback runs.
     */
    public void scheduleProgressUpdate() {
        updateProgress();

        progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, PROGRESS_DELAY_MS);
    }

    /**
     * While playing it shows ic_audio_play; otherwise it shows ic_audio_stop.
     */
    private void updatePlayButton() {
        if (playerService != null && mPauseButton != null) {
            if (playerService != null && playerService.isPlaying()) {
                mPauseButton.setImageResource(R.drawable.ic_audio_play);
            } else {
                mPauseButton.setImageResource(R.drawable.ic_audio_stop);
            }
        }
    }


    /**
     * Returns the player position in ms, or 0 when there is no service or the user is dragging.
     * The label and bar change only in the first case.
     */
    private int updateProgress() {
        int position = 0;
        if (playerService != null && !isTracking) {
            position = playerService.getCurrentPosition();
            Log.e(logTag, "getCurrentPosition() = " + position);
            if (mSeekBar != null && durationMs > 0) {
                mSeekBar.setProgress(position);
            }

            if(mCurrentTime != null){
                mCurrentTime.setText(formatTime(position));
            }
        }
        return position;
    }

    /**
     * Turns milliseconds into "H:MM:SS" past an hour, otherwise "MM:SS"; for example, 3725000
     * gives "1:02:05" and 65000 gives "01:05".
     */
    private String formatTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Resets the shared builder; without it each result would carry the text of all earlier
        // calls.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * EventBus calls this for each PlayerEvent the service posts.
     */
    public void onEvent(final PlayerEvent event) {


        switch (event.state) {
            case ONPREPARED:
                Log.w(logTag, "PlayerEvent ONPREPARED");

                playbackCompleted = false;

                mPlayerProgressbar.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.VISIBLE);

                // Resumes where this same order was left last time.
                if(lastOrderId==order.orderInfo.id){
                    playerService.seekTo(lastPosition);
                }

                // Playback begins by itself only when the intent asked for autoPlay; otherwise the
                // user presses play.
                if (autoPlay) {
                    playerService.start();
                }

                // The duration becomes the seek bar maximum, so bar progress and player position
                // share one millisecond scale.
                durationMs = playerService.getDuration();
                Log.e(logTag, "getDuration() = " + durationMs);
                mSeekBar.setMax(durationMs);

                updatePlayButton();
                scheduleProgressUpdate();

                break;
            case ONCOMPLETION:
                Log.w(logTag, "PlayerEvent ONCOMPLETION");
                // Marks the end so onDestroy clears the resume position; the polling loop stops by
                // itself once playing ends.
                playbackCompleted = true;
                updatePlayButton();
                break;
            case ONERROR:
                Log.w(logTag, "PlayerEvent ONERROR");

                break;
        }
    }

    void startPlay() {
        // A recordPath starting with "http" is streamed and also downloaded from recordUrl; any
        // other value is played as a local file.
        if (recordPath.startsWith("http")) {
            LogUtil.d("DEV startPlay", "播放网络录音文件 = " + order.orderInfo.recordUrl);
            playerService.loadSource(recordPath);

            downloadRecord(order.orderInfo.recordUrl, order.orderInfo.bind_id);

        } else {
            LogUtil.d("DEV startPlay", "播放本地录音文件 = " + recordPath);
            playerService.loadSource(recordPath);
        }
    }

    /**
     * 查询录音是否在本地
     */
    private Record queryRecord(String call_id) {
        // Looks up the one Record whose CALL_ID matches the given call id; the log lines bracket
        // the query time.
        LogUtil.d("DEV search from sql", "start time=" + new Date());
        Record r = RecordDBManager.getInstance().queryBuilder2().where(
                RecordDao.Properties.CALL_ID.eq(call_id)).unique();
        LogUtil.d("DEV search from sql", "end time=" + new Date());

        return r;
    }

    /**
     * 下载录音
     */
    private void downloadRecord(String record_url, final String call_id) {

        // With no url there is nothing to download.
        if (TextUtils.isEmpty(record_url)) {
            return;
        }

        Request request = new Request.Builder()
                .url(record_url)
                .build();

        // enqueue runs the request off the calling thread; the callbacks below run on an OkHttp
        // thread, not the UI thread.
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("DEV 录音下载失败", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status only logs and closes the body; no file is written.
                if (!response.isSuccessful()) {
                    LogUtil.d("DEV 录音下载失败", "code=" + response.code());
                    response.body().close();
                    return;
                }
                InputStream is = response.body().byteStream();
                // The file is named from the call id, for example "record" + "abc" + ".aac" gives
                // recordabc.aac in the storage directory.
                String filePath = StorageUtil.getStorageDir().getAbsolutePath() + "/record" + call_id + ".aac";
                File file = new File(filePath);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[2048];
                        int ch = -1;

                        // Copies in 2048-byte chunks until end of stream; both streams are closed afterwards.
                        while ((ch = is.read(buf)) != -1) {
                            fos.write(buf, 0, ch);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    response.body().close();
                }

                LogUtil.d("DEV 录音下载成功", file.getAbsolutePath());

                // filePath保存到数据库
                Record record = new Record(call_id, filePath, new Date());
                // Stores the call id, the file path and the current time once the file has been
                // written.
                RecordDBManager.getInstance().insertOrReplace2(record);
            }
        });

    }


    public void onEvent(PostCommentEvent commentEvent) {
        // Hides the comment link once a comment for this call (bind_id) has been posted, but only
        // if the link is showing.
        if (commentEvent.getComment().commentInfo.call_id.equals(order.orderInfo.bind_id) && mCommentTv.getVisibility() == View.VISIBLE) {
            mCommentTv.setVisibility(View.GONE);
        }
    }

    //-----------------------------------结束音频播放部分----------------------------------

}
