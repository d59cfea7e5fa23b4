/*
 * Maps integer experience codes to constants with display labels. NONE (-1) is the fallback for
 * null or unknown codes.
 */
package com.altato;

public enum ExperienceLevel {

    NONE(-1, "经验不限"),
    ONE_THREE(1, "1-3年"),
    THREE_FIVE(2, "3-5年"),
    FIVE_TEN(3, "5-10年"),
    TEN_THEN(4, "10年以上");

    /**
     * A null v is unboxed for the == comparison and throws NullPointerException. valueOf returns
     * NONE instead.
     */
    public static boolean isValid(Integer v) {
        ExperienceLevel[] ens = values();
        for (ExperienceLevel it : ens) {
            if (it.code == v) {
                return true;
            }
        }
        return false;
    }

    ExperienceLevel(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }


    public String getDesc() {
        return desc;
    }


    /**
     * Constants are singletons, so this changes the code for every later isValid and valueOf
     * lookup across the app.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private int code;
    private String desc;

    /**
     * Overloads the implicit valueOf(String). valueOf(2) gives THREE_FIVE; valueOf(7) and
     * valueOf(null) both give NONE.
     */
    public static ExperienceLevel valueOf(Integer val) {
        if (val == null) {
            return ExperienceLevel.NONE;
        }
        for (ExperienceLevel it : ExperienceLevel.values()) {
            if (it.code == val) {
                return it;
            }
        }

        return ExperienceLevel.NONE;
    }
}
