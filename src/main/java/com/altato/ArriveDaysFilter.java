/*
 * Lists arrival-day filters, each with an integer code and a display text, and maps codes back to
 * constants by a linear scan over values().
 */
package com.altato;

public enum ArriveDaysFilter {
    None(-1, ""),
    ALL(0, "全部到岗"),

    SECOND(2, "到岗2天以上"),

    THREE(3, "到岗3天以上"),

    FIVE(5, "到岗5天以上"),

    Days_No_Limit(-2, "不限");

    private int code;
    private String desc;

    ArriveDaysFilter(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static boolean isValid(Integer code) {
        ArriveDaysFilter[] values = ArriveDaysFilter.values();
        for (ArriveDaysFilter value : values) {
            // Unboxes the Integer argument for the comparison. isValid(-1) is true because None
            // carries -1.
            if (value.code == code) {
                return true;
            }
        }
        return false;
    }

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
     * Overloads the String valueOf. Null or an unmatched code yields None rather than throwing, so
     * valueOf(2) returns SECOND and valueOf(4) returns None.
     */
    public static ArriveDaysFilter valueOf(Integer code) {
        if (code == null) return ArriveDaysFilter.None;
        ArriveDaysFilter[] values = ArriveDaysFilter.values();
        for (ArriveDaysFilter value : values) {
            if (value.code == code) {
                return value;
            }
        }
        return ArriveDaysFilter.None;
    }
}
