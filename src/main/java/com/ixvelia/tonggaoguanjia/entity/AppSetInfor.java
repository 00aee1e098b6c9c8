/*
 * Model for the app settings response, holding status, version-check data and a list of notice
 * tabs. Since a JSON copy is cached, renaming any field would make previously cached copies load
 * with that field empty.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:软件设置：版本信息和通告标签，整体以 JSON 缓存于 SP "AppSetInfor"
 */
public class AppSetInfor {

    private int status;
    private DataBean data;

    public int getStatus() { return status; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private VersionBean version;
        private List<TgtabBean> tgtab;

        public VersionBean getVersion() { return version; }
        public List<TgtabBean> getTgtab() { return tgtab; }

        /** isnew 0 = 有新版本；must_update 1 = 强制更新 */
        public static class VersionBean {
            private int isnew;
            private int must_update;
            /**
             * newversion holds the version string, intro text and url; it is null when the
             * response gives none.
             */
            private NewversionBean newversion;

            public int getIsnew() { return isnew; }
            public int getMust_update() { return must_update; }
            public NewversionBean getNewversion() { return newversion; }

            public static class NewversionBean {
                private String version;
                private String intro;
                private String url;

                public String getVersion() { return version; }
                public String getIntro() { return intro; }
                public String getUrl() { return url; }
            }
        }

        public static class TgtabBean {
            private String item_id;
            private String tab_name;
            /**
             * Both need flags are ints and read as 0 when the response omits them.
             */
            private int is_need_location;
            private int is_need_login;

            public String getItem_id() { return item_id; }
            public String getTab_name() { return tab_name; }
            public int getIs_need_location() { return is_need_location; }
            public int getIs_need_login() { return is_need_login; }
        }
    }
}
