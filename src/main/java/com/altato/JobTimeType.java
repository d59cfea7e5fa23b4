/*
 * Maps work-time codes to constants, each with a description; lookups scan values() and fall back
 * to None.
 */
package com.altato;

/**
 * 用工时间
 */
public enum JobTimeType {
    None(-1, "不限"),
    Weekend(1, "周末"),
    WorkDay(2, "工作日"),
    SummerAndWinter(3, "寒暑假"),
    Holiday(4, "节假日");

    JobTimeType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static boolean isValid(Integer code) {
        JobTimeType[] list = values();
        for (JobTimeType item : list) {
            if (item.code == code) {
                return true;
            }
        }
        return false;
    }

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A null or unknown code gives None. Example: valueOf(3) is SummerAndWinter and valueOf(7) is
     * None; -1 matches None, so isValid(-1) is true.
     */
    public static JobTimeType valueOf(Integer code) {
        if (code == null) {
            return JobTimeType.None;
        }
        JobTimeType[] list = values();
        for (JobTimeType item : list) {
            if (item.code == code) {
                return item;
            }
        }
        return JobTimeType.None;
    }
}
