/*
 * Maps message category codes to Chinese descriptions, with None (-1) for unknown codes.
 */
package com.altato;

public enum MessageType2 {
    None(-1, ""),
    Ent(1, "雇主"),
    RalvoNia(2, "兼客"),
    More(3, "功能号"),
    RalvoNiaAndEnt(4, "兼客和雇主"),
    Group(5, "群组消息"),
    Server(998, "客服"),
    FriendApply(999, "好友申请消息");

    private int code;
    private String desc;

    public static boolean isValid(Integer code) {
        MessageType2[] values = MessageType2.values();
        for (MessageType2 codeType : values) {
            // The Integer is unboxed for this comparison, so a null code throws
            // NullPointerException here, unlike valueOf.
            if (codeType.code == code) {
                return true;
            }
        }
        return false;
    }

    MessageType2(int code, String desc) {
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
     * Enum constants are single shared instances, so a new code changes what isValid and valueOf
     * match for every caller.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Overloads the built-in valueOf(String); null and unmatched codes both give None, so 998
     * gives Server and 0 gives None.
     */
    public static MessageType2 valueOf(Integer code) {
        if (code == null) {
            return None;
        }
        MessageType2[] values = MessageType2.values();
        for (MessageType2 codeType : values) {
            if (codeType.code == code) {
                return codeType;
            }
        }
        return None;
    }
}
