// Stand-in backend: the endpoints of the app's home screens (see StubServer). App settings live in "app_set",
// notices in "tonggaos", bookings in "yuedans" (seed stubs/server/data/home.json); works are the shared "works"
// array. Publishers are "users" entries; the viewer's "follows" and each item's like_users / collect_users /
// read_users / reg_users give the viewer's state. Lists page by the "time" cursor, PAGE items a page.
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;
import static com.ixvelia.stubserver.StubServer.num;
import static com.ixvelia.stubserver.StubServer.has;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class HomeApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        s.on("getAppSetInfor", r -> StubServer.ok(r.data().get("app_set")));

        // Push alias/tags, the sign-in state of today and the unread counters of the signed-in user.
        s.on("getUserSetInfor", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("user_id", str(me, "user_id"));
            user.put("apptype", me.has("apptype") ? str(me, "apptype") : "1");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user", user);
            List<String> tags = new ArrayList<>();
            if (!str(me, "city").isEmpty()) {
                tags.add("city_" + str(me, "city"));
            }
            if (!str(me, "identity").isEmpty()) {
                tags.add(str(me, "identity"));
            }
            d.put("tags", tags);
            d.put("personal_recommend", me.has("personal_recommend") ? num(me, "personal_recommend") : 1);
            d.put("issign", signedToday(me));
            d.put("message_count", num(me, "message_count"));
            d.put("yuedan_reg_count", num(me, "yuedan_reg_count"));
            return StubServer.ok(d);
        });

        // Daily sign-in: once a day, only for real-name verified users (-5 otherwise); adds the sign task's coins.
        s.on("sign", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            if (num(me, "realname") != 1) {
                return StubServer.reply(-5, "完成实名认证后才能签到");
            }
            if (signedToday(me)) {
                return StubServer.reply(0, "今天已经签到过了");
            }
            int coin = 0;
            for (JsonElement e : s.array("coin_tasks")) {
                if ("sign".equals(str(e.getAsJsonObject(), "flag"))) {
                    coin = num(e.getAsJsonObject(), "coin");
                }
            }
            me.addProperty("sign_date", LocalDate.now().toString());
            me.addProperty("issign", true);
            me.addProperty("coins", num(me, "coins") + coin);
            MineApi.record(s, me, "每日签到", coin);
            return StubServer.reply(1, "签到成功");
        });

        // Notices of a tab (tab_id "" = all tabs), by area and keyword.
        s.on("getHomeTonggaoList", r -> {
            JsonObject me = r.user();
            String tab = r.param("tab_id"), key = r.param("searchKey");
            return list(s.array("tonggaos"), r, o -> (tab.isEmpty() || has(o.getAsJsonArray("tab_ids"), tab))
                    && inArea(o, r) && (key.isEmpty() || str(o, "title_name").contains(key) || str(o, "content").contains(key)), o -> {
                Map<String, Object> d = item(s, o, "item_id", "title_name", "hongren_platform_icon", "cover", "content",
                        "updatetime_text", "fee_desc", "location_text", "need_sex", "task_fee", "fans_num_need", "reg_count");
                d.put("is_read", has(o.getAsJsonArray("read_users"), id(me)) ? 1 : 0);
                d.put("is_reg", has(o.getAsJsonArray("reg_users"), id(me)) ? 1 : 0);
                d.put("view_count_text", String.valueOf(num(o, "view_count")));
                return d;
            });
        });

        // Bookings by area, target, publisher sex, fee mode and keyword; iscollect for the viewer.
        s.on("getYuedanIndex", r -> {
            JsonObject me = r.user();
            String target = r.param("s_target_id"), sex = r.param("s_sex"), mode = r.param("s_fee_mode"), key = r.param("searchKey");
            return list(s.array("yuedans"), r, o -> inArea(o, r) && (target.isEmpty() || target.equals(str(o, "target_id")))
                    && (sex.isEmpty() || "0".equals(sex) || sex.equals(String.valueOf(num(s.userBy("user_id", str(o, "user_id")), "sex"))))
                    && (mode.isEmpty() || mode.equals(str(o, "fee_mode")))
                    && (key.isEmpty() || str(o, "title").contains(key) || str(o, "content").contains(key)), o -> {
                Map<String, Object> d = item(s, o, "item_id", "title", "content", "target_city", "video_cover", "video", "meet_count");
                JsonObject u = s.userBy("user_id", str(o, "user_id"));
                d.put("isvip", num(u, "vip") == 1);
                d.put("identity", str(u, "identity"));
                d.put("city_name", str(u, "city_name"));
                d.put("iscollect", has(o.getAsJsonArray("collect_users"), id(me)) ? 1 : 0);
                d.put("img_url", o.has("img_url") ? o.get("img_url") : new JsonArray());
                d.put("tags_name", o.has("tags_name") ? o.get("tags_name") : new JsonArray());
                d.put("video_width", num(o, "video_width"));
                d.put("video_height", num(o, "video_height"));
                d.put("view_count_text", String.valueOf(num(o, "view_count")));
                return d;
            });
        });

        // The works feed: shown works (has_video "has" = video works only) by the author's area, identity and sex.
        s.on("getZuopinIndex", r -> {
            JsonObject me = r.user();
            String video = r.param("has_video"), identity = r.param("s_identity"), sex = r.param("s_sex"), key = r.param("searchKey");
            return list(s.array("works"), r, o -> {
                JsonObject u = s.userBy("user_id", str(o, "user_id"));
                return num(o, "status") == 1 && (!"has".equals(video) || num(o, "type") == 1)
                        && (r.param("s_city").isEmpty() ? r.param("s_province").isEmpty() || r.param("s_province").equals(str(u, "province"))
                        : r.param("s_city").equals(str(u, "city")))
                        && (identity.isEmpty() || str(u, "identity").equals(identityName(s, identity)))
                        && (sex.isEmpty() || "0".equals(sex) || sex.equals(String.valueOf(num(u, "sex"))))
                        && (key.isEmpty() || str(o, "title").contains(key) || str(o, "content").contains(key));
            }, o -> {
                Map<String, Object> d = item(s, o, "item_id", "title", "content", "timetext", "cover", "video");
                JsonObject u = s.userBy("user_id", str(o, "user_id"));
                d.put("type", num(o, "type"));
                d.put("identity", str(u, "identity"));
                d.put("city_name", str(u, "city_name"));
                d.put("view_count_text", String.valueOf(num(o, "view_count")));
                d.put("like_count", num(o, "like_count"));
                d.put("islike", has(o.getAsJsonArray("like_users"), id(me)));
                d.put("isfollow", me != null && has(me.getAsJsonArray("follows"), str(o, "user_id")));
                d.put("tag", o.has("tags") ? o.get("tags") : new JsonArray());
                d.put("imgurl", o.has("imgurl") ? o.get("imgurl") : new JsonArray());
                d.put("video_width", num(o, "video_width"));
                d.put("video_height", num(o, "video_height"));
                return d;
            });
        });

        s.on("getYuedanAllTarget", r -> StubServer.ok(java.util.Collections.singletonMap("target", s.array("yuedan_targets"))));

        // Collect / uncollect: type "4" a work, "5" a booking, other types a notice.
        s.on("getTonggaoCollect", r -> collect(s, r, true));
        s.on("getTonggaoUnCollect", r -> collect(s, r, false));

        // A profile view: kept in "view_records" and counted on the viewed user.
        s.on("getAddViewRecord", r -> {
            JsonObject me = r.user(), to = s.userBy("user_id", r.param("to_user_id"));
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            if (to == null) {
                return StubServer.reply(0, "用户不存在");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", id(me));
            rec.addProperty("to_user_id", id(to));
            rec.addProperty("time", System.currentTimeMillis() / 1000);
            s.array("view_records").add(rec);
            to.addProperty("view_count", num(to, "view_count") + 1);
            return StubServer.reply(1, "ok");
        });

        s.on("saveUserLocation", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject loc = new JsonObject();
            loc.addProperty("latitude", r.param("latitude"));
            loc.addProperty("longitude", r.param("longitude"));
            loc.addProperty("address", r.param("address"));
            me.add("location", loc);
            return StubServer.reply(1, "ok");
        });
    }

    private interface Row {
        Map<String, Object> of(JsonObject o);
    }

    /** One page of the matching items, newest first; nexttime is the time of the page's last item. */
    private static Map<String, Object> list(JsonArray items, StubServer.Req r, Predicate<JsonObject> match, Row row) {
        // A user's home page asks for that publisher's items (user_id); "my collections" for the viewer's (is_collect=1).
        String owner = r.param("user_id"), viewer = id(r.user());
        boolean collected = "1".equals(r.param("is_collect"));
        JsonArray matching = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if ((owner.isEmpty() || owner.equals(str(o, "user_id")))
                    && (!collected || has(o.getAsJsonArray("collect_users"), viewer)) && match.test(o)) {
                matching.add(e);
            }
        }
        List<JsonObject> page = StubServer.page(matching, r.param("time"), PAGE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : page) {
            rows.add(row.of(o));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", rows);
        d.put("nexttime", page.isEmpty() ? 0 : page.get(page.size() - 1).get("time").getAsLong());
        d.put("count", matching.size());
        return StubServer.ok(d);
    }

    /** The given fields of an item plus its publisher's card. */
    private static Map<String, Object> item(StubServer s, JsonObject o, String... fields) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String f : fields) {
            d.put(f, str(o, f));
        }
        JsonObject u = s.userBy("user_id", str(o, "user_id"));
        d.put("user_id", str(o, "user_id"));
        d.put("avatar", str(u, "avatar"));
        d.put("nickname", str(u, "nickname"));
        d.put("sex", num(u, "sex"));
        d.put("realname", num(u, "realname"));
        d.put("realidentity", str(u, "realidentity"));
        d.put("ispledge", num(u, "ispledge"));
        d.put("realcompany", num(u, "realcompany"));
        return d;
    }

    /** s_city (a 6-digit code) wins over s_province; both empty = everywhere. */
    private static boolean inArea(JsonObject o, StubServer.Req r) {
        String city = r.param("s_city"), province = r.param("s_province");
        return city.isEmpty() ? province.isEmpty() || province.equals(str(o, "province")) : city.equals(str(o, "city"));
    }

    private static Map<String, Object> collect(StubServer s, StubServer.Req r, boolean add) {
        JsonObject me = r.user();
        if (me == null) {
            return StubServer.reply(-1, "请先登录");
        }
        String key = "4".equals(r.param("type")) ? "works" : "5".equals(r.param("type")) ? "yuedans" : "tonggaos";
        for (JsonElement e : s.array(key)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "item_id").equals(r.param("item_id"))) {
                if (!o.has("collect_users")) {
                    o.add("collect_users", new JsonArray());
                }
                JsonArray users = o.getAsJsonArray("collect_users");
                JsonPrimitive myId = new JsonPrimitive(id(me));
                if (add == users.contains(myId)) {
                    return StubServer.reply(0, add ? "已经收藏过了" : "还没有收藏");
                }
                if (add) {
                    users.add(myId);
                } else {
                    users.remove(myId);
                }
                return StubServer.reply(1, add ? "收藏成功" : "取消收藏");
            }
        }
        return StubServer.reply(0, "内容不存在或已删除");
    }

    /** The name of an identity of getPersonIdentity's list: the filter screen sends its id. */
    private static String identityName(StubServer s, String id) {
        for (JsonElement e : s.array("identities")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return str(e.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    private static boolean signedToday(JsonObject me) {
        return LocalDate.now().toString().equals(str(me, "sign_date"));
    }

    private static String id(JsonObject u) {
        return u == null ? "" : str(u, "user_id");
    }
}
