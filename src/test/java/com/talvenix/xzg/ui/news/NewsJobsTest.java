/*
 * Robolectric tests for the news screens. A clicked push delivered to NewsReceive opens
 * NewsDetailActivity, which shows the message or, when custom content holds a url, goes on to
 * CommonWebViewActivity and reports the message read. The message centre hosted in
 * CommonFragmentActivity lists messages and marks one read when it is opened, and the share sheet
 * warns when WeChat is missing. push builds the feedback intent that NewsReceive handles, login
 * sets up a session for tests that send requests, and server replies are queued in the order the
 * screens ask for them.
 */
package com.talvenix.xzg.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.widget.ShareDialog;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Push opened, message centre, share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest extends JobTestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Marks the session logged in explicitly as well as storing the user.
     */
    static void login() {
        logIn("0000000001", "sk", user -> { });
        UserSession.saveLoginStatus(true);
    }

    /**
     * Every push is a clicked feedback aimed at NewsDetailActivity with message id 7 and a fixed
     * title and content. Only the custom content varies, and null means a plain message.
     */
    static Intent push(String customContent) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_CLICKED)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTIVITY, NewsDetailActivity.class.getName())
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 7L)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "到账提醒")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您的资金已到账")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
    }

    @Test
    public void clickedPushOpensTheMessage() {
        // With no custom content, the detail screen shows the push's title and content itself.
        new NewsReceive().onReceive(app, push(null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        assertEquals("到账提醒", ((TextView) detail.findViewById(R.id.tv_title_new)).getText().toString());
        assertEquals("您的资金已到账", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void pushWithUrlMarksReadAndOpensTheWebPage() throws Exception {
        login();
        // Queued before the receiver runs, so the read-mark request that follows opening the
        // message finds it.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"unread\":\"0\"}"));
        new NewsReceive().onReceive(app, push("{\"msg_id_ex\":\"00000000011700000000000\",\"msg_id\":\"9\",\"url\":\"http://127.0.0.1/a?x=1\"}"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // With a url in the custom content, the detail screen goes on to the web page during its
        // own setup.
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a?x=1", web.getStringExtra(CommonWebViewActivity.KEY_WEB_URL));
        // Waits up to 5 seconds for the read-mark request, which is sent off the test thread.
        RecordedRequest read = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        String body = read.getBody().readUtf8();
        // The read mark carries bizcode 3021 and the msg_id_ex value, not msg_id 9.
        assertTrue(body, body.contains("bizcode=3021") && body.contains("msg_id=00000000011700000000000"));
    }

    @Test
    public void pushWithUrlButNoExtendedIdStillOpensTheWebPage() {
        // With no msg_id_ex and no login, the url alone still sends the detail screen on to the
        // web page.
        new NewsReceive().onReceive(app, push("{\"msg_id\":\"9\",\"url\":\"http://127.0.0.1/b\"}"));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b", web.getStringExtra(CommonWebViewActivity.KEY_WEB_URL));
    }

    @Test
    public void messageCentreListsAndMarksRead() throws Exception {
        login();
        // The first reply lists two notices: id 1 unread, id 2 read.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"datalist\":["
                + "{\"id\":\"1\",\"read\":0,\"msg_json\":{\"biztype\":\"notify\",\"title\":\"公告一\",\"content\":\"内容一\",\"edittime_display\":\"2024-01-02 10:00\"}},"
                + "{\"id\":\"2\",\"read\":1,\"msg_json\":{\"biztype\":\"notify\",\"title\":\"公告二\",\"content\":\"内容二\",\"edittime_display\":\"2024-01-01 10:00\"}}]}"));
        // The second reply answers the read mark sent when the first row is opened.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"unread\":\"0\"}"));
        Intent intent = new Intent(app, CommonFragmentActivity.class)
                .putExtra("fragment_name", NewsFragment.class.getName()).putExtra("bizType", "notify");
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup().get();
        final RecyclerView list = host.findViewById(R.id.smrc_news);
        // Waits for both the two loaded items and laid-out rows, since getChildAt(0) needs a bound
        // row to click.
        waitFor(() -> ((NewsAdapter) list.getAdapter()).getData().size() == 2 && list.getChildCount() > 0);
        String query = sent();
        // The list request carries bizcode 3019, the notify channel and a page size of 10.
        assertTrue(query, query.contains("bizcode=3019") && query.contains("biztype=notify") && query.contains("pagesize=10"));

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The opened detail receives the tapped MessageInfo as a serializable extra.
        assertEquals("公告一", ((MessageInfo) opened.getSerializableExtra("MessageInfo")).getMsg_json().getTitle());
        String read = sent();
        // Opening the unread notice sends a read mark for id 1.
        assertTrue(read, read.contains("bizcode=3021") && read.contains("id=1"));
        // The adapter flips its own copy to read, so the list updates without reloading.
        assertEquals(1, ((NewsAdapter) list.getAdapter()).getData().get(0).getRead());
    }

    @Test
    public void shareSheetWithoutWeChatShowsToast() {
        // The message is built by hand and passed under the extra key MessageInfo's simple class
        // name, without a push or request.
        MessageInfo info = new MessageInfo();
        info.setMsg_json(new MessageInfo.MsgJsonBean());
        info.getMsg_json().setTitle("活动");
        info.getMsg_json().setContent("新活动上线");
        info.getMsg_json().setBiztype("资讯");
        Intent intent = new Intent(app, NewsDetailActivity.class).putExtra(MessageInfo.class.getSimpleName(), info);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();

        detail.findViewById(R.id.iv_nav_right).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife ignores a second click until the first has been handled
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // WeChat is not installed in the test environment, so choosing it shows the no-WeChat
        // toast and leaves the sheet open.
        sheet.findViewById(R.id.ll_wxchat).performClick();
        assertEquals(app.getString(R.string.txt_no_wechat), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
    }
}
