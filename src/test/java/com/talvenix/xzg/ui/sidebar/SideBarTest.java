/*
 * Robolectric tests for the side menu that the main screen's left title button opens, and for the
 * About us page reached from it. setUp logs in C1001 with a phone number, a name, one linked card,
 * spxzgtype 1 and risk level 3. It keeps the UserInfo so a test can change a field and save it
 * back. The menu loads holdings (bizcode 1169) when it starts; its account-detail button depends
 * on getHoldLoadState, which the tests poll with idleUntil until it leaves 0.
 */
package com.talvenix.xzg.ui.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talvenix.xzg.JobTestSupport;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.account.property.TotalPropertyActivity;
import com.talvenix.xzg.ui.base.CommonWebViewActivity;
import com.talvenix.xzg.ui.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** The side menu (SideBarActivity hosting LeftMenuFragment, opened by the main screen's left title button) and About us. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest extends JobTestSupport {
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        user = logIn("C1001", "S-KEY", u -> {
            u.setMobileno("13800138000");
            u.setCustname("张小明");
            u.setBindbankmount("1");
            u.setSpxzgtype(1);
            u.setXzgrisklevel(3);
        });
    }

    @Test
    public void menuGreetsTheUserAndLeadsToAssetsAndAboutUs() throws Exception {
        // Answers the main screen's start-up update check with no data, so no dialog is offered.
        reply(NO_DATA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(sent().contains("bizcode=3039"));
        click(main, R.id.ll_back);
        Intent menu = shadowOf(main).getNextStartedActivity();
        assertEquals(SideBarActivity.class.getName(), menu.getComponent().getClassName());
        // Queued before the menu is built, because the menu asks for the holdings during setup.
        server.enqueue(new MockResponse().setBody("{\"rstcode\":\"000000\",\"rstmsg\":\"\",\"totalMktValue\":1000.5,"
                + "\"onwaytotalamt\":20,\"navdt\":\"20240105\",\"datalist\":[]}"));
        SideBarActivity side = Robolectric.buildActivity(SideBarActivity.class, menu).setup().get();
        assertTrue(side.getSlidingMenu().isMenuShowing());
        // With a linked card the name is masked to its last character: 张小明 becomes **明.
        assertEquals("您好, **明", ((TextView) side.findViewById(R.id.tv_name)).getText().toString());
        // The phone keeps its first three and last four digits: 13800138000 becomes 138****8000.
        assertEquals("138****8000", ((TextView) side.findViewById(R.id.tv_phone)).getText().toString());
        assertTrue(sent().contains("bizcode=1169"));
        // The account-detail click acts only after the holdings load has settled, so this waits
        // for that first.
        idleUntil(() -> side.getHoldLoadState() != 0);
        click(side, R.id.tv_acount_detail);
        Intent assets = shadowOf(side).getNextStartedActivity();
        assertEquals(TotalPropertyActivity.class.getName(), assets.getComponent().getClassName());
        // The holdings' navdt is handed on as the "time" extra.
        assertEquals("20240105", assets.getStringExtra("time"));

        click(side, R.id.tv_about_us);
        Intent about = shadowOf(side).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals(page.getTitle().toString(), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        TextView buy = page.findViewById(R.id.btn_buy);
        // A type-1 user who has taken the risk test goes on to the service page with the level.
        assertEquals("继续定制服务", buy.getText().toString());
        click(page, R.id.btn_buy);
        Intent service = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra(CommonWebViewActivity.KEY_WEB_URL).startsWith(HTTPUrl.URL_SERVICE_XZG200 + "&risklevel=3"));
    }

    @Test
    public void noCardGreetsPlainlyAndAssetsWaitForTheHoldings() throws Exception {
        // With no linked card, saved back to the session before the menu reads it, the greeting
        // drops the name.
        user.setBindbankmount("0");
        UserSession.saveUserInfo(user);
        SideBarActivity side = Robolectric.buildActivity(SideBarActivity.class).setup().get();
        assertEquals("您好", ((TextView) side.findViewById(R.id.tv_name)).getText().toString());
        click(side, R.id.tv_acount_detail);
        // While the holdings are still loading, the account-detail click only shows a toast.
        assertEquals("数据加载中，请稍候", ShadowToast.getTextOfLatestToast());
        // A 500 reply makes the holdings load fail.
        server.enqueue(new MockResponse().setResponseCode(500));
        idleUntil(() -> side.getHoldLoadState() != 0);
        click(side, R.id.tv_acount_detail);
        // After a failed load, the same click reports the network failure instead.
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
