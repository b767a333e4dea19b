/* Stand-in for the native video-call engine SDK (not served by any registry): calls, kept in memory
 * by id. There is no remote side: a placed call is reported outgoing, then alerted, and it ends when
 * it is terminated here ("MtcCallDidTermNotification"); data sent on it reaches nobody. */
package com.cyvabex.cloud.lemon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class MtcCall {

    private MtcCall() {
    }

    static MtcEngine.Call get(int call) {
        return MtcEngine.calls.get(call);
    }

    private static MtcEngine.Call open(int call) {
        MtcEngine.Call c = get(call);
        return c != null && !c.ended ? c : null;
    }

    /** Places a call to peerUri; INVALIDID unless logged in. */
    public static int Mtc_Call(String peerUri, String peerDisplayName, boolean video, String userData) {
        if (MtcEngine.state != MtcEngine.STATE_LOGINED || peerUri == null || peerUri.length() == 0) {
            return MtcConstants.INVALIDID;
        }
        MtcEngine.Call c = new MtcEngine.Call();
        c.id = MtcEngine.nextCallId++;
        c.peerUri = peerUri;
        c.peerDisplayName = peerDisplayName;
        c.video = video;
        c.userData = userData;
        c.serverCallId = UUID.randomUUID().toString();
        c.sipCallId = UUID.randomUUID().toString();
        MtcEngine.calls.put(c.id, c);
        MtcEngine.notify("MtcCallOutgoingNotification", MtcEngine.info("MtcCallIdKey", c.id));
        MtcEngine.notify("MtcCallAlertedNotification", MtcEngine.info("MtcCallIdKey", c.id,
                "MtcCallAlertTypeKey", 0));
        return c.id;
    }

    /** Ends the call; its names and ids stay readable afterwards. */
    public static int Mtc_CallTerm(int call, int statCode, String reason) {
        MtcEngine.Call c = open(call);
        if (c == null) {
            return MtcEngine.FAILED;
        }
        c.ended = true;
        c.recordPath = null;
        MtcEngine.notify("MtcCallDidTermNotification", MtcEngine.info("MtcCallIdKey", call,
                "MtcCallStatusCodeKey", statCode, "MtcCallDescriptionKey", reason));
        return MtcConstants.ZOK;
    }

    /** The name under which the call's video is rendered. */
    public static String Mtc_CallGetName(int call) {
        return get(call) != null ? "call" + call : null;
    }

    public static String Mtc_CallGetPeerName(int call) {
        MtcEngine.Call c = get(call);
        return c != null ? c.peerUri : null;
    }

    public static String Mtc_CallGetPeerDisplayName(int call) {
        MtcEngine.Call c = get(call);
        return c != null ? c.peerDisplayName : null;
    }

    /** There is no audio: the recording is an AMR file with its header only. */
    public static int Mtc_CallRecCallStart(int call, String path, short fileType) {
        MtcEngine.Call c = open(call);
        if (c == null) {
            return MtcEngine.FAILED;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            out.write("#!AMR\n".getBytes("US-ASCII"));
            c.recordPath = path;
            return MtcConstants.ZOK;
        } catch (IOException e) {
            e.printStackTrace();
            return MtcEngine.FAILED;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int Mtc_CallRecCallStop(int call) {
        MtcEngine.Call c = get(call);
        if (c == null || c.recordPath == null) {
            return MtcEngine.FAILED;
        }
        c.recordPath = null;
        return MtcConstants.ZOK;
    }

    public static int Mtc_CallSendStreamData(int call, boolean reliable, String name, String value) {
        return open(call) != null ? MtcConstants.ZOK : MtcEngine.FAILED;
    }

    public static int Mtc_CallSendStreamFile(int call, String name, String path, String userData) {
        return open(call) != null ? MtcConstants.ZOK : MtcEngine.FAILED;
    }
}
