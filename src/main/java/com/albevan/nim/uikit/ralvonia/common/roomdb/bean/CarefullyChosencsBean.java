/*
 * Serializable container holding a long id and a list of item beans. Each item carries a configure
 * id, title, cover image, open URL, ad type code, description, job list id and topic id.
 * CarefullyChosencsBeanConverter turns the whole bean into a string for Room, and
 * CarefullyChosencsItemBeanConverter does the same for an item list.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.io.Serializable;
import java.util.List;

public class CarefullyChosencsBean implements Serializable {

    private long carefully_chosencs_id;
    /**
     * Null until set. The getter hands back this same list object, so changes made through it
     * alter this bean.
     */
    private List<CarefullyChosencsItemBean> message_list;

    public long getCarefully_chosencs_id() {
        return carefully_chosencs_id;
    }

    public List<CarefullyChosencsItemBean> getMessage_list() {
        return message_list;
    }

    public void setCarefully_chosencs_id(long carefully_chosencs_id) {
        this.carefully_chosencs_id = carefully_chosencs_id;
    }

    public void setMessage_list(List<CarefullyChosencsItemBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * A non-static inner class, so every instance holds a hidden reference to an enclosing
     * CarefullyChosencsBean. It must be created through an outer instance (outer.new
     * CarefullyChosencsItemBean()), and Java serialization of an item also writes that enclosing
     * bean.
     */
    public class CarefullyChosencsItemBean implements Serializable {

        private long configure_id;
        private String title;
        private String cover_img;
        private String open_url;
        /**
         * Kept as a raw int code; no values are defined or checked here.
         */
        private int ad_type;
        private String desc;
        private long job_list_id;
        private long topic_id;

        public int getAd_type() {
            return ad_type;
        }

        public long getConfigure_id() {
            return configure_id;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getDesc() {
            return desc;
        }

        public long getJob_list_id() {
            return job_list_id;
        }

        public String getOpen_url() {
            return open_url;
        }

        public String getTitle() {
            return title;
        }

        public long getTopic_id() {
            return topic_id;
        }

        public void setAd_type(int ad_type) {
            this.ad_type = ad_type;
        }

        public void setConfigure_id(long configure_id) {
            this.configure_id = configure_id;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setJob_list_id(long job_list_id) {
            this.job_list_id = job_list_id;
        }

        public void setOpen_url(String open_url) {
            this.open_url = open_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(long topic_id) {
            this.topic_id = topic_id;
        }
    }
}
