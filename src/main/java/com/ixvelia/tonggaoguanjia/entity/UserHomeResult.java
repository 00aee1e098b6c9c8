/*
 * Models the profile page response: status and message around one data block with the owner's
 * identity, verification flags, counters, tab names and a share payload. All of it is read-only
 * through getters. The share block exposes only its profile-completeness fields, while its card
 * fields have no accessors.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:个人主页：资料、计数、标签页（home/moka/zuopin/tonggao）和分享数据
 */
public class UserHomeResult {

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
        private String user_id;
        private String avatar;
        /**
         * Flags are mixed: isvip, isself and isfollow are booleans, while isartist, islike,
         * ispledge and realcompany are ints, so each check must match its field's type.
         */
        private int isartist;
        private String homeimg;
        private boolean isvip;
        private String nickname;
        /**
         * Raw int; the class does not fix which values mean what, and an absent value reads as 0.
         */
        private int sex;
        /**
         * A String here, while realcompany beside it is an int.
         */
        private String realidentity;
        private int ispledge;
        private int realcompany;
        private boolean isself;
        private boolean isfollow;
        private int islike;
        private String intro;
        private String identity;
        private String province_name;
        private String city_name;
        /**
         * The company id is a String, so compare it as text and never as a number.
         */
        private String company_id;
        private String company_name;
        /**
         * All five counters are primitive ints, so a missing count shows as 0, not null.
         */
        private int view_count;
        private int followed_count;
        private int follow_count;
        private int seen_count;
        private int like_count;
        /**
         * Null when the response omits the tab list, so check it before iterating.
         */
        private List<String> tabs;
        private ShareDataBean share_data;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIsartist() {
            return isartist;
        }

        public String getHomeimg() {
            return homeimg;
        }

        /**
         * The getter is named isIsvip because the field itself already starts with is; keep this
         * name if the bean is renamed, or bean-style lookups will miss it.
         */
        public boolean isIsvip() {
            return isvip;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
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

        /**
         * Boolean fields use the isIs prefix the same way, so the names follow the fields and not
         * the meaning.
         */
        public boolean isIsself() {
            return isself;
        }

        public boolean isIsfollow() {
            return isfollow;
        }

        /**
         * Although named like the boolean flags, islike is an int, so its getter uses get and not
         * is.
         */
        public int getIslike() {
            return islike;
        }

        public String getIntro() {
            return intro;
        }

        public String getIdentity() {
            return identity;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getView_count() {
            return view_count;
        }

        public int getFollowed_count() {
            return followed_count;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public int getSeen_count() {
            return seen_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public List<String> getTabs() {
            return tabs;
        }

        public ShareDataBean getShare_data() {
            return share_data;
        }

        /**
         * url/img/title/desc/path are read by ShareUtil through the serialised bean.
         */
        public static class ShareDataBean {
            /**
             * Only these three fields have getters; the card fields below are private with no
             * accessors.
             */
            private int is_improve_info;
            /**
             * A raw int like is_improve_info; absent reads as 0.
             */
            private int is_must_improve;
            private String not_improve_msg;
            private String url;
            private String img;
            private String title;
            private String desc;
            /**
             * Renaming url, img, title, desc or path changes what a field-based reader finds,
             * since no getter decouples the name.
             */
            private String path;

            public int getIs_improve_info() {
                return is_improve_info;
            }

            public int getIs_must_improve() {
                return is_must_improve;
            }

            public String getNot_improve_msg() {
                return not_improve_msg;
            }
        }
    }
}
