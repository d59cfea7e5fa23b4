/*
 * Checks whether a Context still refers to an Activity that is not finishing or destroyed.
 */
package com.altato.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtil {
    /**
     * Returns false for null, or for an Activity (direct, or the direct base of one
     * ContextWrapper) that is finishing or destroyed. Any other context, such as an application
     * context, returns true.
     */
    fun assertValidRequest(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            return !isDestroy(context)
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                val activity = context.baseContext as Activity
                return !isDestroy(activity)
            }
        }
        return true
    }

    fun isDestroy(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
