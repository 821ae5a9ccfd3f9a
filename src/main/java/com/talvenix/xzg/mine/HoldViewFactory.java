/*
 * Chooses which hold card serves the mine page from the session's login state, its risk-test flag
 * and its spxzgtype value. All six cards are created together on first use and then reused, so
 * each keeps its inflated views between calls. reset drops them so the next call builds fresh
 * ones.
 */
package com.talvenix.xzg.mine;

import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;

public class HoldViewFactory {




    private static HoldViewActions detailView;//看详情
    private static HoldViewActions unjoinedView;// 未参与
    private static HoldViewActions maskedView;//掩码
    private static HoldViewActions maskedAltView;//掩码
    private static volatile HoldViewActions loggedOutView;//未登录

    private static GuestHoldView guestView;//未测评


    /**
     * 获取需要展示的页面,决定显示未登录，资产掩码或明细页
     * @return
     */
    public static HoldViewActions selectHoldView() {
        HoldViewActions views;
        // Creation is double-checked on loggedOutView, the volatile field assigned last in the
        // block. reset clears it too, so a later call recreates the whole set.
        if (loggedOutView == null) {
            synchronized (HoldViewFactory.class) {
                if (loggedOutView == null) {
                    //初始化值
                    detailView = new DetailHoldView();          //看详情
                    unjoinedView = new UnjoinedHoldView();      //未参与
                    maskedView = new MaskedHoldView();          //掩码
                    maskedAltView = new MaskedHoldAltView();    //掩码

                    guestView = new GuestHoldView();
                    loggedOutView = new UnLoginMineHolder();    //未登录
                }
            }
        }
        if (UserSession.checkLoginStatus()) {//  判断是否登录
            UserInfo userInfo = UserSession.getUserInfo();//获取个人信息
            // A logged-in user without a risk test always gets the guest card, whatever their
            // spxzgtype.
            if (!userInfo.isHasRiskTest()) {//判断是否测评
                views = guestView;//未测评
            } else {
                switch (userInfo.getSpxzgtype()) {

                    case 0://看详情
                        views = detailView;
                        break;
                    case 1://未参与
                        views = unjoinedView;
                        break;
                    case 2://掩码
                        views = maskedView;
                        break;
                    case 3://掩码
                        views = maskedAltView;
                        break;
                    // Any spxzgtype outside 0 to 3 falls back to the detail card.
                    default:
                        views = detailView;
                        break;
                }
            }
        } else {
            views = loggedOutView;//未登录
        }
        return views;
    }

    /**
     * 重置
     */
    public static void reset() {
        // Clearing loggedOutView makes the next selectHoldView build a new set of cards.
        detailView = null;
        loggedOutView = null;
        unjoinedView = null;
        guestView = null;
        maskedView= null;
        maskedAltView =null;
    }
}
