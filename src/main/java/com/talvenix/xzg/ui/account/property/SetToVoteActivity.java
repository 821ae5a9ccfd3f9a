/*
 * Shows one recurring-investment (定投) plan and its payment records, and lets the user act on the
 * plan through three buttons. initViews reads the plan bean and the list position from the intent
 * and sets up the records adapter. refreshAipResult then either draws the bean at once or, when
 * its state is "HTTP", fetches the plan from the server and draws what comes back. Tapping a
 * record queries its detail by serial number and opens a detail screen. After a successful state
 * change, the held bean is marked "HTTP" and refreshed. Each new bean is also broadcast as an
 * AipResult event 30023 together with the opener's position.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonListAdapter;
import com.talvenix.common.adapter.ListViewHolder;
import com.talvenix.common.adapter.SingleLayoutListDelegate;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.TraceOrderMapper;
import com.talvenix.xzg.aip.AipResult;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.AIPChangeStateBean;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.bean.UserAIPBean;
import com.talvenix.xzg.codes.ShortCodeTables;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.PurchaseFrequency;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.history.HistoryTradeActivity;
import com.talvenix.xzg.ui.account.history.HistoryTradeListFragment;
import com.talvenix.xzg.ui.account.property.plan.PlanView;
import com.talvenix.xzg.ui.account.property.plan.PlanViewFactory;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;
import com.talvenix.xzg.ui.account.property.presenter.AipStateChangePresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.UserAipPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.web.aip.UserAipConverter;
import com.talvenix.xzg.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SetToVoteActivity extends BaseActivity<AipStateChangePresenterImpl, AipRequests>
        implements AipContract.UserAipView, AipContract.AipStateChangeView {

    @Bind(R.id.fm_vote_result_head_container)
    FrameLayout mFmVoteResultHeadContainer;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.tv_vote_period)
    TextView mTvVotePeriod;
    @Bind(R.id.tv_pay_date)
    TextView mTvPayDate;
    @Bind(R.id.tv_serve_name)
    TextView mTvServeName;
    @Bind(R.id.tv_pay_type)
    TextView mTvPayType;
    @Bind(R.id.tv_link_card)
    TextView mTvLinkCard;
    @Bind(R.id.lv)
    ScrollListView mLv;
    @Bind(R.id.ll_vote_list)
    LinearLayout mLlVoteList;
    @Bind(R.id.tv_change)
    TextView mTvChange;
    @Bind(R.id.tv_pause)
    TextView mTvPause;
    @Bind(R.id.tv_stop)
    TextView mTvStop;
    @Bind(R.id.ll_btn)
    LinearLayout mLlBtn;


    /**
     * The rows are the plan's payment records. aipPayList holds the same list, so a clicked row
     * index selects the matching record.
     */
    private CommonListAdapter<UserAIPBean.DatalistBean.MipRecordsBean> adapter;
    /**
     * This is the plan being shown. A state of "HTTP" means the plan must be fetched again before
     * it is drawn.
     */
    private AIPResultBean aipResult;
    /**
     * Built in showAipResult and null until the first bean is shown, which is why the button
     * handler checks it first.
     */
    private PlanView aipStateController;
    /**
     * The opener's row index, or -1 if the intent has none. It is sent with every AipResult event
     * so receivers can tell which row changed.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets both the custom title view and the window title to the same text.
        mTvTitle.setText("定投结果");
        setTitle("定投结果");
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_set_to_vote);
    }

    @Override
    protected void setListeners() {
        mLv.setOnItemClickListener(this::onResultItemClick);
        mLlBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * The position parameter is the tapped row and hides the field of the same name. The progress
     * dialog opened here is closed by every callback of either query. A record whose ishistory is
     * "1" goes to the history query; any other value, null included, goes to the trace-order
     * query.
     */
    final  void onResultItemClick(AdapterView<?> parent, View view, int position, long id) {
        showProgressDialog();
        UserAIPBean.DatalistBean.MipRecordsBean payBean = aipPayList.get(position);
        if ("1".equals(payBean.getIshistory())) {
            loadHistoryTrade(payBean);
        } else {
            loadTraceOrder(payBean);
        }
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onBackClicked also goes through here, so the 30026 event is posted on both the on-screen
        // back and the system back.
        EventBus.getDefault().post(new MessageEvent(30026));
    }

    /**
     * 查询追单结果
     */
    private void loadTraceOrder(UserAIPBean.DatalistBean.MipRecordsBean payBean) {
        // Looks the trade up by the current customer number and the record's serial number.
        AccountRequests.queryAccountBySerial(UserSession.getMctCustNo(), payBean.getSerialno(), new ListResponseCallback<ArrayList<TraceOrderInfo>>() {
            @Override
            public void onSuccess(ArrayList<TraceOrderInfo> traceOrderInfos) {
                closeProgressDialog();
                if (isSuccess()) {
                    // When nothing matches, the user gets a toast and stays on this screen; the
                    // dialog is already closed at this point.
                    if (traceOrderInfos == null || traceOrderInfos.isEmpty()) {
                        ToastUtils.showToastOnAnyThread("未查到该笔交易信息");
                        return;
                    }
                    // Only the first match is used. The account fields are filled from this
                    // screen's getters before the order is mapped into the result bean.
                    TraceOrderInfo order = traceOrderInfos.get(0);
                    order.setZLAccountNum(getAccountNum());
                    order.setZLAccountName(getAccountName());
                    order.setZLAccountBank(getAccountBank());
                    OperateResultBean bean = new TraceOrderMapper().toOperateResult(order);
                    Intent intent = new Intent(context, ExitResultActivity.class);
                    // The "from" extra tells the result screen which screen opened it.
                    intent.putExtra("bean", bean).putExtra("from", SetToVoteActivity.class.getSimpleName());
                    startActivity(intent);
                } else {
                    // A reply with a failed status goes through onError with its stored exception,
                    // so it is shown the same way as a transport error.
                    onError(null, getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                closeProgressDialog();
                ErrorHandler.showError(context, e);
            }
        });
    }

    /**
     * 查询历史交易记录详情
     */
    private void loadHistoryTrade(UserAIPBean.DatalistBean.MipRecordsBean payBean) {
        AccountRequests.queryInvestRecordBySerial(UserSession.getMctCustNo(), payBean.getSerialno(),
                new ListResponseCallback<List<HistoryTradeInfo.DatalistBean>>() {
                    @Override
                    public void onSuccess(List<HistoryTradeInfo.DatalistBean> datalistBeen) {
                        closeProgressDialog();
                        if (isSuccess()) {
                            // The first record is passed under the fragment's simple class name as
                            // the extra key.
                            HistoryTradeInfo.DatalistBean result = datalistBeen.get(0);
                            Intent intent = new Intent(context, HistoryTradeActivity.class);
                            intent.putExtra(HistoryTradeListFragment.class.getSimpleName(), result);
                            startActivity(intent);
                        } else {
                            onError(null, getException());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        closeProgressDialog();
                        ErrorHandler.showError(context, e);
                    }
                });
    }

    @Override
    protected void initViews() {
        aipResult = (AIPResultBean) intent.getSerializableExtra("bean");
        // position keeps -1 when the opener passed no index.
        position = intent.getIntExtra("position", -1);
        adapter = AdapterFactory.getInstance().create(context, new SingleLayoutListDelegate<UserAIPBean.DatalistBean.MipRecordsBean>(
                R.layout.layout_result_item) {
            @Override
            public void bindViewHolder(ListViewHolder holder, UserAIPBean.DatalistBean.MipRecordsBean data) {
                // Each row shows the full apply date and the amount formatted into the money_count
                // template.
                holder.findView(R.id.tv_date, TextView.class).setText(CalendarUtils.getFullDate(data.getApdt()));
                holder.findView(R.id.tv_money, TextView.class).setText(String.format(getString(R.string.money_count),
                        StringUtils.formatMoney(data.getSubamt())));

                String stateText;
                //定投成功、定投失败、定投受理中
                if (ShortCodeTables.successCodes.contains(data.getApplyst())) {
                    stateText = "定投成功";
                } else if ("K".equals(data.getApplyst())) {
                    stateText = "定投受理中";
                } else {
                    stateText = "定投失败";
                }
                stateText = "N".equals(data.getApplyst()) ? "定投受理中" : stateText;

                holder.findView(R.id.tv_aip_state, TextView.class).setText(stateText);
            }
        });

        mLv.setAdapter(adapter);
        // Runs after the adapter is attached because showAipResult fills that adapter.
        refreshAipResult();
    }

    private void refreshAipResult() {
        if ("HTTP".equals(aipResult.getState())) {
            // A new plan-query presenter is made on each refresh and attached to this activity as
            // its view, then given to the state-change presenter. The loaded plan comes back
            // through onUserAipLoaded or onUserAipFailed, and both of them close the dialog opened
            // here.
            UserAipPresenterImpl aipPresenter = new UserAipPresenterImpl();
            aipPresenter.attach(this, new AipRequests());
            AipStateChangePresenterImpl planPresenter = getPresenter();
            planPresenter.setUserAipPresenter(aipPresenter);
            showProgressDialog();
            //更新定投状态
            planPresenter.loadUserAip(aipResult.getVoteNum());
        } else {
            showAipResult(aipResult);
        }
    }

    /**
     * Set by showAipResult; until then it is null and the row-click handler has no records to
     * index.
     */
    private List<UserAIPBean.DatalistBean.MipRecordsBean> aipPayList;

    public void showAipResult(final AIPResultBean bean) {
        // The factory picks a PlanView for this bean, and it is rebuilt on every show so the
        // buttons act on the latest bean.
        aipStateController = PlanViewFactory.create(this, bean);
        mTvMoney.setText(String.format(getString(R.string.money_count), StringUtils.formatMoney(bean.getMoney())));
        mTvVotePeriod.setText(PurchaseFrequency.getFrequencyLabel(bean.getPeriod()));
        mTvPayDate.setText(PurchaseFrequency.getFrequencyDetail(bean.getPeriod(), bean.getDate()));
        mTvServeName.setText(bean.getName());
        mTvPayType.setText(bean.getPayType());
        mTvLinkCard.setText(bean.getBankInfo());

        aipStateController.showState();
        aipPayList = bean.getAIPPayList();
        // The records section is hidden when the list is null or empty.
        mLlVoteList.setVisibility(aipPayList == null || aipPayList.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setItems(aipPayList);
    }

    @OnClick({R.id.tv_change, R.id.tv_pause, R.id.tv_stop})
    public void onViewClicked(View view) {
        // Clicks are ignored until a plan bean has been shown.
        if (aipResult == null || aipStateController == null) return;
        switch (view.getId()) {
            case R.id.tv_change://修改
                // Each button is matched by its view id and passed to the plan view; any other id
                // does nothing.
                aipStateController.modify();
                break;
            case R.id.tv_pause://暂停
                aipStateController.restart();
                break;
            case R.id.tv_stop://终止
                aipStateController.stop();
                break;
        }
    }

    @Override
    public void onUserAipLoaded(UserAIPBean bean) {
        closeProgressDialog();
        // When the server returns no plan, the user gets a toast and the earlier display is kept.
        if (bean.getDatalist().isEmpty()) {
            ToastUtils.showToastOnAnyThread("未查到该笔定投信息");
            return;
        }
        // Only the first plan is converted. The event goes out before the redraw, carrying the
        // fresh bean and the opener's position.
        AIPResultBean aip = new UserAipConverter().toAipResult(bean.getDatalist().get(0));

        EventBus.getDefault().post(new AipResult(30023, aip, position));
        showAipResult(aip);
    }

    @Override
    public void onUserAipFailed(Exception e) {
        closeProgressDialog();
        ErrorHandler.showError(context, e);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later reads see the new intent, but position keeps its value from the
        // first intent.
        setIntent(intent);
        aipResult = (AIPResultBean) intent.getSerializableExtra("bean");
        // The incoming bean is broadcast before the refresh. If its state is "HTTP", the fetch
        // sends a second event when it succeeds.
        EventBus.getDefault().post(new AipResult(30023, aipResult, position));
        refreshAipResult();
    }

    @Override
    public void onAIPStateChangeSuccess(AIPChangeStateBean bean) {
        // The copy carries the server's new contract number and state for the toast and the event.
        // The held bean is then marked "HTTP" so refreshAipResult fetches the plan again instead of
        // redrawing stale data.
        AIPResultBean result = new AIPResultBean(aipResult);
        result.setVoteNum(bean.getContractno());
        result.setState(bean.getMipst());
        aipStateController.showStateToast(result);
        aipResult.setVoteNum(bean.getContractno());
        aipResult.setState("HTTP");
        //重新获取定投状态
        refreshAipResult();
        // This event carries the server's new state. The refresh started above posts its own event
        // when its fetch returns.
        EventBus.getDefault().post(new AipResult(30023, result, position));
    }

    @Override
    public void onAIPStateChangeFailed(Exception e) {
        // The plan view shows the failure; this callback opens or closes no progress dialog.
        aipStateController.showError(e);
    }

}
