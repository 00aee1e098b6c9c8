// Stand-in data for the Tencent place search (com.tencent.lbssearch) and location stand-ins: a small
// list of real places in Hangzhou, Beijing and Shanghai with their coordinates, address and
// administrative area.
package com.tencent.lbssearch;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Stub data with no counterpart in the real SDK. nearest() checks every place by great-circle
 * distance and keeps the first of equally close ones. streetNumber() drops the province, city and
 * district prefixes in turn, so for Beijing "北京市" is removed only once, because the city check no
 * longer matches after the province prefix is gone.
 */
public final class PlaceList {

    public static final class Place {
        public final String title, address, province, city, district, adcode;
        public final double lat, lng;

        Place(String title, String address, double lat, double lng, String province, String city, String district, String adcode) {
            this.title = title;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adcode = adcode;
        }

        /** The address without its province, city and district, e.g. "龙井路1号". */
        public String streetNumber() {
            String s = address;
            for (String prefix : new String[]{province, city, district}) {
                if (s.startsWith(prefix)) {
                    s = s.substring(prefix.length());
                }
            }
            return s;
        }
    }

    public static final List<Place> PLACES = Arrays.asList(
            new Place("西湖风景名胜区", "浙江省杭州市西湖区龙井路1号", 30.2460, 120.1500, "浙江省", "杭州市", "西湖区", "330106"),
            new Place("浙江大学紫金港校区", "浙江省杭州市西湖区余杭塘路866号", 30.3080, 120.0860, "浙江省", "杭州市", "西湖区", "330106"),
            new Place("西溪国家湿地公园", "浙江省杭州市西湖区天目山路518号", 30.2700, 120.0650, "浙江省", "杭州市", "西湖区", "330106"),
            new Place("武林广场", "浙江省杭州市拱墅区武林广场1号", 30.2750, 120.1640, "浙江省", "杭州市", "拱墅区", "330105"),
            new Place("杭州东站", "浙江省杭州市上城区天城路1号", 30.2910, 120.2130, "浙江省", "杭州市", "上城区", "330102"),
            new Place("天安门广场", "北京市东城区东长安街", 39.9055, 116.3976, "北京市", "北京市", "东城区", "110101"),
            new Place("故宫博物院", "北京市东城区景山前街4号", 39.9163, 116.3972, "北京市", "北京市", "东城区", "110101"),
            new Place("三里屯太古里", "北京市朝阳区三里屯路19号", 39.9339, 116.4540, "北京市", "北京市", "朝阳区", "110105"),
            new Place("北京南站", "北京市丰台区永外大街车站路12号", 39.8652, 116.3786, "北京市", "北京市", "丰台区", "110106"),
            new Place("外滩", "上海市黄浦区中山东一路", 31.2400, 121.4900, "上海市", "上海市", "黄浦区", "310101"),
            new Place("人民广场", "上海市黄浦区人民大道", 31.2304, 121.4737, "上海市", "上海市", "黄浦区", "310101"),
            new Place("东方明珠广播电视塔", "上海市浦东新区世纪大道1号", 31.2397, 121.4998, "上海市", "上海市", "浦东新区", "310115"),
            new Place("上海虹桥站", "上海市闵行区申贵路1500号", 31.1940, 121.3200, "上海市", "上海市", "闵行区", "310112"));

    private PlaceList() {
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = TencentLocationUtils.distanceBetween(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }
}
