/* Part of the stand-in for the app's REST server (see StubServer): the in-memory data and the JSON it answers with. */
package com.telrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The stand-in server's data, kept in memory, and the JSON it answers with (names as in com.telrilio.biz.pojo). */
class Store {

    /** An account: a student (user_type 2) or a teacher (user_type 1, with a teacher profile). */
    static class Acc {
        int uid;
        String phone, password, token, refresh, deviceToken, avatar = "", bestTeacher;
        long expire;
        double credits;
        int fansSeen;
        JsonObject info, teacher, video;
        List<String> photos = new ArrayList<>();
        Set<Integer> follows = new LinkedHashSet<>(), alerts = new HashSet<>(), done = new HashSet<>();
        Map<Integer, JsonObject> remarks = new HashMap<>();
        List<JsonObject> payAccounts = new ArrayList<>();
    }

    /** An order: handle 1 is a recharge (payType: the recharge type sent), 2 a call (payType 1 balance, 2 level
     *  package, 3 the micro-course package buyId). */
    static class Ord {
        int uid, fid, payType, buyId;
        JsonObject info;
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String SECRET = Long.toHexString(RANDOM.nextLong());
    private static final int DAY = 86400;

    final String base;
    final Map<Integer, Acc> users = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, JsonObject> promo = new HashMap<>();
    final List<JsonObject> scenes, menus, courses, banners, payItems, versions, complaintReasons;
    final JsonObject dict, pay;
    final List<Ord> orders = new ArrayList<>();
    final List<JsonObject> reviews = new ArrayList<>(), comments = new ArrayList<>(), packages = new ArrayList<>(),
            records = new ArrayList<>();
    final Set<String> hidden = new HashSet<>();
    final Map<String, JsonObject> uploads = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Served for each image that the seed names (placeholder.jpg beside seed.json). */
    private final byte[] placeholder;
    int seq = 1000;

    Store(String base, File seedFile) throws IOException {
        this.base = base;
        placeholder = Files.readAllBytes(new File(seedFile.getParentFile(), "placeholder.jpg").toPath());
        JsonObject seed;
        try (Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = expand(new JsonParser().parse(in)).getAsJsonObject();
        }
        for (JsonObject u : list(seed, "users")) {
            Acc a = addUser(u.get("phone").getAsString(), u.get("password").getAsString(), u.getAsJsonObject("userInfo"));
            a.teacher = u.getAsJsonObject("teacher");
            a.video = u.getAsJsonObject("video");
            a.avatar = str(u, "avatar");
            a.bestTeacher = u.has("bestTeacher") ? u.get("bestTeacher").getAsString() : null;
            if (u.has("photos")) for (JsonElement p : u.getAsJsonArray("photos")) a.photos.add(p.getAsString());
            if (a.teacher != null) {
                for (String k : new String[]{"evaluation_times", "evaluation_total", "call_time", "base_call_time", "is_check", "crown"}) {
                    def(a.teacher, k, 0);
                }
                def(a.teacher, "online", 3);
            }
        }
        for (JsonObject c : list(seed, "codes")) promo.put(c.get("code").getAsString(), c);
        scenes = list(seed, "scenes");
        menus = list(seed, "menus");
        courses = list(seed, "courses");
        banners = list(seed, "banners");
        payItems = list(seed, "pay_items");
        versions = list(seed, "versions");
        complaintReasons = list(seed, "complaints");
        dict = seed.getAsJsonObject("dict");
        pay = seed.getAsJsonObject("pay");
    }

    // ---- accounts and tokens

    Acc addUser(String phone, String password, JsonObject info) {
        Acc a = new Acc();
        a.phone = phone;
        a.password = password;
        a.uid = info.has("uid") ? info.get("uid").getAsInt() : ++seq;
        a.info = info;
        info.addProperty("uid", a.uid);
        def(info, "user_name", phone);
        def(info, "user_type", 2);
        for (String k : new String[]{"sex", "birthday", "call_time", "is_ishow"}) def(info, k, 0);
        def(info, "first_recharge", 1);
        def(info, "job", "");
        def(info, "interests", "");
        def(info, "code", "IS" + a.uid);
        users.put(a.uid, a);
        return a;
    }

    Acc acc(int uid) {
        Acc a = users.get(uid);
        if (a == null) throw new StubServer.Fail(1, "no such user: " + uid);
        return a;
    }

    Acc teacher(int uid) {
        Acc a = acc(uid);
        if (a.teacher == null) throw new StubServer.Fail(1, "not a teacher: " + uid);
        return a;
    }

