/*
 * Serializable response holding three start/end pairs as boxed Long values, so any bound may be
 * null.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class SalaryPeriod extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 5530255549075738116L;
    public Long s_start;
    public Long s_end;
    public Long t_start;
    public Long t_end;
    public Long f_start;
    public Long f_end;
}
