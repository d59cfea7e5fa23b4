/*
 * A red-dot indicator as an int with a long see_time.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class RedDotInfo extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -659304208668236745L;
    public int red_dot;
    public long see_time;
}
