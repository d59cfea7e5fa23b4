/*
 * Maps integer salary-unit codes to unit labels: yuan per day, per hour, per month or per time.
 * Code -1 maps to None with an empty label, and so does any unknown or null code.
 */
package com.altato;

/**
 * 薪水单位
 */
public enum SalaryUnit2 {
    None(-1, ""),
    YUAN_DAY(1, "元/天"),
    YUAN_HOUR(2, "元/时"),
    YUAN_MONTH(3, "元/月"),
    YUAN_PER_COUNT(4, "元/次");

    /**
     * Not final and exposed through setters, so setCode or setDesc changes the shared constant for
     * the whole process, along with later isValid and valueOf results.
     */
    private int code;
    private String desc;

    SalaryUnit2(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * 判断是否处于枚举中
     */
    public static boolean isValid(Integer type) {
        // -1 counts as valid here because None carries that code.
        for (SalaryUnit2 t : SalaryUnit2.values()) {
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
     * Overloads the generated valueOf(String) with a lookup by code. valueOf(3) gives YUAN_MONTH,
     * while valueOf(7) and valueOf(null) both give None.
     */
    public static SalaryUnit2 valueOf(Integer code) {
        if (code == null) {
            return None;
        } else {
            for (SalaryUnit2 t : SalaryUnit2.values()) {
                if (t.code == code) {
                    return t;
                }
            }
            return None;
        }
    }

}
