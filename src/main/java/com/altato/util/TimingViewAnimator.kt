/*
 * Slides a popup down into place when it is shown and back up when it is dismissed, and each move
 * lasts 500 ms. The popup library calls initAnimator to build both TranslateAnimation objects.
 * Afterwards, animateShow and animateDismiss start them on targetView, so those two calls depend
 * on initAnimator having run first.
 */
package com.altato.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.lxj.xpopup.animator.PopupAnimator

class TimingViewAnimator : PopupAnimator() {
    private var mShowAction: TranslateAnimation? = null
    private var mCloseAction: TranslateAnimation? = null

    //子类实现显示动画
    override fun animateShow() {
        targetView.startAnimation(mShowAction)
    }

    //子类实现消失动画
    override fun animateDismiss() {
        targetView.startAnimation(mCloseAction)
    }

    //子类初始化动画
    override fun initAnimator() {

        // Popup In
        mShowAction = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
        // Y runs from -1 to 0 of the view's own height, so the view starts fully above its final
        // place; a 200 px tall view moves from -200 px to 0.
        mShowAction!!.duration = 500

        //可以设置callback监听，标识动画结束
        mShowAction?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        //Popup out
        mCloseAction = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f)
        // This mirrors the show move: Y runs from 0 to -1 of the view's height, so the view ends
        // fully above where it sat.
        mCloseAction!!.duration = 500

        //可以设置callback监听，标识动画结束
        mCloseAction?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }
}
