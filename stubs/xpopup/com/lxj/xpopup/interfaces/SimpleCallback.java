// Stand-in for XPopup (com.lxj.xpopup): an XPopupCallback whose methods do nothing, for callers that
// override only what they need.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
