/*
 * Serializable holder for an exchange-contact message whose exchange_message field, per the sample
 * above, carries a nested JSON object. messageBean models that nested object, and its getMessage
 * pulls the text out, falling back to a fixed request prompt.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import android.text.TextUtils;

import com.albevan.nim.uikit.ralvonia.common.util.GsonUtil;

import java.io.Serializable;

public class ExchangeContactInformationBean implements Serializable {

    /**
     * exchange_message : {"exchange_message":"我想要和您申请交换联系方式，是否同意？","job_id":1121397,"status":0}
     */

    private String exchange_message;

    public String getExchange_message() {
        return exchange_message;
    }

    public void setExchange_message(String exchange_message) {
        this.exchange_message = exchange_message;
    }

    public static class messageBean implements Serializable {

        /**
         * exchange_message : 我想要和您申请交换联系方式，是否同意？
         * job_id : 1121397
         * status : 0
         */

        private String exchange_message;
        private int job_id;
        private int status;

        public String getExchange_message() {
            return exchange_message;
        }

        public int getJob_id() {
            return job_id;
        }

        /**
         * 内容解析
         */
        public String getMessage() {
            // Null or empty input skips parsing and returns the fixed prompt. Otherwise the field
            // is parsed as a messageBean and that bean's exchange_message is returned, e.g.
            // {"exchange_message":"hi","job_id":1,"status":0} gives hi, while a parsed object
            // without that key gives null. Any exception while parsing, casting or reading the
            // result yields the fixed prompt.
            if (TextUtils.isEmpty(exchange_message)) {
                return "我想要和您申请交换联系方式，是否同意？";
            }
            try {
                messageBean mMessageBean = (messageBean) GsonUtil.fromJson(exchange_message, messageBean.class);
                return mMessageBean.exchange_message;
            } catch (Exception e) {
                return "我想要和您申请交换联系方式，是否同意？";
            }
        }

        public int getStatus() {
            return status;
        }

        public void setExchange_message(String exchange_message) {
            this.exchange_message = exchange_message;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
