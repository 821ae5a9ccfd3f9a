/*
 * Shows a paged list of messages for one channel and lets the user open, delete or mark them read.
 * initContentViews asks the presenter for page 1, and showMessages appends each page and drives
 * the adapter's load-more footer; pull-to-refresh resets mPage and clears the data before the next
 * page arrives. Opening, deleting and mark-all-read go back through the presenter, whose callbacks
 * showCount and showTypedCount update the rows and the stored unread state. EventBus registration
 * spans createView to onDestroyView, so readNews only runs while the view exists.
 */
package com.talvenix.xzg.ui.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talvenix.common.base.CommonFragmentActivity;
import com.talvenix.common.base.StateFragment;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.exception.FundException;
import com.talvenix.common.util.ErrorHandler;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.MessageRequests;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.news.presenter.MessageListPresenter;
import com.talvenix.xzg.ui.news.presenter.NewsContract;
import com.talvenix.xzg.widget.RemindDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends StateFragment<MessageListPresenter, MessageRequests>
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, NewsContract.MessageListView {


    @Bind(R.id.smrc_news) RecyclerView mSmrcNews;
    @Bind(R.id.sr_fresh) SwipeRefreshLayout mSrFresh;

    @Bind(R.id.ll_no_msg) LinearLayout mLlNoMsg;
    private NewsAdapter mAdapter;
    /**
     * Static, so every instance shares it and the last fragment attached overwrites it; the
     * analytics call reads this copy, while requests use mChannelId.
     */
    public static String channelId = "";
    private String mChannelId = "";
    /**
     * Holds only the most recent list handed to showMessages, not everything in the adapter;
     * onClick scans this list.
     */
    private ArrayList<MessageInfo> mMessages;
    /**
     * 1-based page index: load-more increments it, refresh resets it, and the value above 1 is how
     * errors and empty results tell "no more pages" from "nothing at all".
     */
    private int mPage = 1;

    private SharedPreferences.Editor mEditor;
    private ArrayList mCachedList, mPendingList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public View createView(ViewGroup container) {
        EventBus.getDefault().register(this);
        return super.createView(container);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CommonFragmentActivity, or this cast throws; its bizType fixes the
        // channel for this fragment.
        channelId = ((CommonFragmentActivity) context).bizType;
        mChannelId = channelId;
    }

    @Override
    public void initContentViews(View view) {
        TrackingEvents.reportEnterInformationCenter(FundUtils.getMessageCategoryName(channelId),
                SensorsDataAPI.sharedInstance(getActivity()).getAnonymousId(),
                FundUtils.getTabName(MainActivity.currentTabIndex),
                getActivity().getClass().getSimpleName());// 埋点用

        mCachedList = new ArrayList();
        mPendingList = new ArrayList();

        // When logged out this returns before the adapter, editor and listeners exist, so mAdapter
        // stays null and onClick and readNews exit on their null checks.
        if (!UserSession.checkLoginStatus()) {
            showEmptyMessage("暂无消息");
            return;
        }

        // 初始化适配器，无数据
        mAdapter = new NewsAdapter();
        //右侧全部已读
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("已读");
        showContent();
        // Page size 10 must stay equal to defReqSize in showMessages, which decides from it
        // whether more pages exist.
        getPresenter().loadMessages(mChannelId, 10, mPage);

        mEditor = UserPrefsUtils.getLocalUserPrefs(getActivity()).edit();
        mSmrcNews.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSrFresh.setOnRefreshListener(this);
        rightText.setOnClickListener(this);

        // Scrolling to the end of mSmrcNews then calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this,mSmrcNews);

        mSmrcNews.setAdapter(mAdapter);
    }

    @Override
    public String getPageName() {
        return "消息";
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getPresenter().loadMessages(mChannelId, 10, mPage);
    }

    @Override
    public void onClick(View v) {
        if (mAdapter == null || mAdapter.getData() == null || mMessages == null) return;
        Iterator<MessageInfo> iterator = mMessages.iterator();
        while (iterator.hasNext()) {
            // The dialog is shown at the first unread message found, and break stops further
            // dialogs; if none are unread, the click does nothing.
            if (iterator.next().getRead() == 0) {
                new RemindDialog.RemindDialogBuilder(getActivity())
                        .setSubmitListener(view -> {
                            // An empty id with the channel is the all-read request. showTypedCount
                            // marks items read locally only when the returned id is empty.
                            getPresenter().updateReadStatus("", "1", 0, mChannelId);
                            showContent();
                        })
                        .setContent("是否全部标记为已读")
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .showDialog();
                break;
            }
        }
    }

    @Override
    public void showTypedCount(int count, String id) {
        // Presenter callbacks can arrive after the activity is gone, so each one bails out first.
        if (!isActivityAlive()) return;
        onLoadComplete();
        // Every loaded item in the adapter is flagged read here, then every row is redrawn.
        if (mAdapter != null && StringUtils.isEmpty(id)) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setRead(1);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The count is saved before MessageEvent 30007 is posted, the same code NewsReceive posts
        // when a notification is shown.
        UserSession.saveUnreadCount(count);
        EventBus.getDefault().post(new MessageEvent(30007));
    }

    @Override
    public void showFundError(FundException e) {
        if (!isActivityAlive()) return;
        ErrorHandler.showError(getActivity(), e);
        if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);

        // A failure on a later page only closes the load-more footer and leaves the loaded rows;
        // mPage is not rolled back. A failure on page 1 shows the empty state.
        if (mPage > 1) {
            //没有更多数据了
            mAdapter.loadMoreEnd();
        } else {
            showEmptyMessage("暂无消息");
        }
    }

    @Override
    public void showError(Exception e) {
        if (!isActivityAlive()) return;
        ErrorHandler.showError(getActivity(), e);
    }

    @Override
    public void showMessages(ArrayList<MessageInfo> list) {
        if (!isActivityAlive()) return;
        // This check must run before setRefreshing(false) below: during a refresh the old rows are
        // cleared so page 1 replaces the list instead of being appended to it.
        if (mSrFresh.isRefreshing()) {
            mAdapter.setNewData(null);
        }
        onLoadComplete();
        if (mSrFresh.isRefreshing()) mSrFresh.setRefreshing(false);
        mMessages = list;
        if (list == null || list.isEmpty()) {
            if (mPage > 1) {
                mAdapter.loadMoreEnd();
            } else {
                showEmptyMessage("暂无消息");
            }
        } else {
            showContent();
            mAdapter.addData(mMessages);
            // The child listeners are set again on every non-empty page; each call replaces the
            // previous one.
            mAdapter.setOnItemChildClickListener(this);
            mAdapter.setOnItemChildLongClickListener(this);

            int defReqSize = 10;
            // A full page means more may follow. For example, 23 messages arrive as 10, 10 and 3,
            // and the 3 ends loading; with exactly 20, the third request comes back empty and ends
            // at loadMoreEnd above.
            if (list.size() == defReqSize) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showCount(int count, int position) {
        if (!isActivityAlive()) return;
        onLoadComplete();
        // The position is the one passed to deleteMessage by the long-click, so the row at that
        // index is dropped; commit then writes KEY_HASNEWMSG synchronously.
        mAdapter.getData().remove(position);
        mAdapter.notifyItemRemoved(position);
        if (count > 0) {
            mEditor.putBoolean("KEY_HASNEWMSG", true);
        } else {
            mEditor.putBoolean("KEY_HASNEWMSG", false);
        }
        mEditor.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readNews(MessageEvent event) {
        // Code 30017 opens the same mark-all-read dialog as the right text, but it scans the
        // adapter's full data rather than mMessages.
        if (event.code == 30017) {
            if (mAdapter == null || mAdapter.getData() == null) return;
            Iterator<MessageInfo> iterator = mAdapter.getData().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getRead() == 0) {
                    new RemindDialog.RemindDialogBuilder(getActivity())
                            .setSubmitListener(view -> {
                                getPresenter().updateReadStatus("", "1", 0, mChannelId);
                                showContent();
                            })
                            .setContent("是否全部标记为已读")
                            .setSubmitText("确定")
                            .setCancelText("取消")
                            .showDialog();
                    break;
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        // The detail screen gets the message under its class's simple name as key; the cast
        // requires MessageInfo to be Serializable.
        intent.putExtra(MessageInfo.class.getSimpleName(), (Serializable) mAdapter.getData().get(position));
        startActivity(intent);
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The id here is non-empty, so showTypedCount leaves the other rows alone. This row is
        // flagged read locally at once, without waiting for the reply.
        getPresenter().updateReadStatus(String.valueOf(mAdapter.getData().get(position).getId()), "1", 1, "");
        mAdapter.getData().get(position).setRead(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press. The position is captured now and used when the
        // user confirms.
        new RemindDialog.RemindDialogBuilder(getActivity())
                .setContent("删除消息")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubmitListener(submitView -> {
                    String mid = String.valueOf(mAdapter.getData().get(position).getId());
                    // The position is handed to the presenter so that showCount can remove the
                    // same row after the server answers.
                    getPresenter().deleteMessage(mid, position);
                    showContent();
                }).showDialog();
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // mPage moves forward before the request and is not restored on failure.
        mPage++;
        getPresenter().loadMessages(mChannelId, 10, mPage);
    }
}
