/*
 * Shows the user's investment records as a list. initViews opens a progress dialog, asks the
 * presenter to load the summary and builds the row adapter. onCreate then puts that adapter on the
 * ListView, so the list only receives a non-null adapter if initViews has already run inside
 * super.onCreate. The presenter answers through onInvestLoaded, which stores the records and
 * either fills the adapter or shows the no-data stub, or through onInvestFailed.
 */
package com.talvenix.xzg.ui.account.property;

import android.os.Bundle;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.ListAdapter;
import com.talvenix.common.adapter.ViewHolder;
import com.talvenix.common.broadcast.NetEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.InvestBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.account.property.presenter.InvestContract;
import com.talvenix.xzg.ui.account.property.presenter.InvestPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.util.List;

public class InvestDetailActivity extends BaseActivity<InvestPresenterImpl, FundRequests>
        implements InvestContract.InvestView {
    @Bind(R.id.lv_investment)
    ListView mLvInvestment;
    @Bind(R.id.vs_no_data)
    ViewStub mVsNoData;
    private ListAdapter<InvestBean.DatalistBean> listAdapter;

    /**
     * Set in onInvestLoaded and read by position in bindView, so rows are drawn from this list
     * rather than the adapter's own data.
     */
    private List<InvestBean.DatalistBean> investBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLvInvestment.setAdapter(listAdapter);
        mTvTitle.setText(getString(R.string.invest_detail));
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
        showProgressDialog();
        getPresenter().loadInvestSummary();
        listAdapter = new ListAdapter<InvestBean.DatalistBean>(context) {
            @Override
            protected void bindView(int position, ViewHolder viewHolder) {
               // The position indexes investBeans directly; a null entry shows an error toast and
               // leaves the row unfilled.
               InvestBean.DatalistBean bean=investBeans.get(position);
                if (bean == null) {
                    ToastUtils.showToast(R.string.unknow_error);
                    return;
                }
                viewHolder.getView(R.id.tv_name, TextView.class).setText(bean.getFundchinesenm());
                String str;
                // Only kinds X22 and X39 count as "参与"; every other kind, including X24 and 224,
                // is labelled "退出".
                if ("X22".equals(bean.getApkind()) ||
                        "X39".equals(bean.getApkind())) {
                    str = "参与";
                } else {
                    str = "退出";
                }
                viewHolder.getView(R.id.tv_operate, TextView.class).setText(str);
                // Joins the month-day of apdt with the first five characters of aptm; an aptm
                // shorter than five characters throws.
                viewHolder.getView(R.id.tv_time, TextView.class).setText(CalendarUtils.getMonthDay(bean.getApdt()) + " " +
                        bean.getAptm().substring(0, 5));
                // A null cost amount becomes "" before formatMoney is called on it.
                if (bean.getCostamt() == null) {
                    bean.setCostamt("");
                }
                // X22 and X39 use the profit format in the dab96b colour, and X24 or 224 use the
                // loss format in 666666; any other kind leaves tv_amount unset by bindView.
                if ("X22".equals(bean.getApkind())) {
                    viewHolder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color.dab96b));
                    viewHolder.getView(R.id.tv_amount, TextView.class).setText(String.format(InvestDetailActivity.this.getString(R.string.profit_num), StringUtils.formatMoney(bean.getCostamt())));
                } else if ("X24".equals(bean.getApkind()) || "224".equals(bean.getApkind())) {
                    viewHolder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color._666666));
                    viewHolder.getView(R.id.tv_amount, TextView.class).setText(String.format(InvestDetailActivity.this.getString(R.string.loss_num), StringUtils.formatMoney(bean.getCostamt())));
                } else if ("X39".equals(bean.getApkind())) {
                    viewHolder.getView(R.id.tv_amount, TextView.class).setTextColor(getResources().getColor(R.color.dab96b));
                    viewHolder.getView(R.id.tv_amount, TextView.class).setText(String.format(InvestDetailActivity.this.getString(R.string.profit_num), StringUtils.formatMoney(bean.getCostamt())));
                }
            }

            @Override
            protected void resetViews(ViewHolder holder, int position) {
                // Clears all four row fields, including tv_amount, which bindView does not write
                // for kinds outside the three amount branches.
                holder.clearView(R.id.tv_name);
                holder.clearView(R.id.tv_operate);
                holder.clearView(R.id.tv_time);
                holder.clearView(R.id.tv_amount);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.layout_investment_item;
            }
        };
    }

    @Override
    public void onInvestLoaded(InvestBean investBean) {
        // The progress dialog is closed on both the success and the failure path.
        closeProgressDialog();
        investBeans = investBean.getDatalist();
        // An empty list inflates the no-data stub and leaves the adapter without data; otherwise
        // the same list is handed to the adapter.
        if (investBeans.size() == 0) {
            mVsNoData.inflate();
        } else {
            listAdapter.setData(investBeans);
        }
    }

    @Override
    public void onInvestFailed(Exception e) {
        closeProgressDialog();
        // A failure always shows the no-data stub, but the error is shown only while the network
        // is available.
        mVsNoData.inflate();
        //如果网络断开，不打印toast
        if (NetEvent.isNetworkAvailable()) {
            ErrorHandler.showError(context, e);
        }
    }

    @Override
    public String getModel() {
        return null;
    }
}
