/*
 * Checks a password field: an empty entry or one shorter than six characters shows a toast,
 * refocuses the field and returns false; anything else returns true.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.widget.EditText;

/**
 * 校验密码
 */
public class PasswordChecker {
	public static boolean validatePassword(Context context, EditText etPassword) {
		boolean result = false;
		// 验证密码
		if (StringUtils.isEmpty(etPassword.getText().toString())) {
			ToastUtils.showToastOnAnyThread("密码不能为空");
			etPassword.requestFocus();
		} else if (etPassword.getText().toString().length() < 6) {
			ToastUtils.showToastOnAnyThread("无效的密码！");
			etPassword.requestFocus();
		} else {
			result = true;
		}
		return result;
	}
}
