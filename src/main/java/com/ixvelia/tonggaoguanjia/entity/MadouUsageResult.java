/*
 * Lists what gold coins can be spent on. data.coinuse holds one entry per use, each with a title,
 * an intro and an integer coin cost. Unlike most replies here, it has no status or message fields.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:金币用途说明：每项名称、说明和所需金币
 */
public class MadouUsageResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CoinuseBean> coinuse;

        public List<CoinuseBean> getCoinuse() {
            return coinuse;
        }

        public static class CoinuseBean {
            private String title;
            private String intro;
            /**
             * coin is an int, so a cost can be compared directly with an integer balance such as
             * MadouTask's coin.
             */
            private int coin;

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public int getCoin() {
                return coin;
            }
        }
    }
}
