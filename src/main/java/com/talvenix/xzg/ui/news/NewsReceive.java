/*
 * Receives push-service callbacks. Registration results are ignored, and the tag, text-message and
 * click callbacks only write a log line. When a notification is shown, it reports a receive event
 * with the analytics anonymous id and posts MessageEvent 30007 on EventBus. NewsFragment posts the
 * same code after saving the unread count, so subscribers to that code can react to new messages.
 */
package com.talvenix.xzg.ui.news;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.MtagLogUtils;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;

import org.greenrobot.eventbus.EventBus;

public class NewsReceive extends XGPushBaseReceiver {
 /**
  * Overwritten on each shown notification and read only within that callback.
  */
 private String anonymousId;

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        MtagLogUtils.logInfo("接收消息3" +s);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        MtagLogUtils.logInfo("接收消息4" +s);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        MtagLogUtils.logInfo("接收消息5");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        MtagLogUtils.logInfo("接收消息6" );
    }

    //消息
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        MtagLogUtils.logInfo("接收消息7" );
        // The id is read through the application instance rather than the callback's context.
        anonymousId = SensorsDataAPI.sharedInstance(TApplication.getInstance()).getAnonymousId();
        TrackingEvents.reportReceiveMessage(anonymousId);
        EventBus.getDefault().post(new MessageEvent(30007));
    }

}
