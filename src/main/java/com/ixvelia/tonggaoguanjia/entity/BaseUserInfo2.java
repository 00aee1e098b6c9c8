/*
 * Response model for the basic profile a user fills in after login: avatar, nickname, sex,
 * birthday, region and identity, plus status and message. All values are read-only through
 * getters.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:登录后待完善的基本资料
 */
public class BaseUserInfo2 {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        /**
         * sex is an int and reads 0 when absent; birthday stays a String, so no date format is
         * checked here.
         */
        private int sex;
        private String birthday;
        /**
         * Region is kept twice, as province, city and area values and as matching _name strings.
         */
        private String province;
        private String city;
        private String area;
        private String province_name;
        private String city_name;
        private String area_name;
        private String identity;
        /**
         * Extra identities come as a list of strings, which is null when the response omits them.
         */
        private List<String> sub_identity;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getIdentity() {
            return identity;
        }

        public List<String> getSub_identity() {
            return sub_identity;
        }
    }
}
