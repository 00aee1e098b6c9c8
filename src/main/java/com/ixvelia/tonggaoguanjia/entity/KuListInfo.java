/*
 * Holds one page of the talent pool list: a status, a message and a DataBeanX wrapper with
 * entries, a count and the nexttime cursor. Each entry splits a person into several parts:
 * UserInfoBean holds the profile and follow state, a list of FansDataBean holds logo_show and
 * follow_count pairs, and a list of PersonalImgBean holds photos. Each entry also has pub_text and
 * show_type strings. is_follow is the only field with a setter, so a follow change can be shown
 * locally without reloading.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:人才库列表的一页，nexttime 为下一页的 time 游标
 */
public class KuListInfo {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * nexttime is a boxed Long that can be null, so check it before unboxing.
         */
        private Long nexttime;
        private int count;

        public List<DataBean> getData() {
            return data;
        }

        public Long getNexttime() {
            return nexttime;
        }

        public int getCount() {
            return count;
        }

        public static class DataBean {
            private UserInfoBean user_info;
            private List<FansDataBean> fans_data;
            private List<PersonalImgBean> personal_img;
            private String pub_text;
            /**
             * show_type is a String, so compare it with equals rather than ==. This class does not
             * define the values it can take.
             */
            private String show_type;

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public List<FansDataBean> getFans_data() {
                return fans_data;
            }

            public List<PersonalImgBean> getPersonal_img() {
                return personal_img;
            }

            public String getPub_text() {
                return pub_text;
            }

            public String getShow_type() {
                return show_type;
            }

            public static class UserInfoBean {
                private String user_id;
                private String avatar;
                /**
                 * isvip is a boolean but is_follow is an int, so the two flags are tested in
                 * different ways.
                 */
                private boolean isvip;
                private String nickname;
                private int sex;
                private String identity;
                private String city_name;
                /**
                 * UserInfoBean has realidentity, ispledge and realcompany. Unlike the other user
                 * beans in this package, it has no realname field.
                 */
                private String realidentity;
                private int ispledge;
                private int realcompany;
                /**
                 * is_follow stays 0 if never set. setIs_follow changes only this object, so each
                 * entry that holds the same user_id must be updated on its own.
                 */
                private int is_follow;
                private String timetext;

                public String getUser_id() {
                    return user_id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public boolean isIsvip() {
                    return isvip;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getSex() {
                    return sex;
                }

                public String getIdentity() {
                    return identity;
                }

                public String getCity_name() {
                    return city_name;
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

                public int getIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(int is_follow) {
                    this.is_follow = is_follow;
                }

                public String getTimetext() {
                    return timetext;
                }
            }

            public static class FansDataBean {
                private String logo_show;
                /**
                 * follow_count is a String, so it has to be parsed before it can be used as a
                 * number.
                 */
                private String follow_count;

                public String getLogo_show() {
                    return logo_show;
                }

                public String getFollow_count() {
                    return follow_count;
                }
            }

            public static class PersonalImgBean {
                /**
                 * url and bigurl are two separate address strings for each photo.
                 */
                private String url;
                private String bigurl;

                public String getUrl() {
                    return url;
                }

                public String getBigurl() {
                    return bigurl;
                }
            }
        }
    }
}
