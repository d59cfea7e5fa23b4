/*
 * Job posting types with codes and labels; no constant has code 2, so valueOf(2) gives None.
 */
package com.altato;

public enum JobType {
    None(-1, ""),
    NORMAL(1, "普通职位"),
    Behalf(3, "代发职位"),
    quick(4, "快招职位"),

    ;


    private JobType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares by code, with None's -1 counted as valid.
     */
    public static boolean isValid(Integer code) {
        for (JobType type : values()) {
            if (type.code == code) {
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

    public static JobType valueOf(Integer code) {
        if (code == null) {
            return None;
        }

        for (JobType type : values()) {
            if (type.code == code) {
                return type;
            }
        }

        return None;
    }

    private int code;
    private String desc;
}
