// Stand-in for the Tencent place search (com.tencent.lbssearch): a keyword search inside a city.
package com.tencent.lbssearch.object.param;

public class SearchParam {
    public final String keyword;
    public final Region region;
    public int pageIndex = 1;
    public int pageSize = 10;

    public SearchParam(String keyword, Region region) {
        this.keyword = keyword;
        this.region = region;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public static class Region {
        public final String city;
        public boolean autoExtend = true;

        public Region(String city) {
            this.city = city;
        }

        /** Whether results may come from outside the city. */
        public Region autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
