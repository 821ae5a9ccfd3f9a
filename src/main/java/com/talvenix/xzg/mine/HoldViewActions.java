/*
 * Contract for everything the mine page and the main screen hand to the current hold card. This
 * covers binding the hold data, opening trade, detail, settings and help screens, loading notices
 * and showing risk dialogs. HoldViewFactory picks which implementation serves the current user.
 */
package com.talvenix.xzg.mine;

import android.content.Context;
import android.view.ViewGroup;

import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.xzg.bean.HoldBean;
import com.talvenix.xzg.bean.MainNotifyBean;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.ui.home.MineFragment;

/**
 * 实现此接口 可以修改 我的页面的交互
 * 决策模式：在多种算法(相关行为)中决策一个。把这些算法(行为)封装到一个具有共同接口 的独立类中，使它们可以相互替换。 策略模式使得算法可以在不影响到客户端的情况下发生变化。
 */
public interface HoldViewActions {

    /**
     *  交易
     */
    void openTrade(Context context);     //交易

    /**
     * 总资产
     */
    void showHoldDetail(Context context, HoldBean holdBean);     //总资产

    /**
     * Results arrive only through the given callback.
     */
    void loadNotifications(HttpCallback<MainNotifyBean> callback);

    /**
     *  在我的页 显示持仓信息
     */
    void bindHoldView(HoldBean holdBean, ViewGroup holder);

    void showMainHeader(MainActivity activity);

    /**
     * Implementations load data into the given fragment, which acts as the presenter's view.
     */
    void showPropertyPage(MineFragment context);

    void openAccountSettings(Context context);

    void showUserSettings(MineFragment context);

    /**
     * 风险测评
     */
    void openRiskSettings(Context context);

    /**
     * 显示测评失效提示框
     */
    void showRiskDialog(MineFragment fragment);

    /**
     * 帮助
     */
    void openHelpCenter(Context context);

    /**
     * 关于
     */
    void openAboutPage(Context context);

    /**
     * 意见反馈
     */
    void openFeedback(Context context);

    /**
     * 投票列表
     */
    void openVoteList(Context context);
}
