/* Part of the stand-in for the app's REST server (see StubServer): the table of paths the app calls and what each does. */
package com.telrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telrilio.stubserver.Store.Acc;
import com.telrilio.stubserver.Store.Ord;
import com.telrilio.stubserver.StubServer.Fail;
import com.telrilio.stubserver.StubServer.Raw;
import com.telrilio.stubserver.StubServer.Req;
import com.telrilio.stubserver.StubServer.Route;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.telrilio.stubserver.Store.obj;

/** The API: each path and method named by the retrofit interfaces, with the parameters they send. */
final class Routes {

    private Routes() {
    }

    static void install(StubServer s, Store st) {
        account(s, st);
        users(s, st);
        social(s, st);
        courses(s, st);
        orders(s, st);
        packages(s, st);
        misc(s, st);
    }

    /** UserApi (sign-in part) and the code senders of CommonApi. */
    private static void account(StubServer s, Store st) {
        s.on("POST /user/login", true, r -> {
            Acc a = st.byPhone(r.need("loginname"));
            if (a == null || !a.password.equals(r.need("password"))) throw new Fail(1, "wrong login name or password");
            st.newToken(a);
            if (a.teacher != null) a.teacher.addProperty("online", 1);
            return st.user(a, a, r.s("fields"));
        });
        s.on("POST /user/token/refresh", true, r -> {
            Acc a = st.byPhone(r.need("loginname"));
            if (a == null || a.refresh == null || !a.refresh.equals(r.need("refresh_token"))) {
                throw new Fail(1, "refresh token invalid");
            }
            return st.newToken(a);
        });
        s.on("POST /user/logout", false, r -> {
            r.me.token = null;
            r.me.refresh = null;
            if (r.me.teacher != null) r.me.teacher.addProperty("online", 3);
            return "";
        });
        s.on("POST /user/password/forget", true, r -> {
            String phone = r.need("loginname"), password = r.need("password");
            Acc a = st.byPhone(phone);
            if (a == null) throw new Fail(1, "no account for " + phone);
            st.checkCode(phone, r.need("code"));
            a.password = password;
            a.token = null;
            a.refresh = null;
            return "";
        });
        s.on("POST /user/password/reset", false, r -> {
            if (!r.me.password.equals(r.need("old_password"))) throw new Fail(1, "the old password is wrong");
            r.me.password = r.need("new_password");
            return "";
        });
        // Sends an SMS code: type 1 to register, 2 for a forgotten password. "code" carries the app's signed time.
        s.on("POST /ewme/mewiriso/fishget", true, r -> {
            String phone = r.need("mobile");
            r.need("code");
            int type = r.needInt("type");
            if (type == 1 && st.byPhone(phone) != null) throw new Fail(1, "this phone is registered already");
            if (type == 2 && st.byPhone(phone) == null) throw new Fail(1, "no account for " + phone);
            st.codes.put(phone, Store.digits(6));
            return "";
        });
        s.on("POST /mail/code/send", true, r -> {
            st.codes.put(r.need("email"), Store.digits(6));
            return "";
        });
        // Without a token it registers a student (loginname, password and the SMS code); with one it saves the profile.
        s.on("POST /user/save", true, r -> {
            if (r.me == null && r.has("token")) st.auth(r.s("token"), true);
            if (r.me == null) {
                String phone = r.need("loginname"), password = r.need("password");
                if (st.byPhone(phone) != null) throw new Fail(1, "this phone is registered already");
                st.checkCode(phone, r.need("code"));
                Acc a = st.addUser(phone, password, new JsonObject());
                return st.user(a, a, r.s("fields"));
            }
            if (r.i("uid", r.me.uid) != r.me.uid) throw new Fail(1, "you can only change your own profile");
            for (String k : new String[]{"user_name", "job", "interests"}) if (r.has(k)) r.me.info.addProperty(k, r.s(k).trim());
            for (String k : new String[]{"sex", "birthday"}) if (r.has(k)) r.me.info.addProperty(k, (long) r.d(k, 0));
            if (r.has("device_token")) r.me.deviceToken = r.s("device_token");
            return st.user(r.me, r.me, r.s("fields"));
        });
    }

