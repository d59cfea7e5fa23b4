/*
 * Maps a registration channel's numeric code to a constant with a display label. Both null and
 * unknown codes resolve to None through valueOf.
 */
package com.altato;

public enum RegistrationType {
    None(-1, ""), RegistrationPlatform(1, "平台报名"), PersonnelMakeup(2, "人员补录"), PromotionStaff(3, "人员推广");


    private int code;
    private String desc;

    /**
     * Expects a non-null code, because comparing with the int field unboxes it; a code of -1
     * counts as valid because it matches None.
     */
    public static boolean isValid(Integer integer) {
        for (RegistrationType val : RegistrationType.values()) {
            if (val.code == integer)
                return true;
        }
        return false;
    }


    private RegistrationType(int code, String desc) {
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
     * The setters change a shared enum constant, which alters its code or label everywhere it is
     * used.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public static RegistrationType valueOf(Integer integer) {
        if (integer == null)
            return None;
        for (RegistrationType val : RegistrationType.values()) {
            if (val.code == integer)
                return val;
        }
        // An unknown code, such as 4, yields None rather than throwing.
        return None;
    }

}
