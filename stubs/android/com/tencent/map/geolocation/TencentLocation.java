// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    String getName();

    String getAddress();

    String getProvince();

    String getCity();

    /** The district's six-digit administrative code, e.g. "330106". */
    String getCityCode();
}
