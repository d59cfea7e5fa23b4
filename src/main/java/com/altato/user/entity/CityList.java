/*
 * Holds a list of City entries with an md5_hash string that nothing here computes or checks.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class CityList extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 1202042717255699870L;

    public List<City> cities;
    public String md5_hash;

}
