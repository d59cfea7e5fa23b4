/*
 * Maps integer codes from -1 to 5 to recruitment outcomes with display labels. valueOf(Integer)
 * returns the matching constant, so valueOf(3) gives PostAttractedOver, and it falls back to None
 * for null or an unlisted code such as 7; isValid reports whether a code is listed.
 */
package com.altato;

public enum RecruitResult {

    None(-1, ""),

    RegistrationSuccessful(1, "报名成功"),

    NotHiring(2, "不予录用"),
    PostAttractedOver(3, "职位已招满"),

    PhoneUnableConnect(4, "电话无法接通"),

    Other(5, "其他"),
    ;

    public static final boolean isValid(Integer types) {
        RecruitResult[] status = RecruitResult.values();
        for (RecruitResult item : status) {
            if (item.code == types) return true;
        }
        return false;
    }

    RecruitResult(int code, String desc) {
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

    public static RecruitResult valueOf(Integer value) {
        if (value == null) return None;
        RecruitResult[] enums = RecruitResult.values();
        for (RecruitResult e : enums) {
            if (e.code == value) return e;
        }
        return None;
    }
}
