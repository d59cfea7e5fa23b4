/*
 * Lists height requirement options, each with an integer code and a display label, and converts
 * codes back to constants; None, code -1, is returned for a null or unknown code.
 */
package com.altato;

/**
 * 身高限制
 */
public enum HeightLimit {
    None(-1, ""),
    Height_No_Limit(0, "不限"),
    ONE_HUNDRED_AND_SIXTY(1, "160cm以上"),
    ONE_HUNDRED_AND_SIXTY_FIVE(2, "165cm以上"),
    ONE_HUNDRED_AND_SIXTY_EIGHT(3, "168cm以上"),
    ONE_HUNDRED_AND_SEVENTY(4, "170cm以上"),
    ONE_HUNDRED_AND_SEVENTY_FIVE(5, "175cm以上"),
    ONE_HUNDRED_AND_EIGHTY(6, "180cm以上");

    private HeightLimit(int code,String desc){
       this.code = code;
       this.desc = desc;
    }

    /**
     * Compares by unboxing the Integer, so a null argument throws NullPointerException rather than
     * returning false.
     */
    public static boolean isValid(Integer code){
        for (HeightLimit heightLimit:HeightLimit.values()) {
            if(heightLimit.code == code){
                return true;
            }
        }
        return false;
    }
    private int code;
    private String desc;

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
     * Code 0 maps to Height_No_Limit, not None; only -1, null or an unlisted code gives None.
     */
    public static HeightLimit valueOf(Integer code){
        if(code == null){
            return None;
        }
        for (HeightLimit heightLimit:HeightLimit.values()) {
            if(heightLimit.code == code){
                return heightLimit;
            }
        }
        return None;
    }
}
