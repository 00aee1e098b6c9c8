/*
 * Describes the verification home screen: the user's avatar and nickname plus three checks that
 * share one status and message shape.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:申请认证首页（用户、实名、身份认证、企业认证状态）
 */
public class RealIndexInfo extends GeneralResult {
    /**
     * Only data is declared here; status and message are not, unlike the sibling result classes.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserInfoBean user_info;
        /**
         * All three checks use StatusBean, so each one gives an int status and a text message read
         * the same way.
         */
        private StatusBean realname;
        private StatusBean realidentity;
        private StatusBean realcompany;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public StatusBean getRealname() {
            return realname;
        }

        public StatusBean getRealidentity() {
            return realidentity;
        }

        public StatusBean getRealcompany() {
            return realcompany;
        }
    }

    public static class UserInfoBean {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Status is a primitive int, so a check missing from the input reads as 0.
     */
    public static class StatusBean {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
