/*
 * Plain serializable holder for three start/end pairs of strings, with one getter and setter per
 * field and no parsing, validation or ordering check between a start and its end.
 */
package com.albevan.nim.uikit.ralvonia.common.roomdb.bean;

import java.io.Serializable;

public class WorkingTimeperiodBean implements Serializable {

    /**
     * Values are stored exactly as given and may be null; the f_, s_ and t_ prefixes pair each
     * start with the end of the same prefix.
     */
    private String f_start;
    private String f_end;
    private String s_start;
    private String s_end;
    private String t_start;
    private String t_end;

    public String getF_start() {
        return f_start;
    }

    public void setF_start(String f_start) {
        this.f_start = f_start;
    }

    public String getF_end() {
        return f_end;
    }

    public void setF_end(String f_end) {
        this.f_end = f_end;
    }

    public String getS_start() {
        return s_start;
    }

    public void setS_start(String s_start) {
        this.s_start = s_start;
    }

    public String getS_end() {
        return s_end;
    }

    public void setS_end(String s_end) {
        this.s_end = s_end;
    }

    public String getT_start() {
        return t_start;
    }

    public void setT_start(String t_start) {
        this.t_start = t_start;
    }

    public String getT_end() {
        return t_end;
    }

    public void setT_end(String t_end) {
        this.t_end = t_end;
    }
}
