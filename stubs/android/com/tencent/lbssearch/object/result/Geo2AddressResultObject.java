// Stand-in for the Tencent place search (com.tencent.lbssearch): the answer of a reverse geocoding.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.Poi;

import java.util.ArrayList;
import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public AddressComponent address_component;
        public AdInfo ad_info;
        public List<Poi> pois = new ArrayList<>();
    }

    public static class AddressComponent {
        public String street_number;
    }
}
