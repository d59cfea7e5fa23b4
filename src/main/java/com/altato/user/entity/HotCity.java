package com.altato.user.entity;

import java.io.Serializable;

/**
 * One hot city in CityList2.hotCitys; the picker shows its name.
 */
public class HotCity implements Serializable {
    public String cityName;

    public String getCityName() {
        return cityName;
    }
}
