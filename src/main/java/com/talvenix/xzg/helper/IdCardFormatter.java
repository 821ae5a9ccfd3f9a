/*
 * Attaches itself to the given EditText in the constructor and rewrites the text after each edit.
 * Only afterTextChanged does any work.
 */
package com.talvenix.xzg.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 身份证号输入整理：小写 x 改成大写 X（18 位号码的校验码），其余字符和长度不动
 */
public class IdCardFormatter implements TextWatcher {

    public IdCardFormatter(EditText editText) {
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changes only the first lowercase x on each call. The replace triggers a nested callback
        // that handles the next one, so pasting "12x3x" ends up as "12X3X" after two nested
        // passes.
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == 'x') {
                // replace 会再次回调本方法，此时已没有小写 x
                s.replace(i, i + 1, "X");
                // Stops scanning the Editable, because the nested callback has already handled the
                // rest of the text.
                return;
            }
        }
    }
}