    Acc byPhone(String phone) {
        for (Acc a : users.values()) if (a.phone.equals(phone)) return a;
        return null;
    }

    /** The account holding the token; a missing, unknown or expired token fails only when one is required. */
    Acc auth(String token, boolean required) {
        Acc found = null;
        if (token != null && !token.isEmpty()) {
            for (Acc a : users.values()) if (token.equals(a.token)) found = a;
        }
        if (found != null && found.expire < now()) {
            if (required) throw new StubServer.Fail(404, "token expired, please log in again");
            return null;
        }
        if (found == null && required) {
            throw token == null || token.isEmpty() ? new StubServer.Fail(401, "please log in")
                    : new StubServer.Fail(403, "token invalid, please log in again");
        }
        return found;
    }

    JsonObject newToken(Acc a) {
        a.token = random();
        a.refresh = random();
        a.expire = now() + 30 * DAY;
        return tokenOf(a);
    }

    static JsonObject tokenOf(Acc a) {
        return obj("token", a.token, "refresh_token", a.refresh, "expire_time", a.expire);
    }

    /** Checks the code last sent to a phone or address, and uses it up. */
    void checkCode(String to, String code) {
        if (code == null || !code.equals(codes.get(to))) throw new StubServer.Fail(1, "wrong verification code");
        codes.remove(to);
    }

    void credit(Acc a, double amount) {
        a.credits += amount;
        a.info.addProperty("first_recharge", 0);
        set(newOrder(a.uid, 0, 1, "Recharge").info, obj("money", amount, "zhangdanmoney", "+" + money(amount), "status", 1));
    }

    // ---- packages (level packages, made from promotion codes the server issued)

    List<JsonObject> packagesOf(int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : packages) {
            if (p.get("uid").getAsInt() != uid) continue;
            p.addProperty("status", p.get("end_time").getAsLong() < now() ? "4" : "1");
            l.add(p);
        }
        return l;
    }

    JsonObject activePackage(int uid, int menuId, int id) {
        JsonObject found = null;
        for (JsonObject p : packagesOf(uid)) {
            if ("1".equals(p.get("status").getAsString()) && p.get("surplus_time").getAsInt() > 0
                    && (menuId == 0 || p.get("menu_id").getAsInt() == menuId) && (id == 0 || p.get("id").getAsInt() == id)) {
                found = p;
            }
        }
        return found;
    }

    /** Uses up to `minutes` of a package and answers how many it took. */
    static int usePackage(JsonObject p, int minutes) {
        if (p == null) return 0;
        int use = Math.min(minutes, p.get("surplus_time").getAsInt());
        int left = p.get("surplus_time").getAsInt() - use;
        p.addProperty("surplus_time", left);
        p.addProperty("used_hours", String.format(java.util.Locale.US, "%.1f", (p.get("total_time").getAsInt() - left) / 60.0));
        return use;
    }

    // ---- orders

    Ord newOrder(int uid, int fid, int handle, String title) {
        Ord o = new Ord();
        o.uid = uid;
        o.fid = fid;
        o.info = obj("id", ++seq, "uid", String.valueOf(uid), "fid", String.valueOf(fid), "handle", handle, "status", 0,
                "money", 0, "comment", 0, "taocan", 0, "title", title, "bind_id", "", "recordUrl", "",
                "create_time", now(), "start_time", now(), "end_time", 0);
        orders.add(o);
        return o;
    }

    Ord order(String callId, int orderId) {
        for (Ord o : orders) {
            if (orderId > 0 ? o.info.get("id").getAsInt() == orderId : callId != null && !callId.isEmpty() && callId.equals(o.info.get("bind_id").getAsString())) {
                return o;
            }
        }
        return null;
    }

    boolean onCall(int uid) {
        for (Ord o : orders) if (o.uid == uid && isOpenCall(o)) return true;
        return false;
    }

    static boolean isOpenCall(Ord o) {
        return o.info.get("handle").getAsInt() == 2 && o.info.get("status").getAsInt() == 0;
    }

