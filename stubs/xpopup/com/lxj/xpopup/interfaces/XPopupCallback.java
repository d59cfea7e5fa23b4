// Stand-in for XPopup (com.lxj.xpopup): hears a popup being shown and dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
