/*
 * Small helpers that read a TextView's text as a String and show a toast prompt when a string is
 * empty.
 */
package com.talvenix.common.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * description: 获取文本内容帮助类<br>
 */
public class TextHelper {
    /**
     * get text
     */
    public static String getText(TextView text) {
        return text.getText().toString();
    }

    /**
     * toast if empty
     */
    public static boolean showIfEmpty(String content, String prompt) {
        // True means the string was empty and the prompt was shown.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastOnAnyThread(prompt);
            return true;
        }

        return false;
    }

}
