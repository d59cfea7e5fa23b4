package com.altato;

import com.altato.user.entity.BaseResponse;

import java.io.Serializable;

/**
 * Paid-promotion state of a job; times are in milliseconds, 0 when never bought.
 */
public class PromotionInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public long top_dead_time;
    public long last_refresh_time;
    public long last_push_time;
    public String last_push_desc;
}
