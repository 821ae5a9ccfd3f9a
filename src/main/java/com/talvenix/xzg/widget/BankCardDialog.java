/*
 * Bottom-anchored dialog that lists bank cards and lets the user pick one. cardType decides what
 * loadBankCards fetches: 1 loads the user's bound cards, 2 loads supported banks and hides the
 * add-card row. Bound cards fill two lists, bankList with every card not in status F and
 * userBankList without bank key 002, and dataSourceType (1 or otherwise) chooses which list the
 * adapter shows and which selection index applies. Loads, picks and failures go out through
 * SelectionListener, and bank-list results also go through BankCardListener. Build first, then
 * loadBankCards (async), then show, which sizes the list from the adapter's current item count.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonRecyclerAdapter;
import com.talvenix.common.adapter.RecyclerViewHolder;
import com.talvenix.common.adapter.SingleLayoutRecyclerDelegate;
import com.talvenix.common.http.callback.ListResponseCallback;
import com.talvenix.common.util.DensityUtils;
import com.talvenix.common.util.LogUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.api.AccountRequests;
import com.talvenix.xzg.bean.Bank;
import com.talvenix.xzg.bean.BankCard;
import com.talvenix.xzg.bean.UserBankCard;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardDialog extends Dialog {
    /**
     * Null until the first loadUserBankCards, so showing source 1 before that has no list to show.
     */
    List<Bank> userBankList;
    /**
     * The same list object is given to the adapter in the constructor, then cleared and refilled
     * in place by each load.
     */
    List<Bank> bankList = new ArrayList<>();

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.rty_add_bank)
    RelativeLayout mRtyAddBank;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;

    /**
     * Zero means not measured yet; see getTopBarHeight.
     */
    private int topBarHeight;
    private int listHeight;

    @Bind(R.id.tv_placeholder)
    TextView mTvPlaceholder;
    /**
     * Set by selectByAccount and reapplied after each bound-card load to choose the default card.
     */
    private String bankAccount;
    private String accountId;
    private BankCardListener dataListener;
    int cardType = 1; // 1:代表用户卡， 2代表 支持银行卡
    /**
     * Index into bankList, used when dataSourceType is not 1.
     */
    int selectedIndex;
    /**
     * Index into userBankList, used when dataSourceType is 1.
     */
    int selectedUserIndex;

    CommonRecyclerAdapter<Bank> adapter;
    Context context;
    SelectionListener selectionListener;
    /**
     * 1 shows userBankList; any other value shows bankList.
     */
    int dataSourceType;

    public BankCardDialog(Context context) {
        this(context, R.style.dialogStyle, 1);
    }

    public BankCardDialog(Context context, int cardType) {
        this(context, R.style.dialogStyle, cardType);
    }

    public BankCardDialog(Context context, int theme, int cardType) {
        super(context, theme);
        this.cardType = cardType;
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        this.setContentView(R.layout.dialog_choose_bank_card);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = AdapterFactory.getInstance().create(context, createAdapter());
        adapter.setItems(bankList);
        mRv.setAdapter(adapter);
    }

    public void hidePlaceholder() {
        mTvPlaceholder.setVisibility(View.GONE);
    }

    public void showPlaceholder() {
        mTvPlaceholder.setVisibility(View.VISIBLE);
    }

    private SingleLayoutRecyclerDelegate<Bank> createAdapter() {
        return new ItemDelegate();
    }

    /**
     * Renders one bank row and handles its taps; tradeLimited lives on the delegate, so its value
     * carries over from one tap to the next.
     */
    final class ItemDelegate extends SingleLayoutRecyclerDelegate<Bank> {
            private boolean tradeLimited;

            ItemDelegate() {
                super(R.layout.item_bank_card);
            }

            @Override
            public void bindViewHolder(RecyclerViewHolder holder, int position, Bank data) {
                ImageView ivIcon = holder.findView(R.id.iv_bank_icon, ImageView.class);
                TextView tvName = holder.findView(R.id.tv_bank_name, TextView.class);
                TextView tvDes = holder.findView(R.id.tv_bank_des, TextView.class);
                ImageView ivSelect = holder.findView(R.id.iv_select_icon, ImageView.class);

                // && binds tighter than ||, so a row is ticked when source 1 and it is the user
                // index, or source 0, it is the list index and cardType is 1; supported-bank lists
                // never show a tick.
                boolean mSelected = dataSourceType == 1 && position == selectedUserIndex || dataSourceType == 0 && position == selectedIndex && cardType == 1;
                ivSelect.setVisibility(mSelected ? View.VISIBLE : View.GONE);

                if (bankList != null) {
                    String bankName = "";
                    String bankKey = "";
                    if (data instanceof BankCard) {
                        bankName = ((BankCard) data).getBnk_nm();
                        bankKey = ((BankCard) data).getBank_id();
                    } else if (data instanceof UserBankCard) {
                        // Bound cards show name and account number joined by two spaces; supported
                        // banks show only the bank name.
                        bankName = ((UserBankCard) data).getName() + "  " + ((UserBankCard) data).getBankAcco();
                        bankKey = ((UserBankCard) data).getBankid();
                    }
                    final List<Bank.FeaturesBean> features = data.getFeatures();
                    if (!TextUtils.isEmpty(bankKey)) {
                        // The lower-cased bank key is taken as a mipmap resource name and resolved
                        // at run time, so each bank's icon must exist under that name.
                        String iconName = bankKey.toLowerCase();
                        ivIcon.setImageResource(context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName()));
                    }
                    tvName.setText(bankName);
                    // Source 0 shows the third feature's description only when at least three
                    // features exist; source 1 always shows a fixed text, and anything else shows
                    // blank.
                    if (features != null && features.size() >= 3 && dataSourceType == 0) {
                        String desc = features.get(2).getDesc();
                        tvDes.setText(desc);
                    } else if (dataSourceType == 1) {
                        tvDes.setText("无限额");
                    } else {
                        tvDes.setText("");
                    }
                }

                // The listener captures the position at bind time, so the tap uses the index the
                // row was drawn with.
                holder.setItemClickListener(view -> onItemClicked(position, view));
            }

            final void onItemClicked(int position, View itemView) {
                Bank bank;
                if (BankCardDialog.this.dataSourceType == 1) {
                    selectedUserIndex = position;

                    // Bound-card taps are never trade-limited, so they always move the selection
                    // and may close the dialog.
                    bank = userBankList.get(position);
                    tradeLimited = false;
                } else {
                    bank = bankList.get(position);
                    // Only a UserBankCard can be limited; for other types the flag keeps its value
                    // from the previous tap.
                    if (bank instanceof UserBankCard) {
                        tradeLimited = ((UserBankCard) bank).isTradeLimit();
                    }

                    // A limited card leaves selectedIndex where it was, yet the listener below
                    // still gets the tapped bank.
                    if (!tradeLimited) {
                        selectedIndex = position;
                    }
                }

                // Redraws every row so the tick moves to the new selection.
                adapter.notifyDataSetChanged();

                // The dialog closes itself only for an unlimited pick while the placeholder text
                // is visible.
                if (!tradeLimited && mTvPlaceholder.getVisibility() == View.VISIBLE) {
                    BankCardDialog.this.dismiss();
                }

                if (selectionListener != null) {
                    selectionListener.onBankSelected(bank);
                }
            }
    }

    public void setDataSourceType(int type) {
        dataSourceType = type;
        // Swaps the list the adapter shows; selection indices are kept as they are.
        if (type == 1) {
            adapter.setItems(userBankList);
        } else {
            adapter.setItems(bankList);
        }
    }

    public Bank getSelectedBank() {
        if (dataSourceType == 1) {
            // Empty or missing lists give null instead of an index error.
            return userBankList == null || userBankList.isEmpty() ? null : userBankList.get(selectedUserIndex);
        } else {
            return bankList == null || bankList.isEmpty() ? null : bankList.get(selectedIndex);
        }
    }

    public void loadBankCards() {
        // A cardType other than 1 or 2 loads nothing.
        if (cardType == 1) {
            loadUserBankCards();
        } else if (cardType == 2) {
            mRtyAddBank.setVisibility(View.GONE);
            loadBankCardList();
        }
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    private void loadUserBankCards() {
        if (userBankList == null) {
            userBankList = new ArrayList<>();
        }

        AccountRequests.queryBankBinding(this.accountId, UserSession.getMctCustNo(), new ListResponseCallback<ArrayList<UserBankCard>>() {
            @Override
            public void onSuccess(ArrayList<UserBankCard> response) {
                // Both lists and both indices are reset before refilling, so no selection from an
                // earlier load survives.
                bankList.clear();
                userBankList.clear();
                selectedIndex = 0;
                selectedUserIndex = 0;
                UserBankCard defaultCard = null;
                if (isSuccess()) {
                    if (response != null) {
                        for (int i = 0; i < response.size(); i++) {
                            UserBankCard bean = response.get(i);
                            if ("F".equals(bean.getTradeaccost())) {// 过滤掉状态为F的银行卡
                                // Decrementing i after removal keeps the loop on the element that
                                // shifted into the removed slot.
                                response.remove(bean);
                                i--;
                            }else {
                                //银行编号为002的卡不加入userBankList
                                if (!"002".equals(bean.getBankKey())){
                                    // Cards with key 002 are still kept in response and so end up
                                    // in bankList.
                                    userBankList.add(bean);
                                }
                            }
                        }
                        // 把默认的银行 放到第一个
                        if (response.size() > 0) {
                            // The card whose trade account matches the saved preference moves to
                            // the front of both lists; break is required because the loop has just
                            // modified the list it iterates.
                            String savedAccount = UserPrefsUtils.getString(getContext(), "KEY_BANKCARD_ACCO", "");
                            for (UserBankCard target : response) {
                                if (target.getTradeacco().equals(savedAccount)) {
                                    response.remove(target);
                                    response.add(0, target);
                                    if (!"002".equals(target.getBankKey())){
                                        userBankList.remove(target);
                                        userBankList.add(0, target);
                                    }
                                    break;
                                }
                            }

                            bankList.addAll(response);

                            // Also sets selectedIndex as a side effect; bankList holds exactly the
                            // reordered response, so its indices match response. Example: if
                            // bankAccount contains the account number of the card at index 2,
                            // selectedIndex becomes 2 and defaultCard is response.get(2); no match
                            // or a match at 0 both give response.get(0).
                            int selectByAccount = selectByAccount(bankAccount);
                            defaultCard = selectByAccount != 0 ? response.get(selectByAccount(bankAccount)) : response.get(0);
                        }
                    }

                    // Called even when nothing was loaded, with a null card.
                    if (selectionListener != null) {
                        selectionListener.onCardLoaded(defaultCard);
                    }


                    if (dataSourceType == 1) {
                        adapter.setItems(userBankList);
                    } else {
                        adapter.setItems(bankList);
                    }
                } else {
                    // A non-success response is routed to onError so listeners get onFailed.
                    onError(null, null);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.logInfo(this.getClass(), "getUserBindBankCardInfo onError");

                if (selectionListener != null) {
                    selectionListener.onFailed("getUserBindBankCardInfo onError");
                }
            }
        });
    }

    private void loadBankCardList() {
        AccountRequests.queryAccountLimit(new ListResponseCallback<ArrayList<BankCard>>() {
            @Override
            public void onSuccess(ArrayList<BankCard> response) {
                bankList.clear();
                selectedIndex = 0;
                BankCard defaultCard = null;
                if (isSuccess()) {
                    // The first supported bank becomes the default; selectedIndex is already reset
                    // to 0 to match it.
                    if (response != null && response.size() > 0) {
                        defaultCard = response.get(0);
                        bankList.addAll(response);
                    }

                    if (selectionListener != null) {
                        selectionListener.onCardLoaded(defaultCard);
                    }

                    if (dataListener != null) {
                        // Gets the raw response, which may be null or empty.
                        dataListener.onBankCardsLoaded(response);
                    }

                    adapter.setItems(bankList);
                } else {
                    // Failure status is forwarded with the callback's exception so
                    // BankCardListener.onError receives it.
                    onError(null, getException());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                LogUtils.logInfo(this.getClass(), "getBankListInfo Exception");
                if (selectionListener != null) {
                    selectionListener.onFailed("getBankListInfo onError");
                }

                if (dataListener != null) {
                    dataListener.onError(e);
                }
            }
        });
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show so the window is set up first.
        super.show();

        try {
            // A context that is not an Activity makes the cast fail, and the owner is then left
            // unset.
            setOwnerActivity((Activity) context);
        } catch (Exception e) {
        }
        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = TApplication.getScreenWidth();
            int itemCount = adapter.getItemCount();
            // At most five rows show before scrolling, each 60dp tall: 3 cards give 180dp, 8 cards
            // give 300dp, converted to pixels.
            int showItems = adapter.getItemCount() >= 5 ? 5 : itemCount;

            ViewGroup.LayoutParams layoutParams = mRv.getLayoutParams();
            listHeight = showItems * DensityUtils.dipToPx(getContext(), 60.0F);
            layoutParams.height = listHeight;
            mRv.setLayoutParams(layoutParams);

            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog_animation; // 添加动画
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Matches when the given trade account contains a card's account number and returns that
     * index; the list entries are cast to UserBankCard.
     */
    public int selectByAccount(String tradeacco) {
        this.bankAccount = tradeacco;

        if (bankList != null) {
            for (int i = 0; i < bankList.size(); i++) {
                UserBankCard bankCard = ((UserBankCard) bankList.get(i));

                // An empty or null account never matches, so the result is 0 both for no match and
                // for a match at index 0.
                if (!StringUtils.isEmpty(tradeacco) && tradeacco.contains(bankCard.getBankAcco())) {
                    selectedIndex = i;
                    return selectedIndex;
                }

            }
        }

        return 0;
    }

    public void setHeaderText(String content) {
        mTitle.setText(content);
    }

    /**
     * Applies a caller-chosen height in pixels instead of the row-count height from show, with the
     * same width, gravity and animation.
     */
    public void setListHeight(int listHeight) {
        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = TApplication.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = mRv.getLayoutParams();
            layoutParams.height = listHeight;
            mRv.setLayoutParams(layoutParams);
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog_animation; // 添加动画
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Measures the header once with unspecified size and adds the status bar height, then serves
     * the cached sum.
     */
    public int getTopBarHeight() {
        if (topBarHeight == 0) {
            mRlTop.measure(0, 0);
            topBarHeight = mRlTop.getMeasuredHeight() + getContext().getResources().getDimensionPixelOffset(R.dimen.status_bar_height);
        }

        return topBarHeight;
    }

    /**
     * Reports the height computed in show; zero before the first show.
     */
    public int getListHeight() {
        return listHeight;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.rty_add_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
            case R.id.rty_add_bank:
                // Starts the add-card verification flow and closes the dialog so it does not stay
                // under the new screen.
                Navigator.startVerificationFlow(context, -1, "添加新卡支付");
                dismiss();
                break;
        }
    }

    /**
     * After this, loads and taps reach no selection callbacks.
     */
    public void clearSelectionListener() {
        this.selectionListener = null;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setDataListener(BankCardListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Receives the default card after a load (possibly null), each tapped bank, and a short
     * message when a load fails.
     */
    public interface SelectionListener{
        void onCardLoaded(Bank bank);

        void onBankSelected(Bank bank);

        void onFailed(String msg);
    }

    /**
     * Used only by the supported-bank load, getting its raw list or the failure's exception.
     */
    public interface BankCardListener{
        void onBankCardsLoaded(List<BankCard> data);

        void onError(Exception e);
    }
}
