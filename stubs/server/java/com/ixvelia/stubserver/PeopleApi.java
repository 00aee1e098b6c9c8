// Stand-in backend: the endpoints of the app's people screens (see StubServer). Talent-library tabs live in
// "ku_tabs" (kind all / city / follow; filter_config fields s_sex, s_identity), talents are "users" with a
// "ku_time" (their place in the library, the paging cursor), mokas in "mokas" (seed stubs/server/data/people.json).
// Shared state kept here for every area: the viewer's "follows" [user_id], likes in like_users [user_id] (a work's
// also in like_count), started chats in the viewer's "chats" [user_id]; a chat costs "chat_coin" coins.
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;
import static com.ixvelia.stubserver.StubServer.num;
import static com.ixvelia.stubserver.StubServer.has;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PeopleApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        s.on("getKuTabList", r -> StubServer.ok(java.util.Collections.singletonMap("tab_list", s.array("ku_tabs"))));

        // One page of a tab's talents: the tab's kind, the area (s_city wins over s_province) and the filters.
        s.on("getKuList", r -> {
            JsonObject me = r.user(), tab = null;
            for (JsonElement e : s.array("ku_tabs")) {
                if (str(e.getAsJsonObject(), "item_id").equals(r.param("tab_id"))) {
                    tab = e.getAsJsonObject();
                }
            }
            if (tab == null) {
                return StubServer.reply(0, "标签不存在");
            }
            String kind = str(tab, "kind"), city = r.param("s_city"), province = r.param("s_province");
            String sex = r.param("s_sex"), identity = r.param("s_identity");
            JsonArray matching = new JsonArray();
            for (JsonElement e : s.array("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!u.has("ku_time") || "follow".equals(kind) && !has(me == null ? null : me.getAsJsonArray("follows"), str(u, "user_id"))
                        || !(city.isEmpty() ? province.isEmpty() || province.equals(str(u, "province")) : city.equals(str(u, "city")))
                        || !sex.isEmpty() && !sex.equals(num(u, "sex") == 1 ? "男" : num(u, "sex") == 2 ? "女" : "")
                        || !identity.isEmpty() && !identity.equals(str(u, "identity"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("time", u.get("ku_time"));
                row.add("u", u);
                matching.add(row);
            }
            List<JsonObject> page = StubServer.page(matching, r.param("time"), PAGE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : page) {
                JsonObject u = o.getAsJsonObject("u");
                Map<String, Object> info = card(u, "user_id", "avatar", "nickname", "identity", "city_name", "realidentity");
                info.put("isvip", num(u, "vip") == 1);
                info.put("sex", num(u, "sex"));
                info.put("ispledge", num(u, "ispledge"));
                info.put("realcompany", num(u, "realcompany"));
                info.put("is_follow", follows(me, u) ? 1 : 0);
                info.put("timetext", "最近活跃");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_info", info);
                row.put("fans_data", u.has("fans_data") ? u.get("fans_data") : new JsonArray());
                row.put("personal_img", u.has("personal_img") ? u.get("personal_img") : new JsonArray());
                row.put("pub_text", str(u, "pub_text"));
                row.put("show_type", u.has("show_type") ? str(u, "show_type") : "model");
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", rows);
            d.put("nexttime", page.isEmpty() ? 0 : page.get(page.size() - 1).get("time").getAsLong());
            d.put("count", matching.size());
            return StubServer.ok(d);
        });

        // A user's home page as the viewer sees it; the tabs are the kinds of content the user has.
        s.on("getUserHome", r -> {
            JsonObject me = r.user(), u = s.userBy("user_id", r.param("user_id"));
            if (u == null) {
                return StubServer.reply(0, "用户不存在");
            }
            String uid = str(u, "user_id");
            Map<String, Object> d = card(u, "user_id", "avatar", "homeimg", "nickname", "realidentity", "intro", "identity",
                    "province_name", "city_name", "company_id", "company_name");
            d.put("isartist", "common".equals(str(u, "show_type")) ? 0 : 1);
            d.put("isvip", num(u, "vip") == 1);
            d.put("sex", num(u, "sex"));
            d.put("ispledge", num(u, "ispledge"));
            d.put("realcompany", num(u, "realcompany"));
            d.put("isself", me != null && uid.equals(str(me, "user_id")));
            d.put("isfollow", follows(me, u));
            d.put("islike", has(u.getAsJsonArray("like_users"), str(me, "user_id")) ? 1 : 0);
            int fans = 0;
            for (JsonElement e : s.array("users")) {
                fans += follows(e.getAsJsonObject(), u) ? 1 : 0;
            }
            d.put("view_count", num(u, "view_count"));
            d.put("followed_count", fans);
            // 关注: the users this user follows; 看过: the users it viewed (getAddViewRecord), each counted once.
            d.put("follow_count", u.has("follows") ? u.getAsJsonArray("follows").size() : 0);
            Set<String> seen = new HashSet<>();
            for (JsonElement e : s.array("view_records")) {
                if (uid.equals(str(e.getAsJsonObject(), "user_id"))) {
                    seen.add(str(e.getAsJsonObject(), "to_user_id"));
                }
            }
            d.put("seen_count", seen.size());
            d.put("like_count", u.has("like_users") ? u.getAsJsonArray("like_users").size() : 0);
            List<String> tabs = new ArrayList<>(Arrays.asList("home"));
            if (owns(s.array("mokas"), uid)) {
                tabs.add("moka");
            }
            if (owns(s.array("works"), uid)) {
                tabs.add("zuopin");
            }
            if (owns(s.array("tonggaos"), uid)) {
                tabs.add("tonggao");
            }
            d.put("tabs", tabs);
            Map<String, Object> share = new LinkedHashMap<>();
            boolean complete = !str(u, "intro").isEmpty() && !str(u, "nickname").isEmpty();
            share.put("is_improve_info", complete ? 1 : 0);
            share.put("is_must_improve", str(u, "nickname").isEmpty() ? 1 : 0);
            share.put("not_improve_msg", "完善个人简介后分享，能让更多人了解你");
            share.put("url", "https://m.app.example/user/" + uid);
            share.put("img", str(u, "avatar"));
            share.put("title", str(u, "nickname") + "的主页");
            share.put("desc", str(u, "intro"));
            share.put("path", "pages/user/home?user_id=" + uid);
            d.put("share_data", share);
            return StubServer.ok(d);
        });

        // Likes: type "1" a work (item_id = the work's id, like_count kept in step), "2" a user's home page.
        s.on("zanHomeInfo", r -> zan(s, r, true));
        s.on("unZanHomeInfo", r -> zan(s, r, false));

        s.on("followOthers", r -> follow(s, r, true));
        s.on("unFollowOthers", r -> follow(s, r, false));

        // What starting a chat with to_user_id takes: 4 real-name first, 0 free (chat already started),
        // otherwise chat_coin coins: 3 not enough, 10 ask to spend them.
        s.on("getCheckChat", r -> {
            JsonObject me = r.user(), to = s.userBy("user_id", r.param("to_user_id"));
            String error = chatError(me, to);
            if (error != null) {
                return StubServer.reply(0, error);
            }
            int coin = s.data.has("chat_coin") ? s.data.get("chat_coin").getAsInt() : 10;
            Map<String, Object> d = new LinkedHashMap<>();
            int action = num(me, "realname") != 1 ? 4 : has(me.getAsJsonArray("chats"), str(to, "user_id")) ? 0
                    : num(me, "coins") < coin ? 3 : 10;
            d.put("need_action", action);
            d.put("coin", String.valueOf(coin));
            return action == 4 ? result(1, "发起沟通需要先完成实名认证", d) : result(1, "ok", d);
        });

        // Starts the chat: the first start with a user spends chat_coin coins.
        s.on("getStartChat", r -> {
            JsonObject me = r.user(), to = s.userBy("user_id", r.param("to_user_id"));
            String error = chatError(me, to);
            if (error != null) {
                return StubServer.reply(0, error);
            }
            if (num(me, "realname") != 1) {
                return StubServer.reply(4, "发起沟通需要先完成实名认证");
            }
            JsonArray chats = list(me, "chats");
            if (!has(chats, str(to, "user_id"))) {
                int coin = s.data.has("chat_coin") ? s.data.get("chat_coin").getAsInt() : 10;
                if (num(me, "coins") < coin) {
                    return StubServer.reply(3, "您的金币不足");
                }
                me.addProperty("coins", num(me, "coins") - coin);
                chats.add(str(to, "user_id"));
            }
            return StubServer.reply(1, "ok");
        });

        // Mokas of user_id (any viewer), or the viewer's own; type "main" / "sub" / "" (all).
        s.on("getMyMoka", r -> {
            JsonObject owner = r.param("user_id").isEmpty() ? r.user() : s.userBy("user_id", r.param("user_id"));
            if (owner == null) {
                return r.param("user_id").isEmpty() ? StubServer.reply(-1, "请先登录") : StubServer.reply(0, "用户不存在");
            }
            JsonArray matching = new JsonArray();
            for (JsonElement e : s.array("mokas")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "user_id").equals(str(owner, "user_id")) && (r.param("type").isEmpty() || r.param("type").equals(str(m, "type")))) {
                    matching.add(m);
                }
            }
            List<JsonObject> page = StubServer.page(matching, r.param("time"), PAGE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : page) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("item_id", str(m, "item_id"));
                row.put("timetext", "制作于 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(m.get("time").getAsLong() * 1000)));
                row.put("moka", card(m, "bigimg", "smallimg"));
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mokas", rows);
            d.put("nexttime", page.isEmpty() ? 0 : page.get(page.size() - 1).get("time").getAsLong());
            d.put("count", matching.size());
            return StubServer.ok(d);
        });

        // Only the owner deletes a moka.
        s.on("getDeleteMoka", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            for (Iterator<JsonElement> it = s.array("mokas").iterator(); it.hasNext(); ) {
                JsonObject m = it.next().getAsJsonObject();
                if (str(m, "item_id").equals(r.param("item_id")) && str(m, "user_id").equals(str(me, "user_id"))) {
                    it.remove();
                    return StubServer.reply(1, "删除成功");
                }
            }
            return StubServer.reply(0, "模卡不存在或已删除");
        });
    }

    private static Map<String, Object> zan(StubServer s, StubServer.Req r, boolean add) {
        JsonObject me = r.user();
        if (me == null) {
            return StubServer.reply(-1, "请先登录");
        }
        JsonObject target = null;
        if ("1".equals(r.param("type"))) {
            for (JsonElement e : s.array("works")) {
                if (str(e.getAsJsonObject(), "item_id").equals(r.param("item_id"))) {
                    target = e.getAsJsonObject();
                }
            }
        } else if ("2".equals(r.param("type"))) {
            target = s.userBy("user_id", r.param("item_id"));
            if (target == me) {
                return StubServer.reply(0, "自己不能点赞自己");
            }
        }
        if (target == null) {
            return StubServer.reply(0, "内容不存在或已删除");
        }
        JsonArray users = list(target, "like_users");
        JsonPrimitive myId = new JsonPrimitive(str(me, "user_id"));
        if (add == users.contains(myId)) {
            return StubServer.reply(0, add ? "已经点过赞了" : "还没有点赞");
        }
        if (add) {
            users.add(myId);
        } else {
            users.remove(myId);
        }
        if ("1".equals(r.param("type"))) {
            target.addProperty("like_count", Math.max(0, num(target, "like_count") + (add ? 1 : -1)));
        }
        return StubServer.reply(1, add ? "点赞成功" : "取消点赞");
    }

    private static Map<String, Object> follow(StubServer s, StubServer.Req r, boolean add) {
        JsonObject me = r.user(), to = s.userBy("user_id", r.param("to_user_id"));
        if (me == null) {
            return StubServer.reply(-1, "请先登录");
        }
        if (to == null) {
            return StubServer.reply(0, "用户不存在");
        }
        if (to == me) {
            return StubServer.reply(0, "不能关注自己");
        }
        JsonArray follows = list(me, "follows");
        JsonPrimitive toId = new JsonPrimitive(str(to, "user_id"));
        if (add == follows.contains(toId)) {
            return StubServer.reply(0, add ? "已经关注过了" : "还没有关注");
        }
        if (add) {
            follows.add(toId);
        } else {
            follows.remove(toId);
        }
        return StubServer.reply(1, add ? "关注成功" : "取消成功");
    }

    private static String chatError(JsonObject me, JsonObject to) {
        return me == null ? "请先登录" : to == null ? "用户不存在" : to == me ? "自己不能和自己聊天" : null;
    }

    private static Map<String, Object> result(int status, String message, Object data) {
        Map<String, Object> m = StubServer.reply(status, message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> card(JsonObject o, String... fields) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String f : fields) {
            d.put(f, str(o, f));
        }
        return d;
    }

    private static boolean follows(JsonObject viewer, JsonObject u) {
        return viewer != null && has(viewer.getAsJsonArray("follows"), str(u, "user_id"));
    }

    private static boolean owns(JsonArray items, String uid) {
        for (JsonElement e : items) {
            if (uid.equals(str(e.getAsJsonObject(), "user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The array under key, created when missing. */
    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}
