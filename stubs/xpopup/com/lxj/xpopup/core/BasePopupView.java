// Stand-in for XPopup (com.lxj.xpopup): a popup drawn as a full-screen layer added to the Activity's
// decor view, over a shadow colour. Its content is built once (addInnerContent, then onCreate); the
// custom animator, if any, runs on the content on show and dismiss, and the callback hears both.
// A tap on the shadow outside the content dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    protected void addInnerContent() {
    }

    protected void onCreate() {
    }

    /** The view the animator moves and the width settings apply to. */
    protected View getPopupContentView() {
        return getChildAt(0);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        View content = getPopupContentView();
        if (content != null) {
            content.setClickable(true);
            content.setTranslationY(popupInfo.offsetY);
            int width = popupInfo.popupWidth;
            if (popupInfo.maxWidth > 0 && width > popupInfo.maxWidth) {
                width = popupInfo.maxWidth;
            }
            if (width > 0) {
                LayoutParams params = (LayoutParams) content.getLayoutParams();
                params.width = width;
                content.setLayoutParams(params);
            }
            PopupAnimator animator = popupInfo.customAnimator;
            if (animator != null) {
                animator.targetView = content;
                animator.initAnimator();
                animator.animateShow();
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        long delay = 0;
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null && animator.targetView != null) {
            animator.animateDismiss();
            delay = animator.getDuration();
        }
        postDelayed(() -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onDismiss(this);
            }
        }, delay);
    }

    static LayoutParams centered() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
