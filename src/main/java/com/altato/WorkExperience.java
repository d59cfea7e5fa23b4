/*
 * Maps integer work-experience codes to year-range labels: 1-3, 3-5, 5-10 and 10+ years. Code -1
 * maps to None, "经验不限" (no experience limit), and so does any unknown or null code.
 */
package com.altato;

/**
 * 工作经验
 */
public enum WorkExperience {
    None(-1, "经验不限"),
    One2Three(1, "1-3年"),
    Three2Five(2, "3-5年"),
    Five2Ten(3, "5-10年"),
    TenPlus(4, "10年以上");

    /**
     * Not final and exposed through setters, so setCode or setDesc changes the shared constant
     * everywhere, along with later isValid and valueOf results.
     */
    private int code;
    private String desc;

    WorkExperience(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 判断是否处于工作经验中
     */
    public static boolean isValid(Integer type) {

        // Returns true for -1 as well, because None carries that code.
        for (WorkExperience t : WorkExperience.values()) {
            if (t.code == type) {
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
     * Looks a constant up by its code. valueOf(2) gives Three2Five, and valueOf(9) or
     * valueOf(null) gives None.
     */
    public static WorkExperience valueOf(Integer code) {
        if (code == null) {
            return None;
        } else {
            for (WorkExperience t : WorkExperience.values()) {
                if (t.code == code) {
                    return t;
                }
            }
            return None;
        }
    }

}
