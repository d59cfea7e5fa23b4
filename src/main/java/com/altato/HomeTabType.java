/*
 * Codes and labels for the selected home tab on the user and employer sides; null and unknown
 * codes resolve to None.
 */
package com.altato;

public enum HomeTabType {
    None(-1, ""),
    UserIndex(1, "兼客首页选中"),
    EntIndex(2, "雇主首页选中"),
    ZhaiTask(3, "宅任务首页"),
    Msg(4, "消息列表选中"),
    UserMe(5, "兼客页面的我"),
    EntMe(6, "雇主页面的我"),
    ;


    private HomeTabType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * None's -1 counts as a valid code here.
     */
    public static boolean isValid(Integer code) {
        for (HomeTabType type : values()) {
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

    public static HomeTabType valueOf(Integer code) {
        if (code == null) {
            return None;
        }

        for (HomeTabType type : values()) {
            if (type.code == code) {
                return type;
            }
        }

        return None;
    }

    private int code;
    private String desc;
}
