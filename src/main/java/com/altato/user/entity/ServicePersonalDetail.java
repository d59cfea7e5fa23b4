/*
 * Response that wraps one ServiceApplyStatus object under service_personal_detail.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ServicePersonalDetail extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 4350179185068098008L;
    public ServiceApplyStatus service_personal_detail;
}
