/*
 * Extends BaseCallback with one boolean check method that receives an inverse flag.
 */
package com.altato;

import androidx.annotation.RestrictTo;

public interface FlagListener extends BaseCallback {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean check(boolean inverse);

}
