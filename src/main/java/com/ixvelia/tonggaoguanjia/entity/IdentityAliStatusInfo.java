/*
 * Holds the real-name verification reply: the inherited status and message, plus a DataBean with
 * its own status code and msg. According to the class comment, a status of -9 or -8 means not
 * verified.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:实名认证状态（-9/-8 未实名）
 */
public class IdentityAliStatusInfo extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
