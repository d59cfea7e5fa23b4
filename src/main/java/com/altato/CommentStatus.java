/*
 * Comment status codes with display labels, plus lookups from a nullable Integer code.
 */
package com.altato;

public enum CommentStatus {
    None(-1, ""),
    Untreated(0, "未评价"),
    Ok(1, "已评价"),

    ;


    private CommentStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches against the current codes, which the public setters can change at runtime.
     */
    public static boolean isValid(Integer code) {
        for (CommentStatus type : values()) {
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

    /**
     * null maps to None, but an unmatched code maps to Ok, so for example 7 reads as Ok, unlike
     * HomeTabType and JobType.
     */
    public static CommentStatus valueOf(Integer code) {
        if (code == null) {
            return None;
        }

        for (CommentStatus type : values()) {
            if (type.code == code) {
                return type;
            }
        }

        return Ok;
    }

    private int code;
    private String desc;
}
