/*
 * Keeps one shared whiteboard session for the active call or conference and relays drawing actions
 * between the local canvas and the remote side through the MtcDoodle, MtcCall and MtcConf APIs.
 * init registers local broadcast receivers that create the session when a call starts talking or a
 * conference join succeeds, and delete it when the call ends, the network status changes in a
 * matching way, the user logs out or the conference is left. Outgoing strokes are built in the
 * order createAction, setActionAttr, addActionPosition for each point, then sendAction; clean,
 * page-select, start and image sends build their own records. Incoming data is routed by its data
 * name or action type, stored in the session and reported to a weakly held Callback, and the
 * stored session can be replayed to that Callback later. All state is static, so there is one
 * session per process, and canvas coordinates are converted to and from a -1..1 range using the
 * size given to setCanvas.
 */
package com.cyvabex.cloud.jusdoodle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.telrilio.base.utils.LogUtil;
import com.cyvabex.cloud.juscall.MtcCallDelegate;
import com.cyvabex.cloud.lemon.MtcCall;
import com.cyvabex.cloud.lemon.MtcConf;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcDoodle;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * All members are static and nothing constructs this class; every method reads and writes the same
 * session handle, ids and channel type fields.
 */
public class DoodleDelegate {
    /**
     * Data name under which serialized action records travel; every conference send in this class
     * uses it, and recvDoodleData takes the action type from the record itself.
     */
    public static final String DOODLE = "doodle";
    public static final double DOODLE_VERSION = 1.5;
    /**
     * Call-channel data names whose value is a plain string (the page count, or a fixed text for
     * stop) rather than a serialized record.
     */
    public static final String START_DOODLE = "start_doodle";
    public static final String STOP_DOODLE = "stop_doodle";

    public static final String CHANNEL_OF_MEETING = "channel_of_meeting";
    public static final String CHANNEL_OF_CALL = "channel_of_call";

    /**
     * Action type codes written to and read from MtcDoodleActionTypeKey; recvDoodleData switches
     * on them, and a value not listed here falls to its default branch and is ignored.
     */
    public static final int ACTION_DRAW = 0;
    public static final int ACTION_ERASE = 1;
    public static final int ACTION_CLEAN = 2;
    public static final int ACTION_SELECT_PAGE = 4;
    public static final int ACTION_START = 5;
    public static final int ACTION_STOP = 6;

    /**
     * Extra key under which startDoodle passes the page count to the call activity.
     */
    public static final String PAGE_COUNT = "page_count";
    public static final String BACKGROUND_IMAGES = "background_images";

    /**
     * Call-channel data names that tell the receiver which parser to use: a full stroke record, a
     * full clean record, or a bare page id string.
     */
    public static final String  DATA_NAME_ACTION = "data_name_action";
    public static final String  DATA_NAME_CLEAN = "data_name_clean";
    public static final String  DATA_NAME_SELECT = "data_name_select";

    /**
     * Held weakly so this static class does not keep the listener alive; once it is collected,
     * getCallback returns null and every notification is skipped.
     */
    private static WeakReference<Callback> sCallback;

    /**
     * Set by init and needed only by startDoodle and startDoodle1, which do nothing while it is
     * null.
     */
    private static Context sContext = null;
    /**
     * Each receiver is created and registered once; the null checks in init make repeated init
     * calls skip receivers that already exist.
     */
    private static BroadcastReceiver sMtcCallStreamDataReceivedReceiver;

    private static BroadcastReceiver sMtcCallStreamFileReceivedReceiver;
    private static BroadcastReceiver sMtcCallTalkingReceiver;
    private static BroadcastReceiver sMtcCallDidTermReceiver;
    private static BroadcastReceiver sMtcCallTermedReceiver;
    private static BroadcastReceiver sMtcCallNetworkStatusChangedReceiver;

    private static BroadcastReceiver sMtcLogoutedReceiver;
    private static BroadcastReceiver sMtcDidLogoutReceiver;

    private static BroadcastReceiver sMtcConfDataReceivedReceiver;
    private static BroadcastReceiver sMtcConfJoinOkReceiver;
    private static BroadcastReceiver sMtcConfDidLeaveReceiver;

    /**
     * Selects the transport for outgoing data: CHANNEL_OF_CALL, CHANNEL_OF_MEETING, or empty when
     * no session is active, in which case the send methods build their records but transmit
     * nothing.
     */
    private static String sChannelType = "";
    /**
     * Native session handle, where 0 means no session. Every path that creates one deletes any
     * earlier handle first, and every teardown resets it to 0.
     */
    private static long sSession = 0;
    /**
     * Handle of the stroke being built between createAction and sendAction; sendAction deletes it,
     * so each stroke needs a fresh createAction.
     */
    private static long sSendAction;
    private static String sCaptureId = "sCaptureId";
    /**
     * The call or conference that owns the session; INVALIDID means none, and the talking and
     * join-ok receivers only claim a session while their id is INVALIDID.
     */
    private static int sCallId = MtcConstants.INVALIDID;
    private static int sConfId = MtcConstants.INVALIDID;
    /**
     * Canvas size in pixels from setCanvas; both directions of the coordinate and brush-width
     * conversions divide or multiply by these, so setCanvas must run before strokes are sent or
     * replayed.
     */
    private static int sCanvasWidth;
    private static int sCanvasHeight;
    /**
     * Height-to-width ratio applied by setCanvas; a change takes effect only at the next setCanvas
     * call. For example width 800 gives height (int)(800 * 0.75) = 600.
     */
    public static float CANVAS_SCALE = 0.75f;

