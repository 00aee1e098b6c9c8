/*
 * Holds the other party's contact details for an accepted quick contact: a status, a message, then
 * data.contact with a phone, a WeChat id and a WeChat QR code address. The phone is read through
 * getData().getContact().getPhone(), and any link in that chain is null when never set.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:已同意的极速联系中对方的联系方式（getContactUserContact）：手机号、微信号、微信二维码
 */
public class JisuContactInfo {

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
         * Only three contact strings are carried. The contact_name found in ContactInfo's
         * ContactBean is not part of this bean.
         */
        private ContactBean contact;

        public ContactBean getContact() {
            return contact;
        }

        public static class ContactBean {
            private String phone;
            private String wxid;
            private String wxid_qrcode_url;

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
