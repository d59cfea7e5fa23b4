/*
 * Contract for dispatching an EventData with a FloatingView and a second EventData, restricted to
 * library and subclass use.
 */
package com.altato;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 事件派发器
 */
public interface EventDispatcher {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void dispatchEvent(@NonNull FloatingView chanId, @NonNull EventData event, @NonNull EventData sync);
}
