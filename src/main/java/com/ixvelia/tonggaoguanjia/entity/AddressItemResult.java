/*
 * Response model for the details of one shipping address, with status and message beside the data.
 * The address sits two levels deep, so it is read as getData().getData(), and either level is null
 * when missing.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:一条收货地址的详情（getUserAddressItem）
 */
public class AddressItemResult {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String contact_name;
            private String phone;
            private String province_name;
            /**
             * Each of province, city and area is kept twice, as a display name and as a code.
             */
            private String province_code;
            private String city_name;
            private String city_code;
            private String area_name;
            private String area_code;
            private String address;
            private String tag;
            /** 1 默认地址，2 非默认 */
            private int is_default;

            public String getContact_name() {
                return contact_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getProvince_code() {
                return province_code;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getArea_code() {
                return area_code;
            }

            public String getAddress() {
                return address;
            }

            public String getTag() {
                return tag;
            }

            /**
             * An is_default absent from the response stays at the int default 0, which is neither
             * of the two documented values, so a check for 1 treats it as not default.
             */
            public int getIs_default() {
                return is_default;
            }
        }
    }
}
