// Stand-in for XPopup (com.lxj.xpopup): the settings a Builder hands to its popup view.
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss;
    public int offsetY;
    public PopupAnimator customAnimator;
    public int popupWidth;
    public int maxWidth;
    public XPopupCallback xPopupCallback;
}
