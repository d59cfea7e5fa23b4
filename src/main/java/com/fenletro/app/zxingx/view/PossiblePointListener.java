/*
 * Hands each possible result point that the ZXing decoder reports to a ViewfinderView, which draws
 * it in the scanning frame on its next redraw.
 */
package com.fenletro.app.zxingx.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class PossiblePointListener implements ResultPointCallback {

  private final ViewfinderView viewfinder;

  public PossiblePointListener(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
