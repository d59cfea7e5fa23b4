/*
 * Numbered targets for push messages, with labels. None (-1) is the fallback for null or unknown
 * codes.
 */
package com.altato;

public enum PushPageType {
    None(-1, ""),
    UserEnrollActivity(1, "我的报名页面"),
    UserStandUpActivity(2, "放鸽子页面"),
    EntComplaint(3, "雇主端被投诉"),
    EntParttimerMgr(4, "兼客管理页面"),
    JobPushPostListActivity(5, "推送过来，查看的职位列表页面"),
    UWebActivity(6, "推送过来，到web页面"),
    /**
     * The lone semicolon ends the constant list; the trailing comma before it is legal.
     */
    ;

    /**
     * Null v throws NullPointerException on unboxing; valueOf handles null instead.
     */
    public static boolean isValid(Integer v) {
        PushPageType[] ens = values();
        for (PushPageType it : ens) {
            if (it.code == v) {
                return true;
            }
        }
        return false;
    }

    PushPageType(int code, String desc) {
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
     * Mutates the shared constant, so every later lookup sees the new code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private int code;
    private String desc;

    /**
     * valueOf(6) returns UWebActivity; valueOf(0), valueOf(7) or valueOf(null) return None.
     */
    public static PushPageType valueOf(Integer val) {
        if (val == null) {
            return PushPageType.None;
        }
        for (PushPageType it : PushPageType.values()) {
            if (it.code == val) {
                return it;
            }
        }

        return PushPageType.None;
    }
}
