/*
 * Sends a bitmap to the OCR endpoint built by HttpManager and leaves response parsing and outcome
 * handling to the supplied callback.
 */
package com.talvenix.xzg.ui.user.account.contract;

import android.graphics.Bitmap;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.DefaultCallback;
import com.talvenix.common.mvpbase.model.Model;

public class BankCardOcrModel implements Model {
    public void recognize(Bitmap bitmap, DefaultCallback<String> callback) {
        HttpManager.ocr().image(bitmap).build().execute(callback);
    }
}
