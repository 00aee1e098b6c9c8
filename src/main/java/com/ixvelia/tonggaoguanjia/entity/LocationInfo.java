/*
 * Holds one place in the location picker list: its name, full address, a Tencent Maps LatLng, the
 * distance from the located point in metres, and its province, city, district and city code. Every
 * field has both a getter and a setter, and there is no constructor, so an instance is filled in
 * one field at a time.
 */
package com.ixvelia.tonggaoguanjia.entity;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * @Description:选点列表的一个地点：名称、详细地址、坐标、距定位点的距离（米）及所在省市区
 */
public class LocationInfo {

    /**
     * distance is a double in metres; for example, 1234.5 is about 1.2 km. It stays 0.0 until it
     * is set.
     */
    private double distance;
    private String name;
    private String content;
    private LatLng latLng;
    /**
     * The field is spelled provice, and its getter and setter use the same spelling.
     */
    private String provice;
    private String city;
    private String district;
    private String citycode;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
