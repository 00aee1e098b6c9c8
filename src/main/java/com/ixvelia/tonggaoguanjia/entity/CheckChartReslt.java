/*
 * Holds the reply to the check made before a chat opens: a status and message, plus a DataBean
 * whose need_action says what the user must do first and whose coin gives the cost.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:发起聊天前的检查结果：need_action 0 可直接聊天，2 无操作，3 金币不足，4 需实名，10 需消耗 coin 个金币
 */
public class CheckChartReslt {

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
        private int need_action;
        /**
         * coin is a String even when need_action is 10, so it must be parsed before it is compared
         * with a coin balance.
         */
        private String coin;

        public int getNeed_action() {
            return need_action;
        }

        public String getCoin() {
            return coin;
        }
    }
}
