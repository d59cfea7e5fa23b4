package com.altato;

/**
 * Settings of the date wheel dialog (MibeTraDialog), filled by its Builder.
 */
public class DatePickerConfig {
    public DateSetListener callback;
    public String title = "";
    public String cancelText = "取消";
    public String sureText = "确定";
    public int toolbarBackground = android.R.color.white;
    public MibeTraMode mode = MibeTraMode.ALL;
    /** Null means no bound on that side. */
    public TimeLimit minTime;
    public TimeLimit maxTime;
    public TimeLimit startTime = new TimeLimit(System.currentTimeMillis());
    public boolean cyclic = true;
    /** A wheel with fewer choices than this does not wrap around. */
    public int cyclicThreshold = 3;
    public String yearUnit = "年";
    public String monthUnit = "月";
    public String dayUnit = "日";
    public String hourUnit = "时";
    public String minuteUnit = "分";
}
