/*
 * Carries an int type, SHOW (1) or BACK (0); the constructor overrides the SHOW default.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

public class IMShowAndBackEvent {

  public static final int SHOW = 1;
  public static final int BACK = 0;

  private int type = SHOW;  //1 点显示；0 点返回

  public IMShowAndBackEvent(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}
