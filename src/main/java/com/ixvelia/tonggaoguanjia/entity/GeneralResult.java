/*
 * Base reply carrying only a status code and a message. CompanyResult, EditCompanyDetailIndex and
 * IdentityAliStatusInfo extend it with their own data. It is the only result class here that has
 * setters.
 */
package com.ixvelia.tonggaoguanjia.entity;

/**
 * @Description:只带状态和提示的返回
 */
public class GeneralResult {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
