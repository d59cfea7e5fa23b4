/*
 * Holds a contact type for quick communication, meant to match one of the three constants declared
 * at the top.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMEntQuickCommunicationDisplayEntity {
    /**
     * 1、直接发起沟通 2、申请后才能沟通 3、不允许发起沟通
     */
    public static final int contact_type_direct = 1;
    public static final int contact_type_request = 2;
    public static final int contact_type_not_allow = 3;

    /**
     * The setter does not check the value, so it can hold numbers other than the three constants;
     * callers comparing it should handle that case.
     */
    private int contact_type;

    public int getContact_type() {
        return contact_type;
    }

    public void setContact_type(int contact_type) {
        this.contact_type = contact_type;
    }
}