    /** Ends a call: the minutes come off the package it was started with, the rest off the balance. */
    void endCall(Ord o) {
        if (!isOpenCall(o)) return;
        long end = now();
        long secs = Math.max(0, end - o.info.get("start_time").getAsLong());
        int minutes = (int) ((secs + 59) / 60);
        Acc s = acc(o.uid), t = acc(o.fid);
        boolean fromPackage = o.payType == 2 || (o.payType == 3 && o.buyId > 0);
        JsonObject p = fromPackage ? activePackage(o.uid, 0, o.buyId) : null;
        int rest = minutes - usePackage(p, minutes);
        double charge = Math.min(Math.max(s.credits, 0), rest * t.teacher.get("prices").getAsDouble());
        s.credits -= charge;
        set(o.info, obj("end_time", end, "status", 1, "min", String.valueOf(minutes), "money", charge, "peso", charge,
                "zhangdanmoney", "-" + money(charge)));
        for (JsonObject info : new JsonObject[]{s.info, t.info, t.teacher}) {
            info.addProperty("call_time", info.get("call_time").getAsLong() + secs);
        }
        if (t.teacher.get("online").getAsInt() == 2) t.teacher.addProperty("online", 1);
    }

    // ---- JSON the app parses

    JsonObject img(String url) {
        return obj("url", url, "s_url", url, "s_url2", url);
    }

    int fans(int uid) {
        int n = 0;
        for (Acc a : users.values()) if (a.follows.contains(uid)) n++;
        return n;
    }

    /** A user as pojo.User; credits, packages and the token only for the user itself. */
    JsonObject user(Acc a, Acc viewer, String fields) {
        JsonObject u = new JsonObject();
        u.add("userInfo", a.info.deepCopy());
        u.add("avatar", img(a.avatar));
        if (a.teacher != null) {
            JsonObject t = a.teacher.deepCopy();
            int notCommented = 0;
            for (Ord o : orders) {
                if (o.fid == a.uid && o.info.get("handle").getAsInt() == 2 && o.info.get("status").getAsInt() == 1
                        && o.info.get("comment").getAsInt() == 0) notCommented++;
            }
            t.addProperty("fans", fans(a.uid));
            t.addProperty("not_comments_num", notCommented);
            u.add("teacher", t);
        }
        JsonArray photos = new JsonArray();
        for (String p : a.photos) photos.add(img(p));
        u.add("photo", photos);
        if (a.video != null) u.add("video", a.video.deepCopy());
        else if (a.teacher != null) u.add("video", obj("url", ""));
        if (a.bestTeacher != null) u.addProperty("bestTeacher", a.bestTeacher);
        u.add("dynamic", obj("attension", viewer != null && viewer.follows.contains(a.uid) ? 1 : 0, "attension_num", a.follows.size(),
                "online_alert", viewer != null && viewer.alerts.contains(a.uid) ? 1 : 0));
        if (viewer != null && viewer.remarks.containsKey(a.uid)) u.add("remark", viewer.remarks.get(a.uid).deepCopy());
        if (a == viewer) {
            JsonObject cur = activePackage(a.uid, 0, 0);
            JsonObject pkg = cur == null ? new JsonObject() : cur.deepCopy();
            def(pkg, "status", "0");
            u.add("credits", credits(a));
            u.add("levelpackageInfo", pkg);
            int total = cur == null ? 0 : cur.get("total_hours").getAsInt(), surplus = cur == null ? 0 : cur.get("surplus_time").getAsInt();
            u.add("packcourse", obj("total_hours", total, "used_hours", total - surplus / 60, "surplus_time", surplus,
                    "residual_hours", surplus / 60));
            if (a.token != null) u.add("token", tokenOf(a));
        }
        return pick(u, fields);
    }

    JsonObject credits(Acc a) {
        int surplus = 0;
        for (JsonObject p : packagesOf(a.uid)) if ("1".equals(p.get("status").getAsString())) surplus += p.get("surplus_time").getAsInt();
        return obj("credits", a.credits, "taocan_surplus", surplus);
    }

    JsonObject menuById(int id) {
        for (JsonObject m : menus) if (m.get("id").getAsInt() == id) return m;
        throw new StubServer.Fail(1, "no such course menu: " + id);
    }

    JsonObject courseById(int id) {
        for (JsonObject c : courses) if (c.get("id").getAsInt() == id) return c;
        throw new StubServer.Fail(1, "no such course: " + id);
    }

    /** A menu as pojo.CourseMenu: is_buy from the viewer's packages, submenus, and its courses when asked. */
    JsonObject menu(JsonObject m, Acc viewer, boolean withCourses) {
        JsonObject o = m.deepCopy();
        int id = m.get("id").getAsInt();
        o.remove("scene_id");
        o.add("pic", img(str(m, "pic")));
        o.add("banner", img(str(m, "banner")));
        o.addProperty("is_buy", viewer != null && activePackage(viewer.uid, id, 0) != null ? 1 : 0);
        JsonArray sub = new JsonArray(), subCourses = new JsonArray();
        for (JsonObject c : menus) if (c.get("pid").getAsInt() == id) sub.add(menu(c, viewer, withCourses));
        int finished = 0;
        for (JsonObject c : courses) {
            if (c.get("menu_id").getAsInt() != id) continue;
            if (viewer != null && viewer.done.contains(c.get("id").getAsInt())) finished++;
            if (withCourses) subCourses.add(course(c, viewer));
        }
        o.addProperty("has_child", sub.size() > 0 ? 1 : 0);
        o.addProperty("finished_num", finished);
        o.add("submenu", sub);
        if (withCourses) o.add("subcourse", subCourses);
        return o;
    }

