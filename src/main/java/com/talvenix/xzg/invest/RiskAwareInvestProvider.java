/*
 * Supplies the invest screen for users with a risk test, as a WebFragment whose URL carries the
 * session's mctcustno, risk level and investor auth status. The fragment is rebuilt only when that
 * URL changes, so new user data gives a new page while repeat calls with the same data reuse the
 * instance.
 */
package com.talvenix.xzg.invest;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.WebFragment;

public class RiskAwareInvestProvider implements InvestProvider {
    private WebFragment fragment;
    private String currentUrl;

    @Override
    public Fragment provideFragment(AppCompatActivity activity) {
        UserInfo userInfo = UserSession.getUserInfo();
        String url = HTTPUrl.INVEST
                + "&mctcustno="
                + userInfo.getMctcustno()
                + "&risklevel="
                + userInfo.getXzgrisklevel()
                + "&investorauthstatus="
                + UserSession.getUserInfo().getInvestorauthstatus();

        // currentUrl starts null, so the first call always builds the fragment; a risk level going
        // from 2 to 3 changes the string and forces a new fragment.
        if (!url.equals(currentUrl)) {
            currentUrl = url;
            fragment = WebFragment.newInstance(url);
            fragment.setPlaceHolderVisible(View.VISIBLE);
        }

        return fragment;
    }
}
