package com.altato;

public interface KeyboardListener {
    void onKeyboardShow();

    void onKeyboardHide();
}
