/*
 * Maps integer codes from -1 to 9 to jump targets with display labels. valueOf(Integer) returns
 * the constant with a matching code and falls back to None for null or unlisted codes; isValid
 * reports whether a code is listed, so isValid(0) is false because no constant uses 0, and
 * valueOf(0) returns None.
 */
package com.altato;

public enum JumpType {

    None(-1, ""),
    AppOpenUrl(1, "应用内打开链接"),
    SysOpenUrl(2, "应用外打开链接"),

    SameJob(3, "普通职位列表"),

    GrabJob(4, "抢单职位列表"),
    Special(5, "跳转到专题列表"),
    ARTICLE_CLASSIFY(6, "文章分类列表"),
    OPEN_APP_PAGE(7, "应用内打开原生页面"),

    EMPLOYER_AD(8, "雇主广告"),

    JOB_DETAIL(9, "岗位详情页"),
    ;

    public static final boolean isValid(Integer types) {
        JumpType[] status = JumpType.values();
        for (JumpType item : status) {
            if (item.code == types) return true;
        }
        return false;
    }

    JumpType(int code, String desc) {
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

    public static JumpType valueOf(Integer value) {
        if (value == null) return None;
        JumpType[] enums = JumpType.values();
        for (JumpType e : enums) {
            if (e.code == value) return e;
        }
        return None;
    }
}
