/*
 * Serializable holder pairing a question with its answer and two numeric job ids; it has no logic
 * beyond getters and setters, so values are kept exactly as set.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.io.Serializable;

public class AutoQABean implements Serializable {
    private String question;
    private String answer;

    /**
     * Both ids are longs and stay 0 until their setters run.
     */
    private long job_id;//职位id
    private long apply_job_id;//职位报名id

    public String getAnswer() {
        return answer;
    }

    public long getApply_job_id() {
        return apply_job_id;
    }

    public long getJob_id() {
        return job_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setApply_job_id(long apply_job_id) {
        this.apply_job_id = apply_job_id;
    }

    public void setJob_id(long job_id) {
        this.job_id = job_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
