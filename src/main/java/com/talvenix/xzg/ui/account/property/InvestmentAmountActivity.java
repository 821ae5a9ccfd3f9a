/*
 * Shows an account's investment records in a list whose first row is a summary card. initViews
 * reads the card details and the trading account from the launching intent, opens a progress
 * dialog, starts the load through the presenter and builds a two-type adapter. The presenter
 * replies through onInvestLoaded or onInvestFailed, and both close that dialog. On success an
 * empty placeholder is put at index 0 of the returned list, so row 0 draws the card and every
 * later position lines up with its record. An empty result or a failure shows the no-data stub
 * instead.
 */
package com.talvenix.xzg.ui.account.property;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.CommonAdapter;
import com.talvenix.common.adapter.ViewHolder;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.InvestBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.account.property.presenter.InvestContract;
import com.talvenix.xzg.ui.account.property.presenter.InvestPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.util.List;

/**
 * 投资金额 界面
 */

public class InvestmentAmountActivity extends BaseActivity<InvestPresenterImpl, FundRequests> implements InvestContract.InvestView {
    @Bind(R.id.lv_investment)
    ListView mLvInvestment;
    @Bind(R.id.vs_no_data)
    ViewStub mVsNoData;
    //基金信息
    private String cardInfo;
    /**
     * serveName, payBankNo and targetAnnualYield, together with cardInfo above, are read once from
     * intent extras in initViews and fill only the header card at row 0. tradeAccount is never
     * displayed; getModel returns it.
     */
    private String serveName;
    private String payBankNo;
    private String tradeAccount;
    /**
     * Read as a double extra with default 0 and narrowed to float. The header multiplies it by 100
     * before formatting, so 0.045 displays as formatMoney(4.5).
     */
    private float targetAnnualYield;
    private CommonAdapter<InvestBean.DatalistBean> investmentAdapter;
    /**
     * Holds the loaded records with the placeholder at index 0. convert reads rows straight from
     * this list, so it has to stay the same list that is passed to setData.
     */
    private List<InvestBean.DatalistBean> investList;

    /**
     * The list gets its adapter here, but investmentAdapter is only assigned in initViews(), so
     * initViews() must already have run or the list is given null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getString(R.string.invest_num));
        mLvInvestment.setAdapter(investmentAdapter);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_investment);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initViews() {
        cardInfo = intent.getStringExtra("cardinfo");
        serveName = intent.getStringExtra("servename");
        tradeAccount = intent.getStringExtra("tradeacco");
        payBankNo = intent.getStringExtra("paybankno");
        targetAnnualYield = (float) intent.getDoubleExtra("targetannualyield", 0);

        showProgressDialog();
        // onInvestLoaded calls setData on investmentAdapter, which is only assigned just below, so
        // this relies on the result arriving after this method has returned.
        getPresenter().loadInvest();

        // There are two row types: position 0 is the summary card and every other position is one
        // record. getItemType, getItemLayout and getTypeCount have to agree on that split.
        investmentAdapter = new CommonAdapter<InvestBean.DatalistBean>(context) {
            @Override
            protected void convert(int position, ViewHolder holder) {
                if (getItemType(position) == 0) {
                    //持仓卡片
                    holder.getView(R.id.tv_serve_name, TextView.class).setText(serveName);
                    holder.getView(R.id.tv_card_info, TextView.class).setText(cardInfo);
                    holder.getView(R.id.tv_card_num, TextView.class).setText(payBankNo);
                    holder.getView(R.id.tv_service_orgin, TextView.class).setText(String.format(getString(R.string.service_orgin_tip), StringUtils.formatMoney(targetAnnualYield * 100)));
                } else {
                    // position is used as it is, because the placeholder at index 0 shifts every
                    // record by one. Row 1 therefore shows investList.get(1), the first real
                    // record.
                    InvestBean.DatalistBean data = investList.get(position);
                    if (data != null) {
                        holder.getView(R.id.tv_name, TextView.class).setText(data.getFundchinesenm());
                        // Kinds X22 and X39 get the label 参与. Any other kind, including null, gets
                        // 退出.
                        String operate = "X22".equals(data.getApkind()) || "X39".equals(data.getApkind()) ? "参与":"退出";
                        holder.getView(R.id.tv_operate, TextView.class).setText(operate);
                        // aptm needs at least five characters, or substring throws. A value such
                        // as 14:30:00 is shown as 14:30 after the month and day taken from apdt.
                        holder.getView(R.id.tv_time, TextView.class).setText(CalendarUtils.getMonthDay(data.getApdt()) + " " + data.getAptm().substring(0, 5));
                        // The two participating kinds share the dab96b color and the profit_num
                        // text. Every other kind uses _666666 and loss_num. All of them format
                        // costamt.
                        if ("X22".equals(data.getApkind())) {
                            holder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color.dab96b));
                            holder.getView(R.id.tv_amount, TextView.class).setText(String.format(getString(R.string.profit_num), StringUtils.formatMoney(data.getCostamt())));
                        } else if ("X39".equals(data.getApkind())) {
                            holder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color.dab96b));
                            holder.getView(R.id.tv_amount, TextView.class).setText(String.format(getString(R.string.profit_num), StringUtils.formatMoney(data.getCostamt())));
                        } else {
                            holder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color._666666));
                            holder.getView(R.id.tv_amount, TextView.class).setText(String.format(getString(R.string.loss_num), StringUtils.formatMoney(data.getCostamt())));
                        }
                    }
                }
            }

            @Override
            protected void resetViews(ViewHolder holder, int position) {
                // Hides exactly the views that convert fills for the same row type, so if one set
                // changes, the other has to change with it.
                if (getItemType(position) == 0) {
                    holder.hideView(R.id.tv_serve_name);
                    holder.hideView(R.id.tv_card_info);
                    holder.hideView(R.id.tv_service_orgin);
                    holder.hideView(R.id.tv_card_num);
                } else {
                    holder.hideView(R.id.tv_name);
                    holder.hideView(R.id.tv_operate);
                    holder.hideView(R.id.tv_time);
                    holder.hideView(R.id.tv_amount);
                }
            }

            @Override
            public int getItemLayout(int position) {
                return getItemType(position) == 0 ? R.layout.layout_invest_first_item : R.layout.layout_investment_item;
            }

            @Override
            public int getItemType(int position) {
                return position == 0 ? 0 : 1;
            }

            @Override
            public int getTypeCount() {
                return 2;
            }
        };
    }

    @Override
    public void onInvestLoaded(InvestBean model) {
        closeProgressDialog();
        investList = model.getDatalist();
        // This check runs before the placeholder is inserted. An empty response therefore inflates
        // the stub and the adapter gets no data at all, not even the header card.
        if (investList.size() == 0) {
            // A ViewStub can be inflated only once. A second inflate on the same stub throws
            // IllegalStateException.
            mVsNoData.inflate();
        } else {
            //添加一个为了第一个Item特殊布局
            investList.add(0, new InvestBean.DatalistBean());
            investmentAdapter.setData(investList);
        }
    }

    @Override
    public void onInvestFailed(Exception e) {
        closeProgressDialog();
        mVsNoData.inflate();
        // The error is shown only when a network is available. When offline, only the no-data stub
        // appears.
        if (NetEvent.isNetworkAvailable()) ErrorHandler.showError(context, e);
    }

    @Override
    public String getModel() {
        // Returns the "tradeacco" intent extra as read in initViews(); this is null if the extra was
        // absent.
        return tradeAccount;
    }
}
