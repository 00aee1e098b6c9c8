/*
 * Caches the user's settings reply: a user id and app type, tag strings, a recommendation flag,
 * the sign-in state and two unread counters, all reachable only through getters.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:用户配置：推送别名和标签、签到状态、未读数，以 JSON 缓存于 SP "moka_user_bean"
 */
public class UserSetInfor {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private UserBean user;
        /**
         * Null when the reply has no tags, so check it before iterating.
         */
        private List<String> tags;
        private int personal_recommend;
        /**
         * Boolean sign-in flag; its getter is isIssign for the same bean-naming reason as the
         * other is fields.
         */
        private boolean issign;
        private int message_count;
        private int yuedan_reg_count;

        public UserBean getUser() { return user; }
        public List<String> getTags() { return tags; }
        public int getPersonal_recommend() { return personal_recommend; }
        public boolean isIssign() { return issign; }
        /**
         * Both counters are primitive ints, so absent values show as 0.
         */
        public int getMessage_count() { return message_count; }
        public int getYuedan_reg_count() { return yuedan_reg_count; }

        public static class UserBean {
            private String user_id;
            /**
             * A String, so compare it with equals and not as a number.
             */
            private String apptype;

            public String getUser_id() { return user_id; }
            public String getApptype() { return apptype; }
        }
    }
}
