/*
 * A contact's name, phone number, a second phone number and a postal address, all as plain
 * strings.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class ContactAddress extends BaseResponse implements Serializable {
    private static final long serialVersionUID = 1287050302732541059L;

    public String name;

    public String phone_num;

    public String spare_phone_number;

    public String address;

}
