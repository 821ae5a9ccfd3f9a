/*
 * Handles clicks on child views of a running-order row by first storing the position in the
 * fragment's selectedPosition and reading that order from the fragment's list. The exit button
 * reports a start-cancel tracking event and opens a RemindDialog whose submit and cancel listeners
 * are built with this listener and the order; the detail view opens the exit result page.
 * onConfirmRevoke reports a confirmation and shows the fragment's password dialog, while
 * onCancelRevoke only reports a declined confirmation.
 */
package com.talvenix.xzg.ui.buy;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.TraceOrderInfo;
import com.talvenix.xzg.widget.RemindDialog;

class RunningDealItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final RunningDealFragment fragment;

    RunningDealItemClickListener(RunningDealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        // Set before the id switch, so a click on any child view, even one matching neither case,
        // changes the row a later revoke targets.
        this.fragment.selectedPosition = position;
        // position indexes the fragment's orders list directly, the same list the adapter
        // displays.
        final TraceOrderInfo orderInfo = this.fragment.orders.get(position);
        switch (view.getId()) {
            case R.id.tv_exit:// 点击 退出 按钮
                TrackingEvents.reportStartCancelTransaction(
                        orderInfo.getSubamt(),
                        orderInfo.getServicename(),
                        orderInfo.getFundnm(),
                        orderInfo.getSerialno(),
                        orderInfo.getApkind());
                new RemindDialog.RemindDialogBuilder(this.fragment.getActivity())
                        .setContent("是否确认撤单操作")
                        .setSubmitText("确认撤单")
                        .setSubmitListener(RunningDealSubmitListener.create(this, orderInfo))
                        .setCancelListener(RunningDealCancelListener.create(orderInfo))
                        .showDialog();
                break;
            // Other child view ids match no case, so only the selected position changes for them.
            case R.id.ll_show_detail:// 点击查看详情
                RunningDealFragment.showExitResult(this.fragment, orderInfo);
                break;
        }
    }

    // 确认撤单：上报并弹出交易密码框
    final void onConfirmRevoke(TraceOrderInfo orderInfo, View view) {
        TrackingEvents.reportConfirmCancelTransaction(
                orderInfo.getSubamt(),
                orderInfo.getServicename(),
                orderInfo.getFundnm(),
                orderInfo.getSerialno(),
                orderInfo.getApkind(),
                true);
        this.fragment.pwdDialog.show();
    }

    // 取消撤单：仅上报
    static void onCancelRevoke(TraceOrderInfo orderInfo, View view) {
        TrackingEvents.reportConfirmCancelTransaction(
                orderInfo.getSubamt(),
                orderInfo.getServicename(),
                orderInfo.getFundnm(),
                orderInfo.getSerialno(),
                orderInfo.getApkind(),
                false);
    }
}
