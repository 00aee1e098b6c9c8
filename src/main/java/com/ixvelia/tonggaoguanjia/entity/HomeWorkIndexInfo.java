/*
 * Holds one page of the works feed as a DataBeanX wrapper with the items, a count and the nexttime
 * cursor for the next page. Unlike the other list replies here, it has no status or message
 * fields. Each item is a post whose type is set by the type field, and it carries the author's
 * profile, counters, tags and images. Only like_count, islike and isfollow have setters, so those
 * are the only fields a caller can update locally after a like or follow.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:作品流（一页）：type 1 视频、2 图片；nexttime 为下一页的 time 游标
 */
public class HomeWorkIndexInfo {

    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * nexttime is a boxed Long that may be null, so check it before unboxing it to long.
         */
        private Long nexttime;
        private int count;

        public List<DataBean> getData() { return data; }
        public Long getNexttime() { return nexttime; }
        public int getCount() { return count; }

        public static class DataBean {
            private String item_id;
            private String user_id;
            /**
             * According to the class comment, type 1 is a video and type 2 is an image. This class
             * handles no other values.
             */
            private int type;
            private String avatar;
            private String nickname;
            private String identity;
            private String city_name;
            private int sex;
            private int realname;
            private String realidentity;
            private int ispledge;
            private int realcompany;
            private String title;
            private String content;
            private String view_count_text;
            /**
             * like_count and islike have setters so a like can be shown without fetching again.
             * For example, toggling islike from false to true goes with like_count moving from 12
             * to 13. This class does not keep the two fields in step, so the caller must change
             * both.
             */
            private int like_count;
            private String timetext;
            private boolean islike;
            private boolean isfollow;
            private List<TagBean> tag;
            private List<ImgurlBean> imgurl;
            private String cover;
            private String video;
            /**
             * video_width and video_height stay 0 when never set. Guard any ratio built from them,
             * because int division by 0 throws an ArithmeticException.
             */
            private int video_width;
            private int video_height;

            public String getItem_id() { return item_id; }
            public String getUser_id() { return user_id; }
            public int getType() { return type; }
            public String getAvatar() { return avatar; }
            public String getNickname() { return nickname; }
            public String getIdentity() { return identity; }
            public String getCity_name() { return city_name; }
            public int getSex() { return sex; }
            public int getRealname() { return realname; }
            public String getRealidentity() { return realidentity; }
            public int getIspledge() { return ispledge; }
            public int getRealcompany() { return realcompany; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getView_count_text() { return view_count_text; }
            public int getLike_count() { return like_count; }
            public void setLike_count(int like_count) { this.like_count = like_count; }
            public String getTimetext() { return timetext; }
            public boolean isIslike() { return islike; }
            public void setIslike(boolean islike) { this.islike = islike; }
            public boolean isIsfollow() { return isfollow; }
            public void setIsfollow(boolean isfollow) { this.isfollow = isfollow; }
            public List<TagBean> getTag() { return tag; }
            public List<ImgurlBean> getImgurl() { return imgurl; }
            public String getCover() { return cover; }
            public String getVideo() { return video; }
            public int getVideo_width() { return video_width; }
            public int getVideo_height() { return video_height; }

            public static class TagBean {
                private String name;

                public String getName() { return name; }
            }

            /**
             * Each image holds two separate address strings, url and bigurl.
             */
            public static class ImgurlBean {
                private String url;
                private String bigurl;

                public String getUrl() { return url; }
                public String getBigurl() { return bigurl; }
            }
        }
    }
}
