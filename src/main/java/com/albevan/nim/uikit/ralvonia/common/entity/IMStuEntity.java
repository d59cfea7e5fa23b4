/*
 * Holds a student's profile fields and the wyyx token and uuid pair, with plain accessors and one
 * boolean derived from the zm_authorization flag.
 */
package com.albevan.nim.uikit.ralvonia.common.entity;

public class IMStuEntity {

  /**
   * age and work_year are Strings, so they may carry any text. Nothing parses them as numbers
   * here.
   */
  private String age;
  private String education;
  /**
   * sex is a raw int code that gets no mapping in this class.
   */
  private int sex;
  private String true_name;
  private String work_year;
  /**
   * These two fields use the same names as the ones in IMTokenEntity, but here they can also be
   * set.
   */
  private String wyyx_token;
  private String wyyx_uuid;
  private int zm_authorization;

  public String getAge() {
    return age;
  }

  public String getEducation() {
    return education;
  }

  public int getSex() {
    return sex;
  }

  public String getTrue_name() {
    return true_name;
  }

  public String getWork_year() {
    return work_year;
  }

  public String getWyyx_token() {
    return wyyx_token;
  }

  public String getWyyx_uuid() {
    return wyyx_uuid;
  }

  public int getZm_authorization() {
    return zm_authorization;
  }

  /**
   * This is true only when zm_authorization is exactly 1. Both 0 and any other value give false.
   */
  public boolean isZhiMaAuthorization() {
    return zm_authorization == 1;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setEducation(String education) {
    this.education = education;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setTrue_name(String true_name) {
    this.true_name = true_name;
  }

  public void setWork_year(String work_year) {
    this.work_year = work_year;
  }

  public void setWyyx_token(String wyyx_token) {
    this.wyyx_token = wyyx_token;
  }

  public void setWyyx_uuid(String wyyx_uuid) {
    this.wyyx_uuid = wyyx_uuid;
  }

  public void setZm_authorization(int zm_authorization) {
    this.zm_authorization = zm_authorization;
  }
}
