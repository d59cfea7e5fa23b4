// Stand-in for XPopup (com.lxj.xpopup): the builder that sets up a custom popup view before it is shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        /**
         * Only stored; this stub's BasePopupView never reads it, while XPopup destroys the popup
         * on dismiss.
         */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder offsetY(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder popupWidth(int width) {
            popupInfo.popupWidth = width;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