    /** UserApi: profiles, lists, the call checks and photos. */
    private static void users(StubServer s, Store st) {
        s.on("GET /user/get", false, r -> st.user(st.acc(r.needInt("uid")), r.me, r.s("fields")));
        s.on("GET /user/lists", false, r -> userList(st, r));
        s.on("POST /user/update_remark", false, r -> {
            r.me.remarks.put(st.acc(r.needInt("uid")).uid, obj("remark_name", r.str("remark_name", ""), "description", r.str("description", "")));
            return "";
        });
        s.on("POST /user/judge", false, r -> {
            if (r.i("uid", r.me.uid) != r.me.uid) throw new Fail(1, "uid is not the signed-in user");
            Acc t = st.teacher(r.needInt("fid"));
            JsonObject me = st.user(r.me, r.me, null);
            return obj("oncall", st.onCall(r.me.uid) ? 1 : 0, "credits", me.get("credits"), "packCourse", me.get("packcourse"),
                    "levelpackageInfo", me.get("levelpackageInfo"), "teacher", st.user(t, r.me, "teacher").get("teacher"));
        });
        // A student reports a teacher who cannot be reached; the teacher's code proves which teacher.
        s.on("POST /user/online/update", false, r -> {
            Acc t = st.teacher(r.needInt("fid"));
            if (!Store.str(t.info, "code").equals(r.s("code"))) throw new Fail(1, "wrong code for this teacher");
            t.teacher.addProperty("online", 3);
            return "";
        });
        s.on("POST /user/jusig/get", false, r -> {
            String id = r.need("cloud_id"), nonce = r.str("nonce", "");
            long expiry = Store.now() + 3600;
            return obj("id", id, "expiry", expiry, "sig", Store.hmac("jusig", id + ":" + nonce + ":" + expiry), "nonce", nonce);
        });
        s.on("POST /user/ace_teacher", false, r -> {
            List<Acc> l = new ArrayList<>();
            for (Acc a : st.users.values()) if (a.teacher != null && a.teacher.get("crown").getAsInt() > 0) l.add(a);
            l.sort((a, b) -> b.teacher.get("crown").getAsInt() - a.teacher.get("crown").getAsInt());
            return users(st, l, r);
        });
        s.on("GET /user/guess_like", false, r -> {
            List<Acc> l = new ArrayList<>();
            for (Acc a : st.users.values()) {
                if (a.teacher != null && a.teacher.get("is_check").getAsInt() == 1 && !r.me.follows.contains(a.uid)) l.add(a);
            }
            l.sort((a, b) -> Double.compare(rank(st, b, 1), rank(st, a, 1)));
            return users(st, l.subList(0, Math.min(10, l.size())), r);
        });
        s.on("GET /photo/lists", false, r -> {
            Acc a = st.acc(r.needInt("uid"));
            JsonArray l = new JsonArray();
            for (String p : a.photos.subList(0, Math.min(a.photos.size(), r.i("size", a.photos.size())))) l.add(st.img(p));
            return obj("total", a.photos.size(), "lists", l);
        });
        s.on("POST /photo/delete", false, r -> {
            if (!r.me.photos.remove(photo(r.me, r.need("file_id")))) throw new Fail(1, "no such photo");
            return "";
        });
        s.on("POST /photo/head/set", false, r -> {
            r.me.avatar = photo(r.me, r.need("file_id"));
            return "";
        });
    }

    /** AttentionApi, CommentApi, ReviewApi, ComplaintApi, FeedbackApi and CommonApi.reportUser. */
    private static void social(StubServer s, Store st) {
        s.on("GET /attention/fans/lists", false, r -> {
            int fid = r.i("fid", r.me.uid);
            List<JsonElement> l = new ArrayList<>();
            for (Acc a : st.users.values()) if (a.follows.contains(fid)) l.add(st.user(a, r.me, "avatar,userInfo,remark"));
            if (fid == r.me.uid) r.me.fansSeen = l.size();
            return page(l, r, 20);
        });
        s.on("GET /attention/fans/state", false, r -> obj("has_new_fans", st.fans(r.me.uid) > r.me.fansSeen ? 1 : 0));
        s.on("POST /attention/online/alert", false, r -> {
            int fid = st.acc(r.needInt("fid")).uid;
            // Turning the alert on follows the teacher too (the app shows "followed and alert on").
            if (r.i("flag", 0) == 1) r.me.follows.add(fid);
            if (r.i("flag", 0) == 1) r.me.alerts.add(fid);
            else r.me.alerts.remove(fid);
            return "";
        });
        s.on("POST /attention/save", false, r -> {
            Acc a = st.acc(r.needInt("fid"));
            if (a == r.me) throw new Fail(1, "you cannot follow yourself");
            r.me.follows.add(a.uid);
            return "";
        });
        s.on("POST /attention/delete", false, r -> {
            r.me.follows.remove(r.needInt("fid"));
            r.me.alerts.remove(r.i("fid", 0));
            return "";
        });

        s.on("POST /comment/save", false, r -> {
            Acc t = st.teacher(r.needInt("fid"));
            Ord o = st.order(r.s("call_id"), 0);
            if (r.has("call_id") && (o == null || o.uid != r.me.uid || o.fid != t.uid)) throw new Fail(1, "no such lesson");
            if (o != null && o.info.get("comment").getAsInt() == 1) throw new Fail(1, "this lesson has a comment already");
            double star = r.d("star_level", 0);
            st.comments.add(obj("id", ++st.seq, "type", r.i("type", 1), "uid", r.me.uid, "fid", t.uid,
                    "order_id", o == null ? "" : o.info.get("id").getAsString(), "content", r.str("content", ""), "star_level", star,
                    "star_level1", r.i("star_level1", 0), "star_level2", r.i("star_level2", 0), "star_level3", r.i("star_level3", 0),
                    "status", 1, "create_time", Store.now(), "teacher_name", Store.str(t.info, "user_name"),
                    "course_id", r.i("course_id", 0), "translation", "", "call_id", r.str("call_id", "")));
            if (o != null) o.info.addProperty("comment", 1);
            t.teacher.addProperty("evaluation_times", t.teacher.get("evaluation_times").getAsInt() + 1);
            t.teacher.addProperty("evaluation_total", t.teacher.get("evaluation_total").getAsInt() + (int) Math.round(star));
            return "";
        });
        // By course (GET course_id) or by teacher (POST fid; is_empty=0 leaves out comments without text). Newest first.
        Route comments = r -> {
            boolean byTeacher = r.has("fid");
            int id = byTeacher ? r.i("fid", 0) : r.needInt("course_id");
            List<JsonElement> l = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                JsonObject c = st.comments.get(i);
                if (c.get(byTeacher ? "fid" : "course_id").getAsInt() != id) continue;
                if (r.i("is_empty", 1) == 0 && Store.str(c, "content").isEmpty()) continue;
                l.add(Store.pick(obj("user", st.user(st.acc(c.get("uid").getAsInt()), r.me, null), "commentInfo", c.deepCopy()), r.s("fields")));
            }
            return page(l, r, 20);
        };
        s.on("GET /comment/lists", false, comments);
        s.on("POST /comment/lists", false, comments);

