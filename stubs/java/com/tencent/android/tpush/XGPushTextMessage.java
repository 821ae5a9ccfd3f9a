// Stand-in for the XG push SDK's in-app text message (the app reads nothing of it).
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
