/*
 * Adds the session id and platform name to the caller's map in place and returns that same map,
 * overwriting any existing s_id or platform entries.
 */
package com.ixvelia.tonggaoguanjia.utils;

import com.ixvelia.tonggaoguanjia.constants.APPConstants;

import java.util.Map;

/**
 * @Description:每个请求都带的公共参数
 */
public class HttpsUtil {

    public Map<String, String> setCommonParams(Map<String, String> params) {
        // A null session id is sent as an empty string rather than left out.
        params.put("s_id", APPConstants.s_id == null ? "" : APPConstants.s_id);
        params.put("platform", "android");
        return params;
    }
}
