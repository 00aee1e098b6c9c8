// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the settings of a request.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    /** Fix with the administrative area (province, city, district). */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private long interval;
    private int requestLevel;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }
}
