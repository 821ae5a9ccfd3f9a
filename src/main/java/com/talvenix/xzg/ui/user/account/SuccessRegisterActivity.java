/*
 * Final sign-up screen. The navigation back button, the system back key and tv_exit all call
 * backToMain, which finishes every activity in the stack and then opens the main screen at
 * MainActivity.currentTabIndex. btn_relevance also finishes the whole stack but opens the main
 * screen with "successRegisterKey" instead of a tab index.
 */
package com.talvenix.xzg.ui.user.account;

import android.view.View;

import butterknife.OnClick;

import com.talvenix.common.util.ActivityStack;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;

public class SuccessRegisterActivity extends BaseActivity {
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_register2bank_card);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.register);
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });
    }

    private void backToMain() {
        ActivityStack.finishAllActivities();
        Navigator.openMainActivity(context, MainActivity.currentTabIndex);
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing only this page, back clears the whole activity stack and reopens
        // the main screen.
        backToMain();
    }

    @OnClick({R.id.btn_relevance, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_relevance:
                ActivityStack.finishAllActivities();
                // Opens the main screen with "successRegisterKey" after the stack has been cleared.
                Navigator.openMainActivity(context, "successRegisterKey");
                break;
            case R.id.tv_exit:
                backToMain();
                break;
        }
    }
}
