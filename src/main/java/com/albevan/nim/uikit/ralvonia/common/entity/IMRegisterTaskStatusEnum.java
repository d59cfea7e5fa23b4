/*
 * Lists the seven registration task states, each with an int code from 0 to 6 and a Chinese label.
 * valueOf(int) maps a stored code back to a constant.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public enum IMRegisterTaskStatusEnum {

    // 0未派发1待领取2已领取（任务中）3待审核4已通过5已驳回6已更换

    NOT_ASSIGN(0, "未派发"), // 未派发
    WAIT_RECEIVE(1, "待领取"), // 待领取
    ALREADY_RECEIVE(2, "任务中"), // 已领取（任务中）
    WAIT_EXAMINE(3, "待审核"), // 待审核
    PASSED(4, "已通过"), // 已通过
    REJECT(5, "已驳回"), // 已驳回
    REPLACE(6, "已更换");// 已更换

    /**
     * The code and label are set once in the constructor and have only getters.
     */
    private int code;
    private String desc;

    IMRegisterTaskStatusEnum(int code, String desc) {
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
     * Scans all constants linearly for a matching code. An unknown code such as 7 or -1 falls back
     * to NOT_ASSIGN, so a result of NOT_ASSIGN cannot tell code 0 apart from bad input. This
     * overload does not clash with the built-in valueOf(String), because the parameter type
     * differs.
     */
    public static IMRegisterTaskStatusEnum valueOf(int value) {
        for (IMRegisterTaskStatusEnum imrtse : IMRegisterTaskStatusEnum.values()) {
            if (imrtse.code == value) {
                return imrtse;
            }
        }
        return NOT_ASSIGN;
    }
}
