/*
 * Robolectric tests for a logged-in user's mine tab, the invest tab's page URL and
 * WebViewUpdateService's silent home-page load. setUp clears the static factories and the
 * login-check flag, sets the server to answer by bizcode starting from NO_DATA, and logs in C1001
 * with spxzgtype 0. Tests then put reply bodies into replies keyed by bizcode before opening
 * screens. mineTab opens MainActivity on tab 2 and blocks until tv_market shows the expected
 * total, so the assertions after it see loaded holdings.
 */
package com.talvenix.xzg.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.invest.InvestProviderFactory;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.mine.HoldViewFactory;
import com.talvenix.xzg.service.WebViewUpdateService;
import com.talvenix.xzg.ui.account.TradeCommonActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteListActivity;
import com.talvenix.xzg.ui.account.property.TotalPropertyActivity;
import com.talvenix.xzg.ui.user.settings.AccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The mine tab of a logged-in user (holdings card, notice, menu, eye toggle), the invest tab's page,
 * the silent refresh of the home page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends JobTestSupport {

    /**
     * Holdings reply. The card shows market value plus amount on the way: 1000 + 200 = 1200.00. It
     * shows cost plus amount on the way: 950 + 200 = 1150.00. Profit 50 shows as +50.00, and navdt
     * 20240105 shows as 01-05.
     */
    private static final String HOLD = "{'rstcode':'000000','navdt':'20240105','onwaycount':1,'onwaytotalamt':200,"
            + "'totalMktValue':1000,'totalCost':950,'totalProfit':50,'datalist':[]}";

    /**
     * HoldViewFactory, InvestProviderFactory and UserSession.loginChecked are static and outlive a
     * test, so they are reset before each one.
     */
    @Before
    public void setUp() throws Exception {
        HoldViewFactory.reset();
        InvestProviderFactory.reset();
        UserSession.loginChecked = false;
        answerByBizcode(NO_DATA);
        logIn("C1001", 0);
    }

    /**
     * The session key is "S-" plus the customer number, for example S-C1001, which the refresh
     * test checks. The risk level is always 3; spxzgtype 0 acts as joined and 1 as not joined in
     * these tests.
     */
    private static void logIn(String custNo, int spxzgtype) {
        logIn(custNo, "S-" + custNo, user -> {
            user.setXzgrisklevel(3);
            user.setSpxzgtype(spxzgtype);
        });
    }

    /**
     * Pops the next started intent and returns its class name; it throws NullPointerException and
     * fails the test if nothing was started.
     */
    private static String opened(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the mine tab and waits until the holdings are shown. */
    private MainActivity mineTab(String market) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("mainCheckIndex", 2)).setup().get();
        // The holdings reply is handled off the test thread, so this polls until tv_market shows
        // the expected total.
        waitFor(() -> market.equals(text(main, R.id.tv_market)));
        return main;
    }

    /** Holdings, the notice and the menu rows of a logged-in user. */
    @Test
    public void mineTabShowsHoldingsNoticeAndMenu() throws Exception {
        replies.put("1169", HOLD);
        replies.put("3045", "{'rstcode':'000000','datalist':[{'noticeId':7,'title':'系统维护通知','url':'http://127.0.0.1/n7'}]}");
        MainActivity main = mineTab("1200.00");
        // The recorded holdings request must name the logged-in customer.
        assertEquals("C1001", request("1169").get("mctcustno"));
        assertEquals("01-05总市值(元)", text(main, R.id.tv_date));
        assertEquals("1150.00", text(main, R.id.tv_invest_num));
        assertEquals("+50.00", text(main, R.id.tv_profit_num));
        assertEquals("200.00元基金组合服务待确认", text(main, R.id.tv_wait_sure_num));
        // The notice comes from its own 3045 reply, which may land after the holdings, so it is
        // waited for separately.
        waitFor(() -> main.findViewById(R.id.ll_notify).isShown());
        assertEquals("系统维护通知", text(main, R.id.tv_notify));

        // Each click is paired with one opened() call, which pops exactly the intent that click
        // started.
        click(main.findViewById(R.id.tv_account));
        assertEquals(TotalPropertyActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.tv_record));
        assertEquals(TradeCommonActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.tv_vote));
        assertEquals(SetToVoteListActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.lly_manage));
        assertEquals(AccountActivity.class.getName(), opened(main));
    }

    /** Pulling to refresh asks for the customer info (2309), which loads the holdings again. */
    @Test
    public void refreshReloadsCustomerInfoAndHoldings() throws Exception {
        replies.put("1169", HOLD);
        MainActivity main = mineTab("1200.00");
        // The customer-info reply keeps the same customer, while the next holdings reply raises
        // market value to 1100.
        replies.put("2309", "{'rstcode':'000000','mctcustno':'C1001','xzgrisklevel':3,'spxzgtype':0}");
        replies.put("1169", HOLD.replace("'totalMktValue':1000", "'totalMktValue':1100"));
        // refreshData is called on the MineFragment directly instead of simulating a swipe
        // gesture.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) ((MineFragment) f).refreshData();
        }
        // 1100 + 200 on the way gives 1300.00, which proves the holdings were requested again.
        waitFor(() -> "1300.00".equals(text(main, R.id.tv_market)));
        assertEquals("S-C1001", request("2309").get("sessionkey"));
    }

    /** The eye masks all amounts as "****" and shows them again; the flag is kept per user. */
    @Test
    public void eyeToggleMasksAmountsForThisUserOnly() throws Exception {
        replies.put("1169", HOLD);
        MainActivity main = mineTab("1200.00");
        CheckBox eye = main.findViewById(R.id.cbx_eye);
        click(eye);
        assertEquals("****", text(main, R.id.tv_market));
        assertEquals("****", text(main, R.id.tv_invest_num));
        assertEquals("****", text(main, R.id.tv_profit_num));
        // Masking replaces only the amount and keeps the surrounding text.
        assertEquals("****元基金组合服务待确认", text(main, R.id.tv_wait_sure_num));

        click(eye);
        assertEquals("1200.00", text(main, R.id.tv_market));
        assertEquals("+50.00", text(main, R.id.tv_profit_num));

        // Leaves the eye checked for C1001 before another user logs in.
        click(eye);
        assertTrue(eye.isChecked());
        logIn("C2002", 0);
        // Resetting HoldViewFactory keeps the second screen from reusing the first user's hold
        // view.
        HoldViewFactory.reset();
        MainActivity other = mineTab("1200.00");
        // C2002 starts unmasked, so C1001's checked flag does not carry over.
        assertFalse(((CheckBox) other.findViewById(R.id.cbx_eye)).isChecked());
    }

    /** A user who has not joined sees 0.00, and the card only tells so. */
    @Test
    public void notJoinedUserSeesZerosAndAToast() throws Exception {
        // Logs in again with spxzgtype 1, replacing setUp's joined user with a not-joined one.
        logIn("C1001", 1);
        replies.put("1169", HOLD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("mainCheckIndex", 2)).setup().get();
        SwipeRefreshLayout spinner = main.findViewById(R.id.swipe_content);
        // The expected 0.00 cannot signal that loading has finished, so the wait is on the
        // holdings request and the stopped spinner instead.
        waitFor(() -> request("1169") != null && !spinner.isRefreshing());
        assertEquals("0.00", text(main, R.id.tv_market));
        click(main.findViewById(R.id.tv_market));
        assertEquals("您尚未参与，暂无数据", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.cbx_eye));
        // Masking still applies to a user who has not joined.
        assertEquals("****", text(main, R.id.tv_invest_num));
    }

    /** The invest tab loads the invest page with the customer, risk level and auth status. */
    @Test
    public void investTabLoadsThePageTheCodeBuilds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_invest));
        WebView web = null;
        // The loop keeps the web view of the last visible fragment with a view; none found leaves
        // web null.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) web = f.getView().findViewById(R.id.webview);
        }
        // Session values are appended to HTTPUrl.INVEST: customer C1001, risk level 3 and an empty
        // auth status.
        assertEquals(HTTPUrl.INVEST + "&mctcustno=C1001&risklevel=3&investorauthstatus=",
                shadowOf(web).getLastLoadedUrl());
    }

    /** The service loads the home page with the session's values and stops once it has loaded. */
    @Test
    public void webViewUpdateServiceLoadsHomePageAndStops() {
        // startCommand(0, 1) delivers one start with no flags and start id 1.
        ServiceController<WebViewUpdateService> controller = Robolectric.buildService(WebViewUpdateService.class,
                new Intent()).create().startCommand(0, 1);
        // The service's web view is private and is read by reflection.
        WebView web = ReflectionHelpers.getField(controller.get(), "webView");
        String url = shadowOf(web).getLastLoadedUrl();
        // The version part varies, so only the prefix and the session-value suffix are checked.
        assertTrue(url, url.startsWith(HTTPUrl.XUEZHANGGUI + "&from=main&version="));
        assertTrue(url, url.endsWith("&mctcustno=C1001&risklevel=3&investorauthstatus="));
        // Calling onPageFinished by hand stands in for the page finishing; the service must then
        // stop itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
