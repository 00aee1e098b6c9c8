/*
 * Response model for the company photo album: GeneralResult plus a DataBean holding a list of
 * ImgUrlsBean entries.
 */
package com.ixvelia.tonggaoguanjia.company.infor;

import com.ixvelia.tonggaoguanjia.entity.GeneralResult;

import java.util.List;

/**
 * @Description:公司相册
 */
public class CompanyPhotoIndex extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImgUrlsBean> img_urls;

        public List<ImgUrlsBean> getImg_urls() {
            return img_urls;
        }

        /**
         * Each photo entry carries three strings, url, bigurl and key; getImg_urls returns null,
         * not an empty list, when the list was never set.
         */
        public static class ImgUrlsBean {
            private String url;
            private String bigurl;
            private String key;

            public String getUrl() {
                return url;
            }

            public String getBigurl() {
                return bigurl;
            }

            public String getKey() {
                return key;
            }
        }
    }
}
