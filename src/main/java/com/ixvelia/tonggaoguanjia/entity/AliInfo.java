/*
 * Response model for a payment order request, carrying the signed order string in DataBean on top
 * of GeneralResult.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:支付宝订单（签名后的订单串）
 */
public class AliInfo extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order;

        public String getOrder() {
            return order;
        }
    }
}
