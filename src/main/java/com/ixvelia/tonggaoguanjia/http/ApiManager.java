/*
 * Turns each named endpoint into a Call that pairs a full URL with the caller's parameter map;
 * nothing here sends a request. Every public method hands its own endpoint name to the private
 * post helper, so all endpoints share one URL rule: the base followed directly by the name. The
 * base is fixed per instance at construction, and HttpUtil keeps one instance per base.
 */
package com.ixvelia.tonggaoguanjia.http;

import java.util.Map;

/**
 * @Description:接口列表，每个接口以表单方式提交参数到 baseUrl + 接口名
 */
public class ApiManager {

    /**
     * Joined to names with no separator, so it must already end with the delimiter the server
     * expects: a base ending in /api/ gives /api/sign for sign, while /api gives /apisign.
     */
    private final String baseUrl;

    public ApiManager(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** 一次待发送的请求 */
    public static class Call {
        /**
         * Built by plain string concatenation in post, with no encoding or validation of either
         * part.
         */
        public final String url;
        /**
         * The same map the endpoint method received, not a copy, so later changes by the caller
         * show up here; a null map is stored as null.
         */
        public final Map<String, String> params;

        /**
         * Package-private, so only code in this package can create a Call.
         */
        Call(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }
    }

    /**
     * The single place where URLs are formed; changing the joining rule here changes every
     * endpoint at once.
     */
    private Call post(String name, Map<String, String> params) {
        return new Call(baseUrl + name, params);
    }

    /**
     * Like every method below, it passes params through untouched, so required keys for the
     * endpoint must be supplied by the caller.
     */
    public Call accountLogin(Map<String, String> params) {
        return post("accountLogin", params);
    }

    public Call addUserAddress(Map<String, String> params) {
        return post("addUserAddress", params);
    }

    public Call bindPhone(Map<String, String> params) {
        return post("bindPhone", params);
    }

    public Call editUserAddress(Map<String, String> params) {
        return post("editUserAddress", params);
    }

    /**
     * Pairs with unFollowOthers; the two differ only in endpoint name, so the action is chosen by
     * the method called, not by a parameter.
     */
    public Call followOthers(Map<String, String> params) {
        return post("followOthers", params);
    }

    public Call getAddViewRecord(Map<String, String> params) {
        return post("getAddViewRecord", params);
    }

    public Call getAliPayInfo(Map<String, String> params) {
        return post("getAliPayInfo", params);
    }

    public Call getAppSetInfor(Map<String, String> params) {
        return post("getAppSetInfor", params);
    }

    /**
     * The trailing digit is part of the endpoint string and is sent as written, as with
     * saveBaseUserInfo2.
     */
    public Call getBaseUserInfo2(Map<String, String> params) {
        return post("getBaseUserInfo2", params);
    }

    public Call getCheckChat(Map<String, String> params) {
        return post("getCheckChat", params);
    }

    public Call getCommonCompanyInfo(Map<String, String> params) {
        return post("getCommonCompanyInfo", params);
    }

    public Call getCompanyBaseInfo(Map<String, String> params) {
        return post("getCompanyBaseInfo", params);
    }

    public Call getCompanyImgs(Map<String, String> params) {
        return post("getCompanyImgs", params);
    }

    public Call getCompanyIntro(Map<String, String> params) {
        return post("getCompanyIntro", params);
    }

    public Call getCompanySelectorConfig(Map<String, String> params) {
        return post("getCompanySelectorConfig", params);
    }

    public Call getContactInfo(Map<String, String> params) {
        return post("getContactInfo", params);
    }

    public Call getContactUserContact(Map<String, String> params) {
        return post("getContactUserContact", params);
    }

    /**
     * The get prefix here and in getDeleteMoka is only part of the endpoint string; these go
     * through the same post helper as every other method.
     */
    public Call getDeleteAddressItem(Map<String, String> params) {
        return post("getDeleteAddressItem", params);
    }

    public Call getDeleteMoka(Map<String, String> params) {
        return post("getDeleteMoka", params);
    }

    public Call getEditRealcompany(Map<String, String> params) {
        return post("getEditRealcompany", params);
    }

    public Call getHomeTonggaoList(Map<String, String> params) {
        return post("getHomeTonggaoList", params);
    }

    public Call getKuList(Map<String, String> params) {
        return post("getKuList", params);
    }

    /**
     * getKuList and getKuTabList are separate endpoints built the same way; one URL differs from
     * the other only by the inserted Tab.
     */
    public Call getKuTabList(Map<String, String> params) {
        return post("getKuTabList", params);
    }

    public Call getMadouRecordList(Map<String, String> params) {
        return post("getMadouRecordList", params);
    }

    public Call getMadouUsageList(Map<String, String> params) {
        return post("getMadouUsageList", params);
    }

    public Call getMyMoka(Map<String, String> params) {
        return post("getMyMoka", params);
    }

    public Call getPersonIdentity(Map<String, String> params) {
        return post("getPersonIdentity", params);
    }

    public Call getQiniuToken(Map<String, String> params) {
        return post("getQiniuToken", params);
    }

    public Call getRealIndex(Map<String, String> params) {
        return post("getRealIndex", params);
    }

    public Call getRealcompanyIndex(Map<String, String> params) {
        return post("getRealcompanyIndex", params);
    }

    public Call getRealcompanyVerify(Map<String, String> params) {
        return post("getRealcompanyVerify", params);
    }

    public Call getRealnameIndex(Map<String, String> params) {
        return post("getRealnameIndex", params);
    }

    public Call getSendContact(Map<String, String> params) {
        return post("getSendContact", params);
    }

    public Call getStartChat(Map<String, String> params) {
        return post("getStartChat", params);
    }

    /**
     * Pairs with getTonggaoUnCollect, again selected by endpoint name alone.
     */
    public Call getTonggaoCollect(Map<String, String> params) {
        return post("getTonggaoCollect", params);
    }

    public Call getTonggaoUnCollect(Map<String, String> params) {
        return post("getTonggaoUnCollect", params);
    }

    public Call getUserAddressItem(Map<String, String> params) {
        return post("getUserAddressItem", params);
    }

    public Call getUserHome(Map<String, String> params) {
        return post("getUserHome", params);
    }

    public Call getUserSetInfor(Map<String, String> params) {
        return post("getUserSetInfor", params);
    }

    public Call getVipIndex(Map<String, String> params) {
        return post("getVipIndex", params);
    }

    public Call getWxPayInfo(Map<String, String> params) {
        return post("getWxPayInfo", params);
    }

    public Call getYuedanAllTarget(Map<String, String> params) {
        return post("getYuedanAllTarget", params);
    }

    public Call getYuedanIndex(Map<String, String> params) {
        return post("getYuedanIndex", params);
    }

    public Call getZuopinIndex(Map<String, String> params) {
        return post("getZuopinIndex", params);
    }

    public Call getZuopinShow(Map<String, String> params) {
        return post("getZuopinShow", params);
    }

    /**
     * A second login endpoint beside accountLogin; both build their Calls identically and differ
     * only in the name appended.
     */
    public Call loginPhone(Map<String, String> params) {
        return post("loginPhone", params);
    }

    public Call saveBaseUserInfo2(Map<String, String> params) {
        return post("saveBaseUserInfo2", params);
    }

    public Call saveCompanyBaseInfo(Map<String, String> params) {
        return post("saveCompanyBaseInfo", params);
    }

    public Call saveCompanyImgs(Map<String, String> params) {
        return post("saveCompanyImgs", params);
    }

    public Call saveCompanyIntro(Map<String, String> params) {
        return post("saveCompanyIntro", params);
    }

    public Call saveUserLocation(Map<String, String> params) {
        return post("saveUserLocation", params);
    }

    /**
     * The name is appended verbatim, so case matters: sendCode and sendcode would be different
     * URLs.
     */
    public Call sendCode(Map<String, String> params) {
        return post("sendCode", params);
    }

    public Call sendWorkContact(Map<String, String> params) {
        return post("sendWorkContact", params);
    }

    /**
     * The endpoint string is just sign, so under a slash-terminated base the URL ends in /sign.
     */
    public Call sign(Map<String, String> params) {
        return post("sign", params);
    }

    public Call unFollowOthers(Map<String, String> params) {
        return post("unFollowOthers", params);
    }

    /**
     * Pairs with zanHomeInfo; as with follow, the two URLs differ only in the un prefix.
     */
    public Call unZanHomeInfo(Map<String, String> params) {
        return post("unZanHomeInfo", params);
    }

    public Call zanHomeInfo(Map<String, String> params) {
        return post("zanHomeInfo", params);
    }

    /**
     * Listed last but built the same way; the string must match the server's endpoint name
     * exactly, since it is appended as written.
     */
    public Call getMadouTaskList(Map<String, String> params) {
        return post("getMadouTaskList", params);
    }
}
