/*
 * Shows one history trade in detail. initViews reads the bean that HistoryTradeListFragment put
 * into the intent. It then hands that bean, together with the activity's content root, to
 * HistoryItemFactory.bind through an anonymous HistoryItemSource.
 */
package com.talvenix.xzg.ui.account.history;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.HistoryTradeInfo;
import com.talvenix.xzg.ui.base.BaseActivity;

public class HistoryTradeActivity extends BaseActivity {

    private HistoryTradeInfo.DatalistBean tradeDetail;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_history_trade);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mTvTitle.setText("历史交易详情");
        // 获取历史交易记录某一条的详细信息
        tradeDetail = (HistoryTradeInfo.DatalistBean) getIntent().getSerializableExtra(HistoryTradeListFragment.class.getSimpleName());
        HistoryItemFactory.bind(new HistoryItemSource() {
            @Override
            public HistoryTradeInfo.DatalistBean getItemBean() {
                return tradeDetail;
            }

            @Override
            public ViewGroup getParentGroup() {
                // The root is looked up on each call and holds the layout set by setContentView in
                // setLayout.
                return (ViewGroup) findViewById(android.R.id.content);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
