// Stand-in for the Tencent place search (com.tencent.lbssearch): the administrative area of a place.
package com.tencent.lbssearch.object.result;

public class AdInfo {
    public String province;
    public String city;
    public String district;
    public String adcode;
}
