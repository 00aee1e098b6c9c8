/*
 * Holds the tab list for the talent library. Each tab has a name, an id, two int flags and a list
 * of filters. Each filter names the parameter it submits, a title and its list of allowed values.
 * Only the filter's value list can be replaced after decoding.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:人才库的标签列表，每个标签带自己的筛选项（field 为提交的参数名，source 为可选值）
 */
public class TabListBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TabListInfo> tab_list;

        public List<TabListInfo> getTab_list() {
            return tab_list;
        }

        public static class TabListInfo {
            private String tab_name;
            private String item_id;
            /**
             * Kept as a raw int, not a boolean; absent in the input leaves 0.
             */
            private int is_need_location;
            /**
             * Same raw int form as is_need_location, with 0 when absent.
             */
            private int is_need_login;
            /**
             * Null when the tab has no filter block, so iterate only after a null check.
             */
            private List<FilterConfigBean> filter_config;

            public String getTab_name() {
                return tab_name;
            }

            public String getItem_id() {
                return item_id;
            }

            public int getIs_need_location() {
                return is_need_location;
            }

            public int getIs_need_login() {
                return is_need_login;
            }

            public List<FilterConfigBean> getFilter_config() {
                return filter_config;
            }

            public static class FilterConfigBean {
                private String field;
                private String title;
                private List<SourceBean> source;

                public String getField() {
                    return field;
                }

                public String getTitle() {
                    return title;
                }

                public List<SourceBean> getSource() {
                    return source;
                }

                /**
                 * The only setter in this tree, so a filter's value list can be swapped or trimmed
                 * in code while every other field stays as decoded.
                 */
                public void setSource(List<SourceBean> source) {
                    this.source = source;
                }

                /**
                 * Holds a single value string and no other field.
                 */
                public static class SourceBean {
                    private String value;

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
