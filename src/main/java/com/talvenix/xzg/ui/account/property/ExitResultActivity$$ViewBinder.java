/*
 * Connects ExitResultActivity's view fields to its inflated layout and sends clicks from the back
 * and account views to the activity. bind looks up each id with the finder, casts it to the
 * field's declared type and stores it on the target. For iv_back, ll_back and btn_account it also
 * installs a listener that forwards to onViewClicked. unbind later nulls every field that bind
 * set.
 */
package com.talvenix.xzg.ui.account.property;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;
import com.talvenix.xzg.widget.DealResultHorizontalView;

/**
 * Typed on T extends ExitResultActivity, so the binder also serves subclasses; it writes the
 * fields directly, so they cannot be private in the activity.
 */
public class ExitResultActivity$$ViewBinder<T extends com.talvenix.xzg.ui.account.property.ExitResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for each lookup before it is cast into its field.
        View view;
        // findRequiredView fails on a missing id instead of leaving a null field; the quoted
        // description names the field in that error.
        view = finder.findRequiredView(source, R.id.vs_buy_offline, "field 'mVsBuyOffline'");
        // castView casts to the field's declared type and reports a type mismatch using the same
        // id and description.
        target.mVsBuyOffline = finder.castView(view, R.id.vs_buy_offline, "field 'mVsBuyOffline'");
        view = finder.findRequiredView(source, R.id.result_view, "field 'mResultView'");
        target.mResultView = finder.castView(view, R.id.result_view, "field 'mResultView'");
        view = finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'");
        target.mFlHead = finder.castView(view, R.id.fl_head, "field 'mFlHead'");
        view = finder.findRequiredView(source, R.id.tv_top, "field 'mTvTop'");
        target.mTvTop = finder.castView(view, R.id.tv_top, "field 'mTvTop'");
        view = finder.findRequiredView(source, R.id.fm_result, "field 'mFmResult'");
        target.mFmResult = finder.castView(view, R.id.fm_result, "field 'mFmResult'");
        view = finder.findRequiredView(source, R.id.tv_serve_name, "field 'mTvServeName'");
        target.mTvServeName = finder.castView(view, R.id.tv_serve_name, "field 'mTvServeName'");
        view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay'");
        target.mTvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'");
        view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'mLlPayWay'");
        target.mLlPayWay = finder.castView(view, R.id.ll_pay_way, "field 'mLlPayWay'");
        view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'mTvBankCard'");
        target.mTvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'mTvBankCard'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
        target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
        // The description names both the field and the method because this view also gets a click
        // listener.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener ignores a click that arrives while another debounced
        // click is still pending, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along so that onViewClicked can branch on its id.
                target.onViewClicked(v);
            }
        });
        // Shares onViewClicked with iv_back, so both back views take the same exit path.
        view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The account button uses the same debounced forwarding, but onViewClicked handles its id
        // separately.
        view = finder.findRequiredView(source, R.id.btn_account, "field 'mBtnAccount' and method 'onViewClicked'");
        target.mBtnAccount = finder.castView(view, R.id.btn_account, "field 'mBtnAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mBtnHelp gets no click listener here. Its listener is attached in initViews, and only when
        // the bean extra is present.
        view = finder.findRequiredView(source, R.id.btn_help, "field 'mBtnHelp'");
        target.mBtnHelp = finder.castView(view, R.id.btn_help, "field 'mBtnHelp'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so the activity keeps no view references after
        // unbinding; the click listeners stay on the views.
        target.mVsBuyOffline = null;
        target.mResultView = null;
        target.mFlHead = null;
        target.mTvTop = null;
        target.mFmResult = null;
        target.mTvServeName = null;
        target.mTvPayWay = null;
        target.mLlPayWay = null;
        target.mTvBankCard = null;
        target.mTvDesc = null;
        target.mRefreshView = null;
        target.mIvBack = null;
        target.mLlBack = null;
        target.mBtnAccount = null;
        target.mBtnHelp = null;
    }
}
