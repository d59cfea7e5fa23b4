/*
 * Response envelope with an int code, a TemplateDataListEntity payload and a message; only code
 * 200 counts as success.
 */
package com.jalnovel.platform.stackclient.bean;

import androidx.annotation.NonNull;

public class TemplateDataiResponse {
    public static final int SUCCESS = 200;
    private int code;
    private TemplateDataListEntity data;
    private String message;

    public int getCode() {
        return code;
    }

    public TemplateDataListEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static int getSUCCESS() {
        return SUCCESS;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(TemplateDataListEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns just the message, so string concatenation or logging shows it instead of the code or
     * data.
     */
    @NonNull
    @Override
    public String toString() {
        return message;
    }
}
