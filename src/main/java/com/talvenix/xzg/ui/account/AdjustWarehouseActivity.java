/*
 * Lists the user's holdings that can be adjusted and opens a detail screen for the tapped one.
 * initViews sets up the list, attaches a HoldPresenterImpl and asks it to load holdings. The
 * result arrives in onHoldLoaded, which keeps only adjustable entries before handing them to the
 * adapter. Tapping a row sends that entry to AdjustWarehouseDetailActivity under request code 1,
 * and returning from that screen reloads the holdings so the list shows any change. Load failures
 * and picture callbacks are ignored.
 */
package com.talvenix.xzg.ui.account;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.AdjustWarehouseAdapter;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.FundRequests;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AdjustWarehouseActivity extends BaseActivity implements PropertyHomeContract.HoldView {

    /**
     * Last filtered list given to the adapter, and row positions index into it. It stays null
     * until a load returns at least one adjustable entry.
     */
    private List<HoldBean.DatalistBean> holdList;
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    private AdjustWarehouseAdapter adapter;
    private HoldPresenterImpl holdPresenter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.layout_adjust_warehouse);
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initViews() {
        initNavigationBar();
        mTvTitle.setText(getResources().getString(R.string.adjust_warehouse));
        initHoldList();

        holdPresenter = new HoldPresenterImpl();
        holdPresenter.attach(this, new FundRequests());
        holdPresenter.loadHold();
    }

    private void initHoldList() {
        //初始化adapter
        adapter = new AdjustWarehouseAdapter(this);

        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击事件
                try {
                    // The position matches holdList because showHoldData sets the adapter data and
                    // this field together.
                    HoldBean.DatalistBean datalistBean = holdList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("adjust_position", datalistBean);
                    intent.setClass(AdjustWarehouseActivity.this, AdjustWarehouseDetailActivity.class);

                    // The final flag is true for any follow flag other than "0".
                    TrackingEvents.reportChangeWarehouse(AdjustWarehouseActivity.this,
                            mTvTitle.getText(),
                            datalistBean.getServicename(),
                            datalistBean.getServicetype(),
                            datalistBean.getServicename(),
                            !datalistBean.getFollowflag().equals("0"));
                    // Request code 1 is the one onActivityResult checks before reloading.
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked, so backing out of the detail screen also refreshes the list.
        if (requestCode == 1) {
            holdPresenter.loadHold();
        }
    }

    @Override
    public void onHoldLoaded(HoldBean holds) {
        showHoldData(holds);
    }

    @Override
    public void onHoldFailed(Call call, Exception exception) {
    }

    @Override
    public void onFundPicLoaded(FundPicBean picBeans) {
    }

    @Override
    public void onFundPicFailed(Call call, Exception exception) {
    }

    private void showHoldData(HoldBean holds) {
        // A null or empty response, or one with no adjustable entries, leaves the current list and
        // adapter as they were rather than clearing them.
        if (holds != null && holds.getDatalist().size() > 0) {
            List<HoldBean.DatalistBean> datalist = filterAdjustable(holds.getDatalist());
            if (datalist != null && datalist.size() > 0) {
                holdList = datalist;
                adapter.setNewData(holdList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 过滤出可调仓的持仓
     *
     * @param beanList 持仓列表
     * @return 可调仓的持仓列表
     */
    private List<HoldBean.DatalistBean> filterAdjustable(List<HoldBean.DatalistBean> beanList) {
        List<HoldBean.DatalistBean> fitList = new ArrayList<HoldBean.DatalistBean>();
        fitList.clear();
        for (HoldBean.DatalistBean bean : beanList) {
            // 可调仓
            final String canModify = bean.getCanmodifyadjust();
            // Only entries whose flag is "1" are kept, in input order. For flags "1", "0" and
            // empty, just the first entry is kept.
            if (!TextUtils.isEmpty(canModify) &&
                    canModify.equalsIgnoreCase("1")) {
                fitList.add(bean);
            }
        }
        return fitList;
    }
}
