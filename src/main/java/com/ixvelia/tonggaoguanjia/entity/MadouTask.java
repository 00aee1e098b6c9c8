/*
 * Holds the coin page data: a status, a message and a DataBean with the current coin balance and
 * two task lists, daily and award, which share the TasksBean type. Each task has a flag string
 * that, according to the class comment, decides what its button does. It also has a title, an
 * intro, a coin reward and an isfinish flag, where 1 means done.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:麻豆页：现有金币、每日任务和奖励任务（flag 决定按钮动作，isfinish 1 已完成）
 */
public class MadouTask {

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
        private int coin;
        private List<TasksBean> daily;
        private List<TasksBean> award;

        public int getCoin() {
            return coin;
        }

        public List<TasksBean> getDaily() {
            return daily;
        }

        public List<TasksBean> getAward() {
            return award;
        }

        public static class TasksBean {
            /**
             * flag is a String, so compare it with equals rather than ==.
             */
            private String flag;
            private String title;
            private String intro;
            private int coin;
            private int isfinish;

            public String getFlag() {
                return flag;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public int getCoin() {
                return coin;
            }

            public int getIsfinish() {
                return isfinish;
            }

            /**
             * setIsfinish lets a finished task be marked 1 locally without reloading. The coin
             * balance in DataBean has no setter and does not change with it.
             */
            public void setIsfinish(int isfinish) {
                this.isfinish = isfinish;
            }
        }
    }
}
