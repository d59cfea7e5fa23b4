package com.altato;

import autodispose2.lifecycle.CorrespondingEventsFunction;

import io.reactivex.rxjava3.annotations.CheckReturnValue;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;

public interface ObservableValue<E> extends autodispose2.ScopeProvider {

  /**
   * Returns the current value, or null if there is none.
   */
  @Nullable
  E value();

  @CheckReturnValue
  CorrespondingEventsFunction<E> single();

  /**
   * Returns an {@link Observable} of the values.
   */
  @CheckReturnValue
  Observable<E> observe();
}
