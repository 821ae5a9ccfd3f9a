/*
 * Shows the user's fixed-investment plans, or, when the user may not create plans, a panel that
 * leads either to the service flow or to a risk questionnaire. onCreate registers with EventBus
 * and asks the presenter for all plans. The presenter answers through onUserAipLoaded or
 * onUserAipFailed, and the loaded answer switches between the list container and the no-permission
 * container. EventBus messages then reload the list, switch the panel texts, or rewrite a single
 * plan in place. The adapter, item clicks and single-item refreshes all read voteList, so a
 * position means the same row in all three.
 */
package com.talvenix.xzg.ui.account.property;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonListAdapter;
import com.talvenix.common.adapter.ListViewHolder;
import com.talvenix.common.adapter.SingleLayoutListDelegate;
import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.aip.AipResult;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AipRequests;
import com.talvenix.xzg.bean.UserAIPBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PurchaseFrequency;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.AipContract;
import com.talvenix.xzg.ui.account.property.presenter.UserAipPresenterImpl;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.web.aip.UserAipConverter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定投计划列表
 */
public class SetToVoteListActivity extends BaseActivity<UserAipPresenterImpl,AipRequests> implements AipContract.UserAipView {
    @Bind(R.id.btn_buy)
    Button mBtnBuy;
    @Bind(R.id.vs_no_permission)
    LinearLayout mVsNoPermission;
    @Bind(R.id.lv)
    ListView mLv;
    @Bind(R.id.tv_no_content)
    TextView mTvNoContent;
    @Bind(R.id.fm_add_vote)
    FrameLayout mFmAddVote;
    @Bind(R.id.vs_has_vote)
    LinearLayout mVsHasVote;

    private CommonListAdapter<UserAIPBean.DatalistBean> listAdapter;
    /**
     * Holds the list last handed to the adapter. It stays null until the first load that grants
     * permission, so item clicks and single-item refreshes depend on that load.
     */
    private List<UserAIPBean.DatalistBean> voteList;
    /**
     * Set only by showNoPermission from the session's risk-test flag, and false until that has
     * run; the buy button reads it to choose between the service flow and the questionnaire.
     */
    private boolean hasRiskTest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with the unregister call in onDestroy; the two subscriber methods below receive
        // events only while this activity is registered.
        EventBus.getDefault().register(this);

