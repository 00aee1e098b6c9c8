/*
 * Holds the list of booking targets shown as filter tabs, each with a title and an id.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:约单对象列表（筛选页的标签）
 */
public class YuedanAllTargetIndex {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<TargetBean> target;

        public List<TargetBean> getTarget() { return target; }

        /**
         * Has setters, so targets can be built or relabelled in code, for example to add an extra
         * entry before showing the list.
         */
        public static class TargetBean {
            private String title;
            /**
             * A String id, so compare it with equals.
             */
            private String target_id;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getTarget_id() { return target_id; }
            public void setTarget_id(String target_id) { this.target_id = target_id; }
        }
    }
}
