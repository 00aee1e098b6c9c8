/*
 * Response model for the company introduction: on top of GeneralResult it carries a DataBean whose
 * single field is the content text.
 */
package com.ixvelia.tonggaoguanjia.company.infor;

import com.ixvelia.tonggaoguanjia.entity.GeneralResult;

/**
 * @Description:公司简介
 */
public class CompanyIntroIndex extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
