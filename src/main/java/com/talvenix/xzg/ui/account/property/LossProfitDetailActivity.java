/*
 * Shows day-by-day profit and loss in a list headed by a summary row, either for the whole account
 * or for one holding, depending on which screen opened it. initViews reads the "from" extra, the
 * trading account and the holding parcel, then builds a two-type adapter. For the two known
 * callers only, it opens a progress dialog and asks the presenter to load with the matching type.
 * The presenter replies through onProfitLoaded or onProfitFailed. On success, dataList is built as
 * a blank header entry, then one on-way row per pending item, then the daily records, and handed
 * to the adapter. Leaving by back, whether by the system key or by the toolbar button, first posts
 * a MessageEvent on the default EventBus.
 */
package com.talvenix.xzg.ui.account.property;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.CommonAdapter;
import com.talvenix.common.adapter.ViewHolder;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.LossProfitBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.ui.account.property.presenter.ProfitContract;
import com.talvenix.xzg.ui.account.property.presenter.ProfitPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.RemindDialog;
import com.talvenix.xzg.widget.RemindDialog2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 盈亏明细 界面
 */

public class LossProfitDetailActivity extends BaseActivity<ProfitPresenterImpl, FundRequests> implements ProfitContract.ProfitView {
    @Bind(R.id.lv_profit_loss)
    ListView mLvProfitLoss;
    @Bind(R.id.vs_no_data)
    ViewStub mVsNoData;
    private CommonAdapter<LossProfitBean.DatalistBean> profitAdapter;
    private List<LossProfitBean.DatalistBean> dataList;
    /**
     * currentProfit and profitBean are set only when a response has rows. convert reads them for
     * the header total, for each bar's scale and for the earliest-date check.
     */
    private double currentProfit;
    private LossProfitBean profitBean;
    /**
     * Simple class name of the launching screen, taken from the "from" extra. It selects the
     * title, the load type, the header content and whether the tip dialog appears.
     */
    private String fromPage;
    //交易账号
    private String tradeAccount;
    //接收持仓界面传递过来的基金信息
    private HoldBean.DatalistBean holdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.profit_loss_detail));
        // profitAdapter is created in initViews(), so initViews() must already have run before this
        // line.
        mLvProfitLoss.setAdapter(profitAdapter);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_loss_profit_detail);
    }

    @Override
    protected void setListeners() {
        // The toolbar back button goes through onBackPressed, so it posts the same event as the
        // system back key.
        mLlBack.setOnClickListener(this::onBackClick);
        mLlRight.setOnClickListener(this::showProfitTips);
    }

    @Override
    protected void initViews() {
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.user_ico_about);
        dataList = new ArrayList<>();
        //判断是点击了持仓界面盈亏，还是点击了总资产界面盈亏
        fromPage = intent.getStringExtra("from");
        // fromPage is dereferenced here, so the "from" extra has to be present. Any value other
        // than the two known class names gets the 盈亏明细 title and, further below, no load at all.
        if (fromPage.equals(MainFragment.class.getSimpleName())) {
            setTitle("总盈亏");
        } else {
            setTitle("盈亏明细");
        }
        tradeAccount = intent.getStringExtra("tradeacco");
        // holdBean is read only in the SingleDealActivity header branch, so that caller has to
        // supply the "bean" parcel.
        holdBean = intent.getParcelableExtra("bean");
        profitAdapter = new CommonAdapter<LossProfitBean.DatalistBean>(context) {
            @Override
            public int getTypeCount() {
                return 2;
            }

            @Override
            public int getItemType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public int getItemLayout(int position) {
                //若有首项，不同布局，修改此方法
                return getItemType(position) == 0 ? R.layout.layout_loss_first_item : R.layout.layout_loss_profit_item;
            }

            @Override
            protected void convert(int position, ViewHolder holder) {
                if (getItemType(position) == 0) {
                    //首项布局
                    holder.getView(R.id.tv_loss_profit_num, TextView.class).setText((currentProfit >= 0 ? "+" : "") + StringUtils.formatMoney(currentProfit));
                    if (fromPage.equals(MainFragment.class.getSimpleName())) {
                        holder.getView(R.id.tv_loss_desc, TextView.class).setText(getString(R.string.total_profit));
                    } else if (fromPage.equals(SingleDealActivity.class.getSimpleName())) {
                        holder.getView(R.id.tv_loss_desc, TextView.class).setText(getString(R.string.total_loss_profit));
                        holder.getView(R.id.ll_serve_info, LinearLayout.class).setVisibility(View.VISIBLE);
                        //传递基金信息给界面
                        holder.getView(R.id.tv_serve_name, TextView.class).setText(holdBean.getProductnm());
                        holder.getView(R.id.tv_card_info, TextView.class).setText(holdBean.getPaybanknm());
                        holder.getView(R.id.tv_card_num, TextView.class).setText(holdBean.getPaybankno());
                        // The yield is multiplied by 100 before formatting, so 0.045 displays as
                        // formatMoney(4.5).
                        holder.getView(R.id.tv_service_orgin, TextView.class).setText(String.format(getString(R.string.service_orgin_tip), StringUtils.formatMoney(holdBean.getTargetannualyield() * 100)));
                    }
                } else {
                    // dataList holds the blank header entry at index 0, so each position maps
                    // directly to its own entry.
                    LossProfitBean.DatalistBean data = dataList.get(position);
                    holder.getView(R.id.tv_date, TextView.class).setText(CalendarUtils.getMonthString(data.getNavdt()) + "-" + CalendarUtils.getDayString(data.getNavdt()));
                    ProgressBar mPbCount = holder.getView(R.id.pb_count, ProgressBar.class);
                    // All bars share one scale: the larger of the absolute max and min, times 100.
                    // With max 8.5 and min -12.25 the bar max is 1225, so a day profit of 4.5
                    // fills 450 of the primary bar.
                    mPbCount.setMax((int) (Math.max(Math.abs(profitBean.getMax()), Math.abs(profitBean.getMin())) * 100.0));
                    // Pending entries carry only a date and the on-way flag, so they show the
                    // profit_onway text with both bars empty.
                    if (data.isOnWay()) {
                        String onway = context.getResources().getText(R.string.profit_onway).toString();
                        holder.getView(R.id.tv_profit_num, TextView.class).setText(onway);
                        mPbCount.setProgress(0);
                        mPbCount.setSecondaryProgress(0);
                    } else if(!TextUtils.isEmpty(profitBean.getEarliestNavdt()) && profitBean.getEarliestNavdt().equals(data.getNavdt()) && fromPage.equals(SingleDealActivity.class.getSimpleName())){//过滤买入数据
                        mPbCount.setProgress(0);
                        mPbCount.setSecondaryProgress(0);
                        holder.getView(R.id.tv_profit_num, TextView.class).setText(String.format(TApplication.getStringRes(R.string.fee_buy), StringUtils.formatMoney(data.getDayprofit())));
                    } else if (data.getDayprofit() > 0) {
                        mPbCount.setProgress((int) (data.getDayprofit() * 100));
                        mPbCount.setSecondaryProgress(0);
                        holder.getView(R.id.tv_profit_num, TextView.class).setText("+" + StringUtils.formatMoney(data.getDayprofit()));
                    } else {
                        // Negative days fill the secondary bar with the absolute value, so -6.25
                        // sets the secondary progress to 625 on the same scale as the primary bar.
                        mPbCount.setSecondaryProgress((int) (Math.abs(data.getDayprofit()) * 100));
                        mPbCount.setProgress(0);
                        holder.getView(R.id.tv_profit_num, TextView.class).setText(StringUtils.formatMoney(data.getDayprofit()));
                    }
                }
            }

            @Override
            protected void resetViews(ViewHolder holder, int position) {
                // Hides the views that convert can fill for each row type. ll_serve_info is made
                // visible again only in the SingleDealActivity header.
                if (getItemType(position) == 0) {
                    //首项
                    holder.hideView(R.id.tv_loss_desc);
                    holder.hideView(R.id.tv_loss_profit_num);
                    holder.hideView(R.id.ll_serve_info);
                    holder.hideView(R.id.tv_serve_name);
                    holder.hideView(R.id.tv_card_info);
                    holder.hideView(R.id.tv_service_orgin);
                    holder.hideView(R.id.tv_card_num);
                } else {
                    holder.hideView(R.id.tv_date);
                    holder.hideView(R.id.pb_count);
                    holder.hideView(R.id.tv_profit_num);
                }
            }
        };
        // Only the two known callers start a load. For any other "from" value no dialog opens and
        // the list stays empty.
        if (fromPage.equals(MainFragment.class.getSimpleName())) {
            showProgressDialog();
            getPresenter().loadProfit(ProfitPresenterImpl.TYPE_DEFAULT);
        } else if (fromPage.equals(SingleDealActivity.class.getSimpleName())) {
            showProgressDialog();
            getPresenter().loadProfit(ProfitPresenterImpl.TYPE_SPECIFIC);
        }
    }

    final void onBackClick(View view) {
        onBackPressed();
    }

    //点击问号
    void showProfitTips(View view) {
        // Both the question-mark tap and the dialog's confirm button are reported to tracking
        // under the profit_loss_detail title.
        TrackingEvents.reportClickContent(getString(R.string.profit_loss_detail), getString(R.string.attention));
        new RemindDialog2.RemindDialog2Builder(this).setContent(getString(R.string.profit_tips)).setSubmitListener(new RemindDialog.OnSubmitListener() {
            @Override
            public void onSubmit(View view) {
                TrackingEvents.reportClickContent(getString(R.string.profit_loss_detail), "我知道了");
            }
        }).showDialog();
    }

    @Override
    public String getModel() {
        return tradeAccount;
    }

    @Override
    public void onProfitLoaded(LossProfitBean model) {
        closeProgressDialog();
        // dataList starts empty from initViews, so the blank header entry goes in once, at index
        // 0, even on the no-data path below.
        if (dataList.isEmpty()) {
            //添加一个为了第一个Item特殊布局
            dataList.add(new LossProfitBean.DatalistBean());
        }
        //如果两个列表都为空显示暂无数据
        if (model.getDatalist().size() == 0 && (model.getPendinglist() == null || model.getPendinglist().isEmpty())) {
            // A ViewStub can be inflated only once. A later inflate on the same stub throws
            // IllegalStateException.
            mVsNoData.inflate();
        } else {
            profitBean = model;
            currentProfit = model.getCurrentprofit();
            List<LossProfitBean.PendingListBean> pendingList = model.getPendinglist();
            // Pending items follow the header, and the daily records come after them. With 2
            // pending items and 5 daily records, the adapter gets 8 rows.
            if (pendingList != null && !pendingList.isEmpty()) {
                for (LossProfitBean.PendingListBean data : pendingList) {
                    LossProfitBean.DatalistBean dataBean = new LossProfitBean.DatalistBean();
                    dataBean.setOnWay(true);
                    dataBean.setNavdt(data.getNavdt());
                    dataList.add(dataBean);
                }
            }
            dataList.addAll(model.getDatalist());
            profitAdapter.setData(dataList, 0);
            // The tip appears automatically only for the MainFragment caller, and only while the
            // loss_profit_tip preference is absent or true. The preference is then set to false,
            // so later loads skip the tip.
            if (MainFragment.class.getSimpleName().equals(fromPage) && PreferenceHelper.getBooleanOrDefault(this, "loss_profit_tip", true)) {
                new RemindDialog2.RemindDialog2Builder(this).setContent(getString(R.string.profit_tips)).showDialog();
                PreferenceHelper.putBoolean(this, "loss_profit_tip", false);
            }
        }
    }

    @Override
    public void onProfitFailed(Call call, Exception e) {
        closeProgressDialog();
        mVsNoData.inflate();
        // The error is shown only when a network is available. When offline, only the no-data stub
        // appears.
        if (NetEvent.isNetworkAvailable()) ErrorHandler.showError(context, e);
    }

    @Override
    public void onBackPressed() {
        // Posted before calling super, so the event goes out on every back press that this
        // activity handles.
        EventBus.getDefault().post(new MessageEvent(30000));
        super.onBackPressed();
    }
}
