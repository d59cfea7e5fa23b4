/*
 * A name and value string pair built only through its two-argument constructor; it declares no
 * no-arg constructor.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class KeyValuePair extends BaseResponse implements Serializable
{
    private static final long serialVersionUID = 3309543378471003485L;

    public KeyValuePair(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String name;
    public String value;
}
