package com.talvenix.xzg.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TestClicks;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.AipProductAllListActivity;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteListActivity;
import com.talvenix.xzg.ui.account.property.VotePlanFragment;
import com.talvenix.xzg.widget.RoundProgress;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J39 buying a fund-portfolio service through its real screens, with the gateway's replies from a
 * MockWebServer keyed by bizcode; then the checks the buy rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    private MockWebServer server;
    /** bizcode → reply body ('' quotes); a missing code gets "100006". */
    private final Map<String, String> replies = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();

    static final String SERVICE = "{'rstcode':'000000','datalist':[{'serviceid':'S1','servicename':'稳健组合','servicetype':'0',"
            + "'minbidamt':'1000','maxbidamt':'100000','minmipamt':'500','risklevel':'2','targetannualyield':0.05,"
            + "'timeseries':'20240105|20240108|20240109|20240110'}]}";
    static final String CARD = "{'rstcode':'000000','datalist':[{'bankAcco':'6222****1234','bankKey':'003','name':'招商银行',"
            + "'tradeacco':'T1','tradeaccost':'N','perlimitamt':'50000','daylimitamt':'80000','sumAvailable':'0'}]}";

    @Before
    public void setUp() throws Exception {
        TestClicks.resetDebounce();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Map<String, String> form = new HashMap<>();
                try {
                    for (String pair : request.getBody().readUtf8().split("&")) {
                        String[] kv = pair.split("=", 2);
                        form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    }
                } catch (Exception ignored) {
                }
                synchronized (requests) {
                    requests.add(form);
                }
                String body = replies.get(form.get("bizcode"));
                return new MockResponse().setBody(body != null ? body.replace('\'', '"')
                        : "{\"rstcode\":\"100006\",\"rstmsg\":\"暂无数据\"}");
            }
        });
        server.start();
        HTTPUrl.SERVICE_URL = server.url("/gateway").toString();
        UserInfo user = new UserInfo();
        user.setMctcustno("C1001");
        user.setSessionkey("S-1");
        user.setCustst("N");
        user.setAddr("上海市");
        UserInfo.ForeignerInfo foreigner = new UserInfo.ForeignerInfo();
        foreigner.setResidenttype("1");
        user.setForeignerinfo(foreigner);
        user.setXzgrisklevel(3);
        user.setHastradepasswd(1);
        UserSession.saveUserInfo(user);
        replies.put("1175", SERVICE);
        replies.put("2307", CARD);
        replies.put("2333", "{'rstcode':'000000'}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("reply not shown", done.getAsBoolean());
    }

    Map<String, String> request(String bizcode) {
        synchronized (requests) {
            for (Map<String, String> r : requests) {
                if (bizcode.equals(r.get("bizcode"))) return r;
            }
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types six digits into the trade password dialog now showing. */
    static void typePassword() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputDealPwdDialog);
        for (int i = 0; i < 6; i++) {
            click(dialog.findViewById(R.id.pay_keyboard_one));
        }
    }

    /** Opens the buy page the way a service's "立即参与" does, and waits for the service and card. */
    private CommonFragmentActivity openBuy() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startServiceFlow(from, 100, "服务详情", "立即参与", "S1", null, false);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertNotNull(opened);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, opened).setup().get();
        waitFor(() -> "稳健组合".equals(text(host, R.id.tv_server_name))
                && text(host, R.id.tv_bank_card_name).contains("招商银行"));
        return host;
    }

    /** J39: amount, quick pay, trade password, buy; the order is looked up and the result page opens. */
    @Test
    public void buyByQuickPayOpensResultPage() throws Exception {
        replies.put("2145", "{'rstcode':'000000','appno':'A1','payst':'Y','applyst':'N','apdt':'20240105','ackdt':'20240108','profitdt':'20240109','subamt':'5000.00'}");
        replies.put("1163", "{'rstcode':'000000','datalist':[{'_id':'A1','serialno':'A1','fundnm':'稳健组合','payst':'Y','applyst':'N'}]}");
        CommonFragmentActivity host = openBuy();
        assertEquals("S1", request("1175").get("serviceid"));
        ((EditText) host.findViewById(R.id.tv_money)).setText("5000");
        click(host.findViewById(R.id.cbx_protocol_check));
        View confirm = host.findViewById(R.id.btn_confirm);
        assertTrue(confirm.isEnabled());
        click(confirm);
        typePassword();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Map<String, String> buy = request("2145");
        assertEquals("S1", buy.get("serviceid"));
        assertEquals("5000", buy.get("subamt"));
        assertEquals("T1", buy.get("tradeacco"));
        assertEquals("111111", buy.get("tradepwd"));
        assertEquals("0", buy.get("paymenttp"));
        assertEquals("A1", request("1163").get("serialno"));
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(ExitResultActivity.class.getName(), result.getComponent().getClassName());
        ExitResultActivity page = Robolectric.buildActivity(ExitResultActivity.class, result).setup().get();
        assertEquals("稳健组合", text(page, R.id.tv_serve_name));
        assertEquals("招商银行6222****1234", text(page, R.id.tv_bank_card));
    }

    static final String PLAN = "{'contractNo':'M1','tradeAcco':'T1','serviceId':'S1','serviceName':'稳健组合','serviceType':'0',"
            + "'mipAmt':1000,'mipDay':'1','mipCycle':'2W','contractSt':'N','displayBankNm':'招商银行(1234)','canModify':'1',"
            + "'canPause':'1','canRestart':'0','canStop':'1','maxBidAmt':100000,'minBidAmt':500,'mipRecords':[]}";

    /** J40: a new plan from the service flow: amount, card, password; the plan page shows it running. */
    @Test
    public void createPlanOpensPlanPage() throws Exception {
        replies.put("2361", "{'rstcode':'000000','contractno':'M1','mipcontract':" + PLAN + "}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startServiceFlow(from, 100, "服务详情", null, "S1", null, true);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "稳健组合".equals(text(host, R.id.tv_server_name))
                && text(host, R.id.tv_bank_card_name).contains("招商银行"));
        assertEquals("最低定投500元", text(host, R.id.tv_hint));
        ((EditText) host.findViewById(R.id.edt_money)).setText("1000");
        click(host.findViewById(R.id.cbx_protocol_check));
        click(host.findViewById(R.id.btn_confirm));
        typePassword();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Map<String, String> plan = request("2361");
        assertEquals("S1", plan.get("serviceid"));
        assertEquals("1000", plan.get("mipamt"));
        assertEquals("2W", plan.get("mipcycle"));
        assertEquals("1", plan.get("mipday"));
        assertEquals("T1", plan.get("tradeacco"));
        SetToVoteActivity page = Robolectric.buildActivity(SetToVoteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("已成功开启定投计划", text(page, R.id.tv_result));
        assertEquals("稳健组合", text(page, R.id.tv_serve_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_btn).getVisibility());
    }

    /** J41: the plan list opens one plan; pausing it asks, takes the password and sends state P. */
    @Test
    public void planListOpensPlanAndPausesIt() throws Exception {
        replies.put("2359", "{'rstcode':'000000','cancreate':'1','datalist':[" + PLAN + "]}");
        replies.put("2365", "{'rstcode':'000000','contractno':'M1','mipst':'P'}");
        SetToVoteListActivity list = Robolectric.buildActivity(SetToVoteListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 2000);
        assertEquals("进行中", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SetToVoteActivity plan = Robolectric.buildActivity(SetToVoteActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("周一", text(plan, R.id.tv_pay_date));
        click(plan.findViewById(R.id.tv_pause));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        typePassword();
        waitFor(() -> request("2365") != null && "暂停成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P", request("2365").get("mipst"));
        assertEquals("M1", request("2365").get("contractno"));
        assertEquals("T1", request("2365").get("tradeacco"));
        // the plan is fetched again by its contract number
        waitFor(() -> request("2359") != null && count("2359") == 2);
    }

    /** J42: services that allow plans, in two sections; a tap starts a plan for that service. */
    @Test
    public void planServicesListStartsAPlan() throws Exception {
        replies.put("1175", "{'rstcode':'000000','datalist':[{'serviceid':'S0','servicename':'现金管理','servicetype':'0','targetannualyield':0.03},"
                + "{'serviceid':'S1','servicename':'稳健组合','servicetype':'3','risklevelnm':'中风险','targetannualyield':0.05}]}");
        AipProductAllListActivity a = Robolectric.buildActivity(AipProductAllListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        assertEquals("轻松投资", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("稳健投资", ((TextView) rv.getChildAt(2).findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("稳健组合", ((TextView) rv.getChildAt(3).findViewById(R.id.tv_service_name)).getText().toString());
        click(rv.getChildAt(3));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VotePlanFragment.class.getName(), next.getStringExtra("fragment_name"));
        assertEquals("S1", next.getStringExtra("serviceId"));
    }

    /** J48: the buying ring advances once a second and stops after 30 s. */
    @Test
    public void buyingRingRunsThirtySeconds() {
        IsBuyingActivity a = Robolectric.buildActivity(IsBuyingActivity.class).setup().get();
        RoundProgress ring = a.findViewById(R.id.roundProgress);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        assertEquals(11, ring.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals(31, ring.getProgress());
    }

    int count(String bizcode) {
        int n = 0;
        synchronized (requests) {
            for (Map<String, String> r : requests) {
                if (bizcode.equals(r.get("bizcode"))) n++;
            }
        }
        return n;
    }
}
