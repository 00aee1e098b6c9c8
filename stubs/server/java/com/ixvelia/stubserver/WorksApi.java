// Stand-in backend: the endpoints of the app's works screens (see StubServer). Works live in the shared
// "works" array (seed stubs/server/data/works.json, note "_works_note"); likes, collects and follows are kept
// by their owners' endpoints in like_users / collect_users / the viewer's "follows", and read here.
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;
import static com.ixvelia.stubserver.StubServer.num;
import static com.ixvelia.stubserver.StubServer.has;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class WorksApi {

    /** Coins one fast contact costs, and what is refunded if the other side declines. */
    static final int CONTACT_COIN = 20;

    static void register(StubServer s) {
        // One work with its author, the viewer's like / collect / follow state and share data.
        s.on("getZuopinShow", r -> {
            JsonObject w = work(s, r.param("item_id"));
            if (w == null) {
                return StubServer.reply(0, "作品不存在或已删除");
            }
            if (w.get("status").getAsInt() != 1) {
                return StubServer.reply(2, str(w, "status_msg"));
            }
            JsonObject u = s.userBy("user_id", str(w, "user_id"));
            JsonObject me = r.user();
            String myId = me == null ? "" : str(me, "user_id");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("item_id", str(w, "item_id"));
            d.put("user_id", str(w, "user_id"));
            d.put("avatar", str(u, "avatar"));
            d.put("nickname", str(u, "nickname"));
            d.put("identity", str(u, "identity"));
            d.put("u_city_name", str(u, "city_name"));
            d.put("sex", num(u, "sex"));
            d.put("realname", num(u, "realname"));
            d.put("realidentity", str(u, "realidentity"));
            d.put("ispledge", num(u, "ispledge"));
            d.put("realcompany", num(u, "realcompany"));
            int published = 0;
            for (JsonElement e : s.array("works")) {
                JsonObject o = e.getAsJsonObject();
                published += str(o, "user_id").equals(str(w, "user_id")) && o.get("status").getAsInt() == 1 ? 1 : 0;
            }
            d.put("published_count", published);
            d.put("isfollow", me != null && has(me.getAsJsonArray("follows"), str(w, "user_id")));
            d.put("title", str(w, "title"));
            d.put("content", str(w, "content"));
            d.put("tags", w.get("tags"));
            d.put("timetext", str(w, "timetext"));
            d.put("view_count_text", String.valueOf(num(w, "view_count")));
            d.put("iscollect", has(w.getAsJsonArray("collect_users"), myId));
            d.put("islike", has(w.getAsJsonArray("like_users"), myId));
            d.put("isself", !myId.isEmpty() && myId.equals(str(w, "user_id")));
            d.put("imgUrl", w.get("imgurl"));
            d.put("cover", str(w, "cover"));
            d.put("video", str(w, "video"));
            d.put("video_width", num(w, "video_width"));
            d.put("video_height", num(w, "video_height"));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", str(w, "title").isEmpty() ? str(u, "nickname") + "的作品" : str(w, "title"));
            share.put("desc", str(w, "content"));
            share.put("url", s.url() + "/share/work/" + str(w, "item_id"));
            share.put("img", w.getAsJsonArray("imgurl").size() > 0
                    ? str(w.getAsJsonArray("imgurl").get(0).getAsJsonObject(), "url") : str(w, "cover"));
            share.put("path", "pages/work/detail?item_id=" + str(w, "item_id"));
            d.put("share_data", share);
            return StubServer.ok(d);
        });

        // The fast-contact page: cost, balance, the other user's card and the viewer's own contact.
        s.on("getContactInfo", r -> {
            Map<String, Object> refused = contactGate(s, r);
            if (refused != null) {
                return refused;
            }
            JsonObject me = r.user();
            JsonObject to = s.userBy("user_id", r.param("to_user_id"));
            Map<String, Object> toUser = new LinkedHashMap<>();
            toUser.put("user_id", str(to, "user_id"));
            toUser.put("avatar", str(to, "avatar"));
            toUser.put("isvip", num(to, "vip") == 1);
            toUser.put("nickname", str(to, "nickname"));
            toUser.put("identity", str(to, "identity"));
            toUser.put("city_name", str(to, "city_name"));
            toUser.put("sex", num(to, "sex"));
            toUser.put("realname", num(to, "realname"));
            toUser.put("realidentity", str(to, "realidentity"));
            toUser.put("ispledge", num(to, "ispledge"));
            toUser.put("realcompany", num(to, "realcompany"));
            JsonObject c = me.has("contact") ? me.getAsJsonObject("contact") : new JsonObject();
            Map<String, Object> contact = new LinkedHashMap<>();
            contact.put("contact_name", c.has("contact_name") ? str(c, "contact_name") : str(me, "nickname"));
            contact.put("phone", c.has("phone") ? str(c, "phone") : str(me, "phone"));
            contact.put("wxid", str(c, "wxid"));
            contact.put("wxid_qrcode_url", str(c, "wxid_qrcode_url"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("need_coin", CONTACT_COIN);
            d.put("return_coin", CONTACT_COIN);
            d.put("has_coin", num(me, "coins"));
            d.put("to_user", toUser);
            d.put("contact", contact);
            return StubServer.ok(d);
        });

        // Sends a fast contact: checks the reason, the gates and the balance, spends the coins and
        // records the contact (status "wait") in the shared "work_contacts" array (mine lists them).
        s.on("sendWorkContact", r -> {
            Map<String, Object> refused = contactGate(s, r);
            if (refused != null) {
                return refused;
            }
            String content = r.param("content").trim();
            if (content.length() < 3 || content.length() > 300) {
                return StubServer.reply(0, "联系理由需为3到300个字");
            }
            JsonObject me = r.user();
            int coins = num(me, "coins");
            if (coins < CONTACT_COIN) {
                return StubServer.reply(3, "您的金币不足");
            }
            me.addProperty("coins", coins - CONTACT_COIN);
            MineApi.record(s, me, "极速联系", -CONTACT_COIN);
            int id = 0;
            for (JsonElement e : s.array("work_contacts")) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject to = s.userBy("user_id", r.param("to_user_id"));
            JsonObject rec = new JsonObject();
            rec.addProperty("id", id + 1);
            rec.addProperty("user_id", str(me, "user_id"));
            rec.addProperty("to_user_id", str(to, "user_id"));
            rec.addProperty("nickname", str(to, "nickname"));
            rec.addProperty("content", content);
            rec.addProperty("coin", CONTACT_COIN);
            rec.addProperty("status", "wait");
            rec.addProperty("time", System.currentTimeMillis() / 1000);
            s.array("work_contacts").add(rec);
            return StubServer.ok(rec);
        });
    }

    /** The refusals both fast-contact endpoints share, or null when the viewer may contact the user. */
    private static Map<String, Object> contactGate(StubServer s, StubServer.Req r) {
        JsonObject me = r.user();
        if (me == null) {
            return StubServer.reply(-1, "请先登录");
        }
        JsonObject to = s.userBy("user_id", r.param("to_user_id"));
        if (to == null) {
            return StubServer.reply(2, "该用户不存在");
        }
        if (str(to, "user_id").equals(str(me, "user_id"))) {
            return StubServer.reply(2, "不能联系自己");
        }
        if (num(me, "realname") != 1) {
            return StubServer.reply(4, "您的账户未认证，完成实名认证后才能使用极速联系");
        }
        if (to.has("contact_vip_only") && to.get("contact_vip_only").getAsBoolean() && num(me, "vip") != 1) {
            return StubServer.reply(5, "对方只接受会员的极速联系，开通会员后即可联系");
        }
        return null;
    }

    static JsonObject work(StubServer s, String itemId) {
        for (JsonElement e : s.array("works")) {
            if (str(e.getAsJsonObject(), "item_id").equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
