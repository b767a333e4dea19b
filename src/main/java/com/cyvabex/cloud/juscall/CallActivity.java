/*
 * Base call screen over the call engine. MtcCallDelegate.call opens it with the peer's uri and
 * names in the extras; onCreate shows the peer, runs call() and hands the screen to
 * MtcCallDelegate.attach, which places the call, so every engine notification of that call comes
 * back through the MtcCallDelegate.Callback methods. Each engine step first updates mSessState and
 * the state text, then calls its mtcCallDelegateXxxEnd hook with the same arguments, which
 * subclasses override. The end button (onEnd) asks the engine to end the call; the screen itself
 * is finished by the subclass once its own end-of-call work is done, or here when there is no call
 * to end.
 */
package com.cyvabex.cloud.juscall;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telrilio.base.widget.KeyboardLayout;
import com.telrilio.imchat.util.ToastUtil;
import com.cyvabex.cloud.R;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.cloud.zmf.ZmfVideo;

public abstract class CallActivity extends AppCompatActivity implements MtcCallDelegate.Callback {

    /**
     * Values of mSessState; the talking states are 7 and 8 (8 is never reached by this engine).
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_INCOMING = 1;
    public static final int STATE_OUTGOING = 2;
    public static final int STATE_ALERTED = 3;
    public static final int STATE_TALKING = 7;
    public static final int STATE_TERMED = 9;

    /**
     * Uri of the other side, as given to MtcCallDelegate.call (for example "t_12").
     */
    public String mNumber;
    public int mSessId = MtcConstants.INVALIDID;
    public int mSessState = STATE_NONE;

    public KeyboardLayout mViewMain;
    public SurfaceView mLargeSurfaceView;
    public SurfaceView mSmallSurfaceView;
    public TextView mTxtName;
    public TextView mTxtState;
    public View mBtnMessage;
    public View mOperationLayout;
    private MediaPlayer mRingPlayer;

    /**
     * Main-thread handler for the screen's delayed work; its messages and callbacks are dropped
     * when a call screen is destroyed.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_call1);
        mViewMain = (KeyboardLayout) findViewById(R.id.call_main);
        mLargeSurfaceView = (SurfaceView) findViewById(R.id.call_large_surface);
        mSmallSurfaceView = (SurfaceView) findViewById(R.id.call_small_surface);
        mTxtName = (TextView) findViewById(R.id.call_name);
        mTxtState = (TextView) findViewById(R.id.call_state);
        mBtnMessage = findViewById(R.id.call_message);
        mOperationLayout = findViewById(R.id.call_operation);
        initIMViews();
        initRingBack();
        // A subclass may already have ended the screen (for example when it lacks its call data).
        if (isFinishing()) {
            return;
        }
        Intent intent = getIntent();
        call(intent.getStringExtra(MtcCallDelegate.EXTRA_PEER_URI),
                intent.getStringExtra(MtcCallDelegate.EXTRA_PEER_DISPLAY_NAME),
                intent.getStringExtra(MtcCallDelegate.EXTRA_DISPLAY_NAME),
                intent.getBooleanExtra(MtcCallDelegate.EXTRA_VIDEO, false));
        mSessId = MtcCallDelegate.attach(this);
        if (mSessId == MtcConstants.INVALIDID) {
            // The engine refused the call (for example while logged out): nothing will follow.
            ToastUtil.show(this, getString(R.string.call1_failed));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ringBackStop();
        sHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Back ends the call instead of leaving it running without a screen.
     */
    @Override
    public void onBackPressed() {
        onEnd(null);
    }

    /**
     * The class that runs as the call screen.
     */
    public abstract Class<?> getTrueActivity();

    /**
     * Hook for the subclass's own views, run once the layout is set and before the call is placed.
     */
    public void initIMViews() {
    }

    /**
     * Shows the peer and reports the outgoing call through mtcCallDelegateCall. addr is the peer uri,
     * txt the peer's display name, zDisplayName this user's display name.
     */
    public void call(String addr, String txt, String zDisplayName, boolean dHasVideo) {
        mNumber = addr;
        mTxtName.setText(txt);
        mtcCallDelegateCall(MtcUser.Mtc_UserFormUri(3, addr), addr, txt, dHasVideo);
    }

