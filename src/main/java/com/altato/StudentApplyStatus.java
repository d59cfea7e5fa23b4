/*
 * Apply statuses keyed by an int code with labels; None (-1) covers a missing or unknown status,
 * and both lookups scan values() comparing codes.
 */
package com.altato;

/***
 * 参与状态
 */
public enum StudentApplyStatus {
    None(-1, ""),
    NOApply(0, "没报名"),
    HasApply(1, "已报名");

    /**
     * Not final: setCode and setDesc change the shared constant for the whole process, and later
     * isValid and valueOf calls see the new code.
     */
    private int code;
    private String desc;

    /**
     * A null code throws NullPointerException on unboxing; valueOf handles null.
     */
    public static boolean isValid(Integer integer) {
        // -1 counts as valid because None carries it; isValid(2) is false.
        for (StudentApplyStatus val : StudentApplyStatus.values()) {
            if (val.code == integer)
                return true;
        }
        return false;
    }


    private StudentApplyStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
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
     * Null and unknown codes both give None; 0 is NOApply, not None.
     */
    public static StudentApplyStatus valueOf(Integer integer) {
        if (integer == null)
            return None;
        // Example: valueOf(1) gives HasApply, and valueOf(5) falls through to None.
        for (StudentApplyStatus val : StudentApplyStatus.values()) {
            if (val.code == integer)
                return val;
        }
        return None;
    }

}
