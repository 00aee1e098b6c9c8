/*
 * Minimal nested model for one address list entry, in which only item_id is readable, reached
 * through DataBeanX.DataBean.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:收货地址列表的一项；编辑页由 Intent 的 "item"（JSON）解析，只用到 item_id
 */
public class AddressIndex {

    public static class DataBeanX {

        public static class DataBean {
            private String item_id;

            public String getItem_id() {
                return item_id;
            }
        }
    }
}
