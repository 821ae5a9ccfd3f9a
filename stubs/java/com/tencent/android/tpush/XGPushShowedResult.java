// Stand-in for the XG push SDK's shown-notification result (the app reads nothing of it).
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
