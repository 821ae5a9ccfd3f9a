/*
 * Runs a screen for setting or changing the gesture unlock pattern as a small state machine held
 * in state. initGestureState picks the first step from the "extra_key_from" extra. Coming from
 * AccountActivity with a saved pattern, the user must first draw the old pattern; otherwise they
 * draw a new one straight away. patternListener then moves from the old-pattern check to a first
 * drawing, which is kept in firstPattern, and then to a confirming drawing that is compared with
 * it. On a match the pattern is saved through the application's GestureLock and the preference
 * flags are set, while skip, back and the "no" link leave the flow through onSkipClick or
 * rejectGesture.
 */
package com.talvenix.xzg.ui.user.settings;

import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvenix.common.util.ActivityStack;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.home.MainActivity;
import com.talvenix.xzg.widget.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 修改手势密码 密码查看系设置页面点击进入
 */
public class GestureChangeActivity extends BaseActivity {

    /**
     * Steps of the flow; patternListener reads state on each finished drawing and moves it forward
     * or back.
     */
    public enum GestureState {
        ENTEROLDPASSWORD,
        ENTERFIRSTPASSWORD,
        ENTERSECONDPASSWORD
    }

    @Bind(R.id.tv_prompt)
    TextView mTvPrompt;
    @Bind(R.id.patternView)
    LockPatternView mPatternView;
    @Bind(R.id.activity_gesture_change)
    LinearLayout mActivityGestureChange;
    @Bind(R.id.tv_gesture_no)
    TextView mTvGestureNo;
    private Animation shakeAnimation;
    /**
     * Posted with a 2000 ms delay after a rejected drawing so the user still sees it before it
     * clears; onPatternStart and onPatternCleared remove it so a pending reset cannot wipe a newer
     * drawing.
     */
    private Runnable resetPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };

    /**
     * Holds its own ArrayList of the first drawing so the confirming drawing can be compared
     * against it.
     */
    protected ArrayList<LockPatternView.Cell> firstPattern;
    private TApplication application;
    /**
     * Shared by showToast, so a new message replaces the text of the one already shown instead of
     * stacking a second toast.
     */
    private Toast toast;
    private GestureState state;


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_gesture_change);
    }

    /**
     * 输错手势密码的次数
     */
    protected int wrongAttemptCount;
    /**
     * Simple class name of the caller. "AccountActivity" selects the change wording and the return
     * behaviour; any other value, including null, takes the first-time setup path.
     */
    private String fromActivity;
    private Intent launchIntent;


    @Override
    protected void initViews() {
        application = TApplication.getInstance();
        initNavigationBar();
        mPatternView.setOnPatternListener(patternListener);
        mPatternView.setTactileFeedbackEnabled(false);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        // Must run after the views are bound, because it writes to mTvPrompt and the title views.
        initGestureState();
    }

    private void initGestureState() {

        // Null when the extra is absent; the checks call equals on the class name, so null simply
        // takes the else branch.
        fromActivity = getIntent().getStringExtra("extra_key_from");

        if (AccountActivity.class.getSimpleName().equals(fromActivity)) {
            setupTitleBar(getString(R.string.set_gesture_password));
            // The old pattern only needs verifying when one is already saved, and the
            // tv_gesture_no link is hidden in that case.
            if (application.getGestureLock().savedPatternExists()) {

                state = GestureState.ENTEROLDPASSWORD;
                mTvTitle.setText(getString(R.string.modify_gesture_password));
                mTvGestureNo.setVisibility(View.GONE);
            } else {
                state = GestureState.ENTERFIRSTPASSWORD;
                mTvPrompt.setText(getResources().getString(R.string.lockscreen_input_new_code));
            }
        } else {
            setupTitleBar(getString(R.string.set_gesture_password));
            state = GestureState.ENTERFIRSTPASSWORD;
            mTvPrompt.setText(getResources().getString(R.string.lockpattern_recording_intro_header));
        }

        // Editor for the local user prefs, used later to write IS_USE_GESTURE_PASSWORD with
        // commit.
        editor = UserPrefsUtils.getLocalUserPrefs(this).edit();
    }

    /**
     * 设置 标题
     */
    private void setupTitleBar(String title) {
        // The right button gets the skip listener but starts hidden.
        mLlRight.setVisibility(View.GONE);
        mLlRight.setOnClickListener(new GestureChangeClickListener());
        mLlBack.setOnClickListener(new GestureChangeRejectListener());
        mTvTitle.setText(title);
        setTitle(title);
    }

    /**
     * 跳过当前步骤
     *
     * @param view
     */
    final void onSkipClick(View view) {
        // From AccountActivity, skip goes back there without touching any flags. Otherwise, when
        // launchIntent is null, gestures are switched off in both preference stores and the main
        // screen opens on MainActivity.currentTabIndex. finish runs in every case.
        if (AccountActivity.class.getSimpleName().equals(fromActivity)) {
            startActivity(new Intent(this, AccountActivity.class));
        } else if (launchIntent == null) {
            editor.putBoolean("IS_USE_GESTURE_PASSWORD", false).commit();
            PreferenceHelper.putBoolean(context, "useGuesture", false);
            Navigator.openMainActivity(this.context, MainActivity.currentTabIndex);
        }
        finish();
    }

    /**
     * 拒绝
     *
     * @param view
     */
    void onRejectClick(View view) {
        rejectGesture();
    }


    @Override
    public void onPrepareSupportNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareSupportNavigateUpTaskStack(builder);
    }

    @Override
    protected void setListeners() {
    }

    @OnClick(R.id.tv_gesture_no)
    public void onClick() {
        rejectGesture();
    }

    /**
     * 标题栏右侧按钮点击：跳过
     */
    class GestureChangeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            GestureChangeActivity.this.onSkipClick(view);
        }
    }

    /**
     * 返回按钮点击：拒绝
     */
    class GestureChangeRejectListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            GestureChangeActivity.this.onRejectClick(view);
        }

    }

    private void rejectGesture() {
        // A fresh GestureLock checks whether any password is stored; with none, useGuesture is
        // switched off, and an existing password leaves the flag as it is.
        GestureLock gestureLock = new GestureLock(this);
        if (!gestureLock.hasGesturePassword()) {
            PreferenceHelper.putBoolean(context, "useGuesture", false);
        }
        // Calls super.onBackPressed rather than onBackPressed, because this class overrides
        // onBackPressed to call rejectGesture and would otherwise recurse. The reject flag is
        // still written afterwards.
        super.onBackPressed();
        PreferenceHelper.putAccountBoolean(context, "reject_guesture", true);
    }

    protected LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        public void onPatternStart() {
            // Cancels a pending reset so it cannot clear the drawing the user has just started.
            mPatternView.removeCallbacks(resetPatternRunnable);
        }

        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

        }

        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {
                // A drawing of fewer than four cells, for example three, shows the too-short
                // prompt and is cleared after 2 s. state is unchanged, so the same step repeats.
                if (pattern.size() < 4) {
                    mTvPrompt.setText(getString(R.string.lockpattern_recording_incorrect_too_short));
                    mPatternView.postDelayed(resetPatternRunnable, 2000L);
                } else {

                    switch (state) {
                        case ENTEROLDPASSWORD:
                            // A correct old pattern moves to the new-pattern step and clears the
                            // view at once, with no delayed reset.
                            if (application.getGestureLock().checkPattern(pattern)) {
                                mPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                                state = GestureState.ENTERFIRSTPASSWORD;
                                mTvPrompt.setText(getResources().getString(R.string.lockscreen_input_new_code));
                                mPatternView.clearPattern();
                            } else {
                                mPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                                wrongAttemptCount++;
                                // Five tries are allowed. For example, the third wrong drawing
                                // gives left = 2 and the "2 more tries" toast, and the fifth gives
                                // left = 0.
                                int left = 5 - wrongAttemptCount;
                                // After the fifth failure left goes negative, so no toast is
                                // shown, but the delayed reset is still posted.
                                if (left >= 0) {
                                    if (left == 0) {
                                        showToast("您已输错5次手势密码，请重新登录");
                                        GestureLock gestureLock = new GestureLock(GestureChangeActivity.this);
                                        // The stored gesture is cleared and the session logged out
                                        // before every activity is finished, and login then opens
                                        // with this class as its origin.
                                        gestureLock.clearGesturePassword();
                                        UserSession.saveLoginStatus(false);
                                        UserSession.logout();

                                        ActivityStack.finishAllActivities();
                                        Navigator.openLoginRegisterFrom(context, GestureChangeActivity.class.getSimpleName());
                                    } else {
                                        showToast("手势密码错误,您还可以输入" + left + "次");
                                    }
                                }

                                mPatternView.postDelayed(resetPatternRunnable, 2000L);
                            }
                            break;
                        case ENTERFIRSTPASSWORD:
                            state = GestureState.ENTERSECONDPASSWORD;
                            // Any drawing of four or more cells is taken as the candidate; its
                            // validity is only judged by the confirmation step.
                            firstPattern = new ArrayList<>(pattern);
                            mTvPrompt.setText(getResources().getString(R.string.lockpattern_need_to_confirm));
                            mPatternView.clearPattern();
                            break;
                        case ENTERSECONDPASSWORD:
                            // ArrayList.equals compares element by element in order, so the same
                            // cells drawn in a different order do not match.
                            if (firstPattern.equals(pattern)) {
                                if (AccountActivity.class.getSimpleName().equals(fromActivity)) {
                                    mTvPrompt.setText(getString(R.string.lockpattern_pattern_modify_sucess));
                                } else {
                                    mTvPrompt.setText(getString(R.string.lockpattern_pattern_confirmed_sucess));
                                }
                                mPatternView.clearPattern();
                                // saveNewPattern calls finish, but finish only schedules the
                                // close, so the preference writes below still run.
                                saveNewPattern();

                                if (AccountActivity.class.getSimpleName().equals(fromActivity)) {
                                    editor.putBoolean("IS_USE_GESTURE_PASSWORD", true).commit();
                                    PreferenceHelper.putBoolean(context, "useGuesture", true);
                                    finish();
                                } else {
                                    // Outside the AccountActivity path, the flags are set and the
                                    // main screen opened only when launchIntent is null; otherwise
                                    // only the save happens.
                                    if (launchIntent == null) {
                                        editor.putBoolean("IS_USE_GESTURE_PASSWORD", true).commit();
                                        PreferenceHelper.putBoolean(context, "useGuesture", true);
                                        Navigator.openMainActivity(context);
                                    }
                                }
                            } else {
                                mTvPrompt.setText(getString(R.string.lockpattern_need_to_unlock_wrong));
                                // On a mismatch the flow returns to the first drawing, and
                                // firstPattern is overwritten by the next one.
                                state = GestureState.ENTERFIRSTPASSWORD;
                                mPatternView.postDelayed(resetPatternRunnable, 2000L);
                            }
                            break;
                        default:
                            mPatternView.clearPattern();
                            break;
                    }

                }
            }
        }

        public void onPatternCleared() {
            mPatternView.removeCallbacks(resetPatternRunnable);
        }
    };

    private void saveNewPattern() {
        // At this point firstPattern equals the confirming drawing. The toast wording depends on
        // whether the user came from AccountActivity.
        application.getGestureLock().saveLockPattern(firstPattern);
        if (AccountActivity.class.getSimpleName().equals(fromActivity)) {
            showToast(getString(R.string.lockpattern_pattern_modify_sucess));

        } else {
            showToast(getString(R.string.lockpattern_pattern_confirmed_sucess));
        }
        finish();
    }


    private void showToast(CharSequence msg) {
        // Created once and centred, and later calls only swap its text.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast
                    .LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through rejectGesture, so it has the same preference effects as the
        // back arrow and the "no" link.
        rejectGesture();
    }
}
