/*
 * Base for the deal-result screens: the constructor looks up the shared result widgets inside the
 * given parent and resets them to a neutral state, and bindData fills the service name, pay-way
 * and card rows from an OperateResultBean. Subclasses set title in their constructors and add
 * their own binding and styling on top. formatDate turns a date string into a month/day/weekday
 * label through CalendarUtils for subclasses that show dates.
 */
package com.talvenix.xzg.ui.account.property.result;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.helper.CalendarUtils;
import com.talvenix.xzg.widget.DealResultHorizontalView;

public abstract class AbstractResultView implements DealResultView {

    /**
     * Every widget below is looked up in this parent, so the parent must already contain all the
     * ids the constructor asks for.
     */
    protected ViewGroup parent;
    /**
     * Stays null unless a subclass constructor assigns it; getTitle returns whatever is here.
     */
    protected String title;
    protected FrameLayout resultContainer;
    protected Button helpButton;
    protected Button accountButton;
    protected LinearLayout payWayLayout;
    protected TextView serveNameText;
    protected TextView payWayText;
    protected TextView bankCardText;
    protected FrameLayout resultFrame;
    protected DealResultHorizontalView resultView;
    protected SwipeRefreshLayout refreshLayout;
    protected View divider;

    /**
     * Views are looked up once here, so subclasses can use the protected fields as soon as
     * super(viewGroup) returns.
     */
    public AbstractResultView(ViewGroup viewGroup) {
        this.parent = viewGroup;
        resultView = (DealResultHorizontalView) parent.findViewById(R.id.result_view);
        payWayLayout = (LinearLayout) parent.findViewById(R.id.ll_pay_way);
        serveNameText = (TextView) parent.findViewById(R.id.tv_serve_name);
        payWayText = (TextView) parent.findViewById(R.id.tv_pay_way);
        bankCardText = (TextView) parent.findViewById(R.id.tv_bank_card);
        helpButton = (Button) parent.findViewById(R.id.btn_help);
        resultContainer = (FrameLayout) parent.findViewById(R.id.fm_resultView_container);
        accountButton = (Button) parent.findViewById(R.id.btn_account);
        resultFrame = (FrameLayout) parent.findViewById(R.id.fm_result);
        divider = parent.findViewById(R.id.v_divider);
        refreshLayout = (SwipeRefreshLayout) parent.findViewById(R.id.refresh_view);

        // Hides the help button and result container, empties the result frame and disables
        // pull-to-refresh, so nothing a previous screen set up stays visible; subclasses turn back
        // on only what they need in applyStyle.
        helpButton.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
        resultFrame.removeAllViews();
        refreshLayout.setEnabled(false);
    }

    @Override
    public void bindData(OperateResultBean bean) {
        serveNameText.setText(bean.getServeName());
        // Only the exact string "0" counts as online; any other value, including null, shows the
        // offline label.
        payWayText.setText("0".equals(bean.getPayWay()) ? TApplication.getStringRes(R.string.online_pay) :
                TApplication.getStringRes(R.string.offline_pay));
        bankCardText.setText(bean.getCardInfo());
    }

    /**
     * Joins month, the month character, day, the day character, a tab and the weekday name, each
     * taken from the same input string by CalendarUtils.
     */
    protected String formatDate(String dateString) {
        return CalendarUtils.getMonthString(dateString) + "月" + CalendarUtils.getDayString(dateString)
                + "日\t" + CalendarUtils.getWeekdayName(dateString, 0);
    }

    /**
     * Returns the title assigned by the concrete subclass's constructor.
     */
    @Override
    public String getTitle() {
        return title;
    }

}
