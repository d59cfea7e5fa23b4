/*
 * Corrects the text of an amount field after each edit by editing the Editable in place.
 */
package com.altato;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：最多两位小数，以小数点开头时前面补 0。
 */
public class AmountTextWatcher implements TextWatcher {
    private final EditText editText;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // The insert re-enters afterTextChanged with text such as "0.", which passes both
            // checks; returning skips work on the now stale string.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            // Cuts everything after two fraction digits: "12.345" has its dot at 2 and length 6,
            // which is 3 digits, so characters 5 onward go and "12.34" remains.
            s.delete(dot + 3, text.length());
        }
    }
}
