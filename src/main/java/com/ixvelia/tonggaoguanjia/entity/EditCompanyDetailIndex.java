/*
 * Reports how complete a company home page is. It adds a DataBean to the inherited status and
 * message, holding the company id, an integer completion rate and one review state for each
 * section (base info, images, intro).
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:企业主页完善程度与各部分审核状态（-2待完善 0审核中 1通过 -1未通过）
 */
public class EditCompanyDetailIndex extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company_id;
        private int complete_rate;
        /**
         * All three section states use the same code set, so one code-to-label mapping can serve
         * all of them.
         */
        private int base_info_complete_status;
        private int imgs_complete_status;
        private int intro_complete_status;

        public String getCompany_id() {
            return company_id;
        }

        public int getComplete_rate() {
            return complete_rate;
        }

        public int getBase_info_complete_status() {
            return base_info_complete_status;
        }

        public int getImgs_complete_status() {
            return imgs_complete_status;
        }

        public int getIntro_complete_status() {
            return intro_complete_status;
        }
    }
}
