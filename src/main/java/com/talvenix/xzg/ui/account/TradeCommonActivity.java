/*
 * Hosts two swipeable pages, the day's running orders and the trade history, under a pair of tab
 * labels that each have an underline bar. initViews builds a fixed two-fragment list and a pager
 * adapter over it. setListeners restyles the tabs whenever the pager settles on a page, and
 * onClick moves the pager when a label is tapped. Tab index and page index must stay aligned:
 * index 0 is the running list with the left underline, and index 1 is the history list with the
 * right one.
 */
package com.talvenix.xzg.ui.account;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.account.history.HistoryTradeListFragment;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.buy.RunningDealFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 当日委托和历史交易共用activity
 */
public class TradeCommonActivity extends BaseActivity {

    @Bind(R.id.tv_running_trade)
    TextView mTvRunningTrade;
    @Bind(R.id.tv_history_trade)
    TextView mTvHistoryTrade;
    @Bind(R.id.fm_history_running)
    FrameLayout mFmhistoryRunning;
    @Bind(R.id.view_line_left)
    View mViewLineLeft;
    @Bind(R.id.view_line_right)
    View mViewLineRight;
    @Bind(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * Order matters: index 0 is the running fragment and index 1 the history fragment, and both
     * the page listener and onClick rely on it.
     */
    private List<Fragment> fragments;
    private Fragment runningFragment;
    private Fragment historyFragment;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_history_runningtrade);
    }

    @Override
    protected void setListeners() {
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 1 is treated as the running tab, so this branch covers
                // swipes in both directions.
                if (position == 1) {
                    updateTabStyle(mTvHistoryTrade, mViewLineRight, mTvRunningTrade, mViewLineLeft);
                } else {
                    updateTabStyle(mTvRunningTrade, mViewLineLeft, mTvHistoryTrade, mViewLineRight);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("交易记录");

        fragments = new ArrayList<>();
        runningFragment = new RunningDealFragment();
        historyFragment = new HistoryTradeListFragment();
        fragments.add(runningFragment);
        fragments.add(historyFragment);

        // The adapter only indexes the list, so getCount reports its size, 2 here, and getItem
        // returns the same fragment instance for a position each time it is asked.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mVpContent.setAdapter(pagerAdapter);
    }


    @OnClick({R.id.tv_running_trade, R.id.tv_history_trade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_running_trade:
                // If the page actually changes, onPageSelected applies the same style again;
                // updateTabStyle sets only fixed values, so the repeated call changes nothing.
                mVpContent.setCurrentItem(0);
                updateTabStyle(mTvRunningTrade, mViewLineLeft, mTvHistoryTrade, mViewLineRight);
                break;
            case R.id.tv_history_trade:
                updateTabStyle(mTvHistoryTrade, mViewLineRight, mTvRunningTrade, mViewLineLeft);
                mVpContent.setCurrentItem(1);
                break;

        }
    }

    /**
     * Gives the selected label the accent colour and shows its underline, and gives the other
     * label the neutral colour. Its underline goes INVISIBLE rather than GONE, so it keeps its
     * space and the tab row does not shift when the selection changes.
     */
    private void updateTabStyle(TextView checkTxt, View checkLine, TextView unCheckTxt, View unCheckLine) {
        checkTxt.setTextColor(getResources().getColor(R.color.dab96b));
        checkLine.setVisibility(View.VISIBLE);
        unCheckTxt.setTextColor(getResources().getColor(R.color._333333));
        unCheckLine.setVisibility(View.INVISIBLE);
    }

}