        // A teacher opens a review after a lesson and writes it; the student reads it.
        s.on("POST /review/create", false, r -> {
            if (r.me.teacher == null) throw new Fail(1, "only teachers write reviews");
            Acc student = st.acc(r.needInt("uid"));
            Ord o = st.order(r.s("call_id"), 0);
            if (r.has("call_id") && (o == null || o.uid != student.uid || o.fid != r.me.uid)) throw new Fail(1, "no such lesson");
            JsonObject v = obj("id", ++st.seq, "uid", student.uid, "fid", r.me.uid, "status", 0, "type", r.i("type", 1),
                    "create_time", Store.now(), "update_time", Store.now(), "course_id", r.i("course_id", 0),
                    "order_id", o == null ? 0 : o.info.get("id").getAsInt(), "is_view", 0);
            st.reviews.add(v);
            return obj("review_id", v.get("id"));
        });
        s.on("POST /review/save", false, r -> {
            JsonObject v = review(st, r.needInt("review_id"), r.me);
            if (v.get("fid").getAsInt() != r.me.uid) throw new Fail(1, "only the teacher who opened it writes this review");
            for (String k : new String[]{"performance", "pronunciation", "vocabulary", "grammar"}) {
                if (r.s(k) != null) v.addProperty(k, r.s(k));
            }
            Store.set(v, obj("status", 1, "update_time", Store.now(), "is_view", 0));
            return obj("review_id", v.get("id"));
        });
        // user_type 2 lists the reviews of me as a student (written ones unless status is given), 1 those I wrote.
        Route reviews = r -> {
            boolean student = r.i("user_type", 2) == 2;
            int type = r.i("type", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : st.reviews) {
                if (v.get(student ? "uid" : "fid").getAsInt() != r.me.uid || st.hidden.contains("review:" + v.get("id") + ":" + r.me.uid)) continue;
                if (type != 0 && v.get("type").getAsInt() != type) continue;
                if (r.has("status") ? v.get("status").getAsInt() != r.i("status", 0) : student && v.get("status").getAsInt() != 1) continue;
                l.add(v);
            }
            String key = r.str("order", "update_time");
            if (Arrays.asList("update_time", "create_time", "id").contains(key)) {
                l.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
            }
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject v : l) out.add(reviewObject(st, v, r.me, r.s("fields")));
            return page(out, r, 20);
        };
        s.on("GET /review/lists", false, reviews);
        s.on("GET /review/get", false, r -> {
            JsonObject v = review(st, r.needInt("review_id"), r.me);
            if (v.get("uid").getAsInt() == r.me.uid && v.get("status").getAsInt() == 1) v.addProperty("is_view", 1);
            return reviewObject(st, v, r.me, r.s("fields"));
        });
        s.on("GET /review/delete", false, r -> {
            st.hidden.add("review:" + review(st, r.needInt("review_id"), r.me).get("id") + ":" + r.me.uid);
            return "";
        });
        s.on("GET /review/viewnumber", false, r -> {
            int n = 0;
            for (JsonObject v : st.reviews) {
                if (v.get("uid").getAsInt() == r.me.uid && v.get("status").getAsInt() == 1 && v.get("is_view").getAsInt() == 0
                        && !st.hidden.contains("review:" + v.get("id") + ":" + r.me.uid)) n++;
            }
            return String.valueOf(n);
        });

        s.on("GET /complaint/lists", false, r -> obj("lists", StubServer.array(st.complaintReasons).deepCopy()));
        s.on("POST /complaint/save", false, r -> {
            if (!r.has("complaint_ids") && !r.has("content")) throw new Fail(1, "choose a reason or say what happened");
            st.record("complaint", r.me.uid, r.p);
            return "";
        });
        s.on("POST /feedback/save", false, r -> {
            r.need("content");
            st.record("feedback", r.me.uid, r.p);
            return "";
        });
        s.on("POST /report/user", false, r -> {
            st.acc(r.needInt("fid"));
            r.need("content");
            st.record("report", r.me.uid, r.p);
            return "";
        });
    }

    /** CourseApi. */
    private static void courses(StubServer s, Store st) {
        s.on("GET /scene/lists", false, r -> page(copies(st.scenes), r, 20));
        s.on("GET /course/menu", false, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject m : st.menus) {
                if (m.get("pid").getAsInt() == r.i("pid", 0)) l.add(st.menu(m, r.me, r.i("has_course", 0) == 1));
            }
            return page(l, r, Math.max(1, l.size()));
        });
        s.on("GET /course/menuall", false, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject m : st.menus) {
                if (m.has("scene_id") && (!r.has("scene_id") || m.get("scene_id").getAsInt() == r.i("scene_id", 0))) {
                    l.add(st.menu(m, r.me, false));
                }
            }
            return page(l, r, 20);
        });
        s.on("GET /course/menuget", false, r -> {
            JsonObject m = st.menu(st.menuById(r.needInt("menu_id")), r.me, false);
            JsonObject p = st.activePackage(r.me.uid, m.get("id").getAsInt(), 0);
            m.remove("submenu");
            // The package's times in seconds, as text (the app parses end_time as a number).
            m.addProperty("start_time", p == null ? "" : p.get("start_time").getAsString());
            m.addProperty("end_time", p == null ? "" : p.get("end_time").getAsString());
            Store.def(m, "color", "");
            return m;
        });
        s.on("GET /course/get", false, r -> Store.pick(st.course(st.courseById(r.needInt("course_id")), r.me), r.s("fields")));
        s.on("GET /course/lists", false, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject c : st.courses) {
                if (r.has("menu_id") && c.get("menu_id").getAsInt() != r.i("menu_id", 0)) continue;
                if (r.has("unit_id") && !Store.str(c, "unitId").equals(r.s("unit_id"))) continue;
                l.add(st.course(c, r.me));
            }
            return page(l, r, 20);
        });
        s.on("GET /course/ppt/lists", false, r -> {
            JsonArray ppt = st.course(st.courseById(r.needInt("course_id")), r.me).getAsJsonArray("ppt");
            return obj("total", ppt.size(), "lists", ppt);
        });
        s.on("GET /course/unitcourse", false, r -> {
            Map<String, JsonObject> units = new LinkedHashMap<>();
            for (JsonObject c : coursesOf(st, r.needInt("menu_id"), r.i("rating_id", 0))) {
                String unit = Store.str(c, "unitId");
                if (!units.containsKey(unit)) {
                    units.put(unit, obj("unitId", Integer.parseInt(unit), "unitTitle", "Unit " + unit, "unitcourse", new JsonArray()));
                }
                units.get(unit).getAsJsonArray("unitcourse").add(st.course(c, r.me));
            }
            return StubServer.array(new ArrayList<>(units.values()));
        });
        s.on("GET /course/major", false, r -> {
            Map<String, JsonObject> levels = new LinkedHashMap<>(), units = new LinkedHashMap<>();
            for (JsonObject c : coursesOf(st, r.needInt("menu_id"), 0)) {
                String rating = Store.str(c, "rating"), unit = Store.str(c, "unitId");
                int learned = r.me.done.contains(c.get("id").getAsInt()) ? 1 : 0;
                if (!levels.containsKey(rating)) {
                    levels.put(rating, obj("ratingId", Integer.parseInt(rating), "ratingTitle", "Level " + rating, "learned", 0, "unit", new JsonArray()));
                }
                if (!units.containsKey(rating + "/" + unit)) {
                    units.put(rating + "/" + unit, obj("unitId", Integer.parseInt(unit), "unitTitle", "Unit " + unit, "learned", 0));
                    levels.get(rating).getAsJsonArray("unit").add(units.get(rating + "/" + unit));
                }
                for (JsonObject o : new JsonObject[]{levels.get(rating), units.get(rating + "/" + unit)}) {
                    o.addProperty("learned", o.get("learned").getAsInt() + learned);
                }
            }
            return page(new ArrayList<>(levels.values()), r, Math.max(1, levels.size()));
        });
        // Marks a course learned; when the whole current unit of a package is learned, the next unit opens.
        s.on("POST /course/status/save", false, r -> {
            JsonObject c = st.courseById(r.needInt("course_id"));
            r.me.done.add(c.get("id").getAsInt());
            JsonObject p = st.activePackage(r.me.uid, c.get("menu_id").getAsInt(), 0);
            if (p != null) {
                int unit = p.get("unit").getAsInt(), last = 0;
                boolean learned = true;
                for (JsonObject o : coursesOf(st, c.get("menu_id").getAsInt(), 0)) {
                    int u = Integer.parseInt(Store.str(o, "unitId"));
                    last = Math.max(last, u);
                    if (u == unit && !r.me.done.contains(o.get("id").getAsInt())) learned = false;
                }
                if (learned && unit < last) p.addProperty("unit", unit + 1);
            }
            return "";
        });
    }

    /** OrderApi, PayApi and ShareApi. Payments are created unpaid; nothing here adds money. */
    private static void orders(StubServer s, Store st) {
        s.on("GET /order/lists", false, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Ord o = st.orders.get(i);
                if (!mine(st, o, r.me) || (r.has("handle_id") && o.info.get("handle").getAsInt() != r.i("handle_id", 0))) continue;
                l.add(Store.pick(st.order(o, r.me), r.s("fields")));
            }
            return page(l, r, 20);
        });
        s.on("GET /order/get", false, r -> {
            Ord o = st.order(r.s("call_id"), r.i("order_id", 0));
            if (o == null || !mine(st, o, r.me)) throw new Fail(1, "no such order");
            return Store.pick(st.order(o, r.me), r.s("fields"));
        });
        s.on("POST /order/hide", false, r -> {
            Ord o = st.order(r.need("call_id"), 0);
            if (o == null || !mine(st, o, r.me)) throw new Fail(1, "no such order");
            st.hidden.add("order:" + o.info.get("id") + ":" + r.me.uid);
            return "";
        });
        // A lesson call starts: type 2 is paid from the level package, 3 from the micro-course package buy_id,
        // the balance covering what the package does not. status false when neither can pay.
        s.on("POST /order/start/major", false, r -> {
            if (r.i("uid", r.me.uid) != r.me.uid) throw new Fail(1, "uid is not the signed-in user");
            String callId = r.need("call_id");
            Acc t = st.teacher(r.needInt("fid"));
            if (st.order(callId, 0) == null) {
                int type = r.i("type", 2), buy = r.i("buy_id", 0);
                JsonObject p = type == 3 && buy == 0 ? null : st.activePackage(r.me.uid, 0, type == 3 ? buy : 0);
                if (p == null && r.me.credits < t.teacher.get("prices").getAsDouble()) return obj("status", false);
                JsonObject c = course(st, r.i("course_id", 0));
                Ord o = st.newOrder(r.me.uid, t.uid, 2, c != null ? Store.str(c, "title") : "Lesson with " + Store.str(t.info, "user_name"));
                o.payType = type;
                o.buyId = buy;
                Store.set(o.info, obj("bind_id", callId, "course_id", r.i("course_id", 0), "taocan", type, "icon", t.avatar));
                t.teacher.addProperty("online", 2);
            }
            return obj("status", true);
        });
        s.on("POST /order/endback", false, r -> {
            Ord o = st.order(r.need("call_id"), 0);
            if (o == null || !mine(st, o, r.me)) throw new Fail(1, "no such call");
            st.endCall(o);
            return "ok";
        });
        // Per-minute chat from the balance: order/billing opens it (or, with order_id, tells the talk time left);
        // user/call/report is its heartbeat and ends it when the balance runs out.
        s.on("POST /order/billing", false, r -> {
            Acc t = st.teacher(r.needInt("fid"));
            Ord o = r.has("order_id") ? st.order(null, r.i("order_id", 0)) : null;
            if (r.has("order_id") && (o == null || o.uid != r.me.uid)) throw new Fail(1, "no such order");
            if (o == null && r.me.credits < t.teacher.get("prices").getAsDouble()) return obj("order_id", 0, "talk_time", 0);
            if (o == null) {
                o = st.newOrder(r.me.uid, t.uid, 2, "Lesson with " + Store.str(t.info, "user_name"));
                o.payType = 1;
                o.info.addProperty("icon", t.avatar);
                t.teacher.addProperty("online", 2);
            }
            return obj("order_id", o.info.get("id").getAsInt(), "talk_time", talkTime(st, o));
        });
        s.on("POST /user/call/report", false, r -> {
            Ord o = st.order(null, r.needInt("order_id"));
            if (o == null || o.uid != r.me.uid) throw new Fail(1, "no such order");
            int left = talkTime(st, o);
            if (left <= 0) st.endCall(o);
            return String.valueOf(Math.max(0, left));
        });
        s.on("POST /order/recharge", false, r -> {
            Ord o = recharge(st, r);
            String text = "out_trade_no=" + o.info.get("id") + "&subject=" + o.info.get("title").getAsString()
                    + "&total_amount=" + Store.money(o.info.get("money").getAsDouble());
            return obj("signature", text + "&sign=" + Store.hmac("pay", text));
        });
        s.on("POST /wechat/unifiedorder", false, r -> {
            Ord o = recharge(st, r);
            JsonObject w = obj("appid", Store.str(st.pay, "wx_appid"), "partnerid", Store.str(st.pay, "wx_partnerid"),
                    "prepayid", "wx" + o.info.get("id"), "noncestr", Store.random(), "timestamp", String.valueOf(Store.now()), "trade_type", "APP");
            w.addProperty("sign", Store.hmac("pay", w.toString()));
            return w;
        });
        // No coupon that recharges money is ever issued; the issued codes are course-package codes.
        s.on("POST /order/coupon/recharge", false, r -> {
            throw new Fail(1, st.promo.containsKey(r.need("coupon")) ? "this is a course package code" : "invalid coupon code");
        });
        s.on("GET /pay/item/lists", false, r -> page(copies(st.payItems), r, 20));
        s.on("GET /order/earning/rank", false, r -> {
            Map<Integer, Double> earned = new HashMap<>();
            for (Ord o : st.orders) {
                if (o.info.get("handle").getAsInt() == 2 && o.info.get("status").getAsInt() == 1) {
                    earned.merge(o.fid, o.info.get("money").getAsDouble(), Double::sum);
                }
            }
            List<Map.Entry<Integer, Double>> l = new ArrayList<>(earned.entrySet());
            l.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            JsonArray lists = new JsonArray();
            for (Map.Entry<Integer, Double> e : l) lists.add(obj("user", st.user(st.acc(e.getKey()), r.me, r.s("fields")), "peso", e.getValue()));
            return obj("lists", lists);
        });
        s.on("GET /share/endcall", false, r -> {
            Ord o = st.order(r.need("callid"), 0);
            if (o == null || !mine(st, o, r.me) || o.fid == 0) throw new Fail(1, "no such lesson");
            Acc t = st.acc(o.fid);
            String name = Store.str(t.info, "user_name");
            return obj("title", "My English lesson with " + name, "content", "I talked with " + name + " for " + Store.str(o.info, "min") + " minutes.",
                    "url", Store.str(o.info, "recordUrl"), "avatar", t.avatar, "avatar_s", t.avatar);
        });
    }

    /** TaocanApi: course packages, made only from promotion codes this server issued. */
    private static void packages(StubServer s, Store st) {
        s.on("POST /coursepackage/generate", false, r -> {
            String code = r.need("code");
            JsonObject c = st.promo.get(code);
            if (c == null) throw new Fail(1, "invalid code");
            if (c.has("used_by")) throw new Fail(1, "this code has been used");
            JsonObject m = st.menuById(c.get("menu_id").getAsInt());
            c.addProperty("used_by", r.me.uid);
            int hours = c.get("total_hours").getAsInt();
            JsonObject p = obj("id", ++st.seq, "uid", r.me.uid, "coupons_id", c.has("id") ? c.get("id").getAsInt() : 0, "coupons_code", code,
                    "create_time", Store.now(), "start_time", Store.now(), "end_time", Store.now() + 86400L * c.get("days").getAsInt(),
                    "status", "1", "total_hours", hours, "total_time", hours * 60, "surplus_time", hours * 60, "used_hours", "0.0",
                    "unit", 1, "course_id", 0, "menu_id", m.get("id").getAsInt());
            st.packages.add(p);
            return obj("courseMenu", st.menu(m, r.me, false), "packageInfo", p.deepCopy());
        });
        s.on("GET /coursepackage/mypackagelist", false, r -> {
            JsonArray l = new JsonArray();
            for (JsonObject p : st.packagesOf(r.me.uid)) {
                l.add(obj("mypackage", p.deepCopy(), "courseMenu", st.menu(st.menuById(p.get("menu_id").getAsInt()), r.me, false)));
            }
            return obj("lists", l);
        });
        s.on("POST /micro/packageget", false, r -> {
            JsonObject p = st.activePackage(r.me.uid, r.needInt("unit_id"), 0);
            return obj("buy_id", p == null ? 0 : p.get("id").getAsInt(), "surplus_time", p == null ? 0 : p.get("surplus_time").getAsInt());
        });
        s.on("GET /micro/mymicrocount", false, r -> obj("count", st.credits(r.me).get("taocan_surplus").getAsInt()));
        // Plans bought with paid recharge orders (taocan_id), of the types asked for, e.g. "1,2".
        s.on("GET /taocan/mylists", false, r -> {
            List<String> types = Arrays.asList(r.str("type", "").split(","));
            List<JsonElement> l = new ArrayList<>();
            for (Ord o : st.orders) {
                JsonObject i = o.info;
                if (o.uid != r.me.uid || i.get("handle").getAsInt() != 1 || i.get("status").getAsInt() != 1
                        || i.get("taocan").getAsInt() == 0 || (r.has("type") && !types.contains(String.valueOf(o.payType)))) continue;
                l.add(obj("taocan_id", i.get("taocan"), "amount", i.get("money"), "price", i.get("money"), "uid", o.uid, "type", o.payType,
                        "title", i.get("title"), "name", i.get("title"), "create_time", i.get("create_time"), "start_time", i.get("start_time")));
            }
            return page(l, r, 20);
        });
    }

    /** BannerApi, CommonApi (version, upload token), LearnRankApi, TranslateApi and AccountApi. */
    private static void misc(StubServer s, Store st) {
        s.on("GET /banner/lists", false, r -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject b : st.banners) {
                if (Store.str(b, "module").equals(r.str("module", "")) && Store.str(b, "position").equals(r.str("position", ""))
                        && (r.i("type", 0) == 0 || b.get("type").getAsInt() == r.i("type", 0))) l.add(b.deepCopy());
            }
            return page(l, r, 20);
        });
        s.on("GET /banner/checklog", false, r -> {
            st.record("banner_log", r.me.uid, r.p);
            return "";
        });
        s.on("GET /version/get", true, r -> {
            for (JsonObject v : st.versions) {
                if (v.get("app_type").getAsInt() == r.i("app_type", 0) && v.get("device_type").getAsInt() == r.i("device_type", 0)) {
                    return v.deepCopy();
                }
            }
            throw new Fail(1, "no version for this app");
        });
        // The token is for POST /upload; what the upload means (head image 71/1, photo 71/2, call recording 76)
        // is kept with it.
        s.on("GET /qiniufile/uploadtoken/get", false, r -> {
            String key = "u" + r.me.uid + "/" + (++st.seq) + "-" + r.str("key", "file").replaceAll("[^A-Za-z0-9._-]", "_");
            String policy = obj("scope", "ishow:" + key, "deadline", Store.now() + 3600).toString();
            String encoded = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            String token = "ishow:" + Store.hmac("upload", encoded) + ":" + encoded;
            st.uploads.put(token, obj("key", key, "uid", r.me.uid, "type", r.needInt("type"), "is_head", r.i("is_head", 0),
                    "call_id", r.str("call_id", "")));
            return obj("key", key, "uploadtoken", token);
        });
        // Call time of finished lessons since today (type 1) or the last seven days (type 2), per student or teacher.
        s.on("GET /learnrank/lists", false, r -> {
            Calendar day = Calendar.getInstance();
            for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) day.set(f, 0);
            long since = day.getTimeInMillis() / 1000 - (r.i("type", 1) == 2 ? 6 * 86400 : 0);
            boolean teachers = r.i("is_teacher", 0) == 1;
            Map<Integer, Long> time = new HashMap<>();
            for (Ord o : st.orders) {
                JsonObject i = o.info;
                if (i.get("handle").getAsInt() == 2 && i.get("status").getAsInt() == 1 && i.get("end_time").getAsLong() >= since) {
                    time.merge(teachers ? o.fid : o.uid, i.get("end_time").getAsLong() - i.get("start_time").getAsLong(), Long::sum);
                }
            }
            List<Map.Entry<Integer, Long>> l = new ArrayList<>(time.entrySet());
            l.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<JsonElement> all = new ArrayList<>();
            JsonObject mine = rankInfo(st, 0, r.me.uid, 0);
            for (Map.Entry<Integer, Long> e : l) {
                JsonObject info = rankInfo(st, all.size() + 1, e.getKey(), e.getValue());
                if (e.getKey() == r.me.uid) mine = info;
                all.add(info);
            }
            JsonObject o = page(all, r, 10);
            o.add("myRank", mine);
            return o;
        });

        // Both paths send back JSON in the shape of the Youdao translation API, built locally
        // without any network call. Only q is read, so the key and keyfrom parameters that the
        // public API checks are ignored. The public service translates free text. Here, translate
        // matches the whole query against the stored dictionary values, or else looks up each
        // lowercase word on its own.
        Route youdao = r -> new Raw(translate(st, r.str("q", "")));
        s.on("POST /translate/get", true, youdao);
        s.on("GET /openapi.do", true, youdao);
        s.on("GET /api/dictionary.php", true, r -> {
            String w = r.str("w", "").toLowerCase(Locale.ROOT);
            JsonArray symbols = new JsonArray();
            if (st.dict.has(w)) symbols.add(obj("word_symbol", st.dict.get(w)));
            return new Raw(obj("errorCode", st.dict.has(w) ? 0 : 1, "word_name", w, "symbols", symbols));
        });

        s.on("GET /account/lists", false, r -> accountList(r.me.payAccounts));
        s.on("POST /account/save", false, r -> {
            int type = r.i("pay_type", 1);
            JsonObject a = obj("pay_type", type, "account", r.need("account"));
            r.me.payAccounts.removeIf(o -> o.get("pay_type").getAsInt() == type);
            r.me.payAccounts.add(a);
            return "";
        });
        s.on("POST /account/check/paypal", false, r -> {
            List<JsonObject> same = new ArrayList<>();
            for (Acc a : st.users.values()) {
                for (JsonObject o : a.payAccounts) if (o.get("account").getAsString().equals(r.need("account"))) same.add(o);
            }
            return accountList(same);
        });
    }

    // ---- helpers

    static JsonObject page(List<? extends JsonElement> all, Req r, int defSize) {
        int size = Math.max(1, r.i("size", defSize)), page = Math.max(1, r.i("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(all.get(i));
        return obj("total", all.size(), "lists", a);
    }

    private static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    /** Teachers and students filtered as the lists send it (user_type, sex, online, attention, evaluate, keywords). */
    private static JsonObject userList(Store st, Req r) {
        String kw = r.str("keywords", "").toLowerCase(Locale.ROOT);
        List<Acc> l = new ArrayList<>();
        for (Acc a : st.users.values()) {
            JsonObject t = a.teacher;
            if (r.has("user_type") && a.info.get("user_type").getAsInt() != r.i("user_type", 0)) continue;
            if (r.has("sex") && a.info.get("sex").getAsInt() != r.i("sex", 0)) continue;
            if (r.has("online") && (t == null || t.get("online").getAsInt() != r.i("online", 0))) continue;
            if (r.i("attention", 0) == 1 && !r.me.follows.contains(a.uid)) continue;
            if (r.i("evaluate", 0) == 1 && (t == null || t.get("is_check").getAsInt() != 1)) continue;
            String text = Store.str(a.info, "user_name") + (t == null ? "" : " " + Store.str(t, "profile") + " " + t.get("goodat") + " " + Store.str(t, "region"));
            if (!kw.isEmpty() && !text.toLowerCase(Locale.ROOT).contains(kw)) continue;
            l.add(a);
        }
        int sort = r.i("rank_star", 0) == 1 ? 1 : r.i("rank_time", 0) == 1 ? 2 : r.i("rank_attention", 0) == 1 ? 3 : 0;
        l.sort((a, b) -> {
            int c = Double.compare(rank(st, b, sort), rank(st, a, sort));
            return c != 0 ? c : a.uid - b.uid;
        });
        List<JsonElement> out = new ArrayList<>();
        for (Acc a : l) out.add(st.user(a, r.me, r.s("fields")));
        return page(out, r, 20);
    }

    /** Sort key: 1 average stars, 2 call time, 3 followers, 0 online before busy before offline. */
    private static double rank(Store st, Acc a, int sort) {
        JsonObject t = a.teacher;
        if (t == null) return 0;
        if (sort == 1) {
            int n = t.get("evaluation_times").getAsInt();
            return n == 0 ? 0 : t.get("evaluation_total").getAsDouble() / n;
        }
        if (sort == 2) return t.get("call_time").getAsDouble();
        if (sort == 3) return st.fans(a.uid);
        return -t.get("online").getAsInt();
    }

    private static JsonArray users(Store st, List<Acc> l, Req r) {
        JsonArray a = new JsonArray();
        for (Acc u : l) a.add(st.user(u, r.me, r.s("fields")));
        return a;
    }

    private static String photo(Acc a, String fileId) {
        for (String p : a.photos) if (p.equals(fileId) || p.endsWith("/" + fileId)) return p;
        throw new Fail(1, "no such photo");
    }

    private static boolean mine(Store st, Ord o, Acc me) {
        return (o.uid == me.uid || o.fid == me.uid) && !st.hidden.contains("order:" + o.info.get("id") + ":" + me.uid);
    }

    private static JsonObject course(Store st, int id) {
        for (JsonObject c : st.courses) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    private static List<JsonObject> coursesOf(Store st, int menuId, int rating) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st.courses) {
            if (c.get("menu_id").getAsInt() == menuId && (rating == 0 || Store.str(c, "rating").equals(String.valueOf(rating)))) l.add(c);
        }
        return l;
    }

    private static int talkTime(Store st, Ord o) {
        double price = st.acc(o.fid).teacher.get("prices").getAsDouble();
        long used = Store.isOpenCall(o) ? Store.now() - o.info.get("start_time").getAsLong() : 0;
        return (int) (st.acc(o.uid).credits / price * 60 - used);
    }

    /** An unpaid recharge: of the balance (money), or of a micro-course menu (course_id, at the menu's price). */
    private static Ord recharge(Store st, Req r) {
        JsonObject m = r.has("course_id") ? st.menuById(r.i("course_id", 0)) : null;
        double money = m != null ? Double.parseDouble(Store.str(m, "price")) : r.d("money", 0);
        if (money <= 0) throw new Fail(1, "the amount must be above zero");
        Ord o = st.newOrder(r.me.uid, 0, 1, m != null ? Store.str(m, "title") : "Recharge");
        o.payType = r.i("type", 1);
        o.info.addProperty("money", money);
        o.info.addProperty("course_id", m != null ? m.get("id").getAsInt() : 0);
        o.info.addProperty("taocan", r.i("taocan_id", 0));
        o.info.addProperty("zhangdanmoney", "+" + Store.money(money));
        return o;
    }

    private static JsonObject review(Store st, int id, Acc me) {
        for (JsonObject v : st.reviews) {
            if (v.get("id").getAsInt() == id && (v.get("uid").getAsInt() == me.uid || v.get("fid").getAsInt() == me.uid)) return v;
        }
        throw new Fail(1, "no such review");
    }

    /** A review as pojo.ReviewObject: reviewInfo, the other side as user, its lesson order and course. */
    private static JsonObject reviewObject(Store st, JsonObject v, Acc me, String fields) {
        int other = v.get("uid").getAsInt() == me.uid ? v.get("fid").getAsInt() : v.get("uid").getAsInt();
        JsonObject o = obj("reviewInfo", v.deepCopy(), "user", st.user(st.acc(other), me, null));
        Ord ord = st.order(null, v.get("order_id").getAsInt());
        if (ord != null) o.add("order", st.order(ord, me));
        JsonObject c = course(st, v.get("course_id").getAsInt());
        if (c != null) o.add("course", st.course(c, me));
        return Store.pick(o, fields);
    }

    private static JsonObject rankInfo(Store st, int sn, int uid, long callTime) {
        Acc a = st.acc(uid);
        return obj("sn", sn, "uid", uid, "user_name", Store.str(a.info, "user_name"), "call_time", callTime, "peso", 0, "avatar", a.avatar);
    }

    /** Words of the seed dictionary, either way; errorCode 30 ("no valid translation") when none is known. */
    private static JsonObject translate(Store st, String q) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : st.dict.entrySet()) if (e.getValue().getAsString().equals(q.trim())) out.add(e.getKey());
        if (out.isEmpty()) {
            for (String w : q.toLowerCase(Locale.ROOT).split("[^a-z']+")) if (st.dict.has(w)) out.add(st.dict.get(w).getAsString());
        }
        JsonObject o = obj("errorCode", out.isEmpty() ? 30 : 0, "query", q);
        if (!out.isEmpty()) {
            JsonArray tr = new JsonArray(), explains = new JsonArray();
            tr.add(String.join(" ", out));
            for (String w : out) explains.add(w);
            o.add("translation", tr);
            o.add("basic", obj("explains", explains));
        }
        return o;
    }

    private static JsonObject accountList(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(obj("accountInfo", o.deepCopy()));
        return obj("total", l.size(), "lists", a);
    }
}