    public void mtcCallDelegateCall(String zPeerUri, String zPeerName, String dPeerDisplayName,
                                    boolean dIsVedio) {
        mSessState = STATE_OUTGOING;
        resetStateText();
        mtcCallDelegateCallEnd(zPeerUri, zPeerName, dPeerDisplayName, dIsVedio);
    }

    /**
     * A call from the other side; the engine never offers one to this app.
     */
    public void mtcCallDelegateIncoming(int theCall, String userData) {
        mSessId = theCall;
        mSessState = STATE_INCOMING;
        resetStateText();
    }

    @Override
    public void mtcCallDelegateOutgoing(int theCall) {
        mSessId = theCall;
        mSessState = STATE_OUTGOING;
        resetStateText();
        ringBack();
        mtcCallDelegateOutgoingEnd(theCall);
    }

    @Override
    public void mtcCallDelegateAlerted(int theCall, int extra) {
        mSessState = STATE_ALERTED;
        resetStateText();
        ringBack();
        mtcCallDelegateAlertedEnd(theCall, extra);
    }

    /**
     * The other side answered: the peer's video goes to the large surface.
     */
    public void mtcCallDelegateTalking(int theCall) {
        mSessState = STATE_TALKING;
        ringBackStop();
        resetStateText();
        ZmfVideo.renderAdd(mLargeSurfaceView, MtcCall.Mtc_CallGetName(theCall), 0, 0);
        mtcCallDelegateTalkingEnd(theCall);
    }

    @Override
    public void mtcCallDelegateTermed(int theCall, int dwStatCode, String reason) {
        mSessState = STATE_TERMED;
        ringBackStop();
        resetStateText();
        setOperationShown(true);
        mtcCallDelegateTermedEnd(theCall, dwStatCode, reason);
    }

    public void mtcCallDelegateCallEnd(String zPeerUri, String zPeerName, String dPeerDisplayName,
                                       boolean dIsVedio) {
    }

    public void mtcCallDelegateOutgoingEnd(int theCall) {
    }

    public void mtcCallDelegateAlertedEnd(int theCall, int extra) {
    }

    /**
     * The engine reports no separate connecting step, so nothing here calls this hook.
     */
    public void mtcCallDelegateConnectingEnd(int theCall) {
    }

    public void mtcCallDelegateTalkingEnd(int theCall) {
    }

    public void mtcCallDelegateTermedEnd(int theCall, int dwStatCode, String reason) {
    }

    public boolean isTalking() {
        return mSessState == STATE_TALKING;
    }

    public void resetStateText() {
        int text;
        switch (mSessState) {
            case STATE_INCOMING:
                text = R.string.call1_state_incoming;
                break;
            case STATE_ALERTED:
                text = R.string.call1_state_ringing;
                break;
            case STATE_TALKING:
                text = R.string.call1_state_talking;
                break;
            case STATE_TERMED:
                text = R.string.call1_state_ended;
                break;
            default:
                text = R.string.call1_state_calling;
                break;
        }
        mTxtState.setText(text);
    }

    public void setOperationShown(boolean shown) {
        mOperationLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Click of the message button (android:onClick in activity_call1); subclasses show their chat.
     */
    public void onChangeMessage(View v) {
    }

    /**
     * Click of the end button, also used to end the call from code (v may be null). With no call
     * under way, or once it has ended, the screen closes; otherwise the engine ends the call and
     * mtcCallDelegateTermed follows.
     */
    public void onEnd(View v) {
        ringBackStop();
        MtcCallDelegate.term();
        if (mSessId == MtcConstants.INVALIDID || mSessState == STATE_TERMED) {
            finish();
        }
    }

    public void callHandleViewDecline(CallIncomingSlideView view) {
        onEnd(view);
    }

    public void initRingBack() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mRingPlayer = MediaPlayer.create(this, R.raw.summer);
        if (mRingPlayer != null) {
            mRingPlayer.setLooping(true);
        }
    }

    public void ringBack() {
        if (mRingPlayer != null && !mRingPlayer.isPlaying()) {
            mRingPlayer.start();
        }
    }

    public void ringBackStop() {
        if (mRingPlayer != null) {
            mRingPlayer.release();
            mRingPlayer = null;
        }
    }
}
