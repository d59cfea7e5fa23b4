// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits in a container centred on screen.
// Subclasses put their view in centerPopupContainer from addInnerContent.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, centered());
    }

    @Override
    protected View getPopupContentView() {
        return centerPopupContainer;
    }
}
