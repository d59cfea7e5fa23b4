package com.altato.user.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Calendar entry; the constructor used decides which fields are set, and the rest keep Java
 * defaults.
 */
public class JobCalendarItem extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -8159681084879869032L;

    public String jobTitle;
    public Calendar calc;
    public String title;
    public boolean isEnrol;
    public boolean isEmployment;
    public boolean isComplete;
    public int jobId;
    public boolean isConfirmed;
    public boolean isShowDay;
    public boolean isAccurateJob;
    public long jobStartTime;
    public long jobEntTime;

    public JobCalendarItem(boolean isAccurate,
                           int jobId2,
                           String jobTitle2,
                           Calendar calc2,
                           String title2,
                           boolean isEnrol2,
                           boolean isEmployment2,
                           boolean isShowDay2,
                           long jobStartTime2,
                           long jobEntTime2) {
        // Stores a copy, so a later add(DAY_OF_MONTH, 1) on the caller's Calendar leaves this
        // item's date unchanged; null leaves calc null.
        if (calc2 != null) {
            this.calc = (Calendar) calc2.clone();
        }
        this.title = title2;
        this.isEnrol = isEnrol2;
        this.isEmployment = isEmployment2;
        this.jobId = jobId2;
        this.jobTitle = jobTitle2;
        this.isShowDay = isShowDay2;
        this.isAccurateJob = isAccurate;
        this.jobStartTime = jobStartTime2;
        this.jobEntTime = jobEntTime2;


    }

    /**
     * Sets no calendar or title, so calc and title stay null.
     */
    public JobCalendarItem(int jobId2, boolean isEnrol2, boolean isEmployment2, boolean isComplete2) {
        this.jobId = jobId2;
        this.isEnrol = isEnrol2;
        this.isEmployment = isEmployment2;
        this.isComplete = isComplete2;
    }

    public JobCalendarItem(int jobId2, boolean isConfirmed2) {
        this.jobId = jobId2;
        this.isConfirmed = isConfirmed2;
    }
}
