/*
 * A long id and a live_photo string; with no explicit serialVersionUID, Java derives one from the
 * class shape.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class LivePhotoInfo extends BaseResponse implements Serializable {
    public long id;
    public String live_photo;
}
