/*
 * Response model for the choices offered when editing company basics: lists of industries,
 * staff-size ranges and financing stages, on top of GeneralResult. Industries form a two-level
 * tree, each IndustryBean holding child entries, while staff-size and financing-stage options are
 * flat item_id and title pairs. Any list is null when the response omitted it.
 */
package com.ixvelia.tonggaoguanjia.company.infor;

import com.ixvelia.tonggaoguanjia.entity.GeneralResult;

import java.util.List;

/**
 * @Description:公司基本信息的可选项：行业（含子行业）、人员规模、融资阶段
 */
public class CompanySelectConfig extends GeneralResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IndustryBean> industry;
        private List<StaffNumBean> staff_num;
        private List<FinancingStageBean> financing_stage;

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<StaffNumBean> getStaff_num() {
            return staff_num;
        }

        public List<FinancingStageBean> getFinancing_stage() {
            return financing_stage;
        }

        /**
         * getChild returns null when an industry has no child list in the response, so walking the
         * tree needs a null check.
         */
        public static class IndustryBean {
            private String item_id;
            private String title;
            private List<ChildBean> child;

            public String getTitle() {
                return title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * Child industries, like the two flat option types below, have setters as well as
             * getters, so their item_id and title can be changed after parsing.
             */
            public static class ChildBean {
                private String item_id;
                private String title;

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

        /**
         * One staff-size option as an item_id and title pair.
         */
        public static class StaffNumBean {
            private String item_id;
            private String title;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One financing-stage option, with the same item_id and title shape as StaffNumBean.
         */
        public static class FinancingStageBean {
            private String item_id;
            private String title;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
