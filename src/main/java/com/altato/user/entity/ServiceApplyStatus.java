/*
 * Response whose single int field holds a service application status code.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ServiceApplyStatus extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 7032344909173347422L;
    public int service_apply_status;
}
