/*
 * Holds the data for the quick-contact page: a status and message, then a DataBean with three
 * integer coin amounts, the other party's profile (ToUserBean) and their contact details
 * (ContactBean). According to the class comment, contact values come back as "***" until the user
 * has signed up. A non-null phone or wxid therefore does not mean the value is usable. ToUserBean
 * and ContactBean are nested inside DataBean, so both are reached through getData() first.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:极速联系页数据：所需/退还/现有金币，对方资料和联系方式（未报名时为"***"）
 */
public class ContactInfo {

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
         * need_coin, return_coin and has_coin are ints, so they can be compared without parsing.
         * For example, has_coin 5 against need_coin 10 leaves the user 5 coins short.
         */
        private int need_coin;
        private int return_coin;
        private int has_coin;
        private ToUserBean to_user;
        private ContactBean contact;

        public int getNeed_coin() {
            return need_coin;
        }

        public int getReturn_coin() {
            return return_coin;
        }

        public int getHas_coin() {
            return has_coin;
        }

        public ToUserBean getTo_user() {
            return to_user;
        }

        public ContactBean getContact() {
            return contact;
        }

        public static class ToUserBean {
            private String user_id;
            private String avatar;
            /**
             * isvip is a boolean, so its getter takes the is-prefix form and reads isIsvip().
             */
            private boolean isvip;
            private String nickname;
            private String identity;
            private String city_name;
            /**
             * sex, realname, ispledge and realcompany are int flags whose meanings this class does
             * not define. A field that is never set stays 0.
             */
            private int sex;
            private int realname;
            private String realidentity;
            private int ispledge;
            private int realcompany;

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

            public String getIdentity() {
                return identity;
            }

            public String getCity_name() {
                return city_name;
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
        }

        public static class ContactBean {
            private String contact_name;
            private String phone;
            private String wxid;
            /**
             * wxid_qrcode_url is held as a plain String; nothing here checks or parses it.
             */
            private String wxid_qrcode_url;

            public String getContact_name() {
                return contact_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getWxid() {
                return wxid;
            }

            public String getWxid_qrcode_url() {
                return wxid_qrcode_url;
            }
        }
    }
}
