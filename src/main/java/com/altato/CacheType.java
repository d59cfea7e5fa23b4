/*
 * Enumerates cache kinds, each with a numeric code and a description. It converts codes back to
 * constants by a linear search of values(), and unknown or null codes fall back to None.
 */
package com.altato;

/**
 * 缓存类型
 */
public enum CacheType {
    None(0, ""),
    UserId(1, "保存登录用户的userid"),
    FriendVersion(2, "保存好友列表缓存index"),
    EntVersion(3, ""),
    FriendEntVersion(5, "保存雇主粉丝列表"),
    Function(7, ""),
    BDMenuJson(8, "BD Menu Json");

    private int code;
    private String desc;

    CacheType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unboxes code for the == comparison, so a null argument throws NullPointerException, whereas
     * valueOf returns None for null.
     */
    public static boolean isValid(Integer code) {
        for (CacheType c : CacheType.values()) {
            if (c.getCode() == code) {
                return true;
            }
        }
        return false;
    }

    public int getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.desc;
    }

    /**
     * Enum constants are process-wide singletons, so this changes the code seen everywhere,
     * including what isValid and valueOf match.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by code. Codes with no constant, such
     * as 4 or 6, return None.
     */
    public static CacheType valueOf(Integer code) {
        if (code == null)
            return CacheType.None;
        for (CacheType status : CacheType.values()) {
            if (status.getCode() == code) {
                return status;
            }
        }
        return CacheType.None;
    }
}
