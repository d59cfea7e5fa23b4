/*
 * Maps a post's numeric status code from data to a constant with a display label. valueOf returns
 * None for null and falls back to UNAUDITING for an unknown code.
 */
package com.altato;

public enum PostStatus {
    None(-1, ""),
    UNAUDITING(1, "待审核"),
    RELEASE(2, "已发布"),
    CLOSE(3, "已结束");

    private int code;
    private String desc;

    /**
     * Expects a non-null code; None's -1 counts as valid.
     */
    public static boolean isValid(Integer integer) {
        for (PostStatus val : PostStatus.values()) {
            if (val.code == integer)
                return true;
        }
        return false;
    }


    private PostStatus(int code, String desc) {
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
     * These setters change a shared enum constant, so any change is seen by every user of that
     * constant.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public static PostStatus valueOf(Integer integer) {
        if (integer == null)
            return None;
        for (PostStatus val : PostStatus.values()) {
            if (val.code == integer)
                return val;
        }
        // The literal boxes to Integer and resolves to this overload, which yields UNAUDITING.
        return valueOf(1);
    }

}
