/*
 * Describes one province from the bundled city file as a three-level tree: the province, its
 * cities, and each city's areas, with every level keyed by a code and a name. To walk from
 * province to area, call getCitylist() and then getArealist() on a city. Neither list has a
 * default value or a setter in this class, so null-check both.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:assets/BRCity.json 的省份：code、name、citylist（城市含 arealist）
 */
public class LocationBean {

    private String code;
    private String name;
    private List<CitylistBean> citylist;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {
        private String code;
        private String name;
        /**
         * Areas hang under each city, not directly under the province.
         */
        private List<ArealistBean> arealist;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ArealistBean> getArealist() {
            return arealist;
        }

        public static class ArealistBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
