/*
 * Holds the membership home reply: an int member flag, the user's avatar and nickname, a list of
 * paid plans, the membership end time and an intro image with its size. It declares only data,
 * with each part read through a getter.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:会员首页（是否会员、套餐、到期时间、介绍图）
 */
public class VipIndex extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, while the profile reply models isvip as a boolean, so the two cannot be
         * compared directly.
         */
        private int isvip;
        private UserBean user;
        /**
         * Null when the reply lists no plans, so check it before building a plan picker.
         */
        private List<PayitemBean> payitem;
        private VipBean vip;
        private String intro_img_url;
        /**
         * Width and height are ints that read as 0 when absent, so any aspect ratio built from
         * them must guard against a zero height.
         */
        private int intro_img_width;
        private int intro_img_height;

        public int getIsvip() {
            return isvip;
        }

        public UserBean getUser() {
            return user;
        }

        public List<PayitemBean> getPayitem() {
            return payitem;
        }

        public VipBean getVip() {
            return vip;
        }

        public String getIntro_img_url() {
            return intro_img_url;
        }

        public int getIntro_img_width() {
            return intro_img_width;
        }

        public int getIntro_img_height() {
            return intro_img_height;
        }

        public static class UserBean {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class PayitemBean {
            private String item_id;
            private String title;
            /**
             * Kept as a String, so the price stays exactly as sent and must be parsed before any
             * arithmetic.
             */
            private String price;

            public String getItem_id() {
                return item_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }
        }

        public static class VipBean {
            /**
             * Primitive long, so a missing end time reads as 0; the unit is not fixed here.
             */
            private long endtime;

            public long getEndtime() {
                return endtime;
            }
        }
    }
}
