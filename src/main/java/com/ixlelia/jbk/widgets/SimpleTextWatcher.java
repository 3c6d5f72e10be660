/*
 * beforeTextChanged and afterTextChanged do nothing; onTextChanged turns the whole current text
 * into a String and passes it to the one-argument abstract overload, dropping start, before and
 * count.
 */
package com.ixlelia.jbk.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only reports the new text.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onTextChanged(String s);
}
