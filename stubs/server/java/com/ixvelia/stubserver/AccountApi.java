// Stand-in backend: the endpoints of the app's account screens (see StubServer). A login answers with the
// seeded user's "login_status" (1 ok, 0 phone not bound, 2 profile incomplete, -9 error page with title /
// content, -10 cancelled, -99 and other negatives a message); binding a phone and saving the profile move a
// user on to 2 and 1. An unknown WeChat code makes a new account (ids from 2600) that still needs a phone.
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Users, pending SMS codes and identities all live in the StubServer's shared data; the handlers
 * change those JSON objects in place rather than copying them.
 */
class AccountApi {

    /**
     * Unseeded, so the six-digit SMS codes differ from run to run.
     */
    private static final Random random = new Random();

    /**
     * Registers each handler under its endpoint name with s.on; each lambda gets the request r and
     * returns the reply map built by StubServer.reply or StubServer.ok.
     */
    static void register(StubServer s) {
        s.on("loginPhone", r -> {
            JsonObject u = s.userBy("phone", r.param("phone"));
            // An unknown phone and a wrong password give the same message, so the reply does not
            // say which of the two failed.
            if (u == null || !r.param("pwd").equals(str(u, "pwd"))) {
                return StubServer.reply(-1, "手机号或密码错误");
            }
            return login(u, r);
        });
        s.on("accountLogin", r -> {
            String code = r.param("code");
            if (code.isEmpty()) {
                return StubServer.reply(-1, "微信授权失败");
            }
            JsonObject u = s.userBy("wx_code", code);
            if (u == null) {
                // New ids start at 2600 and step past any taken one: if 2600 and 2601 exist, the
                // new account gets 2602.
                int id = 2600;
                while (s.userBy("user_id", String.valueOf(id)) != null) {
                    id++;
                }
                u = new JsonObject();
                u.addProperty("user_id", String.valueOf(id));
                u.addProperty("s_id", "sid-" + id);
                // Storing the code lets the next login with the same code find this account
                // instead of making another one.
                u.addProperty("wx_code", code);
                u.addProperty("phone", "");
                u.addProperty("pwd", "");
                u.addProperty("login_status", 0);
                u.addProperty("nickname", "");
                u.addProperty("sex", 0);
                s.array("users").add(u);
            }
            return login(u, r);
        });
        s.on("sendCode", r -> {
            String phone = r.param("phone");
            if (r.user() == null) {
                return StubServer.reply(-1, "请先登录");
            }
            // Accepts only 11 digits starting with 1, such as 13800138000; anything else is
            // rejected before a code is made.
            if (!phone.matches("1\\d{10}")) {
                return StubServer.reply(-1, "请输入正确的手机号");
            }
            JsonObject owner = s.userBy("phone", phone);
            // Compared by object identity, so the user's own phone may get a code again; status 2
            // asks the app to offer a login as the phone's owner instead.
            if (owner != null && owner != r.user()) {
                return StubServer.reply(2, "该手机号已注册，是否登录该账号完成绑定？");
            }
            // %06d pads with zeros, so 4821 becomes 004821; a new code for the same phone replaces
            // the old one, and only the latest is accepted.
            codes(s).addProperty(phone, String.format("%06d", random.nextInt(1000000)));
            return StubServer.reply(1, "发送成功");
        });
        s.on("bindPhone", r -> {
            JsonObject u = r.user();
            String phone = r.param("phone"), pwd = r.param("pwd");
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            // The code must equal the last one sent to this phone; a phone that was never sent a
            // code fails here too.
            if (!codes(s).has(phone) || !codes(s).get(phone).getAsString().equals(r.param("code"))) {
                return StubServer.reply(-1, "验证码错误");
            }
            JsonObject owner = s.userBy("phone", phone);
            if (owner != null && owner != u) {
                return StubServer.reply(-1, "该手机号已被其他账号绑定");
            }
            if (pwd.length() < 6 || pwd.length() > 16) {
                return StubServer.reply(-1, "密码须为6-16位");
            }
            // The code is removed only after every check has passed, so a too-short password can
            // be retried with the same code.
            codes(s).remove(phone);
            u.addProperty("phone", phone);
            u.addProperty("pwd", pwd);
            // A user with no identity yet must still fill in the profile (2); one who has an
            // identity is done (1).
            u.addProperty("login_status", str(u, "identity").isEmpty() ? 2 : 1);
            return StubServer.reply(1, "绑定成功");
        });
        s.on("getBaseUserInfo2", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"avatar", "nickname", "birthday", "province", "city", "area",
                    "province_name", "city_name", "area_name", "identity", "sub_identity"}) {
                d.put(k, u.get(k));   // null when the user has none yet
            }
            d.put("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
            return StubServer.ok(d);
        });
        s.on("saveBaseUserInfo2", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            // Required are nickname, sex 1 or 2, birthday, province_name and identity; avatar,
            // city, area and sub_identity may be empty.
            if (r.param("nickname").isEmpty() || !r.param("sex").matches("[12]") || r.param("birthday").isEmpty()
                    || r.param("province_name").isEmpty() || r.param("identity").isEmpty()) {
                return StubServer.reply(-1, "资料不完整");
            }
            // An empty avatar keeps the old one; a given file name becomes a full URL under the
            // server's /files/ path, so a.jpg turns into that URL plus /files/a.jpg.
            if (!r.param("avatar").isEmpty()) {
                u.addProperty("avatar", s.url() + "/files/" + r.param("avatar"));
            }
            // Cannot fail: the check above let only "1" or "2" through.
            u.addProperty("sex", Integer.parseInt(r.param("sex")));
            for (String k : new String[]{"nickname", "birthday", "identity", "province", "city", "area",
                    "province_name", "city_name", "area_name"}) {
                u.addProperty(k, r.param(k));
            }
            JsonArray sub = new JsonArray();
            // A comma list with empties dropped: "a,,b" gives ["a","b"], and an empty parameter
            // gives an empty array.
            for (String x : r.param("sub_identity").split(",")) {
                if (!x.isEmpty()) {
                    sub.add(x);
                }
            }
            u.add("sub_identity", sub);
            // Only status 2 moves on to 1; a user still at 0 stays there, so saving a profile
            // cannot skip the phone step.
            if (u.get("login_status").getAsInt() == 2) {
                u.addProperty("login_status", 1);
            }
            return StubServer.reply(1, "保存成功");
        });
        s.on("getPersonIdentity", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            // Needs no login: the identity list is returned to any caller.
            d.put("identity_data", s.array("identities"));
            return StubServer.ok(d);
        });
    }

    /** Records the login's location; answers from the user's login_status: s_id and user_id, or the error page's title and content. */
    private static Map<String, Object> login(JsonObject u, StubServer.Req r) {
        u.addProperty("location", r.param("location"));   // where the user last signed in from
        int status = u.get("login_status").getAsInt();
        // Negative statuses take the user's stored message; 0, 1 and 2 all return the session, and
        // the app picks the next screen from the status.
        Map<String, Object> m = StubServer.reply(status, status >= 0 ? "ok" : str(u, "message"));
        Map<String, Object> d = new LinkedHashMap<>();
        if (status >= 0) {
            d.put("s_id", str(u, "s_id"));
            d.put("user_id", str(u, "user_id"));
        } else if (status == -9) {
            d.put("title", str(u, "title"));
            d.put("content", str(u, "content"));
        }
        m.put("data", d);
        return m;
    }

    private static JsonObject codes(StubServer s) {
        // Created on first use, so data without an sms_codes entry still works; it maps each phone
        // to its pending code.
        if (!s.data.has("sms_codes")) {
            s.data.add("sms_codes", new JsonObject());
        }
        return s.data.getAsJsonObject("sms_codes");
    }
}
