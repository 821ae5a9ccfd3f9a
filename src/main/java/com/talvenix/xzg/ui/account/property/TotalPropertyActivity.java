/*
 * Shows a breakdown of the holdings passed in the caller's intent: a header row with the total
 * market value and time, then one row per holding with its profit, cost, value and an exit button.
 * initViews reads the intent extras. If the list is null or empty, it shows the no-data text;
 * otherwise it inserts a blank placeholder at index 0 and creates the adapter. onCreate then
 * applies the title and attaches the adapter. A row tap opens the holding's detail screen and an
 * exit tap opens the withdrawal screen, and both look up holdList by the row's position.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.AbstractRecyclerDelegate;
import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonRecyclerAdapter;
import com.talvenix.common.adapter.RecyclerViewHolder;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.helper.DividerItemDecoration;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.util.List;

/**
 * 总资产明细
 */
public class TotalPropertyActivity extends BaseActivity {
    @Bind(R.id.rv_total_property)
    RecyclerView mRvTotalProperty;
    @Bind(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Created in initViews only when the list has items; onCreate uses it only behind the same
     * non-empty check.
     */
    private CommonRecyclerAdapter<HoldBean.DatalistBean> adapter;
    private List<HoldBean.DatalistBean> holdList;//资产明细列表
    /**
     * Set to -1 when the intent has no market extra, and that value is then formatted as the
     * header amount.
     */
    private double totalValue;//总资产
    private String marketTime;
    private String pageTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText(getString(R.string.total_value));
        // These fields are filled from the intent in initViews. If they are still null here, the
        // default title stays and no list is set up.
        if (pageTitle != null) {
            mTvTitle.setText(pageTitle);
        }
        // A missing or empty list skips adapter setup, and initViews then shows the no-data view
        // instead.
        if (holdList != null && holdList.size() != 0) {
            // The layout manager, divider and items are set once, after initViews has added the
            // placeholder header.
            mRvTotalProperty.setLayoutManager(new LinearLayoutManager(context));
            mRvTotalProperty.setAdapter(adapter);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
            mRvTotalProperty.addItemDecoration(itemDecoration);
            adapter.setItems(holdList);
        }

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_total_property);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        if(intent!=null){
            holdList = intent.getParcelableArrayListExtra("dataList");
            totalValue = intent.getDoubleExtra("market", -1);
            marketTime = intent.getStringExtra("time");
            pageTitle = intent.getStringExtra("title");
            setTitle(pageTitle);
            // Returning here leaves adapter null, and the matching check in onCreate then skips
            // all adapter setup.
            if (holdList == null || holdList.size() == 0) {
                mTvNoData.setVisibility(View.VISIBLE);
                mRvTotalProperty.setVisibility(View.GONE);
                return;
            }
            // 首项为总资产头部占位
            holdList.add(0, new HoldBean.DatalistBean());
        }


        // Because of the placeholder, positions map straight into holdList. With three holdings
        // there are four rows, and row 2 binds holdList.get(2), the second holding.
        adapter = AdapterFactory.getInstance().create(context, new AbstractRecyclerDelegate<HoldBean.DatalistBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // View type 0 is used only for position 0 and gets the header layout; every other
                // row uses the holding layout.
                return viewType == 0 ? R.layout.layout_total_property_first_item : R.layout.layout_single_deal_item;
            }

            @Override
            public void bindViewHolder(RecyclerViewHolder holder, final int position, HoldBean.DatalistBean bean) {
                if (getItemViewType(position) == 0) {
                    // The header ignores its bean and shows the activity's totalValue and
                    // marketTime instead.
                    holder.findView(R.id.tv_total_value, TextView.class).setText(StringUtils.formatMoney(totalValue));
                    // A null or empty time fills the format with an empty string instead of a
                    // month-day value.
                    holder.findView(R.id.tv_time, TextView.class).setText(
                            String.format(getString(R.string.time_total_market), StringUtils.isEmpty(marketTime) ? "" : CalendarUtils.getMonthDay(marketTime)));
                } else {
                    final HoldBean.DatalistBean itemBean = holdList.get(position);
                    TextView tvExit = holder.findView(R.id.tv_exit, TextView.class);
                    // The first bind of each view stores the layout's original exit label in a
                    // tag. A recycled row that once showed the rebalancing text can then get its
                    // label back.
                    if (tvExit.getTag(R.id.tv_exit) == null) {
                        tvExit.setTag(R.id.tv_exit, tvExit.getText());
                    }
                    // A holding in transfer disables exit and shows the rebalancing text.
                    // Otherwise the label is restored, and exit is enabled only when canredeem is
                    // nonzero and onwayflag is not "1".
                    if (itemBean.getTransferholding() == 1) {
                        holder.findView(R.id.tv_exit, TextView.class).setEnabled(false);
                        holder.findView(R.id.tv_exit, TextView.class).setText("调仓中");
                    } else {
                        tvExit.setText((CharSequence) tvExit.getTag(R.id.tv_exit));
                        if (itemBean.getCanredeem() == 0 || "1".equals(itemBean.getOnwayflag())) {
                            holder.findView(R.id.tv_exit, TextView.class).setEnabled(false);
                        } else {
                            holder.findView(R.id.tv_exit, TextView.class).setEnabled(true);
                        }
                    }
                    // A profit of zero or more gets a leading plus; for example, 0 shows as +
                    // followed by the formatted zero.
                    holder.findView(R.id.tv_loss_profit_num, TextView.class)
                            .setText((itemBean.getProfit() >= 0 ? "+" : "") + StringUtils.formatMoney(itemBean.getProfit()));
                    holder.findView(R.id.tv_investment_num, TextView.class).setText(StringUtils.formatMoney(itemBean.getCost()));
                    holder.findView(R.id.tv_reference_amount_num, TextView.class).setText(StringUtils.formatMoney(itemBean.getMktvalue()));
                    holder.findView(R.id.tv_name, TextView.class).setText(itemBean.getProductnm());
                    // The listeners capture the bound position and read holdList when clicked. A
                    // holding with onwayflag "1" shows a toast instead of opening its details.
                    holder.setItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("1".equals(holdList.get(position).getOnwayflag())) {
                                ToastUtils.showToastOnAnyThread("基金组合服务待确认，暂无法查看详情");
                            } else {
                                startActivity(new Intent(context, SingleDealActivity.class).putExtra("bean", holdList.get(position)));
                            }
                        }
                    });
                    holder.setChildClickListener(R.id.tv_exit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HoldBean.DatalistBean datalistBean = holdList.get(position);
                            // The label tracked is the exit button's text at the moment of the
                            // click.
                            TrackingEvents.reportStartWithdraw(TotalPropertyActivity.this, ((TextView) v).getText(), datalistBean.getServicename(), datalistBean.getProductnm());
                            startActivity(new Intent(context, ExitInvestActivity.class).putExtra("bean", datalistBean));
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Only position 0 is type 0; every other position is type 1.
                return position == 0 ? 0 : 1;
            }
        });
    }
}
