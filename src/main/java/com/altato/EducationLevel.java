/*
 * Pairs each education level with an integer code from -1 to 7 and a display label.
 * valueOf(Integer) overloads the generated valueOf(String) and returns NONE for null or any
 * unlisted code, while isValid tells whether a code is listed at all; for example isValid(-1) is
 * true because NONE itself uses -1, and valueOf(9) gives NONE.
 */
package com.altato;

public enum EducationLevel {

    NONE(-1, "学历不限"),

    SENIOR_HIGH(0, "高中"),

    JUNIOR_COLLEGE(1, "大专"),

    UNDERGRADUATE(2, "本科"),

    GRADUATE_STUDENT(3, "硕士研究生"),

    DOCTORAL_STUDENTS(4, "博士研究生"),
    OTHER(5, "其他"),

    JUNIOR_MIDDLE(6, "初中及以下"),

    SECONDARY_SPECIALIZED(7, "中专"),
    ;

    public static final boolean isValid(Integer types) {
        EducationLevel[] status = EducationLevel.values();
        for (EducationLevel item : status) {
            if (types != null && item.code == types) return true;
        }
        return false;
    }

    EducationLevel(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    private int code;
    private String desc;

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static EducationLevel valueOf(Integer value) {
        if (value == null) return NONE;
        EducationLevel[] enums = EducationLevel.values();
        for (EducationLevel e : enums) {
            if (e.code == value) return e;
        }
        return NONE;
    }
}
