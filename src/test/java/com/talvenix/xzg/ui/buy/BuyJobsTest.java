/*
 * Covers buying a fund-portfolio service and managing its regular investment plans under
 * Robolectric. setUp logs in a customer with a trade password and risk level 3, and registers
 * replies for the service, the bank card and the password check. Tests then add or replace replies
 * by bizcode before the screens send them. Flows start from Navigator.startServiceFlow or from a
 * plan bean, click through amount, protocol, confirm and the password dialog, then check the
 * parameters sent and the screen, dialog or toast that follows. Plan variants come from PLAN by
 * string replacement, and the status-poll test steps the main looper to reach the 3 s retry.
 */
package com.talvenix.xzg.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.talvenix.common.event.MessageEvent;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.bean.UserAIPBean;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.web.aip.UserAipConverter;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.AipProductAllListActivity;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;
import com.talvenix.xzg.ui.account.property.SetToVoteListActivity;
import com.talvenix.xzg.ui.account.property.VotePlanFragment;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.widget.RoundProgress;
import com.talvenix.xzg.widget.BankCardDialog;
import com.talvenix.xzg.widget.InputDealPwdDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Buying a fund-portfolio service through its real screens, with the gateway's replies from a
 * MockWebServer keyed by bizcode; then the checks the buy rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest extends JobTestSupport {

    /**
     * Limits the buy tests rely on: minbidamt 1000 and maxbidamt 100000 bound a buy, minmipamt 500
     * bounds a plan, and risklevel 2 is compared with the user's level. The second and third
     * timeseries dates are the expected confirm and profit days.
     */
    static final String SERVICE = "{'rstcode':'000000','datalist':[{'serviceid':'S1','servicename':'稳健组合','servicetype':'0',"
            + "'minbidamt':'1000','maxbidamt':'100000','minmipamt':'500','risklevel':'2','targetannualyield':0.05,"
            + "'timeseries':'20240105|20240108|20240109|20240110'}]}";
    /**
     * One quick-pay card with perlimitamt 50000, so 60000 is over the card limit yet under the
     * service maximum of 100000.
     */
    static final String CARD = "{'rstcode':'000000','datalist':[{'bankAcco':'6222****1234','bankKey':'003','name':'招商银行',"
            + "'tradeacco':'T1','tradeaccost':'N','perlimitamt':'50000','daylimitamt':'80000','sumAvailable':'0'}]}";

    /**
     * The customer data set here is what the buy's checks read. The risk level of 3 is above the
     * service's 2, and the risk test lowers it to get the warnings.
     */
    @Before
    public void setUp() throws Exception {
        answerByBizcode(NO_DATA);
        logIn("C1001", "S-1", user -> {
            user.setCustst("N");
            user.setAddr("上海市");
            UserInfo.ForeignerInfo foreigner = new UserInfo.ForeignerInfo();
            foreigner.setResidenttype("1");
            user.setForeignerinfo(foreigner);
            user.setXzgrisklevel(3);
            user.setHastradepasswd(1);
        });
        // Default replies: the service (1175), the card list (2307) and a successful password
        // check (2333), which is answered before the buy itself (2145) is sent.
        replies.put("1175", SERVICE);
        replies.put("2307", CARD);
        replies.put("2333", "{'rstcode':'000000'}");
    }

    /** Opens the buy page the way a service's "立即参与" does, and waits for the service and card. */
    private CommonFragmentActivity openBuy() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The false last argument opens the buy page; createPlanOpensPlanPage passes true to open
        // the plan page instead.
        Navigator.startServiceFlow(from, 100, "服务详情", "立即参与", "S1", null, false);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertNotNull(opened);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, opened).setup().get();
        // Both the service name and the card must be shown before a test types an amount, since
        // the amount checks use the service's limits and the card's limit.
        waitFor(() -> "稳健组合".equals(text(host, R.id.tv_server_name))
                && text(host, R.id.tv_bank_card_name).contains("招商银行"));
        return host;
    }

    /** Amount, quick pay, trade password, buy; the order is looked up and the result page opens. */
    @Test
    public void buyByQuickPayOpensResultPage() throws Exception {
        // The buy reply gives appno A1, which the following 1163 status query sends back as
        // serialno.
        replies.put("2145", "{'rstcode':'000000','appno':'A1','payst':'Y','applyst':'N','apdt':'20240105','ackdt':'20240108','profitdt':'20240109','subamt':'5000.00'}");
        replies.put("1163", "{'rstcode':'000000','datalist':[{'_id':'A1','serialno':'A1','fundnm':'稳健组合','payst':'Y','applyst':'N'}]}");
        CommonFragmentActivity host = openBuy();
        assertEquals("S1", request("1175").get("serviceid"));
        ((EditText) host.findViewById(R.id.tv_money)).setText("5000");
        click(host.findViewById(R.id.cbx_protocol_check));
        View confirm = host.findViewById(R.id.btn_confirm);
        // The amount and the ticked protocol together enable the confirm button.
        assertTrue(confirm.isEnabled());
        click(confirm);
        typePassword();
        // The buy and status query run asynchronously; the next started activity appears only once
        // the status query has been handled.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Map<String, String> buy = request("2145");
        assertEquals("S1", buy.get("serviceid"));
        assertEquals("5000", buy.get("subamt"));
        assertEquals("T1", buy.get("tradeacco"));
        assertEquals("111111", buy.get("tradepwd"));
        // paymenttp 0 is quick pay, the default pay type on this page.
        assertEquals("0", buy.get("paymenttp"));
        assertEquals("A1", request("1163").get("serialno"));
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(ExitResultActivity.class.getName(), result.getComponent().getClassName());
        ExitResultActivity page = Robolectric.buildActivity(ExitResultActivity.class, result).setup().get();
        assertEquals("稳健组合", text(page, R.id.tv_serve_name));
        // The result page shows the card as bank name followed directly by the masked account.
        assertEquals("招商银行6222****1234", text(page, R.id.tv_bank_card));
    }

    /**
     * Base plan for the plan tests: contract M1 on T1, 1000 every two weeks on day 1, running
     * (contractSt N), with modify, pause and stop allowed and restart not. Variants are made with
     * String.replace on exact substrings such as 'contractSt':'N'. A replace whose text is missing
     * changes nothing, so editing these substrings changes the variants without any error.
     */
    static final String PLAN = "{'contractNo':'M1','tradeAcco':'T1','serviceId':'S1','serviceName':'稳健组合','serviceType':'0',"
            + "'mipAmt':1000,'mipDay':'1','mipCycle':'2W','contractSt':'N','displayBankNm':'招商银行(1234)','canModify':'1',"
            + "'canPause':'1','canRestart':'0','canStop':'1','maxBidAmt':100000,'minBidAmt':500,'mipRecords':[]}";

    /** A new plan from the service flow: amount, card, password; the plan page shows it running. */
    @Test
    public void createPlanOpensPlanPage() throws Exception {
        // The create reply nests the whole plan as mipcontract, and the plan page shows that plan.
        replies.put("2361", "{'rstcode':'000000','contractno':'M1','mipcontract':" + PLAN + "}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // true opens the plan page; the button text is null here.
        Navigator.startServiceFlow(from, 100, "服务详情", null, "S1", null, true);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "稳健组合".equals(text(host, R.id.tv_server_name))
                && text(host, R.id.tv_bank_card_name).contains("招商银行"));
        // The hint comes from the service's minmipamt of 500.
        assertEquals("最低定投500元", text(host, R.id.tv_hint));
        ((EditText) host.findViewById(R.id.edt_money)).setText("1000");
        click(host.findViewById(R.id.cbx_protocol_check));
        click(host.findViewById(R.id.btn_confirm));
        typePassword();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Map<String, String> plan = request("2361");
        assertEquals("S1", plan.get("serviceid"));
        assertEquals("1000", plan.get("mipamt"));
        // Cycle and day are the page's defaults, two-weekly on day 1, as no period was picked.
        assertEquals("2W", plan.get("mipcycle"));
        assertEquals("1", plan.get("mipday"));
        assertEquals("T1", plan.get("tradeacco"));
        SetToVoteActivity page = Robolectric.buildActivity(SetToVoteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("已成功开启定投计划", text(page, R.id.tv_result));
        assertEquals("稳健组合", text(page, R.id.tv_serve_name));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_btn).getVisibility());
    }

    /** The plan list opens one plan; pausing it asks, takes the password and sends state P. */
    @Test
    public void planListOpensPlanAndPausesIt() throws Exception {
        // The plan list reply carries a single plan; 2365 answers the pause with mipst P.
        replies.put("2359", "{'rstcode':'000000','cancreate':'1','datalist':[" + PLAN + "]}");
        replies.put("2365", "{'rstcode':'000000','contractno':'M1','mipst':'P'}");
        SetToVoteListActivity list = Robolectric.buildActivity(SetToVoteListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        // The adapter is set only after the reply is handled, so both null and the count are
        // checked.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 2000);
        // contractSt N shows as running (进行中).
        assertEquals("进行中", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        SetToVoteActivity plan = Robolectric.buildActivity(SetToVoteActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // mipDay 1 on a two-weekly cycle is shown as a weekday, Monday (周一).
        assertEquals("周一", text(plan, R.id.tv_pay_date));
        click(plan.findViewById(R.id.tv_pause));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        typePassword();
        // The request alone is not enough, so the wait is also on the success toast, which shows
        // the reply was handled.
        waitFor(() -> request("2365") != null && "暂停成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("P", request("2365").get("mipst"));
        assertEquals("M1", request("2365").get("contractno"));
        assertEquals("T1", request("2365").get("tradeacco"));
        // the plan is fetched again by its contract number
        waitFor(() -> request("2359") != null && count("2359") == 2);
    }

    /** Services that allow plans, in two sections; a tap starts a plan for that service. */
    @Test
    public void planServicesListStartsAPlan() throws Exception {
        // Two services, of servicetype 0 and 3, each listed under its own section header.
        replies.put("1175", "{'rstcode':'000000','datalist':[{'serviceid':'S0','servicename':'现金管理','servicetype':'0','targetannualyield':0.03},"
                + "{'serviceid':'S1','servicename':'稳健组合','servicetype':'3','risklevelnm':'中风险','targetannualyield':0.05}]}");
        AipProductAllListActivity a = Robolectric.buildActivity(AipProductAllListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // Two section headers plus two services give 4 items, in the order header, S0, header, S1.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        assertEquals("轻松投资", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("稳健投资", ((TextView) rv.getChildAt(2).findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("稳健组合", ((TextView) rv.getChildAt(3).findViewById(R.id.tv_service_name)).getText().toString());
        // Tapping S1 starts the plan page inside a fragment host, naming VotePlanFragment and
        // passing the service id.
        click(rv.getChildAt(3));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VotePlanFragment.class.getName(), next.getStringExtra("fragment_name"));
        assertEquals("S1", next.getStringExtra("serviceId"));
    }

    /** A refused load that carries no message shows the generic failure instead of closing the screen. */
    @Test
    public void planServicesListRefusedWithoutMessage() throws Exception {
        // A refusal with no rstmsg, which tests the fallback text.
        replies.put("1175", "{'rstcode':'100005'}");
        AipProductAllListActivity a = Robolectric.buildActivity(AipProductAllListActivity.class).setup().get();
        // The fallback is the load_failed string, and the screen stays open.
        waitFor(() -> a.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /** The buying ring advances once a second and stops after 30 s. */
    @Test
    public void buyingRingRunsThirtySeconds() {
        IsBuyingActivity a = Robolectric.buildActivity(IsBuyingActivity.class).setup().get();
        RoundProgress ring = a.findViewById(R.id.roundProgress);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // After 10 s the ring reads 11, so it starts at 1 and gains one per second.
        assertEquals(11, ring.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        // A further 60 s gives 31 rather than 71, so the ring stops after 30 steps.
        assertEquals(31, ring.getProgress());
    }

    /** Amount rules: empty and below minimum block; an allowed amount tells the confirm and profit days; above the card limit offers transfer pay; above maximum is refused. */
    @Test
    public void buyAmountChecksAndTransferPayOffer() throws Exception {
        CommonFragmentActivity host = openBuy();
        EditText money = host.findViewById(R.id.tv_money);
        View confirm = host.findViewById(R.id.btn_confirm);
        click(host.findViewById(R.id.cbx_protocol_check));
        // 500 is under minbidamt 1000, so the notice shows the minimum and confirm stays off.
        money.setText("500");
        assertEquals("最低参与金额不能低于1000元", text(host, R.id.tv_notify));
        assertFalse(confirm.isEnabled());
        money.setText("5000"); // timeseries' second and third days, before 15:00 of the server's day
        assertEquals("根据基金交易规则，预计20240108基金组合服务确认，20240109可查看盈亏", text(host, R.id.tv_notify));
        // An empty amount disables confirm and hides the input tip.
        money.setText("");
        assertFalse(confirm.isEnabled());
        assertEquals(View.GONE, host.findViewById(R.id.ll_input_tip).getVisibility());
        money.setText("1234567890.5"); // a tenth integer digit is not taken
        assertEquals("123456789.5", money.getText().toString());

        // 60000 is over the card's perlimitamt of 50000 but under the maximum, so confirm stays on
        // and the notice suggests transfer pay.
        money.setText("60000");
        assertEquals("参与金额超过快捷支付限额，可使用转账支付", text(host, R.id.tv_notify));
        assertTrue(confirm.isEnabled());
        click(confirm);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("转账支付", ((TextView) offer.findViewById(R.id.btn_submit)).getText().toString());
        // Accepting the offer switches the pay type to transfer and shows the offline transfer
        // details.
        click(offer.findViewById(R.id.btn_submit));
        assertEquals("转账支付", text(host, R.id.tv_pay_type));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_offline).getVisibility());

        // The maximum is checked only on confirm: 200000 above 100000 gives a toast rather than a
        // notice.
        money.setText("200000");
        click(confirm);
        assertEquals("最高参与金额不能高于100000元", ShadowToast.getTextOfLatestToast());
        money.setText("60000");
        click(confirm);
        // Back at 60000, now on transfer pay, confirm goes straight to the password dialog with no
        // second offer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InputDealPwdDialog);
    }

    /** A card picked from the list, then the list reloaded (30020) with fewer cards: switching pay type keeps the card shown. */
    @Test
    public void reloadedCardListKeepsItsDefaultCard() throws Exception {
        // A second card (T2) is appended so the list has two cards to pick from.
        replies.put("2307", CARD.replace("}]}", "},{'bankAcco':'6222****5678','bankKey':'004','name':'工商银行',"
                + "'tradeacco':'T2','tradeaccost':'N','perlimitamt':'50000','daylimitamt':'80000','sumAvailable':'0'}]}"));
        CommonFragmentActivity host = openBuy();
        click(host.findViewById(R.id.lly_card_item));
        // Row 1 of the card dialog is the second card, which then shows on the page.
        click(shownRow(1));
        assertEquals("工商银行6222****5678", text(host, R.id.tv_bank_card_name));

        replies.put("2307", CARD);
        // After the event the page fetches the cards again; the reply now has only the first card,
        // which becomes the card shown.
        EventBus.getDefault().post(new MessageEvent(30020));
        waitFor(() -> text(host, R.id.tv_bank_card_name).contains("招商银行"));
        click(host.findViewById(R.id.lly_pay_item));
        // In the pay-type dialog, row 1 is transfer pay and row 0 is quick pay.
        click(shownRow(1));
        assertEquals("转账支付", text(host, R.id.tv_pay_type));
        click(host.findViewById(R.id.lly_pay_item));
        click(shownRow(0));
        assertEquals("快捷支付", text(host, R.id.tv_pay_type));
        // Switching back to quick pay must show the reloaded default card, not the earlier pick
        // that is no longer listed.
        assertEquals("招商银行6222****1234", text(host, R.id.tv_bank_card_name));
    }

    /** A row of the list in the dialog now showing, laid out first. */
    private static View shownRow(int index) {
        // Lays out the RecyclerView of the latest dialog at 1080 by 1500 px so its rows exist
        // before getChildAt reads them.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1500);
        return rows.getChildAt(index);
    }

    /** Without a card the buy asks for one; without a trade password it offers to set one. */
    @Test
    public void buyNeedsCardAndTradePassword() throws Exception {
        // The card list reply is empty, so the user has no card.
        replies.put("2307", "{'rstcode':'000000','datalist':[]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startServiceFlow(from, 100, "服务详情", "立即参与", "S1", null, false);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "稳健组合".equals(text(host, R.id.tv_server_name)) && request("2307") != null);
        ((EditText) host.findViewById(R.id.tv_money)).setText("5000");
        click(host.findViewById(R.id.cbx_protocol_check));
        click(host.findViewById(R.id.btn_confirm));
        // Without a card, confirm only toasts and does not open the password dialog.
        assertEquals("请选择支付银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof InputDealPwdDialog);

        // Still without a card, confirm now shows the dialog offering to set a trade password.
        UserSession.saveHasTradePassword(false);
        click(host.findViewById(R.id.btn_confirm));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) ask.findViewById(R.id.btn_submit)).getText().toString());
    }

    /** A service above the user's risk level warns; going on records the notice (3049). */
    @Test
    public void riskMismatchWarnsAndRecordsGoingOn() throws Exception {
        // Level 1 is below the service's risklevel 2; the dialog offers the cash-management
        // portfolio instead of a warning to go on.
        UserInfo user = UserSession.getUserInfo();
        user.setXzgrisklevel(1);
        UserSession.saveUserInfo(user);
        openBuy();
        Dialog low = ShadowDialog.getLatestDialog();
        assertEquals("查看现金管理组合", ((TextView) low.findViewById(R.id.btn_submit)).getText().toString());

        user.setXzgrisklevel(2);
        // Level 2 against a service raised to risklevel 3 gives the warning that allows
        // continuing.
        replies.put("1175", SERVICE.replace("'risklevel':'2'", "'risklevel':'3'"));
        UserSession.saveUserInfo(user);
        openBuy();
        Dialog warn = ShadowDialog.getLatestDialog();
        assertEquals("继续购买", ((TextView) warn.findViewById(R.id.btn_submit)).getText().toString());
        click(warn.findViewById(R.id.btn_submit));
        // Going on sends 3049 to record the notice.
        waitFor(() -> request("3049") != null);
    }

    /** A wrong trade password keeps the password dialog and tells how many tries are left. */
    @Test
    public void wrongTradePasswordShowsTriesLeft() throws Exception {
        // The password check refuses with errchance 2, which the error dialog shows as tries left.
        replies.put("2333", "{'rstcode':'100022','rstmsg':'交易密码错误','errchance':'2'}");
        CommonFragmentActivity host = openBuy();
        ((EditText) host.findViewById(R.id.tv_money)).setText("5000");
        click(host.findViewById(R.id.cbx_protocol_check));
        click(host.findViewById(R.id.btn_confirm));
        // The password dialog is kept here to check that it is still showing after the error.
        Dialog pwd = ShadowDialog.getLatestDialog();
        typePassword();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof InputDealPwdDialog));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("交易密码不正确", ((TextView) error.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("您还可以输入2次", ((TextView) error.findViewById(R.id.tv_sub_content)).getText().toString());
        assertTrue(pwd.isShowing());
        // A refused password check stops the flow before the buy request 2145.
        assertNull(request("2145"));
    }

    /** Plan rules: plan minimum blocks, the card limit only warns; the monthly period defaults to day 10. */
    @Test
    public void planAmountLimitsAndPeriod() throws Exception {
        // Creates with a reply for M2; the page checks use only the request, not this reply's
        // contract.
        replies.put("2361", "{'rstcode':'000000','contractno':'M2','mipcontract':" + PLAN + "}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startServiceFlow(from, 100, "服务详情", null, "S1", null, true);
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> text(host, R.id.tv_bank_card_name).contains("招商银行") && "稳健组合".equals(text(host, R.id.tv_server_name)));
        EditText money = host.findViewById(R.id.edt_money);
        View confirm = host.findViewById(R.id.btn_confirm);
        click(host.findViewById(R.id.cbx_protocol_check));
        // 100 is under minmipamt 500, so the notice shows it and confirm is blocked.
        money.setText("100");
        assertEquals("最低定投金额不能低于500元", text(host, R.id.tv_notify));
        assertFalse(confirm.isEnabled());
        // 60000 is over the card's 50000 single limit, but for a plan this only warns and confirm
        // stays on.
        money.setText("60000");
        assertEquals("超过此卡单次限额，建议您换卡定投", text(host, R.id.tv_notify));
        assertTrue(confirm.isEnabled());

        click(host.findViewById(R.id.lly_vote_period));
        RecyclerView periods = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        periods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        periods.layout(0, 0, 1080, 1500);
        // Period row 1 is monthly, which sets the withhold day to 10.
        click(periods.getChildAt(1));
        assertEquals("每月", text(host, R.id.tv_vote_period));
        assertEquals("10 日", text(host, R.id.tv_withhold_day));
        click(confirm);
        typePassword();
        waitFor(() -> request("2361") != null);
        // Monthly is sent as MM, with the default day 10.
        assertEquals("MM", request("2361").get("mipcycle"));
        assertEquals("10", request("2361").get("mipday"));
    }

    /** Modify from the plan page ("修改"): sent as 2363 with the contract; a paused plan can't be modified. */
    @Test
    public void modifyPlanFromPlanPage() throws Exception {
        // The modify reply returns the plan with mipAmt 2000, which the original plan page must
        // then show.
        replies.put("2363", "{'rstcode':'000000','contractno':'M1','mipcontract':" + PLAN.replace("'mipAmt':1000", "'mipAmt':2000") + "}");
        // fastjson needs double quotes, so every single quote in PLAN is swapped before parsing
        // and converting to the page's bean.
        AIPResultBean bean = new UserAipConverter().toAipResult(
                com.alibaba.fastjson.JSON.parseObject(PLAN.replace('\'', '"'), UserAIPBean.DatalistBean.class));
        // The controller is kept so the finished edit's intent can be delivered to this same page
        // later with newIntent.
        ActivityController<SetToVoteActivity> planPage = Robolectric.buildActivity(SetToVoteActivity.class, new Intent().putExtra("bean", bean)).setup();
        SetToVoteActivity plan = planPage.get();
        click(plan.findViewById(R.id.tv_change));
        Intent edit = shadowOf(plan).getNextStartedActivity();
        assertEquals(VotePlanFragment.class.getName(), edit.getStringExtra("fragment_name"));
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, edit).setup().get();
        waitFor(() -> text(host, R.id.tv_bank_card_name).contains("招商银行"));
        // The edit page starts from the plan's amount, 1000 shown as 1000.00.
        assertEquals("1000.00", text(host, R.id.edt_money));
        click(host, R.id.tv_fee_rule); // the plan's own service type, as no service info is loaded here
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra(CommonWebViewActivity.KEY_WEB_URL).endsWith("&serviceType=0"));
        ((EditText) host.findViewById(R.id.edt_money)).setText("2000");
        click(host.findViewById(R.id.btn_confirm));
        typePassword();
        waitFor(() -> "修改定投计划成功".equals(ShadowToast.getTextOfLatestToast()));
        // Modifying sends 2363 with the existing contract and the new amount.
        assertEquals("M1", request("2363").get("contractno"));
        assertEquals("2000", request("2363").get("mipamt"));
        // On success the edit host finishes and starts the plan page again with the updated plan.
        assertTrue(host.isFinishing());
        Intent back = shadowOf(host).getNextStartedActivity();
        assertEquals(SetToVoteActivity.class.getName(), back.getComponent().getClassName());
        // the plan page it came from shows the modified plan
        planPage.newIntent(back);
        // newIntent hands the returned intent to the original page, which then shows 2000.00.
        waitFor(() -> text(plan, R.id.tv_money).startsWith("2000.00"));

        // A paused plan that cannot be changed only toasts on modify and starts nothing.
        bean.setState("P");
        bean.setCanChange(false);
        SetToVoteActivity paused = Robolectric.buildActivity(SetToVoteActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        click(paused.findViewById(R.id.tv_change));
        assertEquals("请先启动该定投计划，再进行修改", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(paused).getNextStartedActivity());
    }

    /** Buys 5000 by quick pay on a freshly opened buy page; the password is typed. */
    private CommonFragmentActivity buyFiveThousand() throws InterruptedException {
        // Same steps as buyByQuickPayOpensResultPage up to the typed password, with no waits after
        // it.
        CommonFragmentActivity host = openBuy();
        ((EditText) host.findViewById(R.id.tv_money)).setText("5000");
        click(host.findViewById(R.id.cbx_protocol_check));
        click(host.findViewById(R.id.btn_confirm));
        typePassword();
        return host;
    }

    /** Status poll: while 1163 answers "K" it is asked again 3 s later; the final state, or no order found, opens the result page. */
    @Test
    public void statusPollAsksAgainWhileProcessing() throws Exception {
        // K for both states means the order is still processing, which keeps the status poll
        // going.
        replies.put("2145", "{'rstcode':'000000','appno':'A1','payst':'K','applyst':'K','subamt':'5000.00'}");
        replies.put("1163", "{'rstcode':'000000','datalist':[{'_id':'A1','fundnm':'稳健组合','payst':'K','applyst':'K'}]}");
        CommonFragmentActivity host = buyFiveThousand();
        // The first status query has been sent; settle then lets it finish.
        waitFor(() -> called("1163"));
        settle();
        // While the answer is K no result page opens.
        assertNull(shadowOf(host).peekNextStartedActivity());
        replies.put("1163", "{'rstcode':'000000','datalist':[{'_id':'A2','fundnm':'稳健组合','payst':'Y','applyst':'N'}]}");
        // Moving the main looper on 3 s fires the next poll, which now gets final states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(2, count("1163"));
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(ExitResultActivity.class.getName(), result.getComponent().getClassName());
        OperateResultBean bean = result.getParcelableExtra("bean");
        assertEquals("Y", bean.getPayst());
        assertEquals("N", bean.getApplyst());
        // The result bean comes from the poll's reply, A2, not from the buy's appno A1.
        assertEquals("A2", bean.getId());

        // a query that finds no order yet hands the submitted result to the result page
        replies.put("2145", "{'rstcode':'000000','appno':'A4','payst':'K','applyst':'K','subamt':'5000.00'}");
        // A status reply with no orders, for the second buy.
        replies.put("1163", "{'rstcode':'000000','datalist':[]}");
        CommonFragmentActivity empty = buyFiveThousand();
        // count is cumulative within this test: two queries from the first buy plus one from this
        // buy make 3.
        waitFor(() -> count("1163") == 3);
        settle();
        // With no order found, the result page gets the submitted result, appno A4.
        assertEquals("A4", ((OperateResultBean) shadowOf(empty).getNextStartedActivity().getParcelableExtra("bean")).getId());
    }

    /** A payst of "F": the failure dialog by handle type, straight from the buy or after the poll (summary shown); no result page. */
    @Test
    public void failedPayShowsFailureDialog() throws Exception {
        // payst F straight from the buy, with handletype 001 and paymsg as the text shown.
        replies.put("2145", "{'rstcode':'000000','appno':'A1','payst':'F','applyst':'F','handletype':'001','paymsg':'余额不足'}");
        CommonFragmentActivity host = buyFiveThousand();
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof InputDealPwdDialog));
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("余额不足", ((TextView) fail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("更换银行卡", ((TextView) fail.findViewById(R.id.btn_submit)).getText().toString());
        // Handle type 001 offers to change the card, and the button opens the card dialog.
        click(fail.findViewById(R.id.btn_submit));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BankCardDialog);
        // A failure in the buy reply skips the status query and opens no result page.
        assertFalse(called("1163"));
        assertNull(shadowOf(host).peekNextStartedActivity());

        // This buy answers K, so the failure only arrives through the 1163 poll, with handletype
        // 003.
        replies.put("2145", "{'rstcode':'000000','appno':'A3','payst':'K','applyst':'K'}");
        replies.put("1163", "{'rstcode':'000000','datalist':[{'_id':'A3','payst':'F','applyst':'F','handletype':'003',"
                + "'paymsg':'支付失败','summary':'银行系统繁忙'}]}");
        CommonFragmentActivity again = buyFiveThousand();
        waitFor(() -> called("1163") && !(ShadowDialog.getLatestDialog() instanceof InputDealPwdDialog));
        Dialog polled = ShadowDialog.getLatestDialog();
        // After the poll, summary is shown rather than paymsg, and 003 offers to contact support.
        assertEquals("银行系统繁忙", ((TextView) polled.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("联系我们", ((TextView) polled.findViewById(R.id.btn_submit)).getText().toString());
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /**
     * Builds a plan page from a plan JSON, swapping every single quote for a double quote, so the
     * values must contain no apostrophes.
     */
    private SetToVoteActivity planPage(String plan) {
        AIPResultBean bean = new UserAipConverter().toAipResult(
                com.alibaba.fastjson.JSON.parseObject(plan.replace('\'', '"'), UserAIPBean.DatalistBean.class));
        return Robolectric.buildActivity(SetToVoteActivity.class, new Intent().putExtra("bean", bean)).setup().get();
    }

    /** A paused plan restarts (2365 N), reloads running, then stops (2365 C) and reloads terminated. */
    @Test
    public void pausedPlanRestartsThenStops() throws Exception {
        // The restart reply (mipst N) and the refetched plan, which is running again.
        replies.put("2365", "{'rstcode':'000000','contractno':'M1','mipst':'N'}");
        replies.put("2359", "{'rstcode':'000000','datalist':[" + PLAN + "]}");
        // Paused, with restart allowed; the pause button becomes the restart button (重启).
        SetToVoteActivity page = planPage(PLAN.replace("'contractSt':'N'", "'contractSt':'P'").replace("'canRestart':'0'", "'canRestart':'1'"));
        assertEquals("该定投计划已暂停", text(page, R.id.tv_result));
        assertEquals("重启", text(page, R.id.tv_pause));
        click(page.findViewById(R.id.tv_pause));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        typePassword();
        // Success shows a toast, then the refetched plan turns the page back to the running text.
        waitFor(() -> "重启成功".equals(ShadowToast.getTextOfLatestToast()) && "已成功开启定投计划".equals(text(page, R.id.tv_result)));
        assertEquals("N", request("2365").get("mipst"));
        // The refetch is by the plan's contract number.
        assertEquals("M1", request("2359").get("contractno"));

        replies.put("2365", "{'rstcode':'000000','contractno':'M1','mipst':'C'}");
        replies.put("2359", "{'rstcode':'000000','datalist':[" + PLAN.replace("'contractSt':'N'", "'contractSt':'C'") + "]}");
        // Stop replies with mipst C, and the refetched plan is terminated (contractSt C).
        click(page, R.id.tv_stop);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        typePassword();
        waitFor(() -> "终止成功".equals(ShadowToast.getTextOfLatestToast()) && "该定投计划已终止".equals(text(page, R.id.tv_result)));
        assertEquals(2, count("2365"));
        // The request body carries mipst=C, checked as text because a second 2365 was sent.
        assertTrue(body("2365").contains("mipst=C"));
        // A terminated plan hides the action buttons.
        assertEquals(View.GONE, page.findViewById(R.id.ll_btn).getVisibility());
    }

    /** Debit-day refusals: a running plan refuses modify, pause and stop; a paused one refuses stop and ignores restart. */
    @Test
    public void debitDayRefusesPlanChanges() throws Exception {
        // All three change flags set to 0, as on a debit day; canRestart is already 0 in PLAN.
        String locked = PLAN.replace("'canModify':'1'", "'canModify':'0'").replace("'canPause':'1'", "'canPause':'0'")
                .replace("'canStop':'1'", "'canStop':'0'");
        SetToVoteActivity running = planPage(locked);
        click(running, R.id.tv_change);
        assertEquals("扣款日不支持修改操作", ShadowToast.getTextOfLatestToast());
        click(running, R.id.tv_pause);
        assertEquals("扣款日不支持暂停操作", ShadowToast.getTextOfLatestToast());
        click(running, R.id.tv_stop);
        assertEquals("扣款日不支持终止操作", ShadowToast.getTextOfLatestToast());
        // Each refusal is only a toast: no confirm dialog and no new screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(running).getNextStartedActivity());

        // The same locked flags on a paused plan, where the pause button acts as restart.
        SetToVoteActivity paused = planPage(locked.replace("'contractSt':'N'", "'contractSt':'P'"));
        // Toasts are reset so the count below covers only the paused page.
        ShadowToast.reset();
        click(paused, R.id.tv_stop);
        assertEquals("扣款日不支持终止操作", ShadowToast.getTextOfLatestToast());
        click(paused, R.id.tv_pause);
        // Only the stop toast was shown; restart with canRestart 0 does nothing at all, and no
        // 2365 is sent.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(called("2365"));
    }
}