        mTvTitle.setText("定投计划");
        setTitle("定投计划");
        // The dialog stays up until onUserAipLoaded or onUserAipFailed closes it.
        showProgressDialog();
        getPresenter().loadUserAipAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoteData(MessageEvent event) {
        // Codes other than 30021 and 30022 match no case and are ignored.
        switch (event.code) {
            case 30021:
                // 刷新列表
                getPresenter().loadUserAipAll();
                break;
            case 30022:
                // Only the panel texts and hasRiskTest change here; the visibility of the
                // containers stays as it was.
                showNoPermission();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSingleItem(AipResult event) {
        // Only 30023 is handled; for it, count carries the list index of the changed plan.
        switch (event.position) {
            case 30023:
                int pos = event.count;
                UserAIPBean.DatalistBean originPlan = voteList.get(pos);
                UserAipConverter converter = new UserAipConverter();
                // The event result is written into the existing bean, so the adapter's item
                // changes without a new list being set.
                converter.applyToDatalist(originPlan, event.result);
                // 仅重绘可见范围内的条目
                int start = mLv.getFirstVisiblePosition();
                int end = mLv.getLastVisiblePosition();
                // A row outside the visible range is not redrawn now and shows the new values when
                // it is next bound. Example: with rows 4 to 9 visible and pos 6, child 2 is passed
                // back to the adapter, which rebinds that same view.
                if (pos >= start && pos <= end) {
                    View view = mLv.getChildAt(pos - start);
                    listAdapter.getView(pos, view, mLv);
                }
                break;
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_set_to_vote_list);
    }

    @Override
    protected void setListeners() {
        mLv.setOnItemClickListener(this::onItemClicked);
    }

    /**
     * The position sent along is a list index, the same kind of value that refreshSingleItem reads
     * from count.
     */
    final void onItemClicked(AdapterView parent, View view, int position, long id) {
        UserAIPBean.DatalistBean datalistBean = voteList.get(position);
        UserAipConverter converter = new UserAipConverter();
        Intent intent = new Intent(context, SetToVoteActivity.class)
                .putExtra("bean", converter.toAipResult(datalistBean))
                .putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Every row uses one layout, and each bind takes the state badge, name, amount and
        // schedule from that row's bean.
        listAdapter = AdapterFactory.getInstance().create(context, new SingleLayoutListDelegate<UserAIPBean.DatalistBean>(R.layout.layout_aip_list_item) {
            @Override
            public void bindViewHolder(ListViewHolder holder, UserAIPBean.DatalistBean bean) {
                TextView stateView = holder.findView(R.id.tv_state, TextView.class);
                String contractState = bean.getContractSt();
                // The background level picks the badge's drawable state: 0 for N, 1 for P, and 2
                // for anything else, null included.
                stateView.getBackground().setLevel("N".equals(contractState) ? 0 : "P".equals(contractState) ? 1 : 2);
                applyContractState(contractState, stateView);
                holder.findView(R.id.tv_serve_name, TextView.class).setText(bean.getServiceName());
                holder.findView(R.id.tv_money, TextView.class).setText(StringUtils.formatMoney(bean.getMipAmt()));
                holder.findView(R.id.tv_period, TextView.class).setText(PurchaseFrequency.getFrequencyLabel(bean.getMipCycle()));
                holder.findView(R.id.tv_date, TextView.class).setText(PurchaseFrequency.getFrequencyDetail(bean.getMipCycle(), bean.getMipDay()));
            }
        });
        mLv.setAdapter(listAdapter);
    }

    /**
     * Any state other than N or P, including null or an empty string, is shown with the third
     * style and text.
     */
    private void applyContractState(String contractState, TextView view) {
        Drawable drawable = view.getBackground();
        if ("N".equals(contractState)) {
            // 进行中
            drawable.setLevel(0);
            view.setText("进行中");
            view.setTextColor(getResources().getColor(R.color._7accb1));
        } else if ("P".equals(contractState)) {
            // 已暂停
            drawable.setLevel(1);
            view.setText("已暂停");
            view.setTextColor(getResources().getColor(R.color.e56a45));
        } else {
            // 已终止
            drawable.setLevel(2);
            view.setText("已终止");
            view.setTextColor(getResources().getColor(R.color._999999));
        }
    }

    @OnClick({R.id.btn_buy, R.id.fm_add_vote})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_add_vote: {
                // This local reads the session flag again and hides the field of the same name, so
                // adding a plan does not depend on showNoPermission having run.
                boolean hasRiskTest = UserSession.getUserInfo().isHasRiskTest();
                // The query flag is the inverse of the session flag: a user with a risk test sends
                // risklevelInvalid=0, and a user without one sends 1.
                String url = HTTPUrl.AIP_PROTOCOL + "mip-list4.0" + "?risklevelInvalid=" + (hasRiskTest ? "0" : "1");
                CommonWebViewActivity.startWebViewActivity(context, "定投计划", url);
                TrackingEvents.reportStartAutomaticInvestment(this, "新增定投计划");
                break;
            }
            case R.id.btn_buy:
                // Reads the field cached by showNoPermission, not the session.
                if (hasRiskTest) {
                    // The flag is cleared before startServiceFlow runs, and that call receives the
                    // button's current label.
                    Navigator.votePlanEnabled = false;
                    Navigator.startServiceFlow(this, -1000, mBtnBuy.getText().toString());
                } else {
                    TrackingEvents.reportStartRiskAppraisalWithTitle(this, getTitle(), "定制服务");
                    // The customer number is appended as an extra query parameter to the
                    // questionnaire URL.
                    String url = HTTPUrl.URL_RISK_QUESTION_TEST + "&mctcustno=" + UserSession.getMctCustNo();
                    CommonWebViewActivity.startWebViewActivity(context, getString(R.string.make_serve), url);
                }
                break;
        }
    }

    @Override
    public void onUserAipLoaded(UserAIPBean data) {

        closeProgressDialog();
        // Cancreate "0" rewrites the no-permission texts and shows that container instead of the
        // list. Any other value, null included, shows the list.
        if ("0".equals(data.getCancreate())) {
            mVsHasVote.setVisibility(View.GONE);
            mVsNoPermission.setVisibility(View.VISIBLE);
            showNoPermission();
        } else {
            mVsHasVote.setVisibility(View.VISIBLE);
            mVsNoPermission.setVisibility(View.GONE);
            voteList = data.getDatalist();
            // An empty list shows the no-content text and hides the ListView, but the adapter
            // still receives the empty list.
            mTvNoContent.setVisibility(data.getDatalist().isEmpty() ? View.VISIBLE : View.GONE);
            mLv.setVisibility(data.getDatalist().isEmpty() ? View.GONE : View.VISIBLE);
            listAdapter.setItems(voteList);
        }
    }

    private void showNoPermission() {
        // Both views are found inside the no-permission container; btn_buy there is the same id
        // the binder assigned to mBtnBuy.
        TextView tvBuy = (TextView) mVsNoPermission.findViewById(R.id.btn_buy);
        TextView tvDesc = (TextView) mVsNoPermission.findViewById(R.id.tv_desc);
        if (UserSession.getUserInfo().isHasRiskTest()) {
            hasRiskTest = true;
            tvBuy.setText("立即参与");
            tvDesc.setText("请先参与基金组合服务并等待确定后，方可开启定投计划");
        } else {
            hasRiskTest = false;
            tvBuy.setText("定制服务");
            tvDesc.setText("您还未进行定制服务，请先完成定制服务，并参与确认基金组合服务后方可开启定投计划");
        }
    }

    @Override
    public void onUserAipFailed(Exception e) {
        // Only the dialog is closed; both containers keep whatever visibility they had.
        closeProgressDialog();
        ErrorHandler.showError(context, e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call, EventBus stops delivering messages to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
