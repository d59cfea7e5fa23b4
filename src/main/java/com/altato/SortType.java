/*
 * Sort options, each an integer code with a display text. Codes map back to constants by scanning
 * values().
 */
package com.altato;

public enum SortType {
    None(-1, ""),
    defaultSort(1, "智能排序"),
    TimeSort(2, "最近发布"),
    PopularitySort(3, "最多阅读");

    private int code;
    private String desc;

    SortType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Reports whether any constant, None included, has the code, so isValid(-1) is true.
     */
    public static boolean isValid(Integer code) {
        SortType[] values = values();
        for (SortType value : values) {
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
     * Overloads the String valueOf. Null or an unmatched code gives None, so valueOf(2) yields
     * TimeSort and valueOf(9) yields None.
     */
    public static SortType valueOf(Integer code) {
        if (code == null) return SortType.None;
        SortType[] values = SortType.values();
        for (SortType value : values) {
            if (value.code == code) {
                return value;
            }
        }
        return SortType.None;
    }

}
