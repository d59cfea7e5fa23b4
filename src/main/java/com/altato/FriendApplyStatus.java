/*
 * Maps friend-application status codes to constants, each with a description; both lookups scan
 * values() in declaration order.
 */
package com.altato;

/**
 * 申请状态
 */
public enum FriendApplyStatus {
    None(-1, ""),
    Untreated(0, "未处理（显示添加）"),
    Succ(1, "成功（对方接受我的申请）"),
    Accept(2, "已申请（待接受）");

    FriendApplyStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static boolean isValid(Integer code) {
        FriendApplyStatus[] list = values();
        for (FriendApplyStatus item : list) {
            if (item.code == code) {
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
     * A null or unknown code gives None, and -1 matches None itself. Example: valueOf(1) is Succ
     * and valueOf(5) is None, while isValid(5) is false and isValid(-1) is true.
     */
    public static FriendApplyStatus valueOf(Integer code) {
        if (code == null) {
            return FriendApplyStatus.None;
        }
        FriendApplyStatus[] list = values();
        for (FriendApplyStatus item : list) {
            if (item.code == code) {
                return item;
            }
        }
        return FriendApplyStatus.None;
    }
}
