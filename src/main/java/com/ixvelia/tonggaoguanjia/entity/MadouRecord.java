/*
 * Holds one page of the gold coin ledger: a status, a message, a list of entries with a title, a
 * signed coin amount and time text, and the nexttime cursor for the next page. Unlike the other
 * list replies here, it has no count field.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:金币收支记录：一页记录（coin 正为收入，负为支出）和下一页游标 nexttime
 */
public class MadouRecord {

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
         * nexttime is a boxed Long that may be null, so check it before unboxing.
         */
        private Long nexttime;

        public List<DataBean> getData() {
            return data;
        }

        public Long getNexttime() {
            return nexttime;
        }

        public static class DataBean {
            private String title;
            /**
             * The sign of coin gives its direction. For example, 20 is income, and -5 means 5
             * coins were spent.
             */
            private int coin;
            private String timetext;

            public String getTitle() {
                return title;
            }

            public int getCoin() {
                return coin;
            }

            public String getTimetext() {
                return timetext;
            }
        }
    }
}
