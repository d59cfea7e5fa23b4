package com.fenletro.app.zxingx.view;

import com.altato.ResultPointListener;
import com.altato.ScanPoint;

/**
 * Forwards each candidate point to the viewfinder, which draws it on its next onDraw.
 */
public final class PossiblePointListener implements ResultPointListener {

  private final ViewfinderView viewfinder;

  public PossiblePointListener(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void onPossibleResultPoint(ScanPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
