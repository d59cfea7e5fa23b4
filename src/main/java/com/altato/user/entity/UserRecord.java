/*
 * Serializable record with an add time as a long, an int DictType, content text, an id, an expand
 * string and an owner user id.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class UserRecord extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1273524517699202551L;
    public long AddTime;
    public int DictType;
    public String Content;
    public int ID;
    public String expand;
    public int OwnUserId;
}
