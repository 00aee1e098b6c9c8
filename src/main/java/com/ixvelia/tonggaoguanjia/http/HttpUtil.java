/*
 * Hands out one ApiManager holder per base URL, creating it on first request and reusing it from a
 * static map. When the moka.server property is non-empty, the base is rewritten first and the
 * rewritten string is the cache key.
 */
package com.ixvelia.tonggaoguanjia.http;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description:按 baseUrl 缓存的接口实例。系统属性 moka.server（如 http://127.0.0.1:8080）设置时，
 * 所有 baseUrl 的协议、主机和端口都换成它，路径不变。
 */
public class HttpUtil {

    /**
     * Only touched inside the synchronized getInstance, which keeps the plain HashMap consistent
     * across threads.
     */
    private static final Map<String, HttpUtil> instances = new HashMap<>();
    private final ApiManager apiManager;

    private HttpUtil(String baseUrl) {
        apiManager = new ApiManager(baseUrl);
    }

    public static synchronized HttpUtil getInstance(String baseUrl) {
        String server = System.getProperty("moka.server");
        if (server != null && !server.isEmpty()) {
            // Trailing slashes are cut from the server value and the base's raw path is appended,
            // dropping its query; a server ending in :8080// with base path /api/ yields that
            // server up to :8080 plus /api/. URI.create throws IllegalArgumentException on a
            // malformed base.
            baseUrl = server.replaceAll("/+$", "") + URI.create(baseUrl).getRawPath();
        }
        // Keyed by the rewritten string, so bases differing only in host share one instance while
        // the property is set; the property is read on every call, so changing it later adds new
        // entries.
        HttpUtil util = instances.get(baseUrl);
        if (util == null) {
            util = new HttpUtil(baseUrl);
            instances.put(baseUrl, util);
        }
        return util;
    }

    public ApiManager getApiManager() {
        return apiManager;
    }
}
