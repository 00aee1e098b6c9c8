/*
 * Holds the reply to a phone or WeChat login: a status, a message and a DataBean with the s_id,
 * user_id, title and content strings.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:手机号登录、微信登录的返回
 */
public class LoginResult {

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
        /**
         * s_id and user_id have no setters, so they cannot be changed through this class once the
         * reply has been read.
         */
        private String s_id;
        private String user_id;
        private String title;
        private String content;

        public String getS_id() {
            return s_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
