/*
 * Maps integer page codes to constants, each carrying a description; valueOf(Integer) returns None
 * for null or for an unmatched code.
 */
package com.altato;

public enum PageType {
    None(-1, ""),
    Special(0, "专题类型"),
    POST_LIST(1, "职位列表页面"),
    HOT_LIST(2, "热门职位页面");

    private int code;
    private String desc;

    PageType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static boolean isValid(Integer code) {
        PageType[] types = PageType.values();
        for (PageType type : types) {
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

    /**
     * Setters change the shared enum constant, so later isValid and valueOf lookups see the new
     * code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the first constant whose code matches: for example, 2 gives HOT_LIST and 5 gives
     * None.
     */
    public static PageType valueOf(Integer value) {
        if (value == null) return None;
        PageType[] types = PageType.values();
        for (PageType type : types) {
            if (type.code == value) {
                return type;
            }
        }
        return None;
    }
}
