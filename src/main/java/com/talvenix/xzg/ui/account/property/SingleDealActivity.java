/*
 * Shows one holding's detail screen: summary figures from a HoldBean passed in the launching
 * intent, plus two charts filled by presenter callbacks. initViews reads the bean, sets the chart
 * popup formats, sets the pending request count to two and asks the presenter for the fund picture
 * and the single rate series. Each success callback clears its own lists and redraws its chart,
 * and each failure callback reveals a no-data stub. Pull-to-refresh resets the completed count and
 * repeats both loads. Chart touches are reported to analytics, and the click handler routes bound
 * views to other screens or chart toggles.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.LineBottomBean;
import com.talvenix.xzg.bean.Point;
import com.talvenix.xzg.bean.SingleRateBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ChartDataHelper;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.ServiceUrlBuilder;
import com.talvenix.xzg.ui.account.property.presenter.FundPicContract;
import com.talvenix.xzg.ui.account.property.presenter.FundPicPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.widget.CstView;
import com.talvenix.xzg.widget.FundLineScrollView;
import com.talvenix.xzg.widget.InvestPopWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * The presenter calls back through the four FundPicView methods below; each one calls
 * hideMultiNetWorkDialog first, so the progress dialog is handled the same way on success and
 * failure.
 */
public class SingleDealActivity extends BaseActivity<FundPicPresenterImpl, FundRequests>
        implements FundPicContract.FundPicView {

    @Bind(R.id.ll_card_type)
    LinearLayout mLlCardType;
    @Bind(R.id.ll_profit_loss)
    LinearLayout mLlProfitLoss;
    @Bind(R.id.ll_invest_amount)
    LinearLayout mLlInvestAmount;
    @Bind(R.id.view_trend)
    CstView mViewTrend;
    @Bind(R.id.fund_reference)
    CstView mFundReference;
    @Bind(R.id.activity_single_deal)
    LinearLayout mActivitySingleDeal;
    @Bind(R.id.sv)
    FundLineScrollView mSv;
    @Bind(R.id.btn_exit)
    Button mBtnExit;
    @Bind(R.id.tv_market)
    TextView mTvMarket;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_cost)
    TextView mTvCost;
    @Bind(R.id.ll_invest_num)
    LinearLayout mLlInvestNum;
    @Bind(R.id.tv_profit)
    TextView mTvProfit;
    @Bind(R.id.tv_serve_name)
    TextView mTvServeName;
    @Bind(R.id.tv_card_info)
    TextView mTvCardInfo;
    @Bind(R.id.vs_no_data1)
    ViewStub mVsNoData1;
    @Bind(R.id.vs_no_data2)
    ViewStub mVsNoData2;
    @Bind(R.id.ll_reference_line)
    TextView mLlReferenceLine;
    @Bind(R.id.ll_invest_line)
    TextView mLlInvestLine;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_service_orgin)
    TextView mTvServiceOrgin;
    @Bind(R.id.tv_card_num)
    TextView mTvCardNum;
    @Bind(R.id.lly_service_orgin)
    LinearLayout mLlyServiceOrgin;

    /**
     * Set once from the intent extra in initViews and read by most other methods, so those methods
     * assume initViews has already run.
     */
    private HoldBean.DatalistBean holdBean;
    private View noDataView;
    private double targetYield;//年化
    /**
     * Per-point cost increment as a fraction; the default holds until a non-empty rate list
     * replaces it with the first entry's target annual yield divided by 250.
     */
    private float dailyRate = 0.00019178083f;//日加权

    //走势相关
    private List<String> timeLabels;
    private List<String> percentLabels;
    private List<LineBottomBean> pictureBottoms;
    private List<LineBottomBean> rateBottoms;
    private List<Point> pictureTrendPoints;
    private List<Point> yieldPoints;
    private List<Point> pictureValuePoints;
    private List<Point> costPoints;
    /**
     * Filled by computeScaledAxisRange in hundredths of a percent; index 0 is used as the top of
     * the y axis and index 1 as the bottom.
     */
    private int[] axisRange;
    /**
     * Holds the list in the order drawRateChart sorted it into, so a touch index from the trend
     * chart maps to the same entry.
     */
    private List<SingleRateBean.DatalistBean> rateList;
    private FundPicBean picBean;
    private InvestPopWindow trendBuilder;
    private InvestPopWindow referenceBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // holdBean is assigned only in initViews(), and updateHoldInfo() dereferences it, so that
        // call must stay after this one.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.single_hold));
        setTitle(getString(R.string.single_hold));
        mViewTrend.setDefaultTextPaintColor(getResources().getColor(R.color._999999));
        mViewTrend.setDefaultLinePaintColor(getResources().getColor(R.color.dcdcdc));
        mViewTrend.setVerticalPaintColor(getResources().getColor(R.color._999999));
        mFundReference.setDefaultTextPaintColor(getResources().getColor(R.color._999999));
        mFundReference.setDefaultLinePaintColor(getResources().getColor(R.color.dcdcdc));
        mFundReference.setVerticalPaintColor(getResources().getColor(R.color._999999));
        updateHoldInfo();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_single_deal);
    }

    @Override
    protected void initViews() {
        timeLabels = new ArrayList<>();
        pictureBottoms = new ArrayList<>();
        pictureTrendPoints = new ArrayList<>();
        pictureValuePoints = new ArrayList<>();
        percentLabels = new ArrayList<>();
        rateBottoms = new ArrayList<>();
        yieldPoints = new ArrayList<>();
        costPoints = new ArrayList<>();
        holdBean = intent.getParcelableExtra("bean");
        trendBuilder = mViewTrend.getBuilder();
        referenceBuilder = mFundReference.getBuilder();

        trendBuilder.setFormats(getString(R.string.invest_return_rate1), getString(R.string.target_return_rate1));
        referenceBuilder.setFormats(getString(R.string.reference_value_num), getString(R.string.pop_invest_money1));

        // Matches the two loads below; the failure handlers compare the completed count with this
        // value to decide whether to show a global error.
        pendingNetworkCount = 2;

        // A holding under transfer is checked first, so it gets the explanatory text even when it
        // is also not redeemable; canredeem 0 only disables the button and keeps its layout text.
        if (holdBean.getTransferholding() == 1) {
            mBtnExit.setEnabled(false);
            mBtnExit.setText("调仓中,暂停退出");
        } else if (holdBean.getCanredeem() == 0) {
            mBtnExit.setEnabled(false);
        }
        showProgressDialog();
        getPresenter().loadFundPic();
        getPresenter().loadSingleRate();
        targetYield = holdBean.getTargetannualyield();
        // Service type "0" hides this note, "1" hides the right nav text, and any other value,
        // such as "2", shows both.
        if ("0".equals(holdBean.getServicetype())) {
            mTvServiceOrgin.setVisibility(View.GONE);
        } else {
            mTvServiceOrgin.setVisibility(View.VISIBLE);
        }
        if ("1".equals(holdBean.getServicetype())) {
            mTxtRight.setVisibility(View.GONE);
        } else {
            mTxtRight.setVisibility(View.VISIBLE);
            mTxtRight.setText(getString(R.string.combination_details));
        }
        // targetYield is a fraction, so 0.06 is multiplied by 100 and shown as 6 after formatting.
        mTvServiceOrgin.setText(String.format(getString(R.string.service_orgin_tip), StringUtils.formatMoney(targetYield * 100)));
    }

    private void updateHoldInfo() {
        mTvMarket.setText(StringUtils.formatMoney(holdBean.getMktvalue()));
        mTvCost.setText(StringUtils.formatMoney(holdBean.getCost()));
        // Zero and positive profits get an explicit plus sign; negative ones get no prefix here.
        mTvProfit.setText((holdBean.getProfit() >= 0 ? "+" : "") + StringUtils.formatMoney(holdBean.getProfit()));
        mTvServeName.setText(holdBean.getProductnm());
        // Only pay type "0" shows the bank name and number; any other pay type shows the offline
        // label and leaves the card number text as it was.
        if ("0".equals(holdBean.getPaytype())) {
            //线上支付
            mTvCardInfo.setText(holdBean.getPaybanknm());
            mTvCardNum.setText(holdBean.getPaybankno());
        } else {
            mTvCardInfo.setText(R.string.offline_pay);
        }
        mTvTime.setText(String.format(getString(R.string.reference_amount_format), CalendarUtils.getMonthDay(holdBean.getNavdt())));
        // The three clickable rows are excluded from the Sensors Analytics SDK's automatic view
        // tracking.
        ignoreViewsInSensors(mLlInvestAmount, mLlInvestNum, mLlProfitLoss);
    }

    /**
     * Casts the tv_no_data child found under view to TextView; a null view or a missing child
     * throws.
     */
    public void setNoDataText(final View view, final CharSequence text) {
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(text);
    }

    @Override
    protected void setListeners() {
        mSv.setOnTouchListener(this::onScrollTouch);
        mViewTrend.setOnTouchIndexListener(this::reportRateDetail);
        mFundReference.setOnTouchIndexListener(this::reportPicDetail);
        mRefreshLayout.setOnRefreshListener(this::reloadData);
    }

    /**
     * Returning false leaves the event unconsumed, so the scroll view still scrolls after both
     * chart popups are dismissed.
     */
    boolean onScrollTouch(final View v, final MotionEvent event) {
        trendBuilder.dismissPopup();
        referenceBuilder.dismissPopup();
        return false;
    }

    /**
     * position indexes rateList directly, which drawRateChart sorted to match the plotted points;
     * the reported cost figure is dailyRate*100*(position+1), so with dailyRate 0.0002 a touch at
     * position 4 reports 0.1.
     */
    final void reportRateDetail(final int position) {
        TrackingEvents.reportTendencyChart(holdBean.getProductnm(), holdBean.getServicename(),
                holdBean.getCost(), holdBean.getProfit(), holdBean.getMktvalue(),
                (dailyRate * 100 * (position + 1)), rateList.get(position).getYieldrate() * 100, rateList.get(position).getNavdt());
    }

    /**
     * Uses the touch position as an index into the last loaded FundPicBean list, so it needs
     * onFundPicLoaded to have stored picBean first.
     */
    void reportPicDetail(final int position) {
        FundPicBean.DatalistBean bean = picBean.getDatalist().get(position);
        TrackingEvents.reportReferenceMarketValueChart(holdBean.getProductnm(), holdBean.getServicename(),
                bean.getCurrentcostamt(), bean.getMarketvalue(), bean.getNavdt());
    }

    /**
     * Resetting the completed count lets the failure handlers compare against pendingNetworkCount
     * again for this new round of two loads.
     */
    final void reloadData() {
        completedNetworkCount = 0;
        getPresenter().loadFundPic();
        getPresenter().loadSingleRate();
    }

    @Override
    public String getModel() {
        // Returns null until the bean has been read from the intent.
        return holdBean == null ? null : holdBean.getTradeacco();
    }

    @Override
    public void onFundPicLoaded(final FundPicBean data) {
        hideMultiNetWorkDialog();
        // Either callback may be the one that ends a pull-to-refresh, so each of the four stops
        // the spinner if it is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // The fund chart's lists and lines are cleared before repopulating, so a refresh replaces
        // the previous data instead of appending to it.
        pictureValuePoints.clear();
        timeLabels.clear();
        pictureBottoms.clear();
        mFundReference.clearLines();
        // Stored for reportPicDetail, which reads its list by touch index.
        picBean = data;
        pictureTrendPoints.clear();
        ChartDataHelper.populateFundChart(data, pictureTrendPoints, pictureValuePoints,
                timeLabels, pictureBottoms, mFundReference, "时间(月)");
    }

    @Override
    public void onFundPicFailed(final Call call, final Exception e) {
        hideMultiNetWorkDialog();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        // Making a ViewStub visible inflates its layout on first use, which shows the no-data view
        // for the reference chart.
        mVsNoData2.setVisibility(View.VISIBLE);
        if (!(e instanceof FundException)) {
        }

        // A global error is shown only when the completed count has reached the pending count and
        // the device reports a network connection.
        if (completedNetworkCount == pendingNetworkCount && NetEvent.isNetworkAvailable()) {
            ErrorHandler.showError(context, e);
        }
    }

    public void ignoreViewsInSensors(View... views) {
        for (View view : views) {
            SensorsDataAPI.sharedInstance(context).ignoreView(view);
        }
    }

    @Override
    public void onSingleRateLoaded(final SingleRateBean data) {
        hideMultiNetWorkDialog();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        costPoints.clear();
        percentLabels.clear();
        rateBottoms.clear();
        mViewTrend.clearLines();
        yieldPoints.clear();
        // An empty list keeps the previous dailyRate; otherwise the first entry sets it, so a
        // target annual yield of 0.05 gives 0.05/250 = 0.0002.
        if (!data.getDatalist().isEmpty()) {
            dailyRate = data.getDatalist().get(0).getTargetannualyield() / 250f;
        }
        // The list is kept by reference, and drawRateChart sorts it in place.
        rateList = data.getDatalist();
        drawRateChart(data, rateList);
    }

    private void drawRateChart(SingleRateBean data, List<SingleRateBean.DatalistBean> rateList) {
        int rangeSize = rateList.size();
        // With no points nothing is drawn, the chart stays in the cleared state left by the
        // caller, and axisRange keeps its previous value.
        if (rangeSize == 0) {
            return;
        }
        // The top is the larger of the server max and dailyRate*(n-1), and the bottom the smaller
        // of the server min and 0, so the axis always reaches zero.
        final double rawMaxPercent = Math.max(data.getMax(), dailyRate * (rangeSize - 1));
        final double rawMinPercent = Math.min(data.getMin(), 0);
        // Spacing between x-axis date labels; it is 0 when there are fewer than five points.
        int bottomStep = rangeSize / 5;

        //按净值日期排序
        Collections.sort(rateList, new Comparator<SingleRateBean.DatalistBean>() {
            public int compare(final SingleRateBean.DatalistBean node1,
                               final SingleRateBean.DatalistBean node2) {
                final String date1 = node1.getNavdt();
                final String date2 = node2.getNavdt();
                return date1.compareTo(date2);
            }
        });

        for (int j = 0; j < rangeSize; ++j) {
            // Yield becomes a percent rounded to two decimals: 0.12345 becomes 1234.5, rounds to
            // 1235, and divided by 100f gives 12.35.
            yieldPoints.add(new Point(j,
                    (int) Math.round(rateList.get(j).getYieldrate() * 10000) / 100f,
                    rateList.get(j).getNavdt()));
            // The cost line starts at 0 on the first point and rises by dailyRate, as a percent,
            // on each following point.
            costPoints.add(new Point(j, j * (dailyRate * 100), rateList.get(j).getNavdt()));
            // A step of 0 labels every point and avoids a modulo by zero; otherwise the last point
            // is always labeled, and every bottomStep-th point is labeled while fewer than ten
            // labels exist, so 12 points with step 2 are labeled at 0, 2, 4, 6, 8, 10 and 11.
            if (bottomStep == 0) {
                rateBottoms.add(new LineBottomBean(CalendarUtils.getMonthDay(rateList.get(j).getNavdt()), j));
            } else if (j == rangeSize - 1) {
                rateBottoms.add(new LineBottomBean(CalendarUtils.getMonthDay(rateList.get(j).getNavdt()), j));
            } else if (rateBottoms.size() < 10 && j % bottomStep == 0) {
                rateBottoms.add(new LineBottomBean(CalendarUtils.getMonthDay(rateList.get(j).getNavdt()), j));
            }
        }


        axisRange = ChartDataHelper.computeScaledAxisRange(rawMaxPercent, rawMinPercent, 4);
        // Integer division splits the range into four steps for five labels: axisRange {800, -200}
        // gives step 250 and labels -2.0%, 0.5%, 3.0%, 5.5% and 8.0%.
        final int bottomPercent = (axisRange[0] - axisRange[1]) / 4;
        for (int l = 0; l < 5; ++l) {
            percentLabels.add(String.valueOf((axisRange[1] + bottomPercent * l) / 100.0) + "%");
        }
        // The pre-decrement turns the count into the last index, so the x range runs from 0 to
        // n-1; the y bounds are converted from hundredths back to percent.
        mViewTrend.setRange(0.0f, axisRange[1] / 100f, --rangeSize, axisRange[0] / 100f);
        mViewTrend.setLabels(percentLabels, null, rateBottoms, 5, 0);
        // The yield line is added first, with a fill colour; the cost line follows without a fill.
        mViewTrend.addLine(getResources().getColor(R.color.dab96b), yieldPoints, true,
                getResources().getColor(R.color._40cc9d3e), 1, false, false);
        mViewTrend.addLine(getResources().getColor(R.color._999999), costPoints, false,
                getResources().getColor(R.color._999999), 1, false, false);
    }

    @Override
    public void onSingleRateFailed(final Call call, final Exception e) {
        hideMultiNetWorkDialog();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        mVsNoData1.setVisibility(View.VISIBLE);
        // Looked up only after the stub is shown, because the text view exists only once the stub
        // has inflated.
        noDataView = findViewById(R.id.tv_no_data);

        // A FundException keeps the stub's own text; any other exception replaces it with the busy
        // message.
        if (!(e instanceof FundException)) {
            setNoDataText(noDataView, "网络繁忙,请稍后重试");
        }

        if (completedNetworkCount == pendingNetworkCount && NetEvent.isNetworkAvailable()) {
            ErrorHandler.showError(context, e);
        }
    }

    @OnClick({R.id.ll_profit_loss, R.id.ll_invest_amount, R.id.ll_invest_num,
            R.id.btn_exit, R.id.ll_reference_line, R.id.ll_invest_line, R.id.txt_nav_right, R.id.btn_vote, R.id.btn_join_in})
    public void onViewClicked(View view) {
        // Each case is one of the ids in the annotation, and the ViewBinder routes all nine of
        // them through here.
        switch (view.getId()) {
            case R.id.ll_profit_loss:
                Intent intent = new Intent(context, LossProfitDetailActivity.class);
                intent.putExtra("from", SingleDealActivity.class.getSimpleName());
                intent.putExtra("tradeacco", holdBean.getTradeacco());
                startActivity(intent.putExtra("bean", holdBean));
                break;
            case R.id.ll_invest_amount:
                startActivity(new Intent(context, ReferenceValueActivity.class).putExtra("bean", holdBean));
                break;
            case R.id.ll_invest_num:
                startActivity(new Intent(context, InvestmentAmountActivity.class)
                        .putExtra("servename", holdBean.getProductnm())
                        .putExtra("cardinfo", holdBean.getPaybanknm())
                        .putExtra("targetannualyield", holdBean.getTargetannualyield())
                        .putExtra("paybankno", holdBean.getPaybankno())
                        .putExtra("tradeacco", holdBean.getTradeacco()));
                break;
            case R.id.btn_exit:
                TrackingEvents.reportStartWithdraw(this, mBtnExit.getText(),
                        holdBean.getServicename(), holdBean.getProductnm());
                startActivity(new Intent(context, ExitInvestActivity.class).
                        putExtra("bean", holdBean));
                break;
            case R.id.ll_reference_line:
                // The two rows toggle the reference chart's first and second added lines, by index
                // 0 and 1.
                mFundReference.toggleLine(0);
                break;
            case R.id.ll_invest_line:
                mFundReference.toggleLine(1);
                break;
            case R.id.btn_vote:
                final String serveid = holdBean.getServiceid();
                // An empty service id is passed as null; both branches use request code 100 and
                // true as the last argument.
                if (!TextUtils.isEmpty(serveid)) {
                    Navigator.startServiceFlow(this, 100, getTitle().toString(), "定投",
                            serveid, null, true);
                } else {
                    Navigator.startServiceFlow(this, 100, getTitle().toString(), "定投",
                            null, null, true);
                }
                break;
            case R.id.btn_join_in:
                // The flag is cleared before the flow starts; unlike btn_vote, an empty service id
                // is passed as "" and the last argument is false.
                Navigator.votePlanEnabled = false;
                final String serveid2 = holdBean.getServiceid();
                if (!TextUtils.isEmpty(serveid2)) {
                    Navigator.startServiceFlow(this, 100, getTitle().toString(), "参与",
                            serveid2, null, false);
                } else {
                    Navigator.startServiceFlow(this, 100, getTitle().toString(), "参与",
                            "", null, false);
                }
                break;
            case R.id.txt_nav_right:
                // Any exception from building the URL or opening the web view is printed and
                // swallowed, so the user stays on this screen.
                try {
                    final String serviceid = holdBean.getServiceid();
                    TrackingEvents.reportServiceDetails(this, "持仓详情", "服务详情");
                    CommonWebViewActivity.startWebViewActivity(this, "服务详情",
                            ServiceUrlBuilder.buildServiceDetailUrl(serviceid),
                            false, serviceid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
