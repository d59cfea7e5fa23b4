/*
 * Holds one list of strings; the setter stores the given list object itself, without copying.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.util.List;

public class GuessAskBean {

    private List<String> askList;

    public List<String> getAskList() {
        return askList;
    }

    public void setAskList(List<String> phone_mobile) {
        this.askList = phone_mobile;
    }
}
