/*
 * Holds one decoded page of a user's moka list: a status and message, then a data block with the
 * cards, a paging cursor and a total. Each card entry pairs an id and a time label with a nested
 * image pair, and everything is read through getters only.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:模卡列表的一页，每张模卡有大图（下载、分享）和小图
 */
public class MyMokaMyResult {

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
        private List<MokasBean> mokas;
        /**
         * Boxed Long, so a missing cursor stays null instead of reading as 0.
         */
        private Long nexttime;
        /**
         * Primitive int, so a missing total reads as 0.
         */
        private int count;

        public List<MokasBean> getMokas() {
            return mokas;
        }

        public Long getNexttime() {
            return nexttime;
        }

        public int getCount() {
            return count;
        }

        public static class MokasBean {
            private String item_id;
            private String timetext;
            /**
             * Nested one level further down, so the images are reached through getMoka() and can
             * be null for an entry whose moka block is absent.
             */
            private MokaBean moka;

            public String getItem_id() {
                return item_id;
            }

            public String getTimetext() {
                return timetext;
            }

            public MokaBean getMoka() {
                return moka;
            }

            public static class MokaBean {
                private String bigimg;
                private String smallimg;

                public String getBigimg() {
                    return bigimg;
                }

                public String getSmallimg() {
                    return smallimg;
                }
            }
        }
    }
}
