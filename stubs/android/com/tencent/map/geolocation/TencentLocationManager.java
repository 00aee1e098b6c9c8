// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): the location device. A fix is
// taken from the system properties moka.location.lat / moka.location.lng (optional
// moka.location.name, .address, .province, .city, .citycode; missing ones come from the nearest
// known place in com.tencent.lbssearch.PlaceList within 50 km). Each requestLocationUpdates call
// delivers one answer on the main looper while the listener stays registered: the fix with error 0,
// or, with no fix configured, an empty location with error 404 and the reason.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.PlaceList;

import java.util.HashSet;
import java.util.Set;

public class TencentLocationManager {
    public static final int ERROR_UNKNOWN = 404;

    private static TencentLocationManager instance;
    private final Set<TencentLocationListener> listeners = new HashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0: the listener is registered and will be answered. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        listeners.add(listener);
        main.post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            String lat = System.getProperty("moka.location.lat"), lng = System.getProperty("moka.location.lng");
            if (lat == null || lng == null) {
                listener.onLocationChanged(new Fix(0, 0, null), ERROR_UNKNOWN, "no location fix: moka.location.lat/lng not set");
            } else {
                double la = Double.parseDouble(lat), ln = Double.parseDouble(lng);
                PlaceList.Place near = PlaceList.nearest(la, ln);
                boolean close = near != null && TencentLocationUtils.distanceBetween(la, ln, near.lat, near.lng) < 50000;
                listener.onLocationChanged(new Fix(la, ln, close ? near : null), 0, "OK");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private static final class Fix implements TencentLocation {
        private final double lat, lng;
        private final PlaceList.Place near;

        Fix(double lat, double lng, PlaceList.Place near) {
            this.lat = lat;
            this.lng = lng;
            this.near = near;
        }

        private String prop(String name, String fallback) {
            return System.getProperty("moka.location." + name, near == null ? "" : fallback);
        }

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        public String getName() {
            return prop("name", near == null ? "" : near.title);
        }

        public String getAddress() {
            return prop("address", near == null ? "" : near.address);
        }

        public String getProvince() {
            return prop("province", near == null ? "" : near.province);
        }

        public String getCity() {
            return prop("city", near == null ? "" : near.city);
        }

        public String getCityCode() {
            return prop("citycode", near == null ? "" : near.adcode);
        }
    }
}
