/*
 * Shows a single message in detail, taking it from the launching intent or, if the intent carries
 * none, from a push-notification click. initViews reads the message and decides whether to show
 * the share icon. A message with a URL is handed to a web view and this screen finishes; otherwise
 * the title, time and linkified content are filled in. readMessageInfo builds a model from the
 * push payload and, for logged-in users, has MessageListPresenter mark it read. startTime,
 * messageInfo and redirectedToWebView, all set during initViews, decide whether onDestroy sends
 * the viewing-time report.
 */
package com.talvenix.xzg.ui.news;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.LinkUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.MessageRequests;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.news.presenter.MessageListPresenter;
import com.talvenix.xzg.ui.news.presenter.NewsContract;
import com.talvenix.xzg.widget.ShareDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsDetailActivity extends BaseActivity implements WbShareCallback, NewsContract.MessageListView {
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Bind(R.id.ll_back)
    LinearLayout mLlBack;

    @Bind(R.id.iv_nav_right)
    ImageView mIvNavRight;
    @Bind(R.id.txt_nav_right)
    TextView mTxtNavRight;

    @Bind(R.id.ll_nav_right)
    LinearLayout mLlNavRight;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.ll_ascv_holder)
    LinearLayout mLlAscvHolder;
    @Bind(R.id.navigation_bar)
    LinearLayout mNavigationBar;
    @Bind(R.id.tv_title_new)
    TextView mTvTitleNew;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    /**
     * Message content with each literal backslash-n pair turned into a real line break; it stays
     * null when the content is empty.
     */
    private String formattedContent;
    private String editTime;
    /**
     * Update time trimmed to month, day, hour and minute, or four dashes if trimming fails.
     */
    private String displayTime;
    private String bizType;
    private MessageListPresenter newsPresenter;
    /**
     * Set by readMessageInfo when the intent had no message extra; it picks the source label used
     * in the tracking report.
     */
    private boolean fromSystemPush;
    private String anonymousId;
    private MessageInfo messageInfo;

    private ShareDialog shareDialog;
    /**
     * True once the message has been forwarded to a web view; it suppresses the detail-view report
     * in onDestroy.
     */
    private boolean redirectedToWebView;
    private String content;
    /**
     * Time the message was shown, in epoch milliseconds; it stays 0 if initViews finishes before
     * reaching that point.
     */
    private long startTime = 0;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_news_details);

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText(getString(R.string.txt_message_detail));
        anonymousId = SensorsDataAPI.sharedInstance(this).getAnonymousId();

        mIvNavRight.setBackgroundResource(R.mipmap.titbar_ico_share);
        messageInfo = readMessageInfo();
        if (messageInfo != null && !StringUtils.isEmpty(messageInfo.getMsg_json().getBiztype())) {
            if ("交易".equals(messageInfo.getMsg_json().getBiztype()) || "报告".equals(messageInfo.getMsg_json().getBiztype())) {
                mIvNavRight.setVisibility(View.GONE);
            } else {
                mIvNavRight.setVisibility(View.VISIBLE);
            }
        }
        // This check runs after the biztype check, so whenever a message is present the icon's
        // final visibility depends only on whether it has a URL.
        if (messageInfo == null || StringUtils.isEmpty(messageInfo.getMsg_json().getUrl())) {
            mIvNavRight.setVisibility(View.GONE);
        } else {
            mIvNavRight.setVisibility(View.VISIBLE);
        }
        editor = UserPrefsUtils.getLocalUserPrefs(this).edit();

        // With no message from the intent or the push click, the screen shows an error toast and
        // closes. This also keeps onDestroy from reporting.
        if (messageInfo == null) {
            ToastUtils.showToastOnAnyThread("系统异常，请稍候重试。");
            finish();
            return;
        }
        startTime = System.currentTimeMillis();
        content = messageInfo.getMsg_json().getContent();
        if (!StringUtils.isEmpty(content)) {
            // The regex matches a backslash followed by n, so content that holds the two
            // characters \ and n is shown with a line break in their place.
            formattedContent = content.replaceAll("\\\\n", "\n");
        }
        // A URL takes priority over local rendering. The message is passed on, the transition
        // animation is turned off so the handoff looks like one screen, and this activity finishes
        // before any view is filled.
        if (StringUtils.isNotEmpty(messageInfo.getMsg_json().getUrl())) {
            redirectedToWebView = true;
            CommonWebViewActivity.startWebViewActivity(
                    this,
                    getString(R.string.txt_message_detail),
                    messageInfo.getMsg_json().getUrl(),
                    messageInfo);
            overridePendingTransition(0, 0);
            finish();
            return;
        }

        mTvContent.setText(formattedContent);
        mTvTitleNew.setText(messageInfo.getMsg_json().getTitle());
        editTime = messageInfo.getMsg_json().getEdittime_display();
        try {
            if (StringUtils.isEmpty(editTime)) {
                String time = formatTime(messageInfo.getUpdatetime());
                // The pattern yyyy-MM-dd HH:mm:ss gives 19 characters, so substring(5, 16) keeps
                // "MM-dd HH:mm" and drops the year and seconds. editTime is trimmed the same way.
                // A value shorter than 8 characters throws and falls back to the dashes.
                displayTime = time.substring(5, time.length() - 3);
            } else {
                displayTime = editTime.substring(5, editTime.length() - 3);
            }
        } catch (Exception e) {
            displayTime = "----";
        }
        mTvTime.setText(displayTime);

        //隐式跳转到指定页面
        LinkUtils.linkify(mTvContent, new LinkUtils.LinkClickCallback() {
            @Override
            public void onSensibleUrlClick(String url) {

                // Tapped links open inside the in-app web view under a fixed title. Links that
                // LinkUtils passes to onInsensibleUrlClick are ignored.
                CommonWebViewActivity.startWebViewActivity(NewsDetailActivity.this, "消息详情", url);
            }

            @Override
            public void onInsensibleUrlClick() {
            }
        });
        shareDialog = new ShareDialog(this, messageInfo);
        shareDialog.refreshSmsVisibility();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Reports only when the message was shown here rather than forwarded. The second argument
        // is hours from receipt to opening: a 5,400,000 ms gap gives 5400000 / 1000 / 60 / 60 =
        // 1.5. The last argument is viewing time in seconds.
        if (!redirectedToWebView && messageInfo != null) {
            long receiveTime = messageInfo.getUpdatetime();
            TrackingEvents.reportCheckInformationDetail(
                    messageInfo,
                    (((startTime - receiveTime)) / 1000.0) / 60.0 / 60.0,
                    anonymousId,
                    fromSystemPush ? "系统通知" : FundUtils.getMessageCategoryName(NewsFragment.channelId),
                    (System.currentTimeMillis() - startTime) / 1000.0f);
        }
    }

    /**
     * Formats epoch milliseconds in the device's default time zone. A new SimpleDateFormat is
     * created on each call.
     */
    public String formatTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent so that later getIntent calls see it; this method does
        // not re-read the message or refresh the views.
        setIntent(intent);

    }


    private MessageInfo readMessageInfo() {
        // The extra's key is the class's simple name. With no extra, the launch is treated as a
        // push click. fromSystemPush is set even when the click is null, and then a null model
        // makes initViews finish.
        MessageInfo model = (MessageInfo) getIntent().getSerializableExtra(MessageInfo.class.getSimpleName());
        if (model == null) {
            // The push client is asked for the notification click that started this activity; it
            // may return null when the launch did not come from a notification.
            XGPushClickedResult click = XGPushManager.onActivityStarted(this);
            fromSystemPush = true;

            if (click != null) {
                click.getMsgId();
                String title = click.getTitle(); //标题
                String content = click.getContent();//内容
                click.getNotificationActionType();
                String customContent = click.getCustomContent();
                // The customer number stands in as the client id. When it is empty, a fixed
                // ten-character value is used so that the msg_id_ex offsets below still line up.
                String clientId = UserSession.getMctCustNo();
                Log.d("msg", "Client Id: " + clientId);
                if (StringUtils.isEmpty(clientId)) {
                    clientId = "0000000000";
                }
                model = new MessageInfo();
                model.setMsg_json(new MessageInfo.MsgJsonBean());
                model.getMsg_json().setTitle(title);
                model.getMsg_json().setContent(content);
                model.setUpdatetime(System.currentTimeMillis());
                model.setCustno(clientId);
                if (StringUtils.isNotEmpty(customContent)) {
                    try {
                        JSONObject customContentJson = JSONObject.parseObject(customContent);
                        // The timestamp is the 13 characters right after the client id inside
                        // msg_id_ex. With a 10-character client id, characters 10 to 22 are parsed
                        // as epoch milliseconds. A shorter or non-numeric value throws, and the
                        // current time is kept while the later fields are still read.
                        try {
                            // Only the timestamp read fails here; the outer try keeps going to the
                            // url, biztype and id fields.
                            model.setUpdatetime(Long.parseLong(customContentJson.getString("msg_id_ex").substring(clientId.length(), clientId.length() + 13)));
                        } catch (Exception e) {
                            Log.e("msg", "msg_id_ex time not parsed", e);
                        }
                        if (customContentJson.containsKey("url") && customContentJson.get("url") != null) {
                            String msgUrl = customContentJson.getString("url");
                            model.getMsg_json().setUrl(msgUrl);
                        }
                        if (customContentJson.containsKey("is_rich_text") && customContentJson.get("is_rich_text") != null) {
                            Boolean isRichText = customContentJson.getBoolean("is_rich_text");
                            model.getMsg_json().setIs_richtext(isRichText);
                        }

                        if (customContentJson.containsKey("biztype") && customContentJson.get("biztype") != null) {
                            bizType = customContentJson.getString("biztype");
                            model.getMsg_json().setBiztype(bizType);
                        }
                        // msg_id_ex is first stored as received. The later block overwrites it
                        // with the rewritten id, unless that id is empty, in which case the raw
                        // value remains.
                        if (customContentJson.containsKey("msg_id_ex") && customContentJson.get("msg_id_ex") != null) {
                            model.setMsg_id_ex(customContentJson.getString("msg_id_ex"));
                        }
                        if (customContentJson.containsKey("msg_id") && customContentJson.get("msg_id") != null) {
                            model.setMsg_id(customContentJson.getString("msg_id"));
                        }
                        if (customContentJson.containsKey("msg_id_ex") && customContentJson.get("msg_id_ex") != null) {
                            String id = customContentJson.getString("msg_id_ex");
                            if (StringUtils.isNotEmpty(id)) {
                                // String.replace substitutes every occurrence of the fallback
                                // value, not only the leading one, once a real client id is known.
                                if (id.startsWith("0000000000") && !"0000000000".equals(clientId)) {
                                    id = id.replace("0000000000", clientId);
                                }
                                model.setMsg_id_ex(id);
                            }
                        }
                        // Marking as read needs a logged-in user. The presenter is created here
                        // with this activity as its view, so its callbacks land in the empty
                        // methods below.
                        if (UserSession.checkLoginStatus()) {
                            newsPresenter = new MessageListPresenter();
                            newsPresenter.attach(this, new MessageRequests());
                            newsPresenter.updateReadStatus(model.getMsg_id_ex(), "1", 2, "");
                        }
                    } catch (Exception e) {
                        // Any JSON or presenter failure is only logged. Fields set before the
                        // failure stay on the model, and the model is still returned.
                        Log.e("msg", e.getMessage());
                    }
                }
            }
        }
        return model;

    }


    @OnClick({R.id.ll_nav_right, R.id.iv_nav_right})
    public void onClick(View view) {
        // Only the share icon's id opens the dialog; a click on the ll_nav_right container matches
        // no case and does nothing.
        switch (view.getId()) {
            case R.id.iv_nav_right: {

                shareDialog.show();
                break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling closes this screen, a user who is not logged in is taken
        // to the main activity instead of whatever lay below it.
        if (!UserSession.checkLoginStatus()) {
            Navigator.openMainActivity(context);
        }
    }

    /**
     * Weibo share results are reported to the user only as toasts; nothing else in the activity
     * changes.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtils.showToastOnAnyThread("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showToastOnAnyThread("分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showToastOnAnyThread("分享失败");
    }

    /**
     * These list-view callbacks come from the contract implemented for the read-status request;
     * this screen ignores their counts, errors and lists.
     */
    @Override
    public void showTypedCount(int count, String id) {

    }

    @Override
    public void showFundError(FundException errorInfo) {

    }

    @Override
    public void showError(Exception error) {

    }

    @Override
    public void showMessages(ArrayList<MessageInfo> dataArray) {

    }

    @Override
    public void showCount(int totalCount, int position) {

    }


}
