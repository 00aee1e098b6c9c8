/*
 * Holds one tab's filter choices as id and name pairs for province, city, target, sex, mode and
 * identity. Every field starts with a value, so a new instance already means "no filter": sex_id
 * starts at "0" and every other field at "", matching the no-limit values in the class comment.
 * According to that comment, each tab's instance is saved under "homeSelectIndex" plus the tab
 * position.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:约单/作品标签页的筛选条件，按标签存于 SP "homeSelectIndex"+位置；性别 "0" 为不限，其余空串为不限
 */
public class HomeSelectIndex {

    private String provinceId = "";
    private String cityId = "";
    private String city = "";
    private String target_id = "";
    private String target_name = "";
    /**
     * Sex uses "0" rather than "" as its no-limit value, so a reset should put it back to "0".
     */
    private String sex_id = "0";
    private String sex_name = "";
    private String mode_id = "";
    private String mode_name = "";
    private String identity_id = "";
    private String identity_name = "";

    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getTarget_id() { return target_id; }
    public void setTarget_id(String target_id) { this.target_id = target_id; }
    /**
     * target_name and identity_name have setters but no getters, so this class can store their
     * values but never return them.
     */
    public void setTarget_name(String target_name) { this.target_name = target_name; }
    public String getSex_id() { return sex_id; }
    public void setSex_id(String sex_id) { this.sex_id = sex_id; }
    public String getSex_name() { return sex_name; }
    public void setSex_name(String sex_name) { this.sex_name = sex_name; }
    public String getMode_id() { return mode_id; }
    public void setMode_id(String mode_id) { this.mode_id = mode_id; }
    public String getMode_name() { return mode_name; }
    public void setMode_name(String mode_name) { this.mode_name = mode_name; }
    public String getIdentity_id() { return identity_id; }
    public void setIdentity_id(String identity_id) { this.identity_id = identity_id; }
    public void setIdentity_name(String identity_name) { this.identity_name = identity_name; }
}
