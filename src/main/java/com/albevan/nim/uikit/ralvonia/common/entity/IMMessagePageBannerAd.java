/*
 * Carries the data for one banner ad on the message page: its ids, name, content, image and detail
 * URLs, type, status, ordering, city and limits. Nothing here is derived or checked: each getter
 * returns its field as stored and each setter overwrites it.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMMessagePageBannerAd {
    /**
     * The six private fields can be reached only through their accessors. The other public fields
     * can also be read or written directly, which skips the accessors.
     */
    private String ad_content;
    public int ad_detail_id;
    public String ad_detail_url;
    public int ad_id;
    public String ad_name;
    private int ad_order_num;
    private int ad_site_id;
    private int ad_status;
    public int ad_type;
    private int city_id;
    /**
     * The creation time is held in an int, not a long.
     */
    private int create_time;
    public String img_url;
    /**
     * The capital L in need_Login carries into the accessor names getNeed_Login and setNeed_Login.
     */
    public int need_Login;
    public int popup_limit;
    public String sdk_ad_type;
    /**
     * Unset String fields come back as null and unset int fields as 0, because no defaults are
     * assigned.
     */
    public String getAd_content() {
        return ad_content;
    }

    public int getAd_detail_id() {
        return ad_detail_id;
    }

    public String getAd_detail_url() {
        return ad_detail_url;
    }

    public int getAd_id() {
        return ad_id;
    }

    public String getAd_name() {
        return ad_name;
    }

    public int getAd_order_num() {
        return ad_order_num;
    }

    public int getAd_site_id() {
        return ad_site_id;
    }

    public int getAd_status() {
        return ad_status;
    }

    public int getAd_type() {
        return ad_type;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getNeed_Login() {
        return need_Login;
    }

    public int getPopup_limit() {
        return popup_limit;
    }

    public String getSdk_ad_type() {
        return sdk_ad_type;
    }

    public void setAd_content(String ad_content) {
        this.ad_content = ad_content;
    }

    public void setAd_detail_id(int ad_detail_id) {
        this.ad_detail_id = ad_detail_id;
    }

    public void setAd_detail_url(String ad_detail_url) {
        this.ad_detail_url = ad_detail_url;
    }

    public void setAd_id(int ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public void setAd_order_num(int ad_order_num) {
        this.ad_order_num = ad_order_num;
    }

    public void setAd_site_id(int ad_site_id) {
        this.ad_site_id = ad_site_id;
    }

    public void setAd_status(int ad_status) {
        this.ad_status = ad_status;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setNeed_Login(int need_Login) {
        this.need_Login = need_Login;
    }

    public void setPopup_limit(int popup_limit) {
        this.popup_limit = popup_limit;
    }

    public void setSdk_ad_type(String sdk_ad_type) {
        this.sdk_ad_type = sdk_ad_type;
    }
}
