/*
 * Logs messages at info level under the tag "mtag", only when the debuggable flag read once at
 * class load is set.
 */
package com.talvenix.xzg.ui.user.settings;

import android.util.Log;

import com.talvenix.xzg.TApplication;

public class DebugLog {
  private static final boolean enabled = TApplication.getInstance().isDebuggable();

  public static void log(String msg) {
    if(enabled) {
      Log.i("mtag", msg);
    }
  }
}
