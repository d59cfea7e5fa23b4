/*
 * Pairs a string key with a flag for showing the bell dialog; getKey maps a null key to an empty
 * string, and the flag stays mutable.
 */
package com.albevan.nim.uikit.ralvonia.common.event;

import android.text.TextUtils;

public class IMShowBellEvent {

  String key;

  boolean isShowBellDialog = false;

  public IMShowBellEvent(String key, boolean isShowBellDialog) {
    this.key = key;
    this.isShowBellDialog = isShowBellDialog;
  }

  public String getKey() {
    if (TextUtils.isEmpty(key)) {
      return "";
    }
    return key;
  }

  public boolean isShowBellDialog() {
    return isShowBellDialog;
  }

  public void setShowBellDialog(boolean showBellDialog) {
    isShowBellDialog = showBellDialog;
  }
}
