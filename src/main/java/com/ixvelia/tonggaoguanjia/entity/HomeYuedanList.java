/*
 * Holds one page of the home order list: a status, a message and a DataBeanX wrapper with the
 * items, a count and the nexttime cursor used as the time value for the next page. Each item
 * carries the poster's profile and flags, the post text, the target city, images, tag names,
 * counters and optional video fields. iscollect is the only item field with a setter, so a collect
 * toggle can be shown in the bean without reloading the page.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:首页约单列表（一页），nexttime 为下一页的 time 游标
 */
public class HomeYuedanList {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * nexttime is a Long rather than a long, so it may be null and must be checked before
         * unboxing.
         */
        private Long nexttime;
        private int count;

        public List<DataBean> getData() { return data; }
        public Long getNexttime() { return nexttime; }
        public int getCount() { return count; }

        public static class DataBean {
            private String item_id;
            private String user_id;
            private String avatar;
            private boolean isvip;
            private String nickname;
            private int sex;
            private int realname;
            private String realidentity;
            private int ispledge;
            private int realcompany;
            /**
             * iscollect is an int flag rather than a boolean, so code that flips it must choose
             * the two int values itself.
             */
            private int iscollect;
            private String identity;
            private String city_name;
            private String title;
            private String content;
            private String target_city;
            private List<ImgUrlBean> img_url;
            /**
             * tags_name is a plain list of Strings. img_url is different: it wraps each image in
             * an ImgUrlBean with url and bigurl.
             */
            private List<String> tags_name;
            private String timetext;
            /**
             * meet_count and view_count_text are Strings, so they may carry display text and are
             * not numbers that can be summed as they stand.
             */
            private String meet_count;
            private String view_count_text;
            /**
             * video_width and video_height stay 0 when never set. A ratio such as 1280/720 works,
             * but int division by 0 throws, so guard it.
             */
            private int video_width;
            private int video_height;
            private String video_cover;
            private String video;

            public String getItem_id() { return item_id; }
            public String getUser_id() { return user_id; }
            public String getAvatar() { return avatar; }
            public boolean isIsvip() { return isvip; }
            public String getNickname() { return nickname; }
            public int getSex() { return sex; }
            public int getRealname() { return realname; }
            public String getRealidentity() { return realidentity; }
            public int getIspledge() { return ispledge; }
            public int getRealcompany() { return realcompany; }
            public int getIscollect() { return iscollect; }
            public void setIscollect(int iscollect) { this.iscollect = iscollect; }
            public String getIdentity() { return identity; }
            public String getCity_name() { return city_name; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getTarget_city() { return target_city; }
            public List<ImgUrlBean> getImg_url() { return img_url; }
            public List<String> getTags_name() { return tags_name; }
            public String getTimetext() { return timetext; }
            public String getMeet_count() { return meet_count; }
            public String getView_count_text() { return view_count_text; }
            public int getVideo_width() { return video_width; }
            public int getVideo_height() { return video_height; }
            public String getVideo_cover() { return video_cover; }
            public String getVideo() { return video; }

            public static class ImgUrlBean {
                private String url;
                private String bigurl;

                public String getUrl() { return url; }
                public String getBigurl() { return bigurl; }
            }
        }
    }
}
