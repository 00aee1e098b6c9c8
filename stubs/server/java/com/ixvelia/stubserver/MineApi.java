// Stand-in backend: the endpoints of the app's mine screens (see StubServer). Fast contacts live in the shared
// "work_contacts" array (sent by WorksApi.sendWorkContact, seeded in stubs/server/data/mine.json, note
// "_mine_note"); coin movements in "coin_records"; the coin tasks and uses in "coin_tasks" / "coin_usage".
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;
import static com.ixvelia.stubserver.StubServer.num;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class MineApi {

    static final int PAGE = 10;
    static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        STATUS_TEXT.put("wait", "联系中");
        STATUS_TEXT.put("agree", "同意沟通");
        STATUS_TEXT.put("disagree", "拒绝沟通");
        STATUS_TEXT.put("audit_fail", "审核失败");
    }

    static void register(StubServer s) {
        // The fast contacts the caller sent, newest first, filtered by status ("all" for every one).
        s.on("getSendContact", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            String status = r.param("status");
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.array("work_contacts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "user_id").equals(str(me, "user_id")) && ("all".equals(status) || str(c, "status").equals(status))) {
                    mine.add(c);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : StubServer.page(mine, r.param("time"), PAGE)) {
                JsonObject to = s.userBy("user_id", str(c, "to_user_id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", c.get("id").getAsInt());
                row.put("to_user_id", str(c, "to_user_id"));
                row.put("nickname", str(to, "nickname"));
                row.put("avatar", str(to, "avatar"));
                row.put("identity", str(to, "identity"));
                row.put("content", str(c, "content"));
                row.put("status", str(c, "status"));
                row.put("status_text", STATUS_TEXT.get(str(c, "status")));
                row.put("timetext", timetext(c));
                row.put("time", c.get("time").getAsLong());
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", rows);
            d.put("nexttime", rows.isEmpty() ? null : rows.get(rows.size() - 1).get("time"));
            d.put("count", mine.size());
            return StubServer.ok(d);
        });

        // The other side's contact details of one of the caller's agreed contacts. A contact paid in full
        // when sent (WorksApi.CONTACT_COIN) shows them at once; one paid less costs the rest on the first look.
        s.on("getContactUserContact", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject c = null;
            for (JsonElement e : s.array("work_contacts")) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "id").equals(r.param("contact_id")) && str(o, "user_id").equals(str(me, "user_id"))) {
                    c = o;
                }
            }
            if (c == null) {
                return StubServer.reply(0, "联系记录不存在");
            }
            if (!"agree".equals(str(c, "status"))) {
                return StubServer.reply(0, "对方同意沟通后才能查看联系方式");
            }
            int owed = WorksApi.CONTACT_COIN - num(c, "coin");
            if (owed > 0) {
                if (num(me, "coins") < owed) {
                    return StubServer.reply(3, "您的金币不足，查看联系方式需要" + owed + "个金币");
                }
                me.addProperty("coins", num(me, "coins") - owed);
                c.addProperty("coin", WorksApi.CONTACT_COIN);
                record(s, me, "查看联系方式", -owed);
            }
            JsonObject to = s.userBy("user_id", str(c, "to_user_id"));
            JsonObject contact = to.has("contact") ? to.getAsJsonObject("contact") : new JsonObject();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("phone", contact.has("phone") ? str(contact, "phone") : str(to, "phone"));
            d.put("wxid", str(contact, "wxid"));
            d.put("wxid_qrcode_url", str(contact, "wxid_qrcode_url"));
            return StubServer.ok(Collections.singletonMap("contact", d));
        });

        // The coin balance and the tasks; a task is finished when its flag is in the user's "tasks_done"
        // (the daily sign-in also when HomeApi's sign stored today as the user's "sign_date").
        s.on("getMadouTaskList", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            List<Map<String, Object>> daily = new ArrayList<>();
            List<Map<String, Object>> award = new ArrayList<>();
            JsonArray done = me.has("tasks_done") ? me.getAsJsonArray("tasks_done") : new JsonArray();
            for (JsonElement e : s.array("coin_tasks")) {
                JsonObject t = e.getAsJsonObject();
                boolean finished = done.contains(t.get("flag"))
                        || "sign".equals(str(t, "flag")) && LocalDate.now().toString().equals(str(me, "sign_date"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("flag", str(t, "flag"));
                row.put("title", str(t, "title"));
                row.put("intro", str(t, "intro"));
                row.put("coin", num(t, "coin"));
                row.put("isfinish", finished ? 1 : 0);
                ("daily".equals(str(t, "type")) ? daily : award).add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("coin", num(me, "coins"));
            d.put("daily", daily);
            d.put("award", award);
            return StubServer.ok(d);
        });

        // What coins can be spent on.
        s.on("getMadouUsageList", r -> StubServer.ok(Collections.singletonMap("coinuse", s.array("coin_usage"))));

        // The caller's coin movements, newest first, by the "time" cursor.
        s.on("getMadouRecordList", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.array("coin_records")) {
                if (str(e.getAsJsonObject(), "user_id").equals(str(me, "user_id"))) {
                    mine.add(e);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : StubServer.page(mine, r.param("time"), PAGE)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", str(o, "title"));
                row.put("coin", num(o, "coin"));
                row.put("timetext", timetext(o));
                row.put("time", o.get("time").getAsLong());
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", rows);
            d.put("nexttime", rows.isEmpty() ? null : rows.get(rows.size() - 1).get("time"));
            return StubServer.ok(d);
        });
    }

    /** Notes a coin movement of the user (negative when spent). */
    static void record(StubServer s, JsonObject user, String title, int coin) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", str(user, "user_id"));
        o.addProperty("title", title);
        o.addProperty("coin", coin);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        s.array("coin_records").add(o);
    }

    private static String timetext(JsonObject o) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(o.get("time").getAsLong() * 1000));
    }
}
