/*
 * A job label: its name, the int price it adds, and an isSel flag that starts false.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class JobLabel extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -7844772808663864161L;

    public String label_name;

    public int label_add_price;

    //@是否选中
    public boolean isSel;
}
