// Stand-in for the Tencent place search (com.tencent.lbssearch): reverse geocoding and keyword search
// answered from PlaceList. A point is placed in the area of the nearest known place (within 50 km,
// else the query fails); its nearby places are those within the radius, nearest first, paged.
// Keyword search matches title or address inside the region's city. Answers come on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.AdInfo;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers queries from the fixed PlaceList in this stub, unlike the real SDK, which calls
 * Tencent's web service; the Context is ignored. Both methods post to the main looper, so an
 * answer never arrives inside the call. Reverse geocoding fails with status 310 when the nearest
 * place is more than 50 km away. Nearby places within the radius (in metres) are paged 1-based:
 * pageIndex 2 with pageSize 10 gives items 10 to 19, or an empty list past the end. Keyword search
 * ignores the city whenever autoExtend is true.
 */
public class TencentSearch {
    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<? super Geo2AddressResultObject> listener) {
        main.post(() -> {
            if (param.location == null) {
                listener.onFailure(310, "location is missing", null);
                return;
            }
            final double lat = param.location.latitude, lng = param.location.longitude;
            PlaceList.Place near = PlaceList.nearest(lat, lng);
            if (near == null || distance(near, lat, lng) > 50000) {
                listener.onFailure(310, "no address known for this point", null);
                return;
            }
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.address_component = new Geo2AddressResultObject.AddressComponent();
            answer.result.address_component.street_number = near.streetNumber();
            answer.result.ad_info = adInfo(near);
            if (param.getPoi) {
                List<PlaceList.Place> around = new ArrayList<>();
                for (PlaceList.Place p : PlaceList.PLACES) {
                    if (distance(p, lat, lng) <= param.poiOptions.radius) {
                        around.add(p);
                    }
                }
                around.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
                for (PlaceList.Place p : page(around, param.poiOptions.pageIndex, param.poiOptions.pageSize)) {
                    Poi poi = new Poi();
                    poi.title = p.title;
                    poi.address = p.address;
                    poi.latLng = latLng(p);
                    answer.result.pois.add(poi);
                }
            }
            listener.onSuccess(0, answer);
        });
    }

    public void search(final SearchParam param, final HttpResponseListener<? super SearchResultObject> listener) {
        main.post(() -> {
            if (param.keyword == null || param.keyword.trim().isEmpty()) {
                listener.onFailure(310, "keyword is missing", null);
                return;
            }
            String keyword = param.keyword.trim();
            String city = param.region == null || param.region.city == null ? "" : param.region.city.replace("市", "");
            List<PlaceList.Place> found = new ArrayList<>();
            for (PlaceList.Place p : PlaceList.PLACES) {
                boolean inRegion = city.isEmpty() || param.region.autoExtend || p.city.contains(city);
                if (inRegion && (p.title.contains(keyword) || p.address.contains(keyword))) {
                    found.add(p);
                }
            }
            SearchResultObject answer = new SearchResultObject();
            for (PlaceList.Place p : page(found, param.pageIndex, param.pageSize)) {
                SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
                d.title = p.title;
                d.address = p.address;
                d.latLng = latLng(p);
                d.ad_info = adInfo(p);
                answer.data.add(d);
            }
            listener.onSuccess(0, answer);
        });
    }

    private static double distance(PlaceList.Place p, double lat, double lng) {
        return TencentLocationUtils.distanceBetween(lat, lng, p.lat, p.lng);
    }

    private static List<PlaceList.Place> page(List<PlaceList.Place> all, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static LatLng latLng(PlaceList.Place p) {
        LatLng l = new LatLng();
        l.latitude = p.lat;
        l.longitude = p.lng;
        return l;
    }

    private static AdInfo adInfo(PlaceList.Place p) {
        AdInfo a = new AdInfo();
        a.province = p.province;
        a.city = p.city;
        a.district = p.district;
        a.adcode = p.adcode;
        return a;
    }
}
