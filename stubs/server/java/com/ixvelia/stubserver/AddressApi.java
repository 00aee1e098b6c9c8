// Stand-in backend: the endpoints of the app's address screens (see StubServer). Addresses live in the shared
// "addresses" array (seeded in stubs/server/data/address.json, note "_address_note"); each user reaches only
// their own.
package com.ixvelia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class AddressApi {

    static final String[] FIELDS = {"contact_name", "phone", "province_name", "province_code", "city_name", "city_code",
            "area_name", "area_code", "address", "tag"};

    static void register(StubServer s) {
        // One of the caller's addresses, as {data: {data: record}}.
        s.on("getUserAddressItem", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject a = own(s, me, r.param("item_id"));
            if (a == null) {
                return StubServer.reply(0, "地址不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", a);
            return StubServer.ok(d);
        });

        s.on("addUserAddress", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            String bad = invalid(r);
            if (bad != null) {
                return StubServer.reply(0, bad);
            }
            int max = 2500;
            for (JsonElement e : s.array("addresses")) {
                max = Math.max(max, e.getAsJsonObject().get("item_id").getAsInt());
            }
            JsonObject a = new JsonObject();
            a.addProperty("item_id", String.valueOf(max + 1));
            a.addProperty("user_id", me.get("user_id").getAsString());
            fill(s, me, a, r);
            s.array("addresses").add(a);
            return StubServer.ok(null);
        });

        s.on("editUserAddress", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject a = own(s, me, r.param("item_id"));
            if (a == null) {
                return StubServer.reply(0, "地址不存在");
            }
            String bad = invalid(r);
            if (bad != null) {
                return StubServer.reply(0, bad);
            }
            fill(s, me, a, r);
            return StubServer.ok(null);
        });

        s.on("getDeleteAddressItem", r -> {
            JsonObject me = r.user();
            if (me == null) {
                return StubServer.reply(-1, "请先登录");
            }
            JsonObject a = own(s, me, r.param("item_id"));
            if (a == null) {
                return StubServer.reply(0, "地址不存在");
            }
            s.array("addresses").remove(a);
            return StubServer.ok(null);
        });
    }

    /** The address with this item_id if it belongs to the user, else null. */
    static JsonObject own(StubServer s, JsonObject me, String itemId) {
        for (JsonElement e : s.array("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("item_id").getAsString().equals(itemId) && a.get("user_id").getAsString().equals(me.get("user_id").getAsString())) {
                return a;
            }
        }
        return null;
    }

    /** The first broken rule of a sent address, or null. */
    static String invalid(StubServer.Req r) {
        if (r.param("contact_name").trim().isEmpty()) {
            return "请填写联系人姓名";
        }
        if (!r.param("phone").matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        if (r.param("province_name").isEmpty() || r.param("city_name").isEmpty() || r.param("area_name").isEmpty()) {
            return "请选择所在地区";
        }
        int len = r.param("address").length();
        if (len < 6 || len > 100) {
            return "详细地址应为6到100个字符";
        }
        if (!r.param("tag").matches("|学校|家|公司")) {
            return "标签不正确";
        }
        return null;
    }

    /** Writes the sent fields into a; a new default address takes the mark from the user's others. */
    static void fill(StubServer s, JsonObject me, JsonObject a, StubServer.Req r) {
        for (String f : FIELDS) {
            a.addProperty(f, r.param(f));
        }
        boolean isDefault = "1".equals(r.param("is_default"));
        if (isDefault) {
            for (JsonElement e : s.array("addresses")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("user_id").getAsString().equals(me.get("user_id").getAsString())) {
                    o.addProperty("is_default", 2);
                }
            }
        }
        a.addProperty("is_default", isDefault ? 1 : 2);
    }
}
