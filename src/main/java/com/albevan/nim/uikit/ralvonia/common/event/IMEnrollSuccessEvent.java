/*
 * Holds an int job id and a string entAccountId, both set by the constructor and still mutable
 * through the setters, so the same instance can be reused with new values.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

/**
 * =====================================
 *
 * IM 报名成功通知
 *
 * =====================================
 */
public class IMEnrollSuccessEvent {

    int jobId;
    String entAccountId;

    public IMEnrollSuccessEvent(int jobId, String entAccountId) {
        this.jobId = jobId;
        this.entAccountId = entAccountId;
    }

    public String getEntAccountId() {
        return entAccountId;
    }

    public int getJobId() {
        return jobId;
    }

    public void setEntAccountId(String entAccountId) {
        this.entAccountId = entAccountId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }
}
