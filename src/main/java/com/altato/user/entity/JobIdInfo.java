/*
 * Carries a single int job_id.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class JobIdInfo extends BaseResponse implements Serializable  {

    private static final long serialVersionUID = 5299960635356071599L;

    public int job_id;
}
