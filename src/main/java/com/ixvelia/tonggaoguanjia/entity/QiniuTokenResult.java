/*
 * Carries the upload token reply as status, message and a data block with one token string.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:七牛上传凭证
 */
public class QiniuTokenResult {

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
         * Null when the data block or the key is absent, so callers need to check it before using
         * it.
         */
        private String uptoken;

        public String getUptoken() {
            return uptoken;
        }
    }
}
