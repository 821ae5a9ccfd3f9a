/*
 * Shows the user's total holdings and a market-value chart, and refreshes both with two network
 * requests through HoldPresenterImpl. onAttach creates the presenter, which the view setup and
 * onStart then use to start loadHold and loadFundPic together. Each success or failure callback
 * reports to onLoadFinished, which counts the replies and stops the refresh spinner once both have
 * arrived. A swipe-to-refresh, or a return more than five minutes after onStop, resets the counter
 * and sends both requests again. Callbacks check the activity and the bound views first, because a
 * reply can still arrive after onDestroyView has unbound them.
 */
package com.talvenix.xzg.ui.account.property;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.base.BaseFragment;
import com.talvenix.common.http.request.HttpRequestHandle;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.LineBottomBean;
import com.talvenix.xzg.bean.Point;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ChartDataHelper;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract.HoldView;
import com.talvenix.xzg.ui.account.property.result.HoldAmountView;
import com.talvenix.xzg.ui.account.property.result.HoldHolderFactory;
import com.talvenix.xzg.widget.CstView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements HoldView {

    @Bind(R.id.tv_invest_num)
    TextView mTvInvestNum;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.ll_invest_num)
    LinearLayout mLlInvestNum;
    @Bind(R.id.ll_total_value_line)
    TextView mLlTotalValueLine;
    @Bind(R.id.fund_line)
    CstView mFundLine;
    @Bind(R.id.ll_total_invest_line)
    TextView mLlTotalInvestLine;
    @Bind(R.id.ll_kline)
    LinearLayout mLlKline;
    @Bind(R.id.btn_once_more)
    Button mBtnOnceMore;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_money_state)
    TextView mTvMoneyState;

    /**
     * This must equal the number of requests sent per refresh; loadHold and loadFundPic each
     * produce exactly one callback here.
     */
    private int expectedLoadCount = 2;//期望发出的网络请求数量
    /**
     * This is reset to 0 before every batch, so the replies of a new refresh count up from zero.
     */
    private int loadCount = 0;

    private Activity activity;
    private HoldPresenterImpl presenter;
    private List<Point> valuePoints;
    private List<Point> pricePoints;
    private List<LineBottomBean> bottomLabels;
    private List<String> leftLabels;
    private FundPicBean fundPicBean;
    private HoldBean holdBean;
    private HttpRequestHandle holdHandle;
    private HttpRequestHandle fundPicHandle;
    /**
     * A value of 0 means the fragment has not yet been stopped, so the first onStart skips the
     * timed reload.
     */
    private long lastStopTime;
    /**
     * This is static, so the value is shared by every instance and outlives the fragment; it is
     * written only in onStart.
     */
    private static int spxzgState = -1;//0-未做风险测评；1-已做风险测评；2-spxzgtype不为1

    public MainFragment() {
    }

    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onStart() {
        super.onStart();
        //如果离开时间超过5分钟，返回后开始重新刷新
        if (lastStopTime != 0 && System.currentTimeMillis() - lastStopTime >= 5 * 60 * 1000) {
            // 5 * 60 * 1000 = 300000 ms. A return 299999 ms after onStop does nothing, while one
            // at 300000 ms resets the counter and reloads.
            loadCount = 0;
            holdHandle = presenter.loadHold();
            fundPicHandle = presenter.loadFundPic();
            mRefreshLayout.setRefreshing(true);
        }

        final UserInfo userInfo = UserSession.getUserInfo();
        // Only spxzgtype 1 changes the button text. The text reads "continue" after a risk test
        // (state 1) and "begin" before one (state 0), and any other type sets state 2 and leaves
        // the text alone.
        if (userInfo.getSpxzgtype() == 1) {
            spxzgState = userInfo.isHasRiskTest() ? 1 : 0;
            if (userInfo.isHasRiskTest()) {
                mBtnOnceMore.setText(getString(R.string.continue_custom_server));
            } else {
                mBtnOnceMore.setText(getString(R.string.begin_custom_server));
            }
        } else {
            spxzgState = 2;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This timestamp is compared with the time of the next onStart to decide whether the data
        // is stale.
        lastStopTime = System.currentTimeMillis();
    }

    @Override
    public void initContentViews(View rootView) {
        //chart样式设置
        mFundLine.setDefaultTextPaintColor(getResources().getColor(R.color._999999));
        mFundLine.setDefaultLinePaintColor(getResources().getColor(R.color.dcdcdc));
        mFundLine.setVerticalPaintColor(getResources().getColor(R.color._999999));

        mRefreshLayout.setColorSchemeResources(R.color.dab96b, R.color._999999, R.color._222222);

        // Listeners are attached before the first load, so pull-to-refresh and chart touches work
        // while it is in progress.
        bindListeners();
        // The spinner is turned on first, because onLoadFinished only clears it when isRefreshing
        // is true.
        mRefreshLayout.setRefreshing(true);
        holdHandle = presenter.loadHold();
        fundPicHandle = presenter.loadFundPic();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        leftLabels = new ArrayList<>();
        pricePoints = new ArrayList<>();
        bottomLabels = new ArrayList<>();
        valuePoints = new ArrayList<>();
        // The presenter is created here, so it exists before initContentViews, onStart or
        // reloadData call it.
        presenter = new HoldPresenterImpl();
        presenter.attach(this, new FundRequests());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ignoreViews must come after the bind, because mLlInvestNum is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, view);
        ignoreViews(mLlInvestNum);
        return view;
    }

    public void ignoreViews(View... args) {
        for (View arg : args) {
            // Each view passed in is left out of the Sensors SDK's automatic click tracking.
            SensorsDataAPI.sharedInstance(getContext()).ignoreView(arg);
        }
    }

    @Override
    public String getTitle() {
        return "总市值";
    }

    private void bindListeners() {
        mBtnOnceMore.setOnClickListener(this::onOnceMoreClick);
        mFundLine.setOnTouchListener(this::onFundLineTouch);
        mFundLine.setOnTouchIndexListener(this::reportChartPoint);
        mRefreshLayout.setOnRefreshListener(this::reloadData);
    }

    final void onOnceMoreClick(View view) {
        Navigator.startServiceFlow(getActivity(), -1);
    }

    // 拖动图表时禁用下拉刷新，松手后恢复
    boolean onFundLineTouch(View view, MotionEvent motionEvent) {
        // Disabling the refresh layout while the finger moves stops a vertical drag on the chart
        // from starting a pull-to-refresh.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            mRefreshLayout.setEnabled(false);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            mRefreshLayout.setEnabled(true);
        }
        // Returning false lets CstView still handle the touch itself, for example to report the
        // touched point.
        return false;
    }

    void reportChartPoint(int index) {
        // The touched index is used directly as the position in fundPicBean's datalist. The gain
        // sent is market value minus cost, so 1200 and 1000 report 200.
        FundPicBean.DatalistBean dataBean = fundPicBean.getDatalist().get(index);
        TrackingEvents.reportTotalMarketValueChart(dataBean.getMarketvalue(), dataBean.getCurrentcostamt(),
                dataBean.getMarketvalue() - dataBean.getCurrentcostamt(), dataBean.getNavdt());
    }

    final void reloadData() {
        // No setRefreshing(true) is needed here, because the swipe gesture has already put the
        // layout into refreshing state.
        loadCount = 0;
        holdHandle = presenter.loadHold();
        fundPicHandle = presenter.loadFundPic();
    }


    @OnClick({R.id.ll_total_value_line, R.id.ll_total_invest_line})
    public void onViewClicked(View view) {
        // Index 0 toggles the market-value line and index 1 the invested-amount line of the chart.
        switch (view.getId()) {
            case R.id.ll_total_value_line:
                mFundLine.toggleLine(0);
                break;
            case R.id.ll_total_invest_line:
                mFundLine.toggleLine(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both requests stops their callbacks from running after destruction; a handle
        // that is still null is skipped.
        cancelRequests(fundPicHandle, holdHandle);
    }

    private void cancelRequests(HttpRequestHandle... handles) {
        for (HttpRequestHandle handle : handles) {
            if (handle != null) {
                handle.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the load callbacks test
        // mRefreshLayout or mLlKline before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHoldLoaded(HoldBean t) {
        if (!isActivityAlive() || mRefreshLayout == null) {
            return;
        }
        // The reply is counted before rendering, so the spinner can stop even if later view
        // updates fail.
        onLoadFinished(1);
        holdBean = t;
        int spxzgType = UserSession.getUserInfo().getSpxzgtype();
        int whichView = 0;
        // Orders in transit take priority. For example, onwaycount 2 with onwaytotalamt 5000
        // selects view 0, while onwaycount 0 selects the holder matching the user's spxzgtype.
        if (holdBean.getOnwaycount() > 0 && holdBean.getOnwaytotalamt() > 0) {
            whichView = 0;
        } else {
            whichView = spxzgType;
        }
        HoldAmountView holdView = HoldHolderFactory.create(whichView, mRefreshLayout);
        holdView.bindViews();
        holdView.bindData(holdBean);

        // An empty navdt puts an empty string into the time label instead of a formatted month and
        // day.
        mTvTime.setText(String.format(getString(R.string.time_total_market), StringUtils.isEmpty(holdBean.getNavdt()) ? "" : CalendarUtils.getMonthDay(holdBean.getNavdt())));

        // Any nonzero in-transit amount shows the pending-confirmation line with the formatted
        // sum; zero hides the line and frees its space.
        if (holdBean.getOnwaytotalamt() != 0) {
            mTvMoneyState.setText(String.format("%s元基金组合服务待确认", StringUtils.formatMoney(holdBean.getOnwaytotalamt())));
            mTvMoneyState.setVisibility(View.VISIBLE);
        } else {
            mTvMoneyState.setVisibility(View.GONE);
        }
    }

    // 所有请求都返回后停止刷新动画
    public void onLoadFinished(int code) {
        // The spinner stops only when the count reaches exactly two. For example, a hold success
        // counts 1 and a fund-chart failure counts 2, which stops it.
        loadCount++;
        if (loadCount == expectedLoadCount && mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onHoldFailed(okhttp3.Call call, Exception e) {
        if (!isActivityAlive()) {
            return;
        }
        // This branch only checks the activity, because onLoadFinished already tests
        // mRefreshLayout for null before using it.
        onLoadFinished(2);
    }

    @Override
    public void onFundPicLoaded(FundPicBean t) {
        if (!isActivityAlive() || mLlKline == null) {
            return;
        }
        // A loaded chart gets a plain white background, while a failed load shows the placeholder
        // image instead.
        mLlKline.setBackgroundColor(Color.WHITE);
        onLoadFinished(1);
        // The point and label lists and the chart lines are cleared first, so a refresh replaces
        // the previous series rather than appending to it.
        valuePoints.clear();
        pricePoints.clear();
        leftLabels.clear();
        bottomLabels.clear();
        mFundLine.clearLines();
        fundPicBean = t;
        ChartDataHelper.populateFundChart(fundPicBean, valuePoints, pricePoints,
                leftLabels, bottomLabels, mFundLine, "时间(月)");
    }

    @Override
    public void onFundPicFailed(okhttp3.Call call, Exception e) {
        if (!isActivityAlive() || mLlKline == null) {
            return;
        }
        mLlKline.setBackgroundDrawable(getResources().getDrawable(R.mipmap.page_chart_bg));
        onLoadFinished(2);
        // The chart is emptied on failure, so stale lines from an earlier load do not stay over
        // the placeholder background.
        ChartDataHelper.clearChart(mFundLine);
    }
}
