/*
 * Maps the nested body, custom, page shape of a push payload to plain getters.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:推送消息 {"body":{"custom":{"page":"..."}}}
 */
public class PushInfo {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }
    }

    /**
     * Declared beside BodyBean, not inside it, yet reached only through body.custom; each level
     * can be null, so reading page needs a check at every step.
     */
    public static class CustomBean {
        private String page;

        public String getPage() {
            return page;
        }
    }
}
