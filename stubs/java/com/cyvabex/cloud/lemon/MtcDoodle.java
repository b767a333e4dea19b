/* Stand-in for the native video-call engine SDK (not served by any registry): whiteboard records and
 * sessions, in memory. An action or image is an attribute map (the JSON string the app sets) plus,
 * for actions, its points; a session keeps copies of what is added to it. Handles are longs, 0 none. */
package com.cyvabex.cloud.lemon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps whiteboard actions and images as records in a static map, under handles drawn from one
 * counter shared with sessions, so handles start at 1 and are not reused. An action holds its
 * attribute string and points, each point with the milliseconds since the previous one;
 * Mtc_DoodlePrintAction and Mtc_DoodleParseAction turn it into JSON and back into a new handle, or
 * 0 when parsing fails. Adding a record to a session stores a copy under a new handle, which the
 * session owns and Mtc_DoodleDeleteSession removes with it.
 */
public final class MtcDoodle {

    private static final class Record {
        String attr = "{}";
        /** x, y and the milliseconds since the previous point, per point. */
        final List<float[]> positions = new ArrayList<float[]>();
        long lastPositionTime;
    }

    private static final class Session {
        final List<Long> actions = new ArrayList<Long>();
        final List<Long> images = new ArrayList<Long>();
    }

    private static final Map<Long, Record> sRecords = new HashMap<Long, Record>();
    private static final Map<Long, Session> sSessions = new HashMap<Long, Session>();
    private static long sNextHandle = 1;

    private MtcDoodle() {
    }

    private static long newRecord(Record record) {
        long handle = sNextHandle++;
        sRecords.put(handle, record);
        return handle;
    }

    private static Record copy(Record record) {
        Record c = new Record();
        c.attr = record.attr;
        c.positions.addAll(record.positions);
        return c;
    }

    public static long Mtc_DoodleCreateSession() {
        long handle = sNextHandle++;
        sSessions.put(handle, new Session());
        return handle;
    }

    public static void Mtc_DoodleDeleteSession(long session) {
        Session s = sSessions.remove(session);
        if (s != null) {
            for (Long handle : s.actions) {
                sRecords.remove(handle);
            }
            for (Long handle : s.images) {
                sRecords.remove(handle);
            }
        }
    }

    public static long Mtc_DoodleCreateAction() {
        return newRecord(new Record());
    }

    public static void Mtc_DoodleDeleteAction(long action) {
        sRecords.remove(action);
    }

    public static int Mtc_DoodleSetActionAttr(long action, String attr) {
        Record r = sRecords.get(action);
        if (r == null) {
            return MtcEngine.FAILED;
        }
        r.attr = attr;
        return MtcConstants.ZOK;
    }

    public static String Mtc_DoodleGetActionAttr(long action) {
        Record r = sRecords.get(action);
        return r != null ? r.attr : null;
    }

    public static int Mtc_DoodleAddActionPosition(long action, float x, float y) {
        Record r = sRecords.get(action);
        if (r == null) {
            return MtcEngine.FAILED;
        }
        long now = System.currentTimeMillis();
        r.positions.add(new float[]{x, y, r.positions.isEmpty() ? 0 : now - r.lastPositionTime});
        r.lastPositionTime = now;
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleGetActionPositionCount(long action) {
        Record r = sRecords.get(action);
        return r != null ? r.positions.size() : 0;
    }

    public static float Mtc_DoodleGetActionPositionX(long action, int index) {
        return sRecords.get(action).positions.get(index)[0];
    }

    public static float Mtc_DoodleGetActionPositionY(long action, int index) {
        return sRecords.get(action).positions.get(index)[1];
    }

    public static int Mtc_DoodleGetActionIntval(long action, int index) {
        return (int) sRecords.get(action).positions.get(index)[2];
    }

    /** Serializes an action as {"attr": ..., "positions": [[x, y, interval], ...]}. */
    public static String Mtc_DoodlePrintAction(long action) {
        Record r = sRecords.get(action);
        if (r == null) {
            return null;
        }
        try {
            JSONArray positions = new JSONArray();
            for (float[] p : r.positions) {
                positions.put(new JSONArray().put(p[0]).put(p[1]).put(p[2]));
            }
            return new JSONObject().put("attr", r.attr).put("positions", positions).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Reads what Mtc_DoodlePrintAction wrote into a new action; 0 when it cannot be read. */
    public static long Mtc_DoodleParseAction(String data) {
        try {
            JSONObject json = new JSONObject(data);
            Record r = new Record();
            r.attr = json.getString("attr");
            JSONArray positions = json.getJSONArray("positions");
            for (int i = 0; i < positions.length(); i++) {
                JSONArray p = positions.getJSONArray(i);
                r.positions.add(new float[]{(float) p.getDouble(0), (float) p.getDouble(1), (float) p.getDouble(2)});
            }
            return newRecord(r);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Stores a copy of the action, so the caller may delete its own. */
    public static int Mtc_DoodleSessionAddAction(long session, boolean local, long action) {
        Session s = sSessions.get(session);
        Record r = sRecords.get(action);
        if (s == null || r == null) {
            return MtcEngine.FAILED;
        }
        s.actions.add(newRecord(copy(r)));
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleSessionGetActionCount(long session) {
        Session s = sSessions.get(session);
        return s != null ? s.actions.size() : 0;
    }

    /** The session's own copy; it lives as long as the session. */
    public static long Mtc_DoodleSessionEnumAction(long session, int index) {
        return sSessions.get(session).actions.get(index);
    }

    public static long Mtc_DoodleCreateImage() {
        return newRecord(new Record());
    }

    public static void Mtc_DoodleDeleteImage(long image) {
        sRecords.remove(image);
    }

    public static int Mtc_DoodleSetImageAttr(long image, String attr) {
        return Mtc_DoodleSetActionAttr(image, attr);
    }

    public static String Mtc_DoodleGetImageAttr(long image) {
        return Mtc_DoodleGetActionAttr(image);
    }

    public static int Mtc_DoodleSessionAddImage(long session, long image) {
        Session s = sSessions.get(session);
        Record r = sRecords.get(image);
        if (s == null || r == null) {
            return MtcEngine.FAILED;
        }
        s.images.add(newRecord(copy(r)));
        return MtcConstants.ZOK;
    }

    public static int Mtc_DoodleSessionGetImageCount(long session) {
        Session s = sSessions.get(session);
        return s != null ? s.images.size() : 0;
    }

    public static long Mtc_DoodleSessionEnumImage(long session, int index) {
        return sSessions.get(session).images.get(index);
    }
}
