/*
 * Holds the company verification status reply, adding a DataBean to the status and message
 * inherited from GeneralResult. The DataBean carries a verification state, the submitted
 * verification record (RealcompanyBean) and a sample to show the user (ExampleBean).
 * RealcompanyBean and ExampleBean are nested in CompanyResult itself rather than inside DataBean,
 * so they are named CompanyResult.RealcompanyBean and CompanyResult.ExampleBean, and they are
 * reached through getData().
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:企业认证状态（认证资料、示例说明）
 */
public class CompanyResult extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is the company's verification state, separate from the inherited top-level status,
         * which describes the reply as a whole.
         */
        private int status;
        private RealcompanyBean realcompany;
        private ExampleBean example;

        public int getStatus() {
            return status;
        }

        public RealcompanyBean getRealcompany() {
            return realcompany;
        }

        public ExampleBean getExample() {
            return example;
        }
    }

    /**
     * All fields are Strings with getters only, so a record cannot be changed through this class
     * once it is read. Values such as bank_number and company_code stay as text, so any leading
     * zeros are kept.
     */
    public static class RealcompanyBean {
        private String company_name;
        private String company_code;
        private String bank_number;
        private String bank_name;
        private String contact;
        private String invite_code;
        private String img_yyzz;
        private String audit_content;
        private String pay_time_text;
        private String pay_bank;

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_code() {
            return company_code;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getContact() {
            return contact;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getImg_yyzz() {
            return img_yyzz;
        }

        public String getAudit_content() {
            return audit_content;
        }

        public String getPay_time_text() {
            return pay_time_text;
        }

        public String getPay_bank() {
            return pay_bank;
        }
    }

    public static class ExampleBean {
        private String img;
        private String content;
        /**
         * img_rate is a String, so a caller that uses it as a number must parse it first.
         */
        private String img_rate;

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getImg_rate() {
            return img_rate;
        }
    }
}
