/*
 * Holds a success flag, an error text and an image URL.
 */
package com.jalnovel.platform.stackclient.bean;

public class UploadImgBean {

    //是否成功
    private boolean isSucc;
    //失败原因
    private String error;
    //服务器上的地址
    private String imgUrl;

    /**
     * A null error or URL reads back as an empty string, so these getters never return null.
     */
    public String getError() {
        return error == null ? "" : error;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public boolean isSucc() {
        return this.isSucc;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSucc(boolean succ) {
        this.isSucc = succ;
    }
}
