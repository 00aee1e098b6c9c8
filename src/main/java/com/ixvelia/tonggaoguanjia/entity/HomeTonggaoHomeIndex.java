/*
 * Holds one page of the home announcement list: a status, a message and a DataBeanX wrapper. The
 * wrapper holds the items, a count and the nexttime cursor. According to the class comment,
 * nexttime is sent back as the time value to fetch the following page. The wrapper is named
 * DataBeanX because its item class is already named DataBean, so the item list is read with
 * getData().getData().
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:首页通告列表（一页），nexttime 为下一页的 time 游标
 */
public class HomeTonggaoHomeIndex {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * nexttime is a boxed Long, so it can be null where a primitive would read 0. Check it
         * before unboxing, or unboxing a null throws a NullPointerException.
         */
        private Long nexttime;
        /**
         * count is held apart from the list, and this class does not tie it to the list's size.
         */
        private int count;

        public List<DataBean> getData() { return data; }
        public Long getNexttime() { return nexttime; }
        public int getCount() { return count; }

        public static class DataBean {
            private String item_id;
            private String title_name;
            private String hongren_platform_icon;
            private String cover;
            private String content;
            /**
             * is_read and is_reg are int flags with no setters, so a read or sign-up change cannot
             * be written back into this bean.
             */
            private int is_read;
            private int is_reg;
            private String updatetime_text;
            private String fee_desc;
            private String location_text;
            private String need_sex;
            /**
             * task_fee, fans_num_need and reg_count are Strings, so they may hold display text and
             * need parsing before any numeric comparison.
             */
            private String task_fee;
            private String fans_num_need;
            private String avatar;
            private String nickname;
            private int realname;
            private String realidentity;
            private int ispledge;
            private int realcompany;
            private String view_count_text;
            private String reg_count;

            public String getItem_id() { return item_id; }
            public String getTitle_name() { return title_name; }
            public String getHongren_platform_icon() { return hongren_platform_icon; }
            public String getCover() { return cover; }
            public String getContent() { return content; }
            public int getIs_read() { return is_read; }
            public int getIs_reg() { return is_reg; }
            public String getUpdatetime_text() { return updatetime_text; }
            public String getFee_desc() { return fee_desc; }
            public String getLocation_text() { return location_text; }
            public String getNeed_sex() { return need_sex; }
            public String getTask_fee() { return task_fee; }
            public String getFans_num_need() { return fans_num_need; }
            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public int getRealname() { return realname; }
            public String getRealidentity() { return realidentity; }
            public int getIspledge() { return ispledge; }
            public int getRealcompany() { return realcompany; }
            public String getView_count_text() { return view_count_text; }
            public String getReg_count() { return reg_count; }
        }
    }
}
