/*
 * Supplies the invest screen as one WebFragment that loads HTTPUrl.INVEST with the session user's
 * mctcustno appended. The fragment is built on the first provideFragment call, and later calls
 * return that same instance.
 */
package com.talvenix.xzg.invest;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.WebFragment;

public class BasicInvestProvider implements InvestProvider {
    private WebFragment fragment;

    private String investUrl;

    @Override
    public Fragment provideFragment(AppCompatActivity activity) {
        UserInfo userInfo = UserSession.getUserInfo();
        investUrl = HTTPUrl.INVEST + "&mctcustno=" + userInfo.getMctcustno();
        // investUrl is rebuilt on every call, but only the first call's URL reaches the fragment,
        // so a later change of mctcustno does not change the page.
        if (fragment == null) {
            fragment = WebFragment.newInstance(investUrl);
            fragment.setPlaceHolderVisible(View.VISIBLE);
        }

        return fragment;
    }
}
