/*
 * Holds one feedback category as an int id and a name.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class FeedbackClassify extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -2252029017669833736L;
    public int id;
    public String name;

}
