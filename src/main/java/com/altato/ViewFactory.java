/*
 * Creates the BaseViewHolder2 for a FloatingView from the application Context. Both arguments and
 * the result are non-null.
 */
package com.altato;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ViewFactory {

    @NonNull
    BaseViewHolder2 createView(@NonNull final Context applicationContext, @NonNull final FloatingView floatingView);

}
