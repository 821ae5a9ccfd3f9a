/*
 * Shows the fixed-investment services to choose from and opens the service flow for the tapped
 * one. initViews registers with EventBus, sets up the adapter and asks the presenter to load
 * services; the presenter answers through onLoaded or onError. onLoaded splits the services into
 * two titled sections of the adapter. An EventBus message can close the screen, and the
 * registration made in initViews is undone in onDestroy.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.adapter.ProductMultiItemAdapter;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.AipListBeanEntity;
import com.talvenix.xzg.bean.FundServeInfo;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.ui.account.property.presenter.FundServePresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类述：定投产品列表
 */

public class AipProductAllListActivity extends BaseActivity<FundServePresenterImpl, AipRequests> implements FundServeContract.FundServeCallback {
    @Bind(R.id.rv)
    RecyclerView mRv;
    private ProductMultiItemAdapter adapter;
    /**
     * Starts empty, so onLoaded still builds both section titles when the presenter passes null;
     * otherwise it is replaced by the presenter's list.
     */
    private List<FundServeInfo> fundServes = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.module_activity_aip_all_list);
    }

    /**
     * Relies on adapter having been created in initViews before this runs; otherwise
     * setOnItemClickListener throws.
     */
    @Override
    protected void setListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items without data, such as the two section titles, ignore taps. Other items
                // start the service flow with request code 100, the screen title and the item's
                // service id.
                if (((AipListBeanEntity) AipProductAllListActivity.this.adapter.getData().get(position)).getData() != null)
                    Navigator.startServiceFlow(AipProductAllListActivity.this, 100, getTitle().toString(), null,
                            ((AipListBeanEntity) AipProductAllListActivity.this.adapter.getData().get(position)).getData().getServiceid(), null, true);
            }
        });
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        adapter = new ProductMultiItemAdapter(null);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);
        getPresenter().loadFundServe("");
        mTvTitle.setText("选择定投服务");
        setTitle("选择定投服务");

    }

    @Override
    public void onLoaded(ArrayList<FundServeInfo> fundServeInfoArrayList) {
        // Items are appended, so a second onLoaded call adds a second pair of titles after the
        // first.
        adapter.addData(new AipListBeanEntity(AipListBeanEntity.EASY_INVEST_TITLE_TYPE, null));
        // The passed list itself is kept and trimmed in place, so the caller's list loses the
        // removed entries.
        if (fundServeInfoArrayList != null)
            fundServes = fundServeInfoArrayList;
        // Removing while indexing forward needs j-- so that the element shifted into slot j is not
        // skipped. Example: with types 0,1,2,1, the first entry is added to the easy section and
        // removed, and the 2 is removed, leaving 1,1 for the steady section.
        for (int j = 0; j < fundServes.size(); j++) {
            if ("0".equals(fundServes.get(j).getServicetype())) {
                AipListBeanEntity bean = new AipListBeanEntity(AipListBeanEntity.EASY_INVEST_ITEM_TYPE, fundServes.get(j));
                adapter.addData(bean);
                fundServes.remove(j);
                j--;
                continue;
            }
            if ("2".equals(fundServes.get(j).getServicetype())) {
                fundServes.remove(j);
                j--;
            }
        }
        adapter.addData(new AipListBeanEntity(AipListBeanEntity.STEADY_INVEST_TITLE_TYPE, null));

        // Whatever survived the loop (any type other than 0 or 2) becomes a steady item, in list
        // order.
        for (FundServeInfo i : fundServes) {
            AipListBeanEntity bean = new AipListBeanEntity(AipListBeanEntity.STEADY_INVEST_ITEM_TYPE, i);
            adapter.addData(bean);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMyself(MessageEvent messageEvent) {
        // Only code 30026 finishes the screen; other codes are ignored.
        switch (messageEvent.code) {
            case 30026: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(Exception e) {
        // Falls back to the load_failed string when the exception has no message.
        ToastUtils.showToastOnAnyThread(e.getMessage() != null ? e.getMessage() : getString(R.string.load_failed));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }


}
