/*
 * Contract for a view that binds AutoDispose, shows loading dialogs and messages.
 */
package com.altato;

import autodispose2.AutoDisposeConverter;

public interface AutoDisposeView {
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void showDefaultLoadDialog();

    void closeLoadDialog();

    void showMsg(String msg);
}
