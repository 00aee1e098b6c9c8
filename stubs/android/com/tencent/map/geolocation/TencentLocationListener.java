// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): receives fixes (error 0) or
// failures (error != 0, with a reason) on the main thread.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
