/*
 * Enumerates filter kinds with a numeric code and description, and looks codes up by linear search
 * over values(). Unknown or null codes fall back to None, whose own code is -1.
 */
package com.altato;

/**
 * 筛选类型
 */
public enum FilterType {
    None(-1, ""),
    SettlementMethod(1, ""),
    Location(2, ""),
    Sorting(3, ""),
    Class(4, "");

    private int code;
    private String desc;

    FilterType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unboxes code for the comparison, so a null argument throws NullPointerException instead of
     * returning false.
     */
    public static boolean isValid(Integer code) {
        for (FilterType c : FilterType.values()) {
            if (c.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Changes the shared constant for the whole process, which also changes what isValid and
     * valueOf match.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by code, for example valueOf(2) gives
     * Location and valueOf(9) gives None.
     */
    public static FilterType valueOf(Integer code) {
        if (code == null)
            return FilterType.None;
        for (FilterType status : FilterType.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return FilterType.None;
    }
}
