/*
 * Shows the user's bank cards in a RecyclerView followed by one extra add-card row, and starts the
 * verification flow when that row is tapped. onStart asks the presenter to load the cards. The
 * presenter answers through showBankCards with a list, or through showMessage on failure, and both
 * rebuild cards with an empty UserBankCard appended as the last item. The delegate maps the last
 * adapter position to view type 1 and every other position to type 0, picks the layout from that
 * type, and binds card data only for type 0 rows.
 */
package com.talvenix.xzg.ui.user.settings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvenix.common.adapter.AbstractRecyclerDelegate;
import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonRecyclerAdapter;
import com.talvenix.common.adapter.RecyclerViewHolder;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.UserBankCard;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.settings.presenter.BankCardContract;
import com.talvenix.xzg.ui.user.settings.presenter.BankCardListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */

public class CardManagerActivity extends BaseActivity<BankCardListPresenter, AccountRequests>
        implements BankCardContract.BankCardView {

    @Bind(R.id.rv_bank_manage)
    RecyclerView mRvBankManage;
    private boolean loading = true;
    CommonRecyclerAdapter<UserBankCard> bankAdapter;
    ArrayList<UserBankCard> cards = new ArrayList<>();

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_card_manager);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the activity comes back to the foreground, so the list is fetched
        // again after returning from the add-card flow.
        getPresenter().loadBankCards();
    }

    /**
     * 银行卡列表的 item 代理；IndexedClickListener 把行点击转给 onItemClicked
     */
    abstract static class CardDelegate extends AbstractRecyclerDelegate<UserBankCard> {
        abstract void onItemClicked(int position, View view);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.card_manager);
        setTitle(R.string.card_manager);
        // recyclerView 针对多种item的解决方案：
        bankAdapter = AdapterFactory.getInstance().create(
                context, new CardDelegate() {
                    @Override
                    public int getLayoutId(int viewType) {
                        // 根据viewType返回 item的布局
                        return viewType == 0 ? R.layout.layout_bank_manage_item
                                : R.layout.layout_bank_manage_item_add;
                    }

                    @Override
                    public void bindViewHolder(RecyclerViewHolder holder, int position,
                                               UserBankCard data) {
                        // 根据item的Type来分别绑定
                        if (getItemViewType(position) == 0) {
                            holder.findView(R.id.tv_bank_name, TextView.class)
                                    .setText(data.getName());
                            TextView tvBankRange = holder.findView(R.id.tv_bank_range, TextView.class);
                            TextView tvCardNum = holder.findView(R.id.tv_card_num, TextView.class);
                            ImageView ivBankIcon = holder.findView(R.id.iv_bank_icon, ImageView.class);
                            // The icon is looked up by resource name, an underscore plus the
                            // lower-cased bank id, among the mipmap resources; getIdentifier gives
                            // 0 when no such resource exists.
                            String bankid="_"+data.getBankid().toLowerCase();
                            int res = context.getResources().getIdentifier(bankid, "mipmap",
                                    context.getPackageName());
                            ImageLoadUtils.loadImageResource(context, res, ivBankIcon);
                            List<Bank.FeaturesBean> features = data.getFeatures();
                            // The range text comes from the third feature only, and is cleared
                            // when fewer than three features are present.
                            if (features != null && features.size()>=3) {
                                tvBankRange.setText(features.get(2).getDesc());
                            } else {
                                tvBankRange.setText("");
                            }
                            String bankAcco = data.getBankAcco();
                            // Only the last four characters of the account are shown, so
                            // 6222020012345678 becomes 5678; an account of four characters or
                            // fewer is shown whole.
                            tvCardNum.setText(bankAcco.length() > 4 ? bankAcco.substring(
                                            bankAcco.length() - 4, bankAcco.length())
                                    : bankAcco);
                        }

                        // The listener is set on every row, but onItemClicked acts only on the
                        // last (add) row.
                        holder.setItemClickListener(IndexedClickListener.create(this, position));
                    }

                    @Override
                    public int getItemViewType(int position) {
                        // 根据是否是最后一个添加，来分别返回不同的ViewType
                        return (position == bankAdapter.getItemCount() - 1) ? 1 : 0;
                    }

                    @Override
                    void onItemClicked(int position, View view) {
                        // 若是最后一个（添加）按钮，点击实现跳转
                        if (cards.size() - 1 == position) {
                            Navigator.startVerificationFlow(context, -1, "添加银行卡");
                            // This is true only when the placeholder is the sole item, meaning
                            // there are no cards to show, and only then is the tracking event
                            // sent.
                            if ((cards.size() - 1) == 0) {
                                TrackingEvents.reportStartAuthenticateIdentity(getTitle(),
                                        CardManagerActivity.this.getClass().getSimpleName(), "添加银行卡");
                            }
                        }
                    }
                }
        );
        mRvBankManage.setLayoutManager(new LinearLayoutManager(context));
        mRvBankManage.setAdapter(bankAdapter);
        editor = UserPrefsUtils.getLocalUserPrefs(this).edit();
    }

    @Override
    public void showBankCards(ArrayList<UserBankCard> list) {
        cards.clear();
        // 移除tradeaccost属性为“F”的卡片
        for (int i = 0; i < list.size(); i++) {
            if ("F".equals(list.get(i).getTradeaccost())) {
                list.remove(list.get(i));
                i--;
            }
        }
        cards.addAll(list);
        // The placeholder is appended after the real cards so it lands at the last position, which
        // getItemViewType and onItemClicked treat as the add row.
        cards.add(new UserBankCard());
        bankAdapter.setItems(cards);
        // 存储银行卡数量
        int cardNum = list.size();
        // The stored count excludes the placeholder and the removed "F" cards.
        UserSession.saveBindBankCount(cardNum + "");

        loading = false;
    }

    @Override
    public void showMessage(String message) {
        // On a failed load the list is reset to the placeholder alone, so the add row stays
        // reachable and tapping it also sends the no-cards tracking event.
        cards.clear();
        cards.add(new UserBankCard());
        bankAdapter.setItems(cards);
        bankAdapter.notifyDataSetChanged();
        loading = false;
    }
}
