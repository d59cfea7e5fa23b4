/*
 * Holds one user record. jsonchar is a plain String field, and AccountId is an int here while
 * UserProfile keeps accountId as a String.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class UserInfo2  extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -682494056124293063L;

    public int ID;
    public int AccountId;
    public String jsonchar;
    public String Telephone;
    public String HeadUrl;
    public String UserNm;
    public int ResumeId;
    public String Uuid;
    public int UserType;
    public int EntInfoId;


}
