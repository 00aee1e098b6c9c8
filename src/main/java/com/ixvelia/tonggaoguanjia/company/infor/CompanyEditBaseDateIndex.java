/*
 * Response model for a company's basic profile: on top of GeneralResult it carries a DataBean with
 * logo, short and full name, industry, staff-size level and financing stage. The fields have no
 * setters, so they can only be filled reflectively, for example by a JSON mapper, and getData
 * returns null when the response had no data.
 */
package com.ixvelia.tonggaoguanjia.company.infor;

import com.ixvelia.tonggaoguanjia.entity.GeneralResult;

/**
 * @Description:公司基本信息（logo、简称、全称、行业、规模、融资阶段）
 */
public class CompanyEditBaseDateIndex extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Besides logo, which has logo_url beside it, each of industry, staff_num_level and
         * financing_stage has a companion _title string; every value stays a String as received.
         */
        private String logo_url;
        private String logo;
        private String short_name;
        private String company_name;
        private String industry;
        private String industry_title;
        private String staff_num_level;
        private String staff_num_level_title;
        private String financing_stage;
        private String financing_stage_title;

        public String getLogo_url() {
            return logo_url;
        }

        public String getLogo() {
            return logo;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustry_title() {
            return industry_title;
        }

        public String getStaff_num_level() {
            return staff_num_level;
        }

        public String getStaff_num_level_title() {
            return staff_num_level_title;
        }

        public String getFinancing_stage() {
            return financing_stage;
        }

        public String getFinancing_stage_title() {
            return financing_stage_title;
        }
    }
}
