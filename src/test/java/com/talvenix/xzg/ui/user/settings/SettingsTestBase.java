package com.talvenix.xzg.ui.user.settings;

import static org.robolectric.Shadows.shadowOf;

import com.talvenix.xzg.JobTestSupport;

import org.junit.Before;

/**
 * A logged-in user (the session LoginActivity stores through UserSession.saveUserInfo) and a gateway
 * answered by MockWebServer.
 */
public abstract class SettingsTestBase extends JobTestSupport {

    @Before
    public void logInUser() {
        logIn("C1001", "S-KEY", user -> {
            user.setMobileno("13800138000");
            user.setCustname("张小明");
            user.setIdno("110101199003071234");
            user.setAge("35");
            user.setEmail("old@example.com");
            user.setBindbankmount("1");
            user.setHastradepasswd(1);
            user.setCustst("N");
        });
    }

    /** Replies by bizcode (pairs: code, JSON); any other call finds no data. */
    protected void answer(String... codeAndJson) {
        replies.clear();
        for (int i = 0; i < codeAndJson.length; i += 2) replies.put(codeAndJson[i], codeAndJson[i + 1]);
        answerByBizcode("{\"rstcode\":\"100006\",\"rstmsg\":\"无数据\"}");
    }

    /** Taps a row of the logged-in mine tab; returns the screen it starts. */
    protected static android.content.Intent openFromTheMineTab(int rowId) {
        com.talvenix.xzg.ui.home.MainActivity main = org.robolectric.Robolectric.buildActivity(
                com.talvenix.xzg.ui.home.MainActivity.class,
                new android.content.Intent().putExtra("mainCheckIndex", 2)).setup().get();
        click(main.findViewById(rowId));
        return shadowOf(main).getNextStartedActivity();
    }

    protected static String latestDialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null ? "" : texts(d.getWindow().getDecorView());
    }
}
