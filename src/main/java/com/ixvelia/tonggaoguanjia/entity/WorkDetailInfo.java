/*
 * Holds one work's detail reply. The data block carries the author card, verification flags and
 * published count, then the title, body, tags, time and view text. It also holds the viewer's
 * like, collect and follow state, the image list or video fields, and a share payload. Everything
 * except the share block is read through getters.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:作品详情（getZuopinShow）：作者卡片、标题正文、标签、图片或视频封面、点赞收藏关注状态与分享数据
 */
public class WorkDetailInfo {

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
        private String item_id;
        private String user_id;
        private String avatar;
        private String nickname;
        private String identity;
        /**
         * City of the author, separate from any location of the work itself.
         */
        private String u_city_name;
        private int sex;
        /**
         * An int verification flag, next to realidentity as a String and realcompany as an int;
         * read each one by its own type.
         */
        private int realname;
        private String realidentity;
        private int ispledge;
        private int realcompany;
        private int published_count;
        /**
         * Viewer-state flags here are booleans, whereas the profile reply stores islike as an int.
         */
        private boolean isfollow;
        private String title;
        private String content;
        private List<TagsBean> tags;
        private String timetext;
        /**
         * Kept as display text, not a number, so the count cannot be incremented locally without
         * parsing.
         */
        private String view_count_text;
        private boolean iscollect;
        private boolean islike;
        private boolean isself;
        /**
         * Null or empty when the work has no pictures; cover and video carry the video case
         * instead.
         */
        private List<ImgUrlBean> imgUrl;
        private String cover;
        private String video;
        /**
         * Ints that read as 0 when absent, so a player size computed from them must handle zero.
         */
        private int video_width;
        private int video_height;
        /**
         * Null when the reply has no share block.
         */
        private ShareDataBean share_data;

        public String getItem_id() {
            return item_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIdentity() {
            return identity;
        }

        public String getU_city_name() {
            return u_city_name;
        }

        public int getSex() {
            return sex;
        }

        public int getRealname() {
            return realname;
        }

        public String getRealidentity() {
            return realidentity;
        }

        public int getIspledge() {
            return ispledge;
        }

        public int getRealcompany() {
            return realcompany;
        }

        public int getPublished_count() {
            return published_count;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public String getTimetext() {
            return timetext;
        }

        public String getView_count_text() {
            return view_count_text;
        }

        public boolean isIscollect() {
            return iscollect;
        }

        public boolean isIslike() {
            return islike;
        }

        public boolean isIsself() {
            return isself;
        }

        public List<ImgUrlBean> getImgUrl() {
            return imgUrl;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }

        public int getVideo_width() {
            return video_width;
        }

        public int getVideo_height() {
            return video_height;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        /**
         * Each tag holds only a name string.
         */
        public static class TagsBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Each image holds only its large-image URL.
         */
        public static class ImgUrlBean {
            private String bigurl;

            public String getBigurl() {
                return bigurl;
            }
        }

        /**
         * 分享卡片：ShareUtil 按字段 title、desc、url、img、path 读取
         */
        public static class ShareDataBean {
            /**
             * No getters or setters exist, so these names are the only handle a field-based reader
             * has, and renaming any of them changes what that reader sees.
             */
            private String title;
            private String desc;
            private String url;
            private String img;
            private String path;
        }
    }
}
