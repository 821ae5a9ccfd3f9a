/*
 * Drives the holdings screens under Robolectric: the market-value page, the account detail list,
 * and one holding's page with its reference value, investment records and profit/loss detail.
 * Tests that load data register replies in replies under their bizcode. The real activity is
 * built, often from the intent the previous screen started. Each test waits for the asynchronous
 * loads, then checks the request parameters through request and count, and the text shown. setUp
 * logs in one customer before every test. Helpers build holding beans, lay out lists so their rows
 * exist, and open a holding page once its loading dialog is gone.
 */
package com.talvenix.xzg.ui.account.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.Navigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The market-value card, the account detail list, one holding with its reference value,
 * investment records and profit/loss detail, each through its real screen with gateway replies.
 */
@RunWith(RobolectricTestRunner.class)
public class HoldingsTest extends JobTestSupport {

    /**
     * totalMktValue 1000 plus onwaytotalamt 200 gives the 1200.00 the market-value page shows.
     * onwaycount 1 with amount 200 gives the pending line, and navdt 20240105 becomes the 01-05 in
     * the page title.
     */
    private static final String HOLD = "{'rstcode':'000000','navdt':'20240105','onwaycount':1,'onwaytotalamt':200,"
            + "'totalMktValue':1000,'datalist':[]}";
    /**
     * Two daily points with market value and cost; it answers the market-value page's 1161 query
     * and, in openHolding, the holding page's 1159 query.
     */
    private static final String CHART = "{'rstcode':'000000','datalist':[{'navdt':'20240104','marketvalue':1010,'currentcostamt':1000},"
            + "{'navdt':'20240103','marketvalue':990,'currentcostamt':1000}]}";

    /**
     * Every test starts logged in as customer C1001 with session key S-1; the market-value test
     * finds these two values in its requests.
     */
    @Before
    public void setUp() throws Exception {
        answerByBizcode(NO_DATA);
        logIn("C1001", "S-1", user -> user.setSpxzgtype(1));
    }

    /**
     * A bare activity to launch screens from: FragmentLauncher and Navigator start their intent on
     * it, and shadowOf(from).getNextStartedActivity() returns that intent for building the real
     * screen.
     */
    private static Activity launcher() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a holding with fixed amounts (cost 1000, market value 1050, profit 50), which the
     * tests expect as 1050.00 and +50.00. Only the trade account, onway flag, canredeem and
     * transferholding vary: onway "1" gives a pending holding, transfer 1 one being rebalanced,
     * and canredeem 0 one that cannot exit. The product name is the service name plus the trade
     * account, e.g. 稳健组合T2.
     */
    private static HoldBean.DatalistBean holding(String tradeacco, String onway, int canredeem, int transfer) {
        HoldBean.DatalistBean b = new HoldBean.DatalistBean();
        b.setTradeacco(tradeacco);
        b.setProductnm("稳健组合" + tradeacco);
        b.setServicename("稳健组合");
        b.setServicetype("0");
        b.setPaytype("0");
        b.setPaybanknm("招商银行");
        b.setPaybankno("8888");
        b.setNavdt("20240105");
        b.setOnwayflag(onway);
        b.setCost(1000);
        b.setMktvalue(1050);
        b.setProfit(50);
        b.setTargetannualyield(0.05);
        b.setCanredeem(canredeem);
        b.setTransferholding(transfer);
        return b;
    }

