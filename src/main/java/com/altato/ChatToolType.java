/*
 * Lists the chat toolbar item types, each carrying an integer code and a display label, and maps
 * codes back to constants with a linear scan, falling back to None for a null or unmatched code.
 */
package com.altato;

/**
 * 聊天工具项类型
 */
public enum ChatToolType {
    None(-1, ""),
    Albums(1, "打开相册"),
    Face(2, "打开表情"),
    QuickReply(3, "常用语快捷回复");

    private ChatToolType(int code,String desc){
       this.code = code;
       this.desc = desc;
    }

    /**
     * The Integer is unboxed for the comparison, so a null code throws NullPointerException; -1
     * passes because None holds it.
     */
    public static boolean isValid(Integer code){
        for (ChatToolType chatToolType: ChatToolType.values()) {
            if(chatToolType.code == code){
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

    public static ChatToolType valueOf(Integer code){
        if(code == null){
            return None;
        }
        for (ChatToolType chatToolType: ChatToolType.values()) {
            if(chatToolType.code == code){
                return chatToolType;
            }
        }
        return None;
    }
}
