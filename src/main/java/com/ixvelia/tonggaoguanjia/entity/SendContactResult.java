/*
 * Models one page of contact requests the user has sent. The outer status and message wrap a data
 * block with the records, a cursor for the next page and a total. Each record holds the other
 * party's profile fields, the request text and its state as text.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:我发起的极速联系列表：一页记录、下一页游标 nexttime、总数 count
 */
public class SendContactResult {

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
         * The inner list is also named data, so records are reached through getData().getData().
         */
        private List<DataBeanX> data;
        /**
         * Boxed Long, so a missing cursor stays null, while count below defaults to 0.
         */
        private Long nexttime;
        private int count;

        public List<DataBeanX> getData() {
            return data;
        }

        public Long getNexttime() {
            return nexttime;
        }

        public int getCount() {
            return count;
        }

        /** 一条联系：对方资料、联系理由、状态（wait/agree/disagree/audit_fail）及其文字 */
        public static class DataBeanX {
            /**
             * The record id is an int, but the other user's id in to_user_id is a String.
             */
            private int id;
            private String to_user_id;
            private String nickname;
            private String avatar;
            private String identity;
            private String content;
            /**
             * Kept as a String, so the states must be compared with string equality; status_text
             * carries the display wording separately.
             */
            private String status;
            private String status_text;
            private String timetext;

            public int getId() {
                return id;
            }

            public String getTo_user_id() {
                return to_user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIdentity() {
                return identity;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getTimetext() {
                return timetext;
            }
        }
    }
}
