/*
 * Drives the trade screens end to end (TradeCommonActivity, ExitResultActivity,
 * HistoryTradeActivity, ExitInvestActivity and the AdjustWarehouse pair), with MockWebServer
 * answering from the replies map keyed by bizcode. setUp answers every unlisted bizcode with a
 * 999999 failure, logs in and answers 2333. Each test then adds the replies its screens ask for
 * and checks both the views and the URL-decoded request bodies. Every action that sends something
 * passes a confirm step and typePassword first. The holding helper builds the intent extra that
 * ExitInvestActivity reads.
 */
package com.talvenix.xzg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.ui.account.history.HistoryTradeActivity;
import com.talvenix.xzg.ui.account.property.ExitInvestActivity;
import com.talvenix.xzg.ui.account.property.ExitResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Running deals and revoke, trade history, redeem a holding, stop following
 * rebalancing: through the real screens, with the gateway's replies from a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsJobsTest extends JobTestSupport {

    @Before
    public void setUp() throws Exception {
        // Any bizcode a test does not list gets this 999999 reply, so a screen asking for
        // something unexpected sees a failure.
        answerByBizcode("{\"rstcode\":\"999999\",\"rstmsg\":\"no reply\"}");
        // Logs in as C001 with S001, setting custst to "N" on the user before any screen reads it.
        logIn("C001", "S001", user -> user.setCustst("N"));
        // 2333 is asked for after a successful revoke, as checked at the end of the revoke test.
        replies.put("2333", "{\"rstcode\":\"000000\"}");
    }

    /**
     * Two running orders on trade account T1. Only B1 has cancancel 1, so only its row may offer
     * the revoke button.
     */
    private static final String ORDERS = "{\"rstcode\":\"000000\",\"ZLAccountBank\":\"招商银行\",\"ZLAccountName\":\"某公司\",\"ZLAccountNum\":\"6225\",\"datalist\":["
            + "{\"serialno\":\"B1\",\"tradeacco\":\"T1\",\"fundnm\":\"稳健组合\",\"subamt\":1000,\"apkind\":\"X24\",\"applyst\":\"0\",\"cancancel\":1,\"typedetail\":\"退出中\",\"paytype\":\"0\",\"apdt\":\"20240105\",\"aptm\":\"0930\"},"
            + "{\"serialno\":\"B2\",\"tradeacco\":\"T1\",\"fundnm\":\"进取组合\",\"subamt\":500,\"apkind\":\"X24\",\"applyst\":\"0\",\"cancancel\":0,\"typedetail\":\"退出中\",\"paytype\":\"0\",\"apdt\":\"20240105\",\"aptm\":\"1000\"}]}";

    @Test
    public void revokeRunningDealAfterConfirmAndPassword() throws Exception {
        replies.put("1163", ORDERS);
        replies.put("1171", "{\"rstcode\":\"000000\",\"datalist\":[]}");
        replies.put("2107", "{\"rstcode\":\"000000\",\"serialno\":\"B1\",\"canceldt\":\"20240105\",\"canceltm\":\"1010\"}");
        final Activity activity = Robolectric.buildActivity(TradeCommonActivity.class).setup().get();
        final RecyclerView rv = activity.findViewById(R.id.vp_content).findViewById(R.id.rv);
        // Waits for both ORDERS rows to be bound before reading their views.
        waitFor(() -> rv.getChildCount() == 2);

        // "撤单" only where cancancel=1.
        View first = rv.getChildAt(0), second = rv.getChildAt(1);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_exit).getVisibility());
        assertFalse(second.findViewById(R.id.tv_exit).getVisibility() == View.VISIBLE);

        // The confirm dialog comes first; nothing is sent before the password.
        click(first.findViewById(R.id.tv_exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确认撤单操作", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Opening the confirm dialog alone sends no 2107.
        assertFalse(called("2107"));
        click(confirm.findViewById(R.id.btn_submit));
        // The body check below expects tradepwd=111111, so that is the password typePassword
        // enters.
        typePassword();
        // Success shows up as the first row's state turning to "已撤单".
        waitFor(() -> "已撤单".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_deal_state)).getText().toString()));
        assertTrue(called("2333"));
        // The body is form-encoded, so it is decoded before the fields are matched.
        String body = URLDecoder.decode(body("2107"), "UTF-8");
        assertTrue(body, body.contains("serialno=B1") && body.contains("tradeacco=T1") && body.contains("tradepwd=111111"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After the revoke, the screen goes on to ExitResultActivity.
        assertEquals(ExitResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void waitingForTheBankStopsSpinningWhenNoOrderIsFound() throws Exception {
        // An empty list for 1163 is the "no order found" case that must stop the spinner.
        replies.put("1163", "{\"rstcode\":\"000000\",\"datalist\":[]}");
        OperateResultBean bean = new OperateResultBean("1000", "K", "X39", "稳健组合", "招商银行", "", "", "", "0");
        bean.setId("B1");
        Activity activity = Robolectric.buildActivity(ExitResultActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
        // A real pull gesture is not simulated, so the private mListener is read by reflection and
        // its onRefresh is called by hand after setRefreshing(true).
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // a pull: the spinner shows and the order is asked for
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // The pull asks 1163 for the bean's id, B1, as serialno.
        assertEquals("B1", request("1163").get("serialno"));
    }

    @Test
    public void historyListOpensOneRecord() throws Exception {
        // 1163 answers 100006, so the running-deals tab has no rows and only the history tab
        // fills.
        replies.put("1163", "{\"rstcode\":\"100006\",\"rstmsg\":\"无数据\"}");
        replies.put("1171", "{\"rstcode\":\"000000\",\"datalist\":[{\"fundchinesenm\":\"稳健组合\",\"apkind\":\"X24\",\"applyst\":\"S\",\"apdt\":\"20240105\",\"aptm\":\"093000\",\"subamt\":\"800\",\"ackamt\":\"800\",\"profitdiv\":\"0\",\"paytype\":\"0\",\"transferdate\":\"20240108\"}]}");
        final TradeCommonActivity activity = Robolectric.buildActivity(TradeCommonActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_history_trade));
        // After the history tab is clicked, fragment index 1 holds its list.
        final RecyclerView rv = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0).findViewById(R.id.ll_history);
        // applyst "S" is shown as "成功".
        assertEquals("成功", ((TextView) row.findViewById(R.id.tv_shape)).getText().toString());
        click(row);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryTradeActivity.class.getName(), detail.getComponent().getClassName());

        Activity record = Robolectric.buildActivity(HistoryTradeActivity.class, detail).setup().get();
        assertEquals("稳健组合", ((TextView) record.findViewById(R.id.tv_serve_name)).getText().toString());
        // transferdate 20240108 is shown as 2024-01-08.
        assertEquals("2024-01-08", ((TextView) record.findViewById(R.id.tv_sure_day)).getText().toString());
    }

    /**
     * The three amounts set the holding's available, minimum redeem and minimum hold values, which
     * drive the redeem checks.
     */
    private static Intent holding(double available, double minRedeem, double minHold) {
        HoldBean.DatalistBean bean = new HoldBean.DatalistBean();
        bean.setProductid("P1");
        bean.setProductnm("稳健组合");
        bean.setServicename("稳健服务");
        bean.setTradeacco("T1");
        bean.setPaybanknm("招商银行");
        bean.setPaybankno("6225");
        bean.setAvailableamt(available);
        bean.setMinredamt(minRedeem);
        bean.setMinholdamt(minHold);
        return new Intent().putExtra("bean", bean);
    }

    @Test
    public void redeemSendsAmountAfterPasswordAndOpensResult() throws Exception {
        replies.put("2147", "{\"rstcode\":\"000000\",\"serialno\":\"R9\",\"apkind\":\"X24\",\"productnm\":\"稳健组合\"}");
        // Holding of 1000 available, 100 minimum redeem, 200 minimum hold. Redeeming all 1000
        // leaves 0, which the button accepts.
        final Activity activity = Robolectric.buildActivity(ExitInvestActivity.class, holding(1000, 100, 200)).setup().get();
        ((EditText) activity.findViewById(R.id.et_exit_amount)).setText("1000");
        View exit = activity.findViewById(R.id.btn_exit);
        assertTrue(exit.isEnabled());
        click(exit);
        typePassword();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ExitResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The serialno R9 from the 2147 reply is stored as "lastSuccessBizNum".
        assertEquals("R9", PreferenceHelper.getString(activity, "lastSuccessBizNum"));
        String body = URLDecoder.decode(body("2147"), "UTF-8");
        // The amount goes out as the double 1000.0, not the typed "1000".
        assertTrue(body, body.contains("productid=P1") && body.contains("subamt=1000.0") && body.contains("tradeacco=T1"));
    }

    @Test
    public void redeemAmountChecks() {
        Activity activity = Robolectric.buildActivity(ExitInvestActivity.class, holding(1000, 100, 200)).setup().get();
        EditText amount = activity.findViewById(R.id.et_exit_amount);
        TextView error = activity.findViewById(R.id.tv_hint_error);
        View exit = activity.findViewById(R.id.btn_exit);

        // 1200 is above the 1000 available.
        amount.setText("1200");
        assertEquals("申请退出金额不能高于可用金额1000.0", error.getText().toString());
        assertFalse(exit.isEnabled());
        // 50 is below the 100 minimum redeem.
        amount.setText("50");
        assertEquals("申请退出金额不能低于最低赎回金额100.0", error.getText().toString());
        assertFalse(exit.isEnabled());
        // 900 leaves 1000 - 900 = 100 held, below the 200 minimum hold.
        amount.setText("900");
        assertEquals("可用金额不能低于最低保有金额200.0", error.getText().toString());
        assertFalse(exit.isEnabled());
        // 800 leaves exactly 200 held, so equal to the minimum passes.
        amount.setText("800");
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(exit.isEnabled());
        // a cleared field leaves no amount to send
        amount.setText("");
        assertFalse(exit.isEnabled());
    }

    @Test
    public void stopFollowingAsksToConfirmThenCloses() throws Exception {
        // Both products follow rebalancing, but only P1 has canmodifyadjust "1". The list shows
        // one row, so P2 is left out.
        replies.put("1169", "{\"rstcode\":\"000000\",\"datalist\":[{\"productid\":\"P1\",\"productnm\":\"稳健组合\",\"servicename\":\"稳健服务\",\"tradeacco\":\"T1\",\"followflag\":\"Y\",\"canmodifyadjust\":\"1\"},"
                + "{\"productid\":\"P2\",\"productnm\":\"进取组合\",\"tradeacco\":\"T1\",\"followflag\":\"Y\",\"canmodifyadjust\":\"0\"}]}");
        replies.put("2375", "{\"rstcode\":\"000000\"}");
        final Activity list = Robolectric.buildActivity(AdjustWarehouseActivity.class).setup().get();
        final RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AdjustWarehouseDetailActivity.class.getName(), open.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(AdjustWarehouseDetailActivity.class, open).setup().get();
        // Tapping the switch opens a confirm dialog first; 2375 is not sent yet.
        click(detail.findViewById(R.id.cb_update_position));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(called("2375"));
        click(confirm.findViewById(R.id.btn_confirm));
        typePassword();
        final TextView title = confirm.findViewById(R.id.tv_change_title);
        // Success is shown on the same dialog by its title changing to "稳健组合已关闭".
        waitFor(() -> "稳健组合已关闭".equals(title.getText().toString()));
        assertTrue(called("2375"));
    }
}
