/*
 * Holds one job calendar entry. It is built by one of three constructors, each filling a different
 * subset of fields and leaving the rest at Java defaults (false, 0 or null).
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.Calendar;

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

    /**
     * Fills every field except isComplete and isConfirmed, which stay false.
     */
    public JobCalendarItem(boolean isAccurate,
                           int jobId,
                           String jobTitle,
                           Calendar calc,
                           String title,
                           boolean isEnrol,
                           boolean isEmployment,
                           boolean isShowDay,
                           long jobStartTime,
                           long jobEntTime) {
        // The Calendar is cloned so that later changes to the caller's Calendar, such as
        // add(Calendar.DAY_OF_MONTH, 1) in a loop, do not move this item's date. A null calc
        // leaves the field null.
        if (calc != null) {
            this.calc = (Calendar) calc.clone();
        }
        this.title = title;
        this.isEnrol = isEnrol;
        this.isEmployment = isEmployment;
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.isShowDay = isShowDay;
        this.isAccurateJob = isAccurate;
        this.jobStartTime = jobStartTime;
        this.jobEntTime = jobEntTime;


    }

    /**
     * Sets only the id and three status flags; calc and both titles stay null.
     */
    public JobCalendarItem(int jobId, boolean isEnrol, boolean isEmployment, boolean isComplete) {
        this.jobId = jobId;
        this.isEnrol = isEnrol;
        this.isEmployment = isEmployment;
        this.isComplete = isComplete;
    }

    public JobCalendarItem(int jobId, boolean isConfirmed) {
        this.jobId = jobId;
        this.isConfirmed = isConfirmed;
    }
}
