/*
 * Bottom-sheet dialog that shares either a MessageInfo or a supplied link to WeChat chat, WeChat
 * timeline or Weibo, or sends an invitation by SMS. The constructor inflates dialog_share, binds
 * the views through ButterKnife and registers both share SDKs. Callers then pick the mode with
 * refreshSmsVisibility or setShareContent before show. shareMode is set only by showSmsButton and
 * hideSmsButton and decides the content: 1 sends the fixed app invitation, and 2 sends the
 * message's own title, text and link, or the supplied link with the invite strings when no message
 * is held. onClick dispatches each tap and reports it to TrackingEvents.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvenix.common.AppConfig;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.MessageInfo;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {
    @Bind(R.id.ll_wxchat)
    LinearLayout mLlWxchat;
    @Bind(R.id.ll_wx_friend)
    LinearLayout mLlWxFriend;
    @Bind(R.id.ll_weibo)
    LinearLayout mLlWeibo;

    @Bind(R.id.ll_sms)
    LinearLayout mLlSms;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    // 微信API
    private IWXAPI wxApi;
    private WbShareHandler weiboHandler;
    /**
     * 1 lets refreshSmsVisibility show the SMS row and select the invitation mode, and 2 hides the
     * row. Any other value leaves shareMode unchanged.
     */
    private int shareType = 2;
    private String shareMessage;//分享的信息
    private MessageInfo messageInfo;

    /**
     * Stays 0 until showSmsButton or hideSmsButton runs; while it is 0, neither content branch in
     * shareToWeChat or buildWeiboText runs.
     */
    private int shareMode;
    private Activity activity;
    private String inviteTitle;//分享页标题
    private String inviteContent;//分享页描述内容
    private String shareDescription;//分享的描述，可选
    private String shareTitle;////分享的标题
    private String shareUrl;

    /**
     * @param theme     主题
     * @param shareType 1 显示短信分享，2 不显示
     */
    protected ShareDialog(Activity context, int theme,
                          int shareType, MessageInfo info) {
        super(context, theme);
        this.shareType = shareType;
        this.messageInfo = info;
        this.activity = context;
        setContentView(R.layout.dialog_share);

        ButterKnife.bind(this);

        initShareSdks();
    }

    public ShareDialog(Activity context, MessageInfo info) {
        // 最后一个参数是要分享的信息
        this(context, R.style.dialogStyle, 2, info);
    }

    public ShareDialog(Activity context, int shareType) {
        this(context, R.style.dialogStyle, shareType, null);
    }

    private void initShareSdks() {
        wxApi = WXAPIFactory.createWXAPI(activity,
                "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        weiboHandler = new WbShareHandler(activity);
        weiboHandler.registerApp();

        // These are the default invitation title and description; setShareContent may replace them
        // with caller text.
        inviteTitle = AppConfig.appContext.getString(R.string.share_invitation_title);
        inviteContent = AppConfig.appContext.getString(R.string.share_invitation_content);
    }

    /**
     * 刷新界面，是否显示发送短信
     */
    public void refreshSmsVisibility() {
        if (shareType == 1)
            showSmsButton();

        else if (shareType == 2)
            hideSmsButton();
    }

    public void setShareContent(String shareInfo, String title, String content) {
        shareMessage = shareInfo;

        // An empty title, or one that is only a single double quote, keeps the default from
        // initShareSdks; the same holds for content.
        if (!TextUtils.isEmpty(title) && !title.equals("\"")) this.inviteTitle = title;
        if (!TextUtils.isEmpty(content) && !content.equals("\"")) this.inviteContent = content;

        // 有分享内容，默认去掉短信分享
        hideSmsButton();
    }

    private void showSmsButton() {
        shareMode = 1;
        mLlSms.setVisibility(View.VISIBLE);
    }

    private void hideSmsButton() {
        shareMode = 2;
        mLlSms.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show() and written back with
        // setAttributes, so the sheet sits at the bottom at full width.
        super.show();

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM; // 底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // 动画
        params.windowAnimations = R.style.dialog_animation;

        window.setAttributes(params);
    }


    @OnClick({R.id.ll_wxchat, R.id.ll_wx_friend, R.id.ll_weibo, R.id.ll_sms, R.id.tv_cancel})
    public void onClick(View view) {
        // The WeChat and Weibo cases report the share after starting it, and the SMS case reports
        // before. Each report carries the host activity's title.
        switch (view.getId()) {
            case R.id.ll_wxchat:// 微信好友
                shareToWeChat(SendMessageToWX.Req.WXSceneSession, shareMode);
                TrackingEvents.reportShareArticle("微信", activity.getTitle());
                break;

            case R.id.ll_wx_friend:// 微信朋友圈
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline, shareMode);
                TrackingEvents.reportShareArticle("朋友圈", activity.getTitle());
                break;

            case R.id.ll_weibo:// 新浪微博
                shareToWeibo();
                TrackingEvents.reportShareArticle("微博", activity.getTitle());
                break;

            case R.id.ll_sms:// 短信分享
                TrackingEvents.reportShareArticle("短信", activity.getTitle());
                sendSmsInvite();
                break;

            case R.id.tv_cancel:// 取消分享
                if (this.isShowing()) this.dismiss();
                break;
        }
    }

    /**
     * 调用短信系统发送邀请
     */
    private void sendSmsInvite() {
        // The SMS text always uses the fixed invitation string plus the app link, whatever
        // setShareContent or messageInfo hold.
        String smsBody = activity.getString(R.string.share_invitation_content) + HTTPUrl.SHARE_APP;
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sendIntent);
    }


    private void shareToWeibo() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The text depends on shareMode, as built in buildWeiboText; no image or link object is
        // attached.
        weiboMessage.textObject = buildWeiboText(shareMode);
        weiboHandler.shareMessage(weiboMessage, true);
    }

    /**
     * 分享到微博的文本内容
     *
     * @return 微博文本消息
     */
    private TextObject buildWeiboText(int shareMode) {
        TextObject textObject = new TextObject();
        // Example in mode 2 with a message whose url is set: the text becomes its content, then "
        // 了解更多：", then the url. With an empty url, only the content is sent.
        if (shareMode == 2) {
            if (messageInfo != null) {
                if (!StringUtils.isEmpty(messageInfo.getMsg_json().getUrl())) {
                    textObject.text = messageInfo.getMsg_json().getContent()
                            + " 了解更多："
                            + messageInfo.getMsg_json().getUrl();
                } else {
                    textObject.text = messageInfo.getMsg_json().getContent();
                }
            } else {
                // Without a message, the caller's title is followed by the hashtag and
                // shareMessage. inviteTitle is empty only if the resource string is, since
                // setShareContent never stores an empty title.
                if (!TextUtils.isEmpty(inviteTitle))
                    textObject.text = inviteTitle + "#基金小铺# " + shareMessage;
                else
                    textObject.text = activity.getString(R.string.share_invitation_content)
                            + "#基金小铺# http://m.fundshop.example/special/app/";
            }
        } else if (shareMode == 1) {
            textObject.text = activity.getString(R.string.share_invitation_content)
                    + "#基金小铺# http://m.fundshop.example/special/app/";
        }

        return textObject;
    }

    private void shareToWeChat(int scene, int shareMode) {
        // When WeChat is missing, the method only shows a toast and returns, so the dialog stays
        // open and nothing is posted to EventBus.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(R.string.txt_no_wechat);
            return;
        }

        if (shareMode == 2) {
            if (messageInfo != null) {
                // Rich-text messages link to the news share page by message id. Other messages use
                // their own url, or the app share link when that url is empty.
                if (messageInfo.getMsg_json().is_richtext())
                    shareUrl = HTTPUrl.NEWS_SHARE + messageInfo.getMsg_id_ex();
                else {
                    if (StringUtils.isEmpty(messageInfo.getMsg_json().getUrl()))
                        shareUrl = HTTPUrl.SHARE_APP;
                    else
                        shareUrl = messageInfo.getMsg_json().getUrl();
                }
                shareTitle = messageInfo.getMsg_json().getTitle();
                shareDescription = messageInfo.getMsg_json().getContent();
            } else {
                // Without a message, shareMessage from setShareContent is sent as the web page
                // address.
                shareUrl = shareMessage;
                shareTitle = inviteTitle;
                shareDescription = inviteContent;
            }
        } else if (shareMode == 1) {
            shareUrl = HTTPUrl.SHARE_APP;
            shareTitle = AppConfig.appContext.getString(R.string.share_invitation_title);
            shareDescription = AppConfig.appContext.getString(R.string.share_invitation_content);
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareDescription;
        // The launcher icon is the thumbnail for every WeChat share; recycle is false, so the
        // decoded bitmap is not recycled here.
        Bitmap thumb = BitmapFactory.decodeResource(AppConfig.appContext.getResources(),
                R.mipmap.ic_launcher);
        msg.thumbData = ShareDialog.bitmapToPngBytes(thumb, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        // Any scene other than WXSceneSession is sent as WXSceneTimeline.
        req.scene = scene == SendMessageToWX.Req.WXSceneSession
                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // 发出微信分享事件，须在 sendReq 之前
        EventBus.getDefault().post(
                new MessageEvent(30011, 1));

        wxApi.sendReq(req);
        // The dialog closes once the request is handed to WeChat; isShowing guards against
        // dismissing a dialog that is already gone.
        if (this.isShowing()) this.dismiss();
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes; quality 100 has no effect
     * because PNG is lossless. A failure to close the stream is only printed, since the bytes are
     * already taken.
     */
    private static byte[] bitmapToPngBytes(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle) {
            bmp.recycle();
        }

        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a WeChat transaction id from the type plus the current milliseconds: "webpage" and
     * 12345 give "webpage12345". A null type yields the milliseconds alone.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }
}
