/*
 * Binds the account screen's layout views to fields on an AccountActivity and sends clicks on its
 * rows to that activity's single onClick method. bind runs against a source, the activity or its
 * root view, once the layout is set: it looks up each id through the Finder, casts the view to the
 * field's declared type and stores it, and gives each clickable row a debouncing listener that
 * calls target.onClick(v). unbind undoes only the field assignments, nulling each stored reference
 * so the activity no longer holds the views.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.Switch;

/**
 * The type parameter lets one binder serve AccountActivity or any subclass, since every field and
 * the onClick method it touches are declared on AccountActivity.
 */
public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with an
     * exception whose message carries the quoted field or method description. The cast step
     * likewise names the field if the view has another type, and a failure stops every later field
     * from being set.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // For rows that are both a field and a click target, the view is found once and kept in a
        // local, so the same instance is cast into the field and given the listener.
        View myInfoView = (View)finder.findRequiredView(source, R.id.ll_my_info, "field 'mLlMyInfo' and method 'onClick'");
        target.mLlMyInfo = ((LinearLayout)finder.castView(myInfoView, R.id.ll_my_info, "field 'mLlMyInfo'"));
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onClick once. doClick passes the clicked
        // view on, and onClick tells the rows apart by its id.
        myInfoView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views such as this label are found and cast in one nested expression, with
        // no listener attached.
        target.mTvBankCard = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard'"), R.id.tv_bank_card, "field 'mTvBankCard'"));
        View bankCardView = (View)finder.findRequiredView(source, R.id.ll_bank_card, "field 'mLlBankCard' and method 'onClick'");
        target.mLlBankCard = ((LinearLayout)finder.castView(bankCardView, R.id.ll_bank_card, "field 'mLlBankCard'"));
        bankCardView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRiskLevel = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_risk_level, "field 'mTvRiskLevel'"), R.id.tv_risk_level, "field 'mTvRiskLevel'"));
        View riskLevelView = (View)finder.findRequiredView(source, R.id.ll_risk_level, "field 'mLlRiskLevel' and method 'onClick'");
        target.mLlRiskLevel = ((LinearLayout)finder.castView(riskLevelView, R.id.ll_risk_level, "field 'mLlRiskLevel'"));
        riskLevelView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This row is bound as a field only; no click handler is attached to it here.
        target.mLlShowGuesture = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_show_guesture, "field 'mLlShowGuesture'"), R.id.ll_show_guesture, "field 'mLlShowGuesture'"));
        View fiveStarView = (View)finder.findRequiredView(source, R.id.ll_five_star, "field 'mLlFiveStar' and method 'onClick'");
        target.mLlFiveStar = ((LinearLayout)finder.castView(fiveStarView, R.id.ll_five_star, "field 'mLlFiveStar'"));
        fiveStarView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvVersion = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'"), R.id.tv_version, "field 'mTvVersion'"));
        View currentVersionView = (View)finder.findRequiredView(source, R.id.fl_current_version, "field 'mFlCurrentVersion' and method 'onClick'");
        target.mFlCurrentVersion = ((FrameLayout)finder.castView(currentVersionView, R.id.fl_current_version, "field 'mFlCurrentVersion'"));
        currentVersionView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View exitView = (View)finder.findRequiredView(source, R.id.fl_exit, "field 'mFlExit' and method 'onClick'");
        target.mFlExit = ((FrameLayout)finder.castView(exitView, R.id.fl_exit, "field 'mFlExit'"));
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mActivityAccount = ((ScrollView)finder.castView((View)finder.findRequiredView(source, R.id.activity_account, "field 'mActivityAccount'"), R.id.activity_account, "field 'mActivityAccount'"));
        // Switch here is the app's own widget class, not the platform one, so the cast requires
        // the layout to use that class for this id.
        target.mSwitch = ((Switch)finder.castView((View)finder.findRequiredView(source, R.id.switch_, "field 'mSwitch'"), R.id.switch_, "field 'mSwitch'"));
        View changeGuePwdView = (View)finder.findRequiredView(source, R.id.ll_change_gue_pwd, "field 'mLlChangeGuePwd' and method 'onClick'");
        target.mLlChangeGuePwd = ((LinearLayout)finder.castView(changeGuePwdView, R.id.ll_change_gue_pwd, "field 'mLlChangeGuePwd'"));
        changeGuePwdView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvChangePwd = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_change_pwd, "field 'mTvChangePwd'"), R.id.tv_change_pwd, "field 'mTvChangePwd'"));
        View shareFriendView = (View)finder.findRequiredView(source, R.id.ll_share_friend, "field 'mLlShareFriend' and method 'onClick'");
        target.mLlShareFriend = ((LinearLayout)finder.castView(shareFriendView, R.id.ll_share_friend, "field 'mLlShareFriend'"));
        shareFriendView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View changePayPwdView = (View)finder.findRequiredView(source, R.id.ll_change_pay_pwd, "field 'mLlChangePayPwd' and method 'onClick'");
        target.mLlChangePayPwd = ((LinearLayout)finder.castView(changePayPwdView, R.id.ll_change_pay_pwd, "field 'mLlChangePayPwd'"));
        changePayPwdView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The divider is stored as a plain View, so no cast step is needed and the found view is
        // assigned directly.
        target.mVDivider = ((View)finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'"));
        target.mTvTradeTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_trade_tip, "field 'mTvTradeTip'"), R.id.tv_trade_tip, "field 'mTvTradeTip'"));
        View adjustWarehouseView = (View)finder.findRequiredView(source, R.id.ll_adjust_warehouse, "field 'mLlAdjustWarehouse' and method 'onClick'");
        target.mLlAdjustWarehouse = ((LinearLayout)finder.castView(adjustWarehouseView, R.id.ll_adjust_warehouse, "field 'mLlAdjustWarehouse'"));
        adjustWarehouseView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.ll_change_login_pwd, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The login-password row is bound for clicks only: no field keeps it, which is why
            // unbind has no line for it.
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only field references are cleared; the click listeners set in bind stay on the views, and
     * dereferencing any of these fields after unbind throws a NullPointerException.
     */
    public void unbind(T target) {
        target.mLlMyInfo = null;
        target.mTvBankCard = null;
        target.mLlBankCard = null;
        target.mTvRiskLevel = null;
        target.mLlRiskLevel = null;
        target.mLlShowGuesture = null;
        target.mLlFiveStar = null;
        target.mTvVersion = null;
        target.mFlCurrentVersion = null;
        target.mFlExit = null;
        target.mActivityAccount = null;
        target.mSwitch = null;
        target.mLlChangeGuePwd = null;
        target.mTvChangePwd = null;
        target.mLlShareFriend = null;
        target.mLlChangePayPwd = null;
        target.mVDivider = null;
        target.mTvTradeTip = null;
        target.mLlAdjustWarehouse = null;
    }
}
