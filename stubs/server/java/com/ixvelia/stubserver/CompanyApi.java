// Stand-in backend: the endpoints of the app's company screens (see StubServer). Company profile (base info,
// album, intro: a save puts that part under review, 0; seeded parts are approved, 1; never saved, -2), the
// certification hub (real-name from the user's "realname", business verification: submit -> 1 waiting for the
// platform's deposit; at 3 the user enters the amount received, three wrong amounts -> -2, right -> 4), and VIP:
// plans from the seed, isvip from the user's "vip"; WeChat / Alipay orders are created and stay unpaid (no
// endpoint here or elsewhere marks an order paid or grants VIP).
package com.ixvelia.stubserver;

import static com.ixvelia.stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class CompanyApi {

    static void register(StubServer s) {
        s.on("getCompanySelectorConfig", r -> StubServer.ok(s.data.get("company_config")));
        s.on("getCommonCompanyInfo", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            int base = c.get("base_status").getAsInt(), imgs = c.get("imgs_status").getAsInt(), intro = c.get("intro_status").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("company_id", str(c, "company_id"));
            m.put("complete_rate", (done(base) ? 40 : 0) + (done(imgs) ? 30 : 0) + (done(intro) ? 30 : 0));
            m.put("base_info_complete_status", base);
            m.put("imgs_complete_status", imgs);
            m.put("intro_complete_status", intro);
            return StubServer.ok(m);
        });
        s.on("getCompanyBaseInfo", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            JsonObject cfg = s.data.getAsJsonObject("company_config");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("logo", str(c, "logo"));
            m.put("logo_url", str(c, "logo").isEmpty() ? "" : fileUrl(s, str(c, "logo")));
            m.put("short_name", str(c, "short_name"));
            m.put("company_name", str(c, "company_name"));
            m.put("industry", str(c, "industry"));
            m.put("industry_title", title(industries(cfg), str(c, "industry")));
            m.put("staff_num_level", str(c, "staff_num_level"));
            m.put("staff_num_level_title", title(cfg.getAsJsonArray("staff_num"), str(c, "staff_num_level")));
            m.put("financing_stage", str(c, "financing_stage"));
            m.put("financing_stage_title", title(cfg.getAsJsonArray("financing_stage"), str(c, "financing_stage")));
            return StubServer.ok(m);
        });
        s.on("saveCompanyBaseInfo", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            if (c.get("base_status").getAsInt() == 0) {
                return StubServer.reply(-1, "公司基本信息正在审核中，请等待审核后再修改");
            }
            JsonObject cfg = s.data.getAsJsonObject("company_config");
            String name = r.param("short_name").trim(), logo = r.param("logo");
            int weighted = 0;
            for (char ch : name.toCharArray()) {
                weighted += ch >= 0x4e00 && ch <= 0x9fa5 ? 2 : 1;
            }
            if (logo.isEmpty() || !logo.equals(str(c, "logo")) && !s.uploads.containsKey(logo)) {
                return StubServer.reply(-1, "请上传品牌LOGO");
            } else if (name.isEmpty() || weighted > 20) {
                return StubServer.reply(-1, "公司简称需为1-10个字符");
            } else if (title(industries(cfg), r.param("industry")).isEmpty()) {
                return StubServer.reply(-1, "请选择所属行业");
            } else if (title(cfg.getAsJsonArray("staff_num"), r.param("staff_num_level")).isEmpty()) {
                return StubServer.reply(-1, "请选择人员规模");
            } else if (title(cfg.getAsJsonArray("financing_stage"), r.param("financing_stage")).isEmpty()) {
                return StubServer.reply(-1, "请选择融资阶段");
            }
            c.addProperty("short_name", name);
            c.addProperty("logo", logo);
            c.addProperty("industry", r.param("industry"));
            c.addProperty("staff_num_level", r.param("staff_num_level"));
            c.addProperty("financing_stage", r.param("financing_stage"));
            c.addProperty("base_status", 0);
            return StubServer.ok(null);
        });
        s.on("getCompanyImgs", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("imgs")) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("url", fileUrl(s, e.getAsString()));
                m.put("bigurl", fileUrl(s, e.getAsString()));
                m.put("key", e.getAsString());
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img_urls", list);
            return StubServer.ok(m);
        });
        s.on("saveCompanyImgs", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            if (c.get("imgs_status").getAsInt() == 0) {
                return StubServer.reply(-1, "公司相册正在审核中，请等待审核后再修改");
            }
            JsonArray keys = new JsonArray();
            for (String key : r.param("imgs").split(",")) {
                if (key.isEmpty()) {
                    continue;
                }
                if (!c.getAsJsonArray("imgs").contains(new com.google.gson.JsonPrimitive(key)) && !s.uploads.containsKey(key)) {
                    return StubServer.reply(-1, "图片不存在，请重新上传");
                }
                keys.add(key);
            }
            if (keys.size() == 0 || keys.size() > 20) {
                return StubServer.reply(-1, "请上传1-20张公司照片");
            }
            c.add("imgs", keys);
            c.addProperty("imgs_status", 0);
            return StubServer.ok(null);
        });
        s.on("getCompanyIntro", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", str(c, "intro"));
            return StubServer.ok(m);
        });
        s.on("saveCompanyIntro", r -> {
            JsonObject c = company(s, r);
            if (c == null) {
                return StubServer.reply(-1, "请先完成企业认证");
            }
            String content = r.param("content").trim();
            if (c.get("intro_status").getAsInt() == 0) {
                return StubServer.reply(-1, "公司简介正在审核中，请等待审核后再修改");
            } else if (content.isEmpty() || content.length() > 1000) {
                return StubServer.reply(-1, "公司简介需为1-1000字");
            }
            c.addProperty("intro", content);
            c.addProperty("intro_status", 0);
            return StubServer.ok(null);
        });

        s.on("getRealIndex", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject rc = realcompany(s, u);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("avatar", str(u, "avatar"));
            user.put("nickname", str(u, "nickname"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_info", user);
            m.put("realname", status(realname(u), ""));
            m.put("realidentity", status(u.has("realidentity") ? u.get("realidentity").getAsInt() : 0, ""));
            m.put("realcompany", status(rc.get("status").getAsInt(), str(rc, "audit_content")));
            return StubServer.ok(m);
        });
        s.on("getRealnameIndex", r -> r.user() == null ? StubServer.reply(-1, "请先登录")
                : StubServer.ok(status(realname(r.user()), realname(r.user()) == 2 ? "" : "请先完成实名认证")));
        s.on("getRealcompanyIndex", r -> r.user() == null ? StubServer.reply(-1, "请先登录") : companyResult(s, r.user()));
        s.on("getEditRealcompany", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject rc = realcompany(s, u);
            int st = rc.get("status").getAsInt();
            String img = r.param("img_yyzz");
            if (realname(u) != 2) {
                return StubServer.reply(-1, "完成实名认证后才能申请企业认证");
            } else if (st != 0 && st != -1) {
                return StubServer.reply(-1, "企业认证资料已提交，请勿重复提交");
            }
            for (String k : new String[]{"company_name", "company_code", "bank_number", "bank_name", "contact"}) {
                if (r.param(k).trim().isEmpty()) {
                    return StubServer.reply(-1, "请填写完整的企业资料");
                }
            }
            if (img.isEmpty() ? str(rc, "img_yyzz").isEmpty() : !s.uploads.containsKey(img)) {
                return StubServer.reply(-1, "请上传营业执照");
            }
            for (String k : new String[]{"company_name", "company_code", "bank_number", "bank_name", "contact", "invite_code"}) {
                rc.addProperty(k, r.param(k).trim());
            }
            if (!img.isEmpty()) {
                rc.addProperty("img_yyzz", img);
            }
            rc.addProperty("status", 1);
            rc.addProperty("audit_content", "");
            return companyResult(s, u);
        });
        s.on("getRealcompanyVerify", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject rc = realcompany(s, u);
            if (rc.get("status").getAsInt() == -2) {
                return StubServer.reply(-2, "验证次数达到上限");
            } else if (rc.get("status").getAsInt() != 3) {
                return StubServer.reply(-1, "平台尚未打款，暂不能验证");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(r.param("verify_money").trim());
            } catch (NumberFormatException e) {
                return StubServer.reply(-1, "请输入正确的金额");
            }
            if (money.compareTo(new BigDecimal(str(rc, "verify_money"))) == 0) {
                rc.addProperty("status", 4);
                return companyResult(s, u);
            }
            int tries = (rc.has("tries") ? rc.get("tries").getAsInt() : 0) + 1;
            rc.addProperty("tries", tries);
            if (tries >= 3) {
                rc.addProperty("status", -2);
                return StubServer.reply(-2, "验证次数达到上限");
            }
            return StubServer.reply(-1, "验证金额不正确，还可验证" + (3 - tries) + "次");
        });

        s.on("getVipIndex", r -> {
            JsonObject u = r.user();
            if (u == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject intro = s.data.getAsJsonObject("vip_intro");
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("avatar", str(u, "avatar"));
            user.put("nickname", str(u, "nickname"));
            Map<String, Object> vip = new LinkedHashMap<>();
            vip.put("endtime", u.has("vip_endtime") ? u.get("vip_endtime").getAsLong() : 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isvip", u.has("vip") ? u.get("vip").getAsInt() : 0);
            m.put("user", user);
            m.put("payitem", s.data.get("vip_items"));
            m.put("vip", vip);
            m.put("intro_img_url", str(intro, "intro_img_url"));
            m.put("intro_img_width", intro.get("intro_img_width").getAsInt());
            m.put("intro_img_height", intro.get("intro_img_height").getAsInt());
            return StubServer.ok(m);
        });
        s.on("getWxPayInfo", r -> {
            JsonObject o = order(s, r, "wx");
            if (o == null) {
                return StubServer.reply(-1, r.user() == null ? "请先登录" : "套餐不存在");
            }
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appid", "WX_APP_ID_PLACEHOLDER");
            req.put("partnerid", "1900000109");
            req.put("prepayid", "wx" + str(o, "order_id"));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(o.get("time").getAsLong()));
            // Unlike a real WeChat Pay app request, whose sign is computed over these parameters
            // with the merchant key, this sign is only the uppercase hex of the map's Java hash
            // code, so WeChat does not accept the request.
            req.put("sign", Integer.toHexString(req.hashCode()).toUpperCase());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order", req);
            return StubServer.ok(m);
        });
        s.on("getAliPayInfo", r -> {
            JsonObject o = order(s, r, "ali");
            if (o == null) {
                return StubServer.reply(-1, r.user() == null ? "请先登录" : "套餐不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            // Unlike a real Alipay app order string, which carries its fields in biz_content and
            // an RSA signature with its sign_type, this string is plain pairs whose sign is the
            // hex of the order object's Java hash code, so Alipay does not accept it.
            m.put("order", "app_id=ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + str(o, "order_id")
                    + "&total_amount=" + str(o, "amount") + "&subject=VIP&sign=" + Integer.toHexString(o.hashCode()));
            return StubServer.ok(m);
        });
    }

    /** A new VIP order of the user for the plan item_id; it stays unpaid. */
    private static JsonObject order(StubServer s, StubServer.Req r, String channel) {
        JsonObject item = null;
        for (JsonElement e : s.array("vip_items")) {
            if (str(e.getAsJsonObject(), "item_id").equals(r.param("item_id"))) {
                item = e.getAsJsonObject();
            }
        }
        if (r.user() == null || item == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_id", String.valueOf(System.nanoTime()));
        o.addProperty("user_id", str(r.user(), "user_id"));
        o.addProperty("item_id", str(item, "item_id"));
        o.addProperty("amount", str(item, "price"));
        o.addProperty("channel", channel);
        o.addProperty("paid", false);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        s.array("vip_orders").add(o);
        return o;
    }

    /** The signed-in user's company profile, made on first use once the business is verified (4); else null. */
    private static JsonObject company(StubServer s, StubServer.Req r) {
        JsonObject u = r.user();
        if (u == null || realcompany(s, u).get("status").getAsInt() != 4) {
            return null;
        }
        JsonObject c = byUser(s.array("companies"), str(u, "user_id"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("user_id", str(u, "user_id"));
            c.addProperty("company_id", str(u, "user_id"));
            c.addProperty("company_name", str(realcompany(s, u), "company_name"));
            c.add("imgs", new JsonArray());
            c.addProperty("base_status", -2);
            c.addProperty("imgs_status", -2);
            c.addProperty("intro_status", -2);
            s.array("companies").add(c);
        }
        return c;
    }

    /** The user's business verification; none yet is status 0. */
    private static JsonObject realcompany(StubServer s, JsonObject u) {
        JsonObject rc = byUser(s.array("realcompanies"), str(u, "user_id"));
        if (rc == null) {
            rc = new JsonObject();
            rc.addProperty("user_id", str(u, "user_id"));
            rc.addProperty("status", 0);
            s.array("realcompanies").add(rc);
        }
        return rc;
    }

    private static Map<String, Object> companyResult(StubServer s, JsonObject u) {
        JsonObject rc = realcompany(s, u).deepCopy();
        rc.remove("verify_money");
        rc.remove("tries");
        if (!str(rc, "img_yyzz").isEmpty()) {
            rc.addProperty("img_yyzz", fileUrl(s, str(rc, "img_yyzz")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", rc.get("status").getAsInt());
        m.put("realcompany", rc);
        m.put("example", s.data.get("company_verify_example"));
        return StubServer.ok(m);
    }

    /** Real-name status as the hub reads it: 2 done, -9 not started. */
    private static int realname(JsonObject u) {
        return u.has("realname") && u.get("realname").getAsInt() == 1 ? 2 : -9;
    }

    private static Map<String, Object> status(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static boolean done(int status) {
        return status == 0 || status == 1;
    }

    private static JsonArray industries(JsonObject cfg) {
        JsonArray all = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("industry")) {
            all.addAll(e.getAsJsonObject().getAsJsonArray("child"));
        }
        return all;
    }

    private static String title(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (!id.isEmpty() && id.equals(str(e.getAsJsonObject(), "item_id"))) {
                return str(e.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    private static JsonObject byUser(JsonArray items, String userId) {
        for (JsonElement e : items) {
            if (userId.equals(str(e.getAsJsonObject(), "user_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String fileUrl(StubServer s, String key) {
        return s.url() + "/files/" + key;
    }
}