    /**
     * Background image paths; the array index of each entry becomes its page id in
     * addBackgroundImages.
     */
    private static String[] sImages;

    /**
     * Stores the context and registers all receivers with the LocalBroadcastManager, so only
     * notifications sent through that same local manager reach them. Each notification carries a
     * JSON string in the extra_info extra, which the receivers parse and compare against the
     * stored call or conference id.
     */
    public static void init(Context context) {
        sContext = context;
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);

        if (sMtcCallStreamDataReceivedReceiver == null) {
            sMtcCallStreamDataReceivedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A malformed payload, a missing key, or an exception thrown by a handler
                    // (such as a non-numeric page id) is caught here, so one bad message is logged
                    // and dropped without affecting later ones.
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        LogUtil.d(this, "doodle info=" + extra);
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject callInfo = (JSONObject) o;
                        int callId = callInfo.getInt("MtcCallIdKey");
                        // Data for any other call is ignored, so only the call that owns the
                        // session can drive it.
                        if (sCallId == callId) {
                            String dataName = callInfo.getString("MtcCallDataNameKey");
                            String dataValue = callInfo.getString("MtcCallDataValueKey");
                            // The first matching data name picks the handler: start and stop carry
                            // no record, the action and clean names carry a serialized record, and
                            // the select name carries a bare page id string.
                            if (dataName.equals(START_DOODLE)) {
                                recvStartAction(dataValue);
                            } else if (dataName.equals(STOP_DOODLE)) {
                                recvStopAction();
                            } else if (dataName.equals(DATA_NAME_ACTION)) {
                                parseAction(dataValue);
                            } else if (dataName.equals(DATA_NAME_CLEAN)) {
                                parseCleanAction(dataValue);
                            } else if (dataName.equals(DATA_NAME_SELECT)) {
                                parseSelectAction(dataValue);
                            }
                            // Checked separately from the chain above because DOODLE never matches
                            // those names; a serialized record under this name is dispatched by
                            // the action type stored inside it.
                            if (dataName.equals(DOODLE)) {
                                recvDoodleData(dataValue);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcCallStreamDataReceivedReceiver, new IntentFilter("MtcCallStreamDataReceivedNotification"));
        }

        if (sMtcCallStreamFileReceivedReceiver == null) {
            sMtcCallStreamFileReceivedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Runs for every received stream file without checking the call id;
                    // recvDoodleFile catches its own parse errors.
                    String extra = intent.getStringExtra("extra_info");
                    recvDoodleFile(extra);
                }
            };
            localBroadcastManager.registerReceiver(sMtcCallStreamFileReceivedReceiver, new IntentFilter("MtcCallStreamFileReceivedNotification"));
        }

        if (sMtcCallTalkingReceiver == null) {
            sMtcCallTalkingReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int callId;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject info = (JSONObject) o;
                        callId = info.getInt("MtcCallIdKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // Only the first talking call claims the session; later calls while one is
                    // active are ignored. A leftover session, for instance one created for a
                    // conference, is deleted before the new one is created so its handle is not
                    // lost.
                    if (sCallId == MtcConstants.INVALIDID)
                    {
                        sCallId = callId;
                        if (sSession != 0) {
                            MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        }
                        sSession = MtcDoodle.Mtc_DoodleCreateSession();
                        sChannelType = CHANNEL_OF_CALL;

                        // Loads the configured background images into the fresh session, so paths
                        // set earlier through setBackgroundImages are added here.
                        addBackgroundImages();
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcCallTalkingReceiver, new IntentFilter("MtcCallTalkingNotification"));
        }

        if (sMtcCallDidTermReceiver == null) {
            sMtcCallDidTermReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int callId;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject info = (JSONObject) o;
                        callId = info.getInt("MtcCallIdKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // The session is torn down only for the owning call and only if one exists;
                    // ids and channel type are reset together so the next talking notification can
                    // claim a new session.
                    if ((sCallId == callId) && (sSession != 0)) {
                        MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        recvStopAction();

                        sCallId = MtcConstants.INVALIDID;
                        sSession = 0;
                        sChannelType = "";
                    }

                }
            };
            localBroadcastManager.registerReceiver(sMtcCallDidTermReceiver, new IntentFilter("MtcCallDidTermNotification"));
        }

        // Second termination notification with the same teardown; whichever arrives first releases
        // the session, and the other then finds sCallId reset and does nothing.
        if (sMtcCallTermedReceiver == null) {
            sMtcCallTermedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int callId;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject info = (JSONObject) o;
                        callId = info.getInt("MtcCallIdKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if ((sCallId == callId) && (sSession != 0)) {
                        MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        recvStopAction();

                        sCallId = MtcConstants.INVALIDID;
                        sSession = 0;
                        sChannelType = "";
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcCallTermedReceiver, new IntentFilter("MtcCallTermedNotification"));
        }

        if (sMtcCallNetworkStatusChangedReceiver == null) {
            sMtcCallNetworkStatusChangedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int callId = MtcConstants.INVALIDID;
                    boolean isVideo;
                    boolean isSend;
                    int networkStatus;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject info = (JSONObject) o;
                        // All four keys are required; if any is missing the receiver returns early
                        // and leaves the session untouched.
                        callId = info.getInt("MtcCallIdKey");

                        isVideo = info.getBoolean("MtcCallIsVideoKey");
                        isSend = info.getBoolean("MtcCallIsSendKey");
                        networkStatus = info.getInt("MtcCallNetworkStatusKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // Receiving audio stream with network status -3
                    if (!isSend && !isVideo && networkStatus == -3) {
                        // Teardown follows the same rules as call termination: only for the owning
                        // call and only with a live session.
                        if (sCallId == callId && sSession != 0) {
                            MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                            recvStopAction();

                            sCallId = MtcConstants.INVALIDID;
                            sSession = 0;
                            sChannelType = "";
                        }
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcCallNetworkStatusChangedReceiver, new IntentFilter("MtcCallNetworkStatusChangedNotification"));
        }

        if (sMtcLogoutedReceiver == null) {
            sMtcLogoutedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Logout carries no call id, so any call-owned session is released; a
                    // conference-owned session is left alone because the check is on sCallId.
                    if (sCallId != MtcConstants.INVALIDID && sSession != 0) {
                        MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        recvStopAction();

                        sCallId = MtcConstants.INVALIDID;
                        sSession = 0;
                        sChannelType = "";
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcLogoutedReceiver, new IntentFilter("MtcLogoutedNotification"));
        }

        if (sMtcDidLogoutReceiver == null) {
            sMtcDidLogoutReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent){
                    // Same handling as the other logout notification; the first one to arrive
                    // clears sCallId, so the other does nothing.
                    if (sCallId != MtcConstants.INVALIDID && sSession != 0) {
                        MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        recvStopAction();

                        sCallId = MtcConstants.INVALIDID;
                        sSession = 0;
                        sChannelType = "";
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcDidLogoutReceiver, new IntentFilter("MtcDidLogoutNotification"));
        }

        if (sMtcConfDataReceivedReceiver == null) {
            sMtcConfDataReceivedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        LogUtil.d(this, "doodle sMtcConfDataReceivedReceiver info=" + extra);
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject confInfo = (JSONObject) o;
                        int confId = confInfo.getInt("MtcConfIdKey");
                        String dataName = confInfo.getString("MtcConfDataTypeKey");
                        // Data is accepted when it belongs to the stored conference, and data
                        // named DOODLE is accepted even when the conference id differs.
                        if ((sConfId == confId) || (dataName.equals(DOODLE))) {
                            String dataValue = confInfo.getString("MtcConfDataContentKey");
                            // Every conference send in this class uses the DOODLE name, so for
                            // data coming from these methods only the recvDoodleData branch below
                            // runs.
                            if (dataName.equals(START_DOODLE)) {
                                recvStartAction(dataValue);
                            } else if (dataName.equals(STOP_DOODLE)) {
                                recvStopAction();
                            } else if (dataName.equals(DATA_NAME_ACTION)) {
                                parseAction(dataValue);
                            } else if (dataName.equals(DATA_NAME_CLEAN)) {
                                parseCleanAction(dataValue);
                            } else if (dataName.equals(DATA_NAME_SELECT)) {
                                parseSelectAction(dataValue);
                            }

                            if (dataName.equals(DOODLE)) {
                                recvDoodleData(dataValue);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcConfDataReceivedReceiver, new IntentFilter("MtcConfDataReceivedNotification"));
        }

        if (sMtcConfJoinOkReceiver == null) {
            sMtcConfJoinOkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int confId;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject confInfo = (JSONObject) o;
                        confId = confInfo.getInt("MtcConfIdKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    // Mirrors the call talking receiver: the first successful join claims the
                    // session, replacing any leftover handle, and marks the meeting channel.
                    if (sConfId == MtcConstants.INVALIDID)
                    {
                        sConfId = confId;
                        if (sSession != 0) {
                            MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        }
                        sSession = MtcDoodle.Mtc_DoodleCreateSession();
                        sChannelType = CHANNEL_OF_MEETING;

                        addBackgroundImages();
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcConfJoinOkReceiver, new IntentFilter("MtcConfJoinOkNotification"));
        }

        if (sMtcConfDidLeaveReceiver == null) {
            sMtcConfDidLeaveReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int confId;
                    try {
                        String extra = intent.getStringExtra("extra_info");
                        Object o = new JSONTokener(extra).nextValue();
                        JSONObject confInfo = (JSONObject) o;
                        confId = confInfo.getInt("MtcConfIdKey");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Releases the session only for the conference that owns it, then resets the
                    // conference id so a later join can claim a new session.
                    if ((sConfId == confId) && (sSession != 0)) {
                        MtcDoodle.Mtc_DoodleDeleteSession(sSession);
                        recvStopAction();

                        sConfId = MtcConstants.INVALIDID;
                        sSession = 0;
                        sChannelType = "";
                    }
                }
            };
            localBroadcastManager.registerReceiver(sMtcConfDidLeaveReceiver, new IntentFilter("MtcConfDidLeaveNotification"));
        }

    }

    /**
     * Releases whichever session is active and clears both ids without checking which channel owns
     * it. The receivers stay registered, so a later init call reuses them.
     */
    public static void destroy() {
        if (sSession != 0) {
            MtcDoodle.Mtc_DoodleDeleteSession(sSession);
            recvStopAction();

            sCallId = MtcConstants.INVALIDID;
            sConfId = MtcConstants.INVALIDID;
            sSession = 0;
            sChannelType = "";
        }
    }

    /**
     * Passing null clears the callback; otherwise only a weak reference is kept, so the caller
     * must hold its own strong reference for as long as it wants notifications.
     */
    public static void setCallback(Callback callback) {
        sCallback = callback == null ? null : new WeakReference<Callback>(callback);
    }

    public static Callback getCallback() {
        return sCallback == null ? null : sCallback.get();
    }

    /**
     * Only stores the paths; they reach a session the next time one is created or
     * addBackgroundImages runs.
     */
    public static void setBackgroundImages(String[] imagePaths) {
        sImages = imagePaths;
    }

    /**
     * Stores the paths and adds them to the current session at once, which needs sSession already
     * created by a talking or join-ok notification.
     */
    public static void setAddBackgroundImages(String[] imagePaths) {
        sImages = imagePaths;
        addBackgroundImages();
    }

    /**
     * Adds each non-empty path to the session as an image whose page id is its array index, so a
     * skipped empty entry still uses up a page number. The name is the file name without
     * extension, taken after removing any query part. For example /sdcard/pics/page1.png?v=2
     * becomes /sdcard/pics/page1.png and yields page1, while dir/noext, a.b/c and dir/file. all
     * yield an empty name.
     */
    public static void addBackgroundImages() {
        if (sImages != null) {
            for (int i = 0; i < sImages.length; i++) {
                if (TextUtils.isEmpty(sImages[i])) {
                    continue;
                }
                String imagePath = sImages[i];
                // Only a '?' after the first character is treated as the start of a query; a
                // leading '?' is kept.
                if (imagePath.indexOf("?") > 0) {
                    imagePath = imagePath.substring(0, imagePath.indexOf("?"));
                }
                int first = imagePath.lastIndexOf("/");
                int last = imagePath.lastIndexOf(".");
                String imageName = "";
                // File name between the last '/' and the extension
                if (first > -1 && last > first && last < imagePath.length() - 1) {
                    imageName = imagePath.substring(first + 1, last);
                }
                // The full original path, query included, is stored as the image URI; only the
                // name uses the trimmed form.
                addImageToSession(imageName, sImages[i], i);
            }
        }
    }

    /**
     * Must be called before strokes are sent or replayed; the width is also the scale for brush
     * widths, and the height follows from CANVAS_SCALE.
     */
    public static void setCanvas(int width) {
        sCanvasWidth = width;
        sCanvasHeight = (int)(width * CANVAS_SCALE);
    }

    /**
     * Opens the call activity with the page count and then announces the start to the other side;
     * it does nothing before init has stored a context. The meeting channel receives a full
     * serialized start record under DOODLE, while the call channel receives only the page count as
     * a decimal string under START_DOODLE.
     */
    public static void startDoodle(int pageCount) {
        if (sContext != null) {
            Intent intent = new Intent(sContext, MtcCallDelegate.getsCallActivityClass());
            // FLAG_ACTIVITY_NEW_TASK is required for startActivity from a context that is not an
            // Activity; SINGLE_TOP with CLEAR_TOP brings an existing instance to the front instead
            // of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(PAGE_COUNT, pageCount);

            sContext.startActivity(intent);

            // 创建涂鸦
            long doodleRecord = MtcDoodle.Mtc_DoodleCreateAction();
            JSONObject attr = new JSONObject();
            try {
                attr.put("MtcDoodleActionTypeKey", ACTION_START);
                attr.put("MtcDoodlePageCountKey", pageCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The native record exists only long enough to be serialized; it is deleted right
            // after printing, so only the string is used below.
            MtcDoodle.Mtc_DoodleSetActionAttr(doodleRecord, attr.toString());
            String doodleData = MtcDoodle.Mtc_DoodlePrintAction(doodleRecord);
            MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);

            // With an empty channel type neither branch runs and nothing is sent.
            if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_MEETING)) {
                MtcConf.Mtc_ConfSendData(sConfId, null, DOODLE, doodleData);
            }

            if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
                String userData = Integer.toString(pageCount);
                MtcCall.Mtc_CallSendStreamData(sCallId, true, START_DOODLE, userData);
            }
        }
    }

    private static void recvStartAction(String str) {

    }

    /**
     * Sends the same start announcement as startDoodle but does not launch the activity; it still
     * requires init to have set the context.
     */
    public static void startDoodle1(int pageCount) {
        if (sContext != null) {
            // 创建涂鸦
            long doodleRecord = MtcDoodle.Mtc_DoodleCreateAction();
            JSONObject attr = new JSONObject();
            try {
                attr.put("MtcDoodleActionTypeKey", ACTION_START);
                attr.put("MtcDoodlePageCountKey", pageCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MtcDoodle.Mtc_DoodleSetActionAttr(doodleRecord, attr.toString());
            String doodleData = MtcDoodle.Mtc_DoodlePrintAction(doodleRecord);
            MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);

            if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_MEETING)) {
                MtcConf.Mtc_ConfSendData(sConfId, null, DOODLE, doodleData);
            }

            if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
                String str = Integer.toString(pageCount);
                MtcCall.Mtc_CallSendStreamData(sCallId, true, START_DOODLE, str);
            }
        }
    }

    private static void recvStartAction(JSONObject jsonObject) throws JSONException {

    }

    /**
     * Sends the stop notice only on the call channel, as a fixed text under STOP_DOODLE; the call
     * receiver routes that name to recvStopAction without reading the value. In a meeting nothing
     * is sent.
     */
    public static void stopDoodle() {
        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
            MtcCall.Mtc_CallSendStreamData(sCallId, true, STOP_DOODLE, "stopdoodle");
        }
    }

    private static void recvStopAction() {

    }

    /**
     * Announces a page change; unlike strokes it is not added to the local session. Meeting peers
     * get a full record that recvDoodleData routes to parseSelectAction(JSONObject), while call
     * peers get only the page id as a string, parsed by parseSelectAction(String).
     */
    public static void selectPage(int pageId) {
        // 选择涂鸦页面
        long doodleRecord = MtcDoodle.Mtc_DoodleCreateAction();
        JSONObject attr = new JSONObject();
        try {
            attr.put("MtcDoodleActionTypeKey", ACTION_SELECT_PAGE);
            // The sequence number is fixed at 0 for page selection.
            attr.put("MtcDoodleSeqNoKey", 0);
            attr.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MtcDoodle.Mtc_DoodleSetActionAttr(doodleRecord, attr.toString());
        String doodleData = MtcDoodle.Mtc_DoodlePrintAction(doodleRecord);
        MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_MEETING)) {
            MtcConf.Mtc_ConfSendData(sConfId, null, DOODLE, doodleData);
        }

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
            String userData = Integer.toString(pageId);
            MtcCall.Mtc_CallSendStreamData(sCallId, true, DATA_NAME_SELECT, userData);
        }
    }

    /**
     * Parses the bare page id sent by selectPage on the call channel; a non-numeric value throws
     * NumberFormatException, which the calling receiver catches.
     */
    private static void parseSelectAction(String str) {
        int pageId = Integer.parseInt(str);
        Callback callback = getCallback();
        if (callback != null) {
            callback.selectPageAction(pageId);
        }
    }

    /**
     * Reads the page id from an already decoded record; a missing key throws JSONException to the
     * catch in recvDoodleData.
     */
    private static void parseSelectAction(JSONObject attr) throws JSONException {
        int pageId = attr.getInt("MtcDoodlePageIdKey");
        Callback callback = getCallback();
        if (callback != null) {
            callback.selectPageAction(pageId);
        }
    }

    /**
     * Decodes a serialized record, dispatches on its action type, and deletes the native record at
     * the end, since every branch works on this handle. Draw, erase and clean records are stored
     * in the session with false as the second argument, the same flag the call-channel parsers use
     * for received data, while the send paths use true; select, start and stop records are acted
     * on but not stored. For example a record of type 2 is stored and then reported to
     * recvCleanAction with its page id.
     */
    public static void recvDoodleData(String doodleData) {
        long doodleRecord = 0;
        try {
            doodleRecord = MtcDoodle.Mtc_DoodleParseAction(doodleData);
            String doodleAttr = MtcDoodle.Mtc_DoodleGetActionAttr(doodleRecord);
            Object o = new JSONTokener(doodleAttr).nextValue();
            JSONObject attr = (JSONObject) o;
            int actionType = attr.getInt("MtcDoodleActionTypeKey");
        switch (actionType) {
            case ACTION_DRAW: {
                MtcDoodle.Mtc_DoodleSessionAddAction(sSession, false, doodleRecord);
                parseAction(doodleRecord, attr);
            }
                break;

            case ACTION_ERASE: {
                MtcDoodle.Mtc_DoodleSessionAddAction(sSession, false, doodleRecord);
                parseAction(doodleRecord, attr);
            }
                break;

            case ACTION_CLEAN: {
                MtcDoodle.Mtc_DoodleSessionAddAction(sSession, false, doodleRecord);
                parseCleanAction(attr);
            }
                break;

            // Page selection is not stored, so the session holds only drawing, erasing and clean
            // actions.
            case ACTION_SELECT_PAGE: {
                parseSelectAction(attr);
            }
                break;

            case ACTION_START: {
                recvStartAction(attr);
            }
                break;

            case ACTION_STOP: {
                recvStopAction();
            }
                break;

            default:
                break;
        }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (doodleRecord != 0) {
                MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);
            }
        }
    }

    /**
     * Receiver side of sendImage: the file name and local path come from the stream file
     * notification, and the user data is the JSON written by sendImage, from which the page id is
     * taken.
     */
    public static void recvDoodleFile(String fileInfo) {
        try {
            Object o = new JSONTokener(fileInfo).nextValue();
            JSONObject info = (JSONObject) o;
            String name = info.getString("MtcCallFileNameKey");
            String path = info.getString("MtcCallFilePathKey");
            String userData = info.getString("MtcUserDataKey");
            recvFile(name, path, userData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies the callback first, then records the image in the session so getImageByParseSession
     * can report it again later. A user data string without MtcDoodlePageIdKey throws before
     * either step.
     */
    private static void recvFile(String name, String path, String userData) throws JSONException {
        JSONObject attr = (JSONObject) new JSONTokener(userData).nextValue();
        int pageId = attr.getInt("MtcDoodlePageIdKey");
        Callback callback = getCallback();
        if (callback != null) {
            callback.recvImage(name, path, pageId);
        }
        addImageToSession(name, path, pageId);
    }

    /**
     * Replays every stored action to the callback in session order, so a freshly shown canvas can
     * be redrawn. For a draw or erase action it reports the brush, then each point converted back
     * to pixels with the last one flagged; a clean action reports the page to clear. The first
     * action that fails to decode ends the replay, so later actions are skipped, and the redo flag
     * is passed to the callback unchanged.
     */
    public static void getActionByParseSession(boolean redo) {
        Callback callback = getCallback();
        if (callback != null) {
        int actionCount = MtcDoodle.Mtc_DoodleSessionGetActionCount(sSession);
        for (int i = 0; i < actionCount; i++) {
            try {
                long doodleRecord = MtcDoodle.Mtc_DoodleSessionEnumAction(sSession, i);
                String doodleAttr = MtcDoodle.Mtc_DoodleGetActionAttr(doodleRecord);
                Object o = new JSONTokener(doodleAttr).nextValue();
                JSONObject attr = (JSONObject) o;
                int actionType = attr.getInt("MtcDoodleActionTypeKey");
                // The page id is read for every action, so a stored record without it stops the
                // replay here.
                int pageId = attr.getInt("MtcDoodlePageIdKey");
                if (actionType == ACTION_DRAW || actionType == ACTION_ERASE)
                {
                    JSONObject brushObject = attr.getJSONObject("MtcDoodleBrushKey");
                    float width = (float)brushObject.getDouble("MtcDoodleWidthKey");
                    int color = brushObject.getInt("MtcDoodleColorKey");
                    // The brush width is stored as a fraction of the canvas width; at width 800 a
                    // stored 0.01 becomes 8 pixels.
                    callback.getActionAtrr(actionType, pageId, sCanvasWidth * width, color);

                    int positionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(doodleRecord);
                    for (int j = 0; j < positionCount; j++)
                    {
                        MtcDoodle.Mtc_DoodleGetActionIntval(doodleRecord, j);
                        float x = MtcDoodle.Mtc_DoodleGetActionPositionX(doodleRecord, j);
                        float y = MtcDoodle.Mtc_DoodleGetActionPositionY(doodleRecord, j);

                        // Inverse of addActionPosition: -1 maps to 0 and 1 maps to the full size.
                        // At 800 by 600, x = 0 gives 400 and y = -0.5 gives (0.5 * 600) / 2 = 150.
                        float xw = (float)((x + 1.0) * sCanvasWidth / 2.0);
                        float yh = (float)((y + 1.0) * sCanvasHeight / 2.0);
                        // The index restarts at 0 for each action, and the last flag marks where
                        // one stroke ends.
                        callback.getActionPosition(j, xw, yh, j == positionCount - 1, redo);
                    }
                } else if (actionType == ACTION_CLEAN) {
                    callback.recvCleanAction(pageId);
                }
            } catch (Exception e)
            {
                break;
            }
          }
        }
    }

    /**
     * Same replay as the other overload, limited to actions on filterPageId; actions on other
     * pages are skipped, but a decode failure on any action still ends the whole replay.
     */
    public static void getActionByParseSession(int filterPageId, boolean redo) {
        Callback callback = getCallback();
        if (callback != null) {
            int actionCount = MtcDoodle.Mtc_DoodleSessionGetActionCount(sSession);
            for (int i = 0; i < actionCount; i++) {
                try {
                    long doodleRecord = MtcDoodle.Mtc_DoodleSessionEnumAction(sSession, i);
                    String doodleAttr = MtcDoodle.Mtc_DoodleGetActionAttr(doodleRecord);
                    Object o = new JSONTokener(doodleAttr).nextValue();
                    JSONObject attr = (JSONObject) o;
                    int actionType = attr.getInt("MtcDoodleActionTypeKey");
                    int pageId = attr.getInt("MtcDoodlePageIdKey");
                    if (pageId == filterPageId) {
                        if (actionType == ACTION_DRAW || actionType == ACTION_ERASE)
                        {
                            JSONObject brushObject = attr.getJSONObject("MtcDoodleBrushKey");
                            float width = (float)brushObject.getDouble("MtcDoodleWidthKey");
                            int color = brushObject.getInt("MtcDoodleColorKey");
                            callback.getActionAtrr(actionType, pageId, sCanvasWidth * width, color);

                            int positionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(doodleRecord);
                            for (int j = 0; j < positionCount; j++)
                            {
                                MtcDoodle.Mtc_DoodleGetActionIntval(doodleRecord, j);
                                float x = MtcDoodle.Mtc_DoodleGetActionPositionX(doodleRecord, j);
                                float y = MtcDoodle.Mtc_DoodleGetActionPositionY(doodleRecord, j);

                                float xw = (float)((x + 1.0) * sCanvasWidth / 2.0);
                                float yh = (float)((y + 1.0) * sCanvasHeight / 2.0);
                                callback.getActionPosition(j, xw, yh, j == positionCount - 1, redo);
                            }
                        } else if (actionType == ACTION_CLEAN) {
                            callback.recvCleanAction(pageId);
                        }
                    }
                } catch (Exception e)
                {
                    break;
                }
            }
        }
    }

    /**
     * Starts a new outgoing stroke; pair each createAction with exactly one sendAction, which
     * deletes the handle.
     */
    public static void createAction() {
        sSendAction = MtcDoodle.Mtc_DoodleCreateAction();
    }

    /**
     * Sets the type, sequence number, page and brush on the stroke from createAction; it must run
     * after createAction and before sendAction. For example a brush 8 pixels wide on an 800 pixel
     * canvas is sent as 0.01, so a peer with another canvas size scales it to its own width.
     */
    public static void setActionAttr(int action, int seqNo, int pageId, float brushWidth, int brushColor) {
        JSONObject attr = new JSONObject();

        try {
            attr.put("MtcDoodleActionTypeKey", action);
            attr.put("MtcDoodleSeqNoKey", seqNo);
            attr.put("MtcDoodlePageIdKey", pageId);

            JSONObject brush = new JSONObject();
            // Brush width is sent relative to the canvas width
            brush.put("MtcDoodleWidthKey", brushWidth / sCanvasWidth);
            brush.put("MtcDoodleColorKey", brushColor);
            attr.put("MtcDoodleBrushKey", brush);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MtcDoodle.Mtc_DoodleSetActionAttr(sSendAction, attr.toString());
    }

    /**
     * Appends one point to the current stroke; call once per sampled point, after createAction and
     * before sendAction. At 800 by 600 the point (400, 150) is sent as (0, -0.5), and the centre
     * of the canvas is always (0, 0).
     */
    public static void addActionPosition(float x, float y) {
        // Map canvas coordinates to the range -1..1
        float xw = (float)(x * 2.0f / sCanvasWidth - 1.0);
        float yh = (float)(y * 2.0f / sCanvasHeight - 1.0);
        MtcDoodle.Mtc_DoodleAddActionPosition(sSendAction, xw, yh);
    }

    /**
     * Finishes the current stroke: stores it in the session as a local action, serializes it,
     * deletes the handle and sends the string, so printing must come before the delete. On the
     * call channel it goes out under DATA_NAME_ACTION and is read by parseAction(String); in a
     * meeting it goes under DOODLE and is read by recvDoodleData.
     */
    public static void sendAction() {
        MtcDoodle.Mtc_DoodleSessionAddAction(sSession, true, sSendAction);
        String userData = MtcDoodle.Mtc_DoodlePrintAction(sSendAction);
        MtcDoodle.Mtc_DoodleDeleteAction(sSendAction);

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
            MtcCall.Mtc_CallSendStreamData(sCallId, true, DATA_NAME_ACTION, userData);
        }

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_MEETING)) {
            MtcConf.Mtc_ConfSendData(sConfId, null, DOODLE, userData);
        }
    }

    /**
     * Builds, stores and sends a clean action for one page in a single step, with sequence number
     * 0. Call peers receive it under DATA_NAME_CLEAN and parse the full record in
     * parseCleanAction(String); meeting peers receive it under DOODLE. The local callback is not
     * notified, so the caller clears its own page.
     */
    public static void sendCleanAction(int pageId) {
        long doodleRecord = MtcDoodle.Mtc_DoodleCreateAction();
        JSONObject attr = new JSONObject();
        try {
            attr.put("MtcDoodleActionTypeKey", ACTION_CLEAN);
            attr.put("MtcDoodleSeqNoKey", 0);
            attr.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MtcDoodle.Mtc_DoodleSetActionAttr(doodleRecord, attr.toString());
        MtcDoodle.Mtc_DoodleSessionAddAction(sSession, true, doodleRecord);
        String userData = MtcDoodle.Mtc_DoodlePrintAction(doodleRecord);
        MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
            MtcCall.Mtc_CallSendStreamData(sCallId, true, DATA_NAME_CLEAN, userData);
        }

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_MEETING)) {
            MtcConf.Mtc_ConfSendData(sConfId, null, DOODLE, userData);
        }
    }

    /**
     * Handles a stroke received on the call channel: decodes the record, stores it in the session
     * as remote data, reports brush and points to the callback, and deletes the record. It expects
     * draw or erase attributes, so a record without a brush object throws to the receiver's catch
     * after it has already been stored.
     */
    private static void parseAction(String userData) throws Exception {
        long doodleRecord = MtcDoodle.Mtc_DoodleParseAction(userData);
        try {
        MtcDoodle.Mtc_DoodleSessionAddAction(sSession, false, doodleRecord);

        String attrString = MtcDoodle.Mtc_DoodleGetActionAttr(doodleRecord);
        Object o = new JSONTokener(attrString).nextValue();
        JSONObject attr = (JSONObject) o;
        int actionType = attr.getInt("MtcDoodleActionTypeKey");
        int pageId = attr.getInt("MtcDoodlePageIdKey");

        JSONObject brushObject = attr.getJSONObject("MtcDoodleBrushKey");
        float width = (float)brushObject.getDouble("MtcDoodleWidthKey");
        int color = brushObject.getInt("MtcDoodleColorKey");

        Callback callback = getCallback();
        if (callback != null) {
            callback.getActionAtrr(actionType, pageId, sCanvasWidth * width, color);
        }

        int positionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(doodleRecord);
        for (int i = 0; i < positionCount; i++)
        {
            MtcDoodle.Mtc_DoodleGetActionIntval(doodleRecord, i);
            float x = MtcDoodle.Mtc_DoodleGetActionPositionX(doodleRecord, i);
            float y = MtcDoodle.Mtc_DoodleGetActionPositionY(doodleRecord, i);

            // Points are converted back to pixels as in the replay methods; the redo flag is
            // always false for live data.
            float xw = (float)((x + 1.0) * sCanvasWidth / 2.0);
            float yh = (float)((y + 1.0) * sCanvasHeight / 2.0);
            LogUtil.d("DoodleDebug", "parseAction x=" + x + " y=" + y + " xw=" + xw + " yw=" + yh);
            if (callback != null) {
                callback.getActionPosition(i, xw, yh, i == positionCount - 1, false);
            }
        }
        } finally {
        MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);
        }
    }

    /**
     * Reports an already decoded record to the callback without storing or deleting it;
     * recvDoodleData does both around this call.
     */
    private static void parseAction(long doodleRecord, JSONObject attr) throws Exception {
        int actionType = attr.getInt("MtcDoodleActionTypeKey");
        int pageId = attr.getInt("MtcDoodlePageIdKey");

        JSONObject brushObject = attr.getJSONObject("MtcDoodleBrushKey");
        float width = (float)brushObject.getDouble("MtcDoodleWidthKey");
        int color = brushObject.getInt("MtcDoodleColorKey");

        Callback callback = getCallback();
        if (callback != null) {
            callback.getActionAtrr(actionType, pageId, sCanvasWidth * width, color);
        }

        int positionCount = MtcDoodle.Mtc_DoodleGetActionPositionCount(doodleRecord);
        for (int i = 0; i < positionCount; i++)
        {
            MtcDoodle.Mtc_DoodleGetActionIntval(doodleRecord, i);
            float x = MtcDoodle.Mtc_DoodleGetActionPositionX(doodleRecord, i);
            float y = MtcDoodle.Mtc_DoodleGetActionPositionY(doodleRecord, i);

            float xw = (float)((x + 1.0) * sCanvasWidth / 2.0);
            float yh = (float)((y + 1.0) * sCanvasHeight / 2.0);
            if (callback != null) {
                callback.getActionPosition(i, xw, yh, i == positionCount - 1, false);
            }
        }
    }

    /**
     * Decodes a clean record from the call channel and stores it in the session; the callback is
     * told only when the decoded type really is ACTION_CLEAN, so a record of another type is
     * stored but not reported.
     */
    private static void parseCleanAction(String userData) throws Exception {
        long doodleRecord = MtcDoodle.Mtc_DoodleParseAction(userData);
        try {
        MtcDoodle.Mtc_DoodleSessionAddAction(sSession, false, doodleRecord);

        String attrString = MtcDoodle.Mtc_DoodleGetActionAttr(doodleRecord);
        Object o = new JSONTokener(attrString).nextValue();
        JSONObject attr = (JSONObject) o;
        int actionType = attr.getInt("MtcDoodleActionTypeKey");
        int pageId = attr.getInt("MtcDoodlePageIdKey");

        Callback callback = getCallback();
        if ((callback != null) && (actionType == ACTION_CLEAN)) {
            callback.recvCleanAction(pageId);
        }
        } finally {
        MtcDoodle.Mtc_DoodleDeleteAction(doodleRecord);
        }
    }

    /**
     * Reports a clean for the page in an already decoded record; storing and deleting are left to
     * recvDoodleData.
     */
    private static void parseCleanAction(JSONObject attr) throws Exception {
        int pageId = attr.getInt("MtcDoodlePageIdKey");
        Callback callback = getCallback();
        if (callback != null) {
            callback.recvCleanAction(pageId);
        }
    }

    /**
     * Reports every image stored in the session to the callback, including background images from
     * addBackgroundImages and files that were sent or received. The first image whose attributes
     * fail to parse ends the loop.
     */
    public static void getImageByParseSession() {
        Callback callback = getCallback();
        if (callback != null) {
            int imageCount = MtcDoodle.Mtc_DoodleSessionGetImageCount(sSession);
            for (int i = 0; i < imageCount; i++) {
                long imageRecord = MtcDoodle.Mtc_DoodleSessionEnumImage(sSession, i);
                try {
                    String imageAttr = MtcDoodle.Mtc_DoodleGetImageAttr(imageRecord);
                    Object o = new JSONTokener(imageAttr).nextValue();
                    JSONObject attr = (JSONObject) o;
                    callback.recvImage(attr.getString("MtcDoodleImageNameKey"), attr.getString("MtcDoodleImageUriKey"), attr.getInt("MtcDoodlePageIdKey"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Reports only the first stored image whose page id matches, then stops, so at most one image
     * is reported per page even if several were added for it.
     */
    public static void getImageByParseSession(int pageId) {
        Callback callback = getCallback();
        if (callback != null) {
            int imageCount = MtcDoodle.Mtc_DoodleSessionGetImageCount(sSession);
            for (int i = 0; i < imageCount; i++) {
                long imageRecord = MtcDoodle.Mtc_DoodleSessionEnumImage(sSession, i);
                try {
                    String imageAttr = MtcDoodle.Mtc_DoodleGetImageAttr(imageRecord);
                    Object o = new JSONTokener(imageAttr).nextValue();
                    JSONObject attr = (JSONObject) o;
                    String imageName = attr.getString("MtcDoodleImageNameKey");
                    String imageUri = attr.getString("MtcDoodleImageUriKey");
                    int imagePage = attr.getInt("MtcDoodlePageIdKey");
                    if (imagePage == pageId) {
                        callback.recvImage(imageName, imageUri, imagePage);
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Sends an image file with its page id as JSON user data, which recvFile on the other side
     * reads back. Only the call channel sends the file; in either channel the image is added to
     * the local session and reported to the callback so the sender's own canvas shows it too.
     */
    public static void sendImage(String name, String path, int pageId) {
        JSONObject attr = new JSONObject();
        try {
            attr.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (sChannelType.equals(DoodleDelegate.CHANNEL_OF_CALL)) {
            MtcCall.Mtc_CallSendStreamFile(sCallId, name, path, attr.toString());
        }

        addImageToSession(name, path, pageId);

        Callback callback = getCallback();
        if (callback != null) {
            callback.recvImage(name, path, pageId);
        }
    }

    /**
     * Wraps name, path and page id in a temporary image record, adds it to the session, and
     * deletes the temporary record after adding; it relies on sSession already holding a session.
     */
    private static void addImageToSession(String name, String path, int pageId) {
        long image = MtcDoodle.Mtc_DoodleCreateImage();
        JSONObject attr = new JSONObject();
        try {
            attr.put("MtcDoodleImageNameKey", name);
            attr.put("MtcDoodleImageUriKey", path);
            attr.put("MtcDoodlePageIdKey", pageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("DoodleDelegate", "image = " + attr.toString());
        MtcDoodle.Mtc_DoodleSetImageAttr(image, attr.toString());
        MtcDoodle.Mtc_DoodleSessionAddImage(sSession, image);
        MtcDoodle.Mtc_DoodleDeleteImage(image);

    }

    public static void captureSnapshort(Bitmap shot) {

    }

    /**
     * Listener for remote and replayed drawing events. For a stroke, getActionAtrr arrives first
     * with the brush width in pixels, then getActionPosition for each point in pixels with last
     * set on the final one; recvCleanAction, selectPageAction and recvImage each carry the page
     * they refer to.
     */
    public interface Callback {
        void recvCleanAction(int pageId);
        void getActionAtrr(int actionType, int pageId, float brushWidth, int brushColor);
        void getActionPosition(int index, float x, float y, boolean last, boolean redo);
        void selectPageAction(int pageId);
        void recvImage(String name, String path, int pageId);
    }

}
