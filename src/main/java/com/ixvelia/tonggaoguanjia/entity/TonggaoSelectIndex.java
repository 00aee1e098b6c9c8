/*
 * Holds one tab's region choice as three strings, each starting empty so a new instance can be
 * read without null checks.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:通告标签页的地区筛选，按标签存于 SP "tonggaoSelectIndex"+位置；空串为全部
 */
public class TonggaoSelectIndex {

    /**
     * Setters do no null check, so passing null undoes the empty-string start value.
     */
    private String provinceId = "";
    private String cityId = "";
    private String city = "";

    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
}
