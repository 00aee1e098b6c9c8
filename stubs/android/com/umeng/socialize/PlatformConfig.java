// Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms' app keys (recorded only).
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinAppId, weixinSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }
}
