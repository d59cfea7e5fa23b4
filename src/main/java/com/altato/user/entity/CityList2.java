/*
 * Serializable response that pairs a list of HotCity entries with a list of provinces, each
 * holding its own cities.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class CityList2 extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -659304208668236745L;
    public List<HotCity> hotCitys;
    public List<ProvinceCities> provinces;
}