    /** A course as pojo.Course: courseInfo, the viewer's courseStatus and its ppt pages. */
    JsonObject course(JsonObject c, Acc viewer) {
        JsonObject info = c.deepCopy();
        info.remove("ppt");
        JsonArray ppt = new JsonArray();
        for (JsonElement page : c.getAsJsonArray("ppt")) ppt.add(obj("pic", img(page.getAsString())));
        return obj("courseInfo", info, "courseStatus", obj("complete", viewer != null && viewer.done.contains(c.get("id").getAsInt()) ? 1 : 0),
                "ppt", ppt);
    }

    /** An order as pojo.Order: orderInfo, and the other side of it as user. */
    JsonObject order(Ord o, Acc viewer) {
        int other = o.fid != 0 && o.fid != viewer.uid ? o.fid : o.uid;
        return obj("orderInfo", o.info.deepCopy(), "user", user(acc(other), viewer, null));
    }

    /** Answers the upload token's purpose: a head image, an album photo or a call recording. */
    String saveUpload(JsonObject up, byte[] file) {
        String key = up.get("key").getAsString();
        String url = base + "file/" + key;
        files.put(key, file);
        Acc a = acc(up.get("uid").getAsInt());
        int type = up.get("type").getAsInt();
        if (type == 71 && up.get("is_head").getAsInt() == 1) a.avatar = url;
        else if (type == 71) a.photos.add(url);
        Ord o = order(str(up, "call_id"), 0);
        if (type == 76 && o != null && (o.uid == a.uid || o.fid == a.uid)) o.info.addProperty("recordUrl", url);
        return url;
    }

    void record(String kind, int uid, Map<String, String> fields) {
        JsonObject o = obj("kind", kind, "uid", uid, "create_time", now());
        for (Map.Entry<String, String> e : fields.entrySet()) if (!"token".equals(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        records.add(o);
    }

    // ---- helpers

    /** Keeps the parts named in a "fields" list such as "userInfo,avatar" or "user.userInfo,orderInfo"; all when none. */
    static JsonObject pick(JsonObject full, String fields) {
        if (fields == null || fields.trim().isEmpty()) return full;
        Map<String, StringBuilder> want = new LinkedHashMap<>();
        for (String f : fields.split(",")) {
            f = f.trim();
            int dot = f.indexOf('.');
            String top = dot < 0 ? f : f.substring(0, dot), rest = dot < 0 || f.endsWith(".*") ? null : f.substring(dot + 1);
            if (rest == null) want.put(top, null);
            else if (!want.containsKey(top)) want.put(top, new StringBuilder(rest));
            else if (want.get(top) != null) want.get(top).append(',').append(rest);
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, StringBuilder> e : want.entrySet()) {
            JsonElement v = full.get(e.getKey());
            if (v == null) continue;
            out.add(e.getKey(), e.getValue() == null || !v.isJsonObject() ? v : pick(v.getAsJsonObject(), e.getValue().toString()));
        }
        return out;
    }

    /** Seed strings "file:KEY" become URLs of files this server serves; a KEY.jpg is served as the placeholder. */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(expand(m.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expand(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("file:")) {
            String key = e.getAsString().substring(5);
            if (key.endsWith(".jpg")) files.put(key, placeholder);
            return new JsonPrimitive(base + "file/" + key);
        }
        return e;
    }

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static void def(JsonObject o, String k, Object v) {
        if (!o.has(k)) set(o, obj(k, v));
    }

    /** A JSON object from name/value pairs (values: JSON, numbers, booleans or text). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    static void set(JsonObject o, JsonObject values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) o.add(e.getKey(), e.getValue());
    }

    static String money(double d) {
        return String.format(java.util.Locale.US, "%.2f", d);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String random() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** HMAC-SHA256 (hex) under this server's secret, for signatures and upload tokens. */
    static String hmac(String purpose, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((SECRET + purpose).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder b = new StringBuilder();
            for (byte x : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
