/*
 * Maps codes for how a job application ended to Chinese descriptions, with None (-1) for unknown
 * codes.
 */
package com.altato;

public enum TradeFinishType {
    None(-1, ""), CancelApply(1, "取消报名"),
    EntRefuse(2, "雇主拒绝"),
    Complete(3, "结算完成"),
    NoCome(4, "兼客未到岗"),
    NODeal(5, "雇主24小时未处理 "),
    JobClosed(6, "职位关闭 (兼客被录用过)");

    private int code;
    private String desc;

    public static boolean isValid(Integer code) {
        TradeFinishType[] values = TradeFinishType.values();
        for (TradeFinishType codeType : values) {
            // The Integer is unboxed here, so a null code throws NullPointerException rather than
            // returning false.
            if (codeType.code == code) {
                return true;
            }
        }
        return false;
    }

    TradeFinishType(int code, String desc) {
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
     * Constants are shared across the app, so changing a code alters what isValid and valueOf
     * match for all callers.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Null and unmatched codes both give None; for example 3 gives Complete and 7 gives None.
     */
    public static TradeFinishType valueOf(Integer code) {
        if (code == null) {
            return None;
        }
        TradeFinishType[] values = TradeFinishType.values();
        for (TradeFinishType codeType : values) {
            if (codeType.code == code) {
                return codeType;
            }
        }
        return None;
    }
}
