/*
 * Holds one city record: id, name, spelling variants, area code and several int switches stored
 * without checks.
 */
package com.altato.user.entity;

import java.io.Serializable;

public class City extends BaseResponse implements Serializable {
    /**
     * Kept at 1L, because changing it makes previously serialized City objects unreadable.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public int level;
    public int status;
    public String spelling;
    public String jianPin;
    public String pinyinFirstLetter;
    public String areaCode;
    public int hotCities;
    public String contactQQ;
    public int isGrabSingle;
    public int enablePersonalService;
    public int enableRecruitmentService;
    public int enableTeamService;
    public int enableThroughService;
	public int enableVipService;
	public int socialActivistPortal;

}
