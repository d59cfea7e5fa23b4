/*
 * Carries salary fields as public members on a BaseResponse; the fixed serialVersionUID keeps
 * serialized forms compatible while the fields stay compatible.
 */
package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

public class SalaryInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 3100924602094813619L;
	
    public String value;

    public String value_max;

    public String unit_value;

    public String settlement_value;

    /**
     * Integer rather than int, so unit may be null where pay_type and settlement default to 0.
     */
    public Integer unit;
    
    public int pay_type;

    public int settlement;

    public String salaryStr;
}
