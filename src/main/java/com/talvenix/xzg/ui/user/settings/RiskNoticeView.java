package com.talvenix.xzg.ui.user.settings;

import android.view.View;

import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.RiskLegalBean;
import com.talvenix.xzg.helper.RiskNoticeHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.presenter.AipStateChangePresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.HoldPresenterImpl;
import com.talvenix.xzg.ui.account.property.presenter.PropertyHomeContract;
import com.talvenix.xzg.widget.RemindDialog;

import java.util.List;

/**
 * Receives the home dialog notices for ChangeRiskActivity. It shows a reminder dialog only when a
 * notice of type "5" is present.
 */
class RiskNoticeView implements PropertyHomeContract.HomeDialogView {
    final ChangeRiskActivity activity;

    RiskNoticeView(final ChangeRiskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getHomeDialogInfoSuccess(final RiskLegalBean bean) {
        boolean isPause = false;
        RiskLegalBean.DatalistBean mRiskBean = null;
        final List<RiskLegalBean.DatalistBean> mDatalist = bean.getDatalist();
        // Stops at the first notice of type "5", so mRiskBean holds it. With no match isPause
        // stays false and mRiskBean is not used. An empty list shows nothing.
        for (int i = 0; mDatalist != null && i < mDatalist.size(); ++i) {
            mRiskBean = mDatalist.get(i);
            if ("5".equals(mRiskBean.getNoticeType())) {
                isPause = true;
                break;
            }
        }
        if (isPause) {
            // Copied into a final local so the submit listener can capture it.
            final RiskLegalBean.DatalistBean pausedBean = mRiskBean;
            // Submit (确认) acknowledges the notice through postKnow. Cancel (暂停) opens the
            // password prompt for the plan state change. The text is formatted with the user's risk type name and
            // TApplication.themeColor.
            this.activity.mDialog = new RemindDialog.RemindDialogBuilder(this.activity.context).setSubContent(StringUtils.highlightText("\u60a8\u7684\u98ce\u9669\u627f\u53d7\u80fd\u529b\u5df2\u4fee\u6539\u4e3a\uff1a %s \n\u6b63\u5728\u751f\u6548\u7684\u5b9a\u6295\u8ba1\u5212\u670d\u52a1\u7c7b\u578b\u98ce\u9669\u5df2\u8d85\u51fa\u4e86\u60a8\u7684\u627f\u53d7\u80fd\u529b\u8303\u56f4\uff0c\u662f\u5426\u786e\u8ba4\u7ee7\u7eed\u6267\u884c\u8be5\u8ba1\u5212", FundUtils.getRiskTypeName(UserSession.getUserInfo().getXzgrisklevel()), TApplication.themeColor)).hideIcon().setSubmitText("\u786e\u8ba4").setCancelText("\u6682\u505c").setCancelListener(RiskCancelListener.create(this)).setSubmitListener(RiskSubmitListener.create(this, pausedBean)).setKeepOnCancel(true).showDialog();
        }
    }

    /**
     * On failure no dialog is shown.
     */
    @Override
    public void getHomeDialogInfoFailed(final Exception e) {
    }

    /**
     * Builds and attaches a new presenter on every tap. After the password is entered,
     * queryAipState runs and reports to RiskAipStateChangeView.
     */
    final void onPauseNotice(final View v) {
        final AipStateChangePresenterImpl aipStateChangePresenter = new AipStateChangePresenterImpl();
        aipStateChangePresenter.attach(new RiskAipStateChangeView(this), null);
        RiskNoticeHelper.showPwdDialog(this.activity.context, PropertyNextListener.create(aipStateChangePresenter));
    }

    final void onConfirmNotice(final RiskLegalBean.DatalistBean mRiskBean, final View v) {
        // The notice id is sent as a string together with its type. The clicked view is not used.
        new HoldPresenterImpl().postKnow(this.activity.context, String.valueOf(mRiskBean.getId()), mRiskBean.getNoticeType(), new RiskPostKnowView(this));
    }
}
