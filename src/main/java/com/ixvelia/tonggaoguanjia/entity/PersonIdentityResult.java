/*
 * Wraps the list of identities returned for selection: a status and message around a data block
 * that holds id and name pairs.
 */
package com.ixvelia.tonggaoguanjia.entity;

import java.util.List;

/**
 * @Description:身份列表
 */
public class PersonIdentityResult {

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
        private List<IdentityDataBean> identity_data;

        public List<IdentityDataBean> getIdentity_data() {
            return identity_data;
        }

        /**
         * Unlike most beans here it has setters, so entries can be built or edited in code after
         * decoding.
         */
        public static class IdentityDataBean {
            /**
             * Primitive int, so an entry without an id reads as 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
