/*
 * One province entry of CityList2: the province name plus its cities as AreaInfo2 items.
 */
package com.altato.user.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceCities extends BaseResponse implements Serializable {
    private static final long serialVersionUID = -659304208668236745L;
    public String provinceName;
    public List<AreaInfo2> cities;
}
