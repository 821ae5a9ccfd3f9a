/*
 * Gesture-lock check screen. A pattern drawn on LockPatternView is checked against the
 * application's GestureLock. A match sets RESULT_OK, starts NewsDetailActivity again if that class
 * is on ActivityStack, and finishes. Wrong patterns of four or more cells count toward a limit of
 * five, and reaching it logs the user out and opens login. The forget link logs out at once and
 * opens the main screen, and back closes the whole activity stack.
 */
package com.talvenix.xzg.ui.user.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.news.NewsDetailActivity;
import com.talvenix.xzg.widget.LockPatternView;

import java.util.List;

public class CheckGuestActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_nav_right)
    ImageView mIvNavRight;
    @Bind(R.id.tv_prompt)
    TextView mTvPrompt;
    @Bind(R.id.patternView)
    LockPatternView mPatternView;
    @Bind(R.id.activity_gesture_change)
    LinearLayout mActivityGestureChange;
    @Bind(R.id.tv_gesture_forget)
    TextView mTvGestureForget;

    /**
     * Counts only wrong patterns of at least four cells. Nothing in this class resets it.
     */
    private int failedAttempts = 0;
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        // Clears the drawn pattern. It is posted two seconds after each wrong pattern.
        private Runnable resetPatternTask = new Runnable() {
            @Override
            public void run() {
                mPatternView.clearPattern();
            }
        };

        @Override
        public void onPatternStart() {
            // Removing the pending clear keeps a delayed reset from wiping a pattern the user has
            // just started.
            mPatternView.removeCallbacks(resetPatternTask);
        }

        @Override
        public void onPatternCleared() {
            mPatternView.removeCallbacks(resetPatternTask);
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            // A null pattern is ignored, with no mode change and no reset.
            if (pattern == null)
                return;
            if (TApplication.getInstance().getGestureLock().checkPattern(pattern)) {
                mPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                setResult(Activity.RESULT_OK);
                // NewsDetailActivity is started anew with a fade only when its class is already on
                // the stack.
                if (ActivityStack.containsActivityClass(NewsDetailActivity.class)) {
                    startActivity(new Intent(context, NewsDetailActivity.class));
                    CheckGuestActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                CheckGuestActivity.this.finish();
            } else {
                mPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                // Patterns under four cells only show a toast and do not count as an attempt.
                if (pattern.size() >= 4) {
                    failedAttempts++;
                    // Worked example: the third counted miss gives retry 2 and the prompt shows 2,
                    // while the fifth gives 0 and triggers logout.
                    int retry = 5 - failedAttempts;
                    // A negative retry changes neither the prompt nor the session.
                    if (retry >= 0) {
                        if (retry == 0) {
                            //退出当前用户
                            UserSession.logout();
                            // Order of steps: the session has already ended, then the stack is
                            // cleared, the gesture lock is reset, login is opened, and this screen
                            // finishes.
                            ActivityStack.finishAllActivities();
                            new GestureLock(CheckGuestActivity.this).reset();
                            Navigator.openLoginRegisterFrom(context, CheckGuestActivity.class.getSimpleName());
                            finish();
                        } else {
                            mTvPrompt.setVisibility(View.VISIBLE);
                            mTvPrompt.setText("手势密码错误，还可以再输入" + retry + "次");
                        }
                    }
                } else {
                    ToastUtils.showToastOnAnyThread("输入长度不够，请重试！");
                }
                // Both short and counted misses schedule the clear, so the red pattern stays
                // visible for 2000 ms.
                mPatternView.postDelayed(resetPatternTask, 2000);
            }
        }
    };

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_gesture_create);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.check_guest);
        mTvPrompt.setText(R.string.check_guest);
        // The back icon is hidden here, and initPatternView hides mLlNavBar, so no navigation
        // control is left in view.
        mIvBack.setVisibility(View.GONE);
        initPatternView();
    }

    private void initPatternView() {
        mPatternView.setOnPatternListener(patternListener);
        // Tactile feedback is turned off for the pattern view.
        mPatternView.setTactileFeedbackEnabled(false);
        mLlNavBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first, then every activity on ActivityStack is finished as
        // well.
        super.onBackPressed();
        ActivityStack.finishAllActivities();
    }

    //直接退出当前账户
    @OnClick(R.id.tv_gesture_forget)
    public void onClick() {
        // Steps in order: clear the login flag, log out, reset the gesture lock, clear the stack,
        // and store "useGuesture" as false so gesture lock is off, then open the main activity
        // with 2.
        UserSession.saveLoginStatus(false);
        UserSession.logout();
        new GestureLock(CheckGuestActivity.this).reset();
        ActivityStack.finishAllActivities();
        PreferenceHelper.putBoolean(context, "useGuesture", false);
        Navigator.openMainActivity(context, 2);

    }
}