    /**
     * Measures and lays out a list at an exact 1080 by 4000 px so it binds its rows before
     * getChildAt reads them; the height leaves room for every row these tests read.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /**
     * Registers the holding page's two chart replies before building the activity, because the
     * page sends both while being set up. 1159 gets CHART, and 1167 gets yield rates whose max and
     * min match its two rows. The holding goes in as the bean extra.
     */
    private SingleDealActivity openHolding(HoldBean.DatalistBean bean) throws InterruptedException {
        replies.put("1159", CHART);
        replies.put("1167", "{'rstcode':'000000','max':0.012,'min':-0.004,'datalist':[{'navdt':'20240104','yieldrate':0.012,'targetannualyield':0.05},"
                + "{'navdt':'20240103','yieldrate':-0.004,'targetannualyield':0.05}]}");
        SingleDealActivity a = Robolectric.buildActivity(SingleDealActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        // The latest dialog right after setup is taken as the loading dialog. Once it hides, the
        // chart replies have been handled, so callers can read requests and text straight away.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return a;
    }

    /** The card opens the market-value page; it shows total value plus money in transit, and the chart. */
    @Test
    public void marketValuePageShowsTotalAndPendingAmount() throws Exception {
        // Both of the market-value page's queries need a reply: 1169 gets the totals and 1161 gets
        // CHART.
        replies.put("1169", HOLD);
        replies.put("1161", CHART);
        Activity from = launcher();
        FragmentLauncher.startFragment(from, MainFragment.class);
        Intent opened = shadowOf(from).getNextStartedActivity();
        CommonFragmentActivity host = Robolectric.buildActivity(CommonFragmentActivity.class, opened).setup().get();
        // Waiting on the text as well as the counts makes sure the reply has been shown, not just
        // sent: 1000 + 200 = 1200.00.
        waitFor(() -> count("1169") == 1 && count("1161") == 1
                && "1200.00".equals(text(host, R.id.tv_invest_num)));
        assertEquals("S-1", request("1169").get("sessionkey"));
        assertEquals("C1001", request("1161").get("mctcustno"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_money_state).getVisibility());
        assertEquals("200.00元基金组合服务待确认", text(host, R.id.tv_money_state));
        // navdt 20240105 is shown as month-day 01-05 inside the title.
        assertEquals("总市值（01-05）", text(host, R.id.tv_time));

        // pull to refresh sends both queries again
        MainFragment fragment = (MainFragment) host.getSupportFragmentManager().getFragments().get(0);
        // reloadData is the refresh path; it must send both queries again, raising each count from
        // 1 to 2.
        fragment.reloadData();
        waitFor(() -> count("1169") == 2 && count("1161") == 2);
    }

    /** The account detail lists the holdings; a pending one only toasts, another opens its page. */
    @Test
    public void accountDetailListsHoldings() throws Exception {
        // Three redeemable holdings: T1 pending (onway "1"), T2 normal, and T3 being rebalanced
        // (transferholding 1).
        ArrayList<HoldBean.DatalistBean> list = new ArrayList<>();
        list.add(holding("T1", "1", 1, 0));
        list.add(holding("T2", "0", 1, 0));
        list.add(holding("T3", "0", 1, 1));
        Activity from = launcher();
        // Opens the detail with the holdings, a total of 1200.0, the date and the title; the
        // started intent is then built into the real activity.
        Navigator.openTotalProperty(from, list, 1200.0, "20240105", "账户明细");
        TotalPropertyActivity a = Robolectric.buildActivity(TotalPropertyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_total_property);
        layout(rv);
        // One header row with the total plus one row per holding gives 1 + 3 = 4. Rows keep the
        // list order, so children 1 to 3 are T1, T2 and T3.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("1200.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_total_value)).getText().toString());
        View pending = rv.getChildAt(1), normal = rv.getChildAt(2), moving = rv.getChildAt(3);
        assertEquals("+50.00", ((TextView) normal.findViewById(R.id.tv_loss_profit_num)).getText().toString());
        assertFalse(pending.findViewById(R.id.tv_exit).isEnabled());
        assertTrue(normal.findViewById(R.id.tv_exit).isEnabled());
        assertFalse(moving.findViewById(R.id.tv_exit).isEnabled());
        assertEquals("调仓中", ((TextView) moving.findViewById(R.id.tv_exit)).getText().toString());

        // A pending holding only shows a toast and starts nothing.
        click(pending);
        assertEquals("基金组合服务待确认，暂无法查看详情", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // A normal holding starts the holding page, passing the same bean as the bean parcelable
        // extra.
        click(normal);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleDealActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T2", ((HoldBean.DatalistBean) next.getParcelableExtra("bean")).getTradeacco());
    }

    /** No holdings → the no-data text instead of the list. */
    @Test
    public void accountDetailWithoutHoldingsShowsPlaceholder() {
        Activity from = launcher();
        // An empty list with a zero total and a null date must not fail; the placeholder takes the
        // list's place.
        Navigator.openTotalProperty(from, new ArrayList<HoldBean.DatalistBean>(), 0.0, null, "账户明细");
        TotalPropertyActivity a = Robolectric.buildActivity(TotalPropertyActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_total_property).getVisibility());
    }

    /** One holding loads its two charts by trade account and opens its reference value page. */
    @Test
    public void holdingPageLoadsChartsAndOpensReferenceValue() throws Exception {
        // T2 is normal and redeemable, so the exit button is enabled; both chart requests carry
        // its trade account.
        SingleDealActivity a = openHolding(holding("T2", "0", 1, 0));
        assertEquals("T2", request("1159").get("tradeacco"));
        assertEquals("T2", request("1167").get("tradeacco"));
        assertEquals("1050.00", text(a, R.id.tv_market));
        assertEquals("+50.00", text(a, R.id.tv_profit));
        // With rows in both chart replies, no no-data view is present in the page.
        assertNull(a.findViewById(R.id.tv_no_data));
        assertTrue(a.findViewById(R.id.btn_exit).isEnabled());

        // The amount row opens the reference value page, whose intent is built into the real
        // activity.
        click(a.findViewById(R.id.ll_invest_amount));
        ReferenceValueActivity ref = Robolectric.buildActivity(ReferenceValueActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("1050.00", text(ref, R.id.tv_money));
        // The bank text is paybanknm and paybankno joined by a line break.
        assertEquals("招商银行\n8888", text(ref, R.id.tv_bank_card));
        assertTrue(ref.findViewById(R.id.tv_exit).isEnabled());
        click(ref.findViewById(R.id.tv_exit));
        assertEquals(ExitInvestActivity.class.getName(), shadowOf(ref).getNextStartedActivity().getComponent().getClassName());
    }

    /** Exit is off while rebalancing (with its label) or when canredeem is 0, here and on the reference page. */
    @Test
    public void exitDisabledWhileRebalancingOrNotRedeemable() throws Exception {
        // T3 has transferholding 1, so exit is off and relabelled even though canredeem is 1.
        SingleDealActivity moving = openHolding(holding("T3", "0", 1, 1));
        assertFalse(moving.findViewById(R.id.btn_exit).isEnabled());
        assertEquals("调仓中,暂停退出", text(moving, R.id.btn_exit));

        // T4 cannot be redeemed. Both pages get the bean directly and are checked right after
        // setup, with no wait for loads.
        HoldBean.DatalistBean locked = holding("T4", "0", 0, 0);
        SingleDealActivity a = Robolectric.buildActivity(SingleDealActivity.class,
                new Intent().putExtra("bean", locked)).setup().get();
        assertFalse(a.findViewById(R.id.btn_exit).isEnabled());
        ReferenceValueActivity ref = Robolectric.buildActivity(ReferenceValueActivity.class,
                new Intent().putExtra("bean", locked)).setup().get();
        assertFalse(ref.findViewById(R.id.tv_exit).isEnabled());
    }

    /** A holding's investment records: header card with the target yield, rows 参与 / 退出. */
    @Test
    public void investmentRecordsOfAHolding() throws Exception {
        SingleDealActivity deal = openHolding(holding("T2", "0", 1, 0));
        // Registered after openHolding and before the click, so it is in place when the records
        // screen sends 1171. apkind X22 shows as 参与 and X24 as 退出.
        replies.put("1171", "{'rstcode':'000000','datalist':[{'apdt':'20240103','aptm':'10:30:00','apkind':'X22','costamt':'1000','fundchinesenm':'稳健组合'},"
                + "{'apdt':'20240104','aptm':'14:05:00','apkind':'X24','costamt':'300','fundchinesenm':'稳健组合'}]}");
        click(deal.findViewById(R.id.ll_invest_num));
        InvestmentAmountActivity a = Robolectric.buildActivity(InvestmentAmountActivity.class,
                shadowOf(deal).getNextStartedActivity()).setup().get();
        ListView lv = a.findViewById(R.id.lv_investment);
        // A header card plus two records gives 1 + 2 = 3 items. The adapter may still be null
        // until the reply is handled, hence the null check.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertEquals("1", request("1171").get("investflag"));
        assertEquals("T2", request("1171").get("tradeacco"));
        layout(lv);
        // targetannualyield 0.05 is shown as 5.00%.
        assertEquals("目标年化收益 5.00%", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_service_orgin)).getText().toString());
        assertEquals("参与", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_operate)).getText().toString());
        assertEquals("+1000.00", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("退出", ((TextView) lv.getChildAt(2).findViewById(R.id.tv_operate)).getText().toString());
        // apdt 20240104 and aptm 14:05:00 give 01-04 14:05: month-day, then hour-minute without
        // seconds.
        assertEquals("01-04 14:05", ((TextView) lv.getChildAt(2).findViewById(R.id.tv_time)).getText().toString());
    }

    /** No records → the no-data placeholder. */
    @Test
    public void investRecordsWithoutDataShowPlaceholder() throws Exception {
        replies.put("1171", "{'rstcode':'000000','datalist':[]}");
        // Built without an intent, so no trade account is given and the request has none.
        InvestDetailActivity a = Robolectric.buildActivity(InvestDetailActivity.class).setup().get();
        // The placeholder view exists only after the empty reply is handled, so the wait is on the
        // view being present.
        waitFor(() -> a.findViewById(R.id.tv_no_data) != null);
        assertEquals("暂无数据", text(a, R.id.tv_no_data));
        assertNull(request("1171").get("tradeacco"));
    }

    /** Profit and loss of all holdings (no trade account): total, pending rows first, then daily rows. */
    @Test
    public void profitAndLossDetail() throws Exception {
        // currentprofit 12.5 heads the list as +12.50. pendinglist has one entry and datalist two
        // days; max 8 and min -3 match the daily extremes.
        replies.put("1155", "{'rstcode':'000000','currentprofit':12.5,'earliestNavdt':'20240102','max':8,'min':-3,"
                + "'datalist':[{'navdt':'20240104','dayprofit':8},{'navdt':'20240103','dayprofit':-3}],'pendinglist':[{'navdt':'20240105'}]}");
        // The from extra names MainFragment and no holding bean is passed, so the query covers all
        // holdings.
        LossProfitDetailActivity a = Robolectric.buildActivity(LossProfitDetailActivity.class,
                new Intent().putExtra("from", MainFragment.class.getSimpleName())).setup().get();
        ListView lv = a.findViewById(R.id.lv_profit_loss);
        // Header, one pending row and two daily rows give 1 + 1 + 2 = 4; pending rows come before
        // the daily ones.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        assertEquals("C1001", request("1155").get("mctcustno"));
        // For all holdings the tradeacco key is left out of the request, not sent empty.
        assertFalse(request("1155").containsKey("tradeacco"));
        layout(lv);
        assertEquals("+12.50", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_loss_profit_num)).getText().toString());
        assertEquals("收益计算中", ((TextView) lv.getChildAt(1).findViewById(R.id.tv_profit_num)).getText().toString());
        assertEquals("+8.00", ((TextView) lv.getChildAt(2).findViewById(R.id.tv_profit_num)).getText().toString());
        // Negative days keep their minus sign, while positive ones get a plus, as +8.00 shows.
        assertEquals("-3.00", ((TextView) lv.getChildAt(3).findViewById(R.id.tv_profit_num)).getText().toString());
        assertEquals("01-03", ((TextView) lv.getChildAt(3).findViewById(R.id.tv_date)).getText().toString());
    }

    /** Profit and loss from a holding: the query carries its trade account. */
    @Test
    public void profitAndLossOfOneHolding() throws Exception {
        SingleDealActivity deal = openHolding(holding("T2", "0", 1, 0));
        // No pendinglist here, so the list is 1 header + 2 daily rows = 3. earliestNavdt 20240103
        // is the day of the last row, the one shown with its fee.
        replies.put("1155", "{'rstcode':'000000','currentprofit':50,'earliestNavdt':'20240103','max':40,'min':0,"
                + "'datalist':[{'navdt':'20240104','dayprofit':40},{'navdt':'20240103','dayprofit':10}]}");
        click(deal.findViewById(R.id.ll_profit_loss));
        LossProfitDetailActivity a = Robolectric.buildActivity(LossProfitDetailActivity.class,
                shadowOf(deal).getNextStartedActivity()).setup().get();
        ListView lv = a.findViewById(R.id.lv_profit_loss);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // Opened from the holding page, the query carries the holding's trade account T2.
        assertEquals("T2", request("1155").get("tradeacco"));
        layout(lv);
        // The header names the holding by its productnm, here 稳健组合T2.
        assertEquals("稳健组合T2", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_serve_name)).getText().toString());
        // the first day is the purchase: shown with its fee, no bar
        assertEquals("10.00（含买入费用）", ((TextView) lv.getChildAt(2).findViewById(R.id.tv_profit_num)).getText().toString());
    }
}
