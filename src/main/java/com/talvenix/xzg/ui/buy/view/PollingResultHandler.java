/*
 * Polls a submitted buy's order by its appno and then sends the result to the result page or, when
 * the order's payst is "F", to BuyResultDisplay. Each poll is one queryAccountBySerial call; a
 * failed query, or an order whose payst and applyst are both "K", schedules another poll 3000 ms
 * later on the main looper. Both retry cases share pollCount, so at most four queries run and the
 * fourth answer is used whatever it says.
 */
package com.talvenix.xzg.ui.buy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.BuyResult;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;

import okhttp3.Call;

public class PollingResultHandler implements BuyResultHandler {
    /**
     * Bound to the main looper, so the delayed re-polls run on the UI thread.
     */
    private Handler handler;
    /**
     * 当前轮询次数
     */
    private int pollCount;
    /**
     * 购买操作结果的分发对象
     */
    private ExitResultHandler resultHandler;

    /**
     * 购买是否成功的处理对象
     */
    private BuyResultDisplay resultDisplay;
    private Context context;

    public PollingResultHandler(Context context, ExitResultHandler resultHandler, BuyResultDisplay resultDisplay) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.resultHandler = resultHandler;
        this.resultDisplay= resultDisplay;
    }

    @Override
    public void onBuyResult(BuyResult result) {
        pollOrderStatus(result);
    }

    private void pollOrderStatus(final BuyResult result) {
        AccountRequests.queryAccountBySerial(
                UserSession.getMctCustNo(),
                result.getAppno(),
                new ListResponseCallback<ArrayList<TraceOrderInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<TraceOrderInfo> orders) {
                        // Counted before any check, so it reads 1, 2, 3 on the first three
                        // responses; the test pollCount < 4 allows three delayed retries, and the
                        // fourth response ends polling.
                        pollCount++;

                        // 查询失败, 最多轮询3次
                        if (!isSuccess()) {
                            if (pollCount < 4) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollOrderStatus(result);
                                    }
                                }, 3000);
                            } else {
                                // When the budget runs out on a failed query, the submitted result
                                // goes to the result page unchanged.
                                resultHandler.onBuyResult(result);
                            }

                        } else {
                            // A successful query with a null or empty list stops polling, and the
                            // submitted result goes to the result page unchanged.
                            if (orders == null || orders.isEmpty()) {
                                resultHandler.onBuyResult(result);
                                return;
                            }

                            // Only the first order in the list is examined.
                            TraceOrderInfo trace = orders.get(0);

                            // 有疑问未处理的单子，最多轮询3次
                            if ("K".equals(trace.getPayst())
                                    && "K".equals(trace.getApplyst()) && pollCount < 4) {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollOrderStatus(result);
                                    }
                                }, 3000);
                            } else {
                                // Every copied field overwrites the submitted result, including
                                // appno, taken from the order's _id, and the service name, taken
                                // from its fund name.
                                result.setPayst(trace.getPayst());
                                result.setHandletype(trace.getHandletype());
                                result.setApplyst(trace.getApplyst());
                                result.setProfitdt(trace.getProfitdt());
                                result.setApdt(trace.getApdt());
                                result.setAckdt(trace.getAckdate());
                                result.setAppno(trace.get_id());
                                result.setServeName(trace.getFundnm());
                                // A non-empty order summary takes precedence over the order's
                                // paymsg.
                                if(StringUtils.isNotEmpty(trace.getSummary())){
                                    result.setPaymsg(trace.getSummary());
                                }else {
                                    result.setPaymsg(trace.getPaymsg());
                                }

                                if ("F".equals(trace.getPayst())) {
                                    // The reminder is cleared before the result takes the failure
                                    // dialog path.
                                    result.setReminder(null);
                                    resultDisplay.onBuyResult(result);
                                } else{
                                    resultHandler.onBuyResult(result);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport error stops polling without opening any result page; only
                        // the error is shown and the password dialog is closed.
                        ErrorHandler.showError(context, e);
                        resultHandler.dismissDialog();
                    }
                });
    }

}
