/*
 * Shows five onboarding pages in a ViewPager, each with staged entrance animations and a row of
 * indicator dots. The guide may be skipped straight to the main screen. setLayout registers for
 * push and then either asks for the gesture lock or calls checkVersionAndFinish. That method skips
 * the guide when the stored version matches the installed one and otherwise stores the new
 * version. initViews builds every page and its AnimationSetBean, and sets the page-5 widgets that
 * setListeners and onCreate depend on, so it must run before both. Page changes go through
 * onPageSelected. It reports time spent on the previous page to TrackingEvents and calls showPage,
 * which plays each page's animation once and moves the lit dot.
 */
package com.talvenix.xzg.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.talvenix.common.AppConfig;
import com.talvenix.common.pager.PageAdapter;
import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AnimationBean;
import com.talvenix.xzg.bean.AnimationSetBean;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.AnimationActivity;
import com.talvenix.xzg.ui.user.settings.CheckGuestActivity;
import com.talvenix.xzg.ui.user.settings.DebugLog;
import com.talvenix.xzg.widget.QuickSettleInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class LeadActivity extends AnimationActivity {
    @Bind(R.id.vp_lead)
    ViewPager mVpLead;
    @Bind(R.id.dot_container)
    LinearLayout mDotContainer;
    private List<View> pageViews;
    private List<AnimationSetBean> pageAnimations;
    /**
     * Base delay in milliseconds before a page's first animation starts. stepDelay spaces later
     * elements.
     */
    private final int shortDelay = 200;
    private final int stepDelay = 500;
    /**
     * -1 means no page has been shown yet. showPage and onPageSelected both treat it as having no
     * previous page.
     */
    private int currentPage = -1;
    private Button startButton;
    private TextView experienceText;
    private FrameLayout nextButtonLayout;
    /**
     * Time the current page appeared. It is used to report seconds spent on a page.
     */
    private long pageStartTime;
    private LinearLayout.LayoutParams dotLayoutParams;
    /**
     * Indexed by page position. Its five entries match the five pages.
     */
    private final String[] pageNames = {"引导页A", "引导页B", "引导页C", "引导页D", "引导页E"};
    /**
     * Set to true once a page's animation has played, so a revisit does not replay it.
     */
    private boolean[] pageAnimated = new boolean[5];
    private SpannableString experienceLabel;
    /**
     * These three arrays have four entries each, for pages 0 to 3. Page 4 builds its content from
     * its own layout.
     */
    private int[] topImages = {R.mipmap.one_year, R.mipmap.five_year, R.mipmap.ten_year, R.mipmap.twenty_year};
    private int[] bottomImages = {R.mipmap.people1, R.mipmap.house2, R.mipmap.people3, R.mipmap.people4};
    private int[] backgroundImages = {R.mipmap.lead_bg1, R.mipmap.lead_bg2, R.mipmap.lead_bg3, R.mipmap.lead_bg4};
    /**
     * Pages 0 to 3 share one layout, and page 4 uses its own.
     */
    private int[] pageLayouts = {R.layout.leadview_page1, R.layout.leadview_page1, R.layout.leadview_page1,
            R.layout.leadview_page1, R.layout.leadview_page5};
    /**
     * Filled in initViews, one span per entry of R.array.lead_labels_bottom, and read by buildPage
     * for pages 0 to 3.
     */
    private CharSequence[] bottomLabels = new CharSequence[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("引导页");
        // pageViews and dotLayoutParams are set only in initViews, so initViews must have run before
        // this point.
        mVpLead.setAdapter(new PageAdapter(pageViews));
        // Creates one gray dot per page. showPage(0) then lights the first dot.
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView dot = new ImageView(context);
            dot.setLayoutParams(dotLayoutParams);
            dot.setImageResource(R.mipmap.gray_dot);
            mDotContainer.addView(dot);
        }
        showPage(0);
        // Timing starts on the first page. The opening report carries 0 seconds because no page
        // preceded it.
        pageStartTime = System.currentTimeMillis();
        TrackingEvents.reportOnboarding("薛掌柜", pageNames[0], 0.f);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_lead);
        // Only a successful registration is acted on, by caching the token.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // The push token is stored under "XgToken", where DeviceInfoService and the login
                // screens read it. Registration failure is ignored.
                PreferenceHelper.putString(LeadActivity.this, "XgToken", data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
            }
        });
        // The gesture check runs only when all three hold: the user is logged in, the gesture lock
        // is enabled and the "useGuesture" preference is set.
        if (UserSession.checkLoginStatus()
                && TApplication.getInstance().getGestureLock().isEnabled()
                && PreferenceHelper.getBoolean(context, "useGuesture")) {
            //先验证手势密码，成功再检查版本
            Intent intent = new Intent(context, CheckGuestActivity.class);
            // Request code 1 is matched in onActivityResult to continue with the version check.
            startActivityForResult(intent, 1);
        } else {
            checkVersionAndFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the gesture screen proceeds. Any other result leaves the guide on
        // screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            checkVersionAndFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查应用版本号，没有变化直接跳转并关闭引导页，有变化则更新版本号
     */
    private void checkVersionAndFinish() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            String oldVersion = PreferenceHelper.getString(context, "version");
            // A matching version means the guide was already shown for this install, so the
            // activity jumps to the main screen and closes.
            if (oldVersion.equals(info.versionName)) {
                Navigator.openMainActivity(context);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            } else {
                // A new or changed version is stored and the guide stays visible, so the next
                // launch of the same version skips it.
                PreferenceHelper.putString(context, "version", info.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListeners() {
        // startButton and experienceText exist only after buildPage(4), so setListeners must run after
        // initViews. The handlers are crossed relative to their names.
        startButton.setOnClickListener(this::onExperienceClick);
        experienceText.setOnClickListener(this::onStartClick);
        mVpLead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                DebugLog.log("pageSelected : " + position);
                // The first selection has no previous page to report.
                if (currentPage != -1) {
                    // Reports the previous page, the new page and the seconds between them. For
                    // example, 2.5 seconds on page A before swiping to B reports A, B and 2.5.
                    TrackingEvents.reportOnboarding(pageNames[currentPage], pageNames[position],
                            (System.currentTimeMillis() - pageStartTime) / 1000.f);
                }
                pageStartTime = System.currentTimeMillis();
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always finishes the guide. A logged-in user goes to the main screen, and any other user goes
     * to login or registration, tagged with this class's simple name.
     */
    private void onExperienceClick(View view) {
        if (UserSession.checkLoginStatus()) {
            //已登录，进入主页
            Navigator.openMainActivity(context);
        } else {
            Navigator.openLoginRegisterFrom(context, LeadActivity.class.getSimpleName());
        }
        finish();
    }

    void onStartClick(View view) {
        // Reports the leave from the current page under the "注册/登录" label, then opens the main
        // screen with a fade and finishes.
        TrackingEvents.reportOnboarding(pageNames[currentPage], "注册/登录",
                (System.currentTimeMillis() - pageStartTime) / 1000.f);
        Navigator.openMainActivity(context);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    private void showPage(int position) {
        // A first visit plays the page's animation set. On a later visit, the center image of page
        // 0 and the white background of page 4 are hidden instead; those are the views animated
        // across or over the page.
        if (!pageAnimated[position]) {
            pageAnimated[position] = true;
            pageAnimations.get(position).play();
        } else {
            if (position == 0) {
                pageViews.get(position).findViewById(R.id.iv_center).setVisibility(View.GONE);
            }
            if (position == 4) {
                pageViews.get(position).findViewById(R.id.iv_bg_white).setVisibility(View.GONE);
            }
        }
        // With five pages, the dots are hidden only on page 4.
        if (position == pageViews.size() - 1) {
            mDotContainer.setVisibility(View.GONE);
        } else {
            mDotContainer.setVisibility(View.VISIBLE);
        }
        // Switching pages turns the old dot back to gray, unless there was none, and lights the
        // new one.
        if (currentPage != position) {
            if (currentPage != -1) {
                ((ImageView) mDotContainer.getChildAt(currentPage))
                        .setImageResource(R.mipmap.gray_dot);
            }
            ((ImageView) mDotContainer.getChildAt(position))
                    .setImageResource(R.mipmap.light_dot);
            currentPage = position;
        }
    }

    @Override
    protected void initViews() {
        pageViews = new ArrayList<>();
        pageAnimations = new ArrayList<>();
        //加粗引导页底部文字
        String[] bottomlabelText = getResources().getStringArray(R.array.lead_labels_bottom);
        // Bolds each label up to its first line break. For "Plan ahead\nsave more", characters 0
        // to 10 become bold.
        for (int i = 0; i < bottomlabelText.length; i++) {
            String text = bottomlabelText[i];
            SpannableString ss = new SpannableString(text);
            String[] array = text.split("\\n");
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, array[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomLabels[i] = ss;
        }

        //加粗引导页五文字
        String experienceText = getString(R.string.lead_label5);
        experienceLabel = new SpannableString(experienceText);
        // Bolds and blackens the first 3 and the last 7 characters. The string therefore needs at
        // least 7 characters, or setSpan receives a negative start.
        experienceLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        experienceLabel.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        experienceLabel.setSpan(new StyleSpan(Typeface.BOLD), experienceText.length() - 7,
                experienceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        experienceLabel.setSpan(new ForegroundColorSpan(Color.BLACK), experienceText.length() - 7,
                experienceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Builds the pages in order, so list indexes match page positions. Building page 4 also
        // sets startButton, experienceText and nextButtonLayout.
        for (int i = 0; i < 5; i++) {
            buildPage(i);
        }

        dotLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot gets a 6 dp margin on the left and right and 40 dp below.
        dotLayoutParams.setMargins(DensityUtils.dipToPx(context, 6), 0,
                DensityUtils.dipToPx(context, 6), DensityUtils.dipToPx(context, 40));
        // Placed after the loop because nextButtonLayout only exists once page 4 is built.
        if (UserSession.checkLoginStatus()) {
            //已登录，隐藏下一步
            nextButtonLayout.setVisibility(View.GONE);
            startButton.setText(getString(R.string.immediately_experience));
        }
    }

    /**
     * 创建引导页的各页面
     *
     * @param position 引导页数
     */
    private void buildPage(int position) {
        // Inflated against the ViewPager for layout parameters but not attached. The PageAdapter
        // adds the page later.
        View page = getLayoutInflater().inflate(pageLayouts[position], mVpLead, false);
        AnimationSetBean animationSet = new AnimationSetBean();
        if (position != 4) {
            TextView topLabel = (TextView) page.findViewById(R.id.tv_label1),
                    bottomLabel = (TextView) page.findViewById(R.id.tv_label2);
            ImageView topImage = (ImageView) page.findViewById(R.id.iv_top),
                    bottomImage = (ImageView) page.findViewById(R.id.iv_bottom),
                    backgroundImage = (ImageView) page.findViewById(R.id.iv_bg);
            //各元素依次渐现
            animationSet.addAnimationBean(new AnimationBean(topImage, R.anim.alpha_translate, shortDelay));
            animationSet.addAnimationBean(new AnimationBean(topLabel, R.anim.fade_in, shortDelay + 500));
            int step = 1;
            // Page 0 inserts its center image at 1200 and shifts the later steps by one. Its
            // bottom image comes at 1700, and its background and label at 2200.
            if (position == 0) {
                animationSet.addAnimationBean(new AnimationBean(
                        (ImageView) page.findViewById(R.id.iv_center),
                        R.anim.horizantal_through, shortDelay + 1000, new QuickSettleInterpolator()));
                step++;
            }
            step++;
            animationSet.addAnimationBean(new AnimationBean(
                    bottomImage, R.anim.alpha_translate, shortDelay + stepDelay * step));
            step++;
            animationSet.addAnimationBean(new AnimationBean(
                    backgroundImage, R.anim.fade_in, shortDelay + stepDelay * step));
            animationSet.addAnimationBean(new AnimationBean(
                    bottomLabel, R.anim.fade_in, shortDelay + stepDelay * step));
            // Top labels come from R.array.lead_labels by position, so the array needs at least
            // four entries.
            String[] topLabelText = getResources().getStringArray(R.array.lead_labels);
            topLabel.setText(topLabelText[position]);
            bottomLabel.setText(bottomLabels[position]);
            topImage.setImageResource(topImages[position]);
            bottomImage.setImageResource(bottomImages[position]);
            backgroundImage.setImageResource(backgroundImages[position]);
            // Page 1 adds two more images on either side of the bottom, both starting at a fixed
            // 1600 ms.
            if (position == 1) {
                ImageView bottomLeftImage = (ImageView) page.findViewById(R.id.iv_bottom_left),
                        bottomRightImage = (ImageView) page.findViewById(R.id.iv_bottom_right);
                bottomLeftImage.setImageResource(R.mipmap.house1);
                bottomRightImage.setImageResource(R.mipmap.house3);
                animationSet.addAnimationBean(new AnimationBean(
                        bottomLeftImage, R.anim.alpha_translate, 1600L));
                animationSet.addAnimationBean(new AnimationBean(
                        bottomRightImage, R.anim.alpha_translate, 1600L));
            }
        } else {
            // These views are kept in fields because setListeners and initViews configure them
            // after the pages are built.
            startButton = (Button) page.findViewById(R.id.btn_start);
            experienceText = (TextView) page.findViewById(R.id.tv_experience);
            nextButtonLayout = (FrameLayout) page.findViewById(R.id.fm_next);
            TextView topLabel = (TextView) page.findViewById(R.id.tv_label1);
            ImageView bottomImage = (ImageView) page.findViewById(R.id.iv_bottom),
                    bgWhiteImage = (ImageView) page.findViewById(R.id.iv_bg_white);
            LinearLayout bottomLayout = (LinearLayout) page.findViewById(R.id.ll_bottom);
            topLabel.setText(experienceLabel);
            // Delays on page 4: label at 200 ms, bottom image and white-background pull-open at
            // 700 ms, bottom layout at 1200 ms.
            animationSet.addAnimationBean(new AnimationBean(topLabel, R.anim.fade_in, shortDelay));
            animationSet.addAnimationBean(new AnimationBean(
                    bottomImage, R.anim.alpha_translate, shortDelay + stepDelay));
            animationSet.addAnimationBean(new AnimationBean(
                    bgWhiteImage, R.anim.pull_open, shortDelay + stepDelay, null, 0));
            animationSet.addAnimationBean(new AnimationBean(
                    bottomLayout, R.anim.fade_in, shortDelay + 2 * stepDelay));
        }
        // The animation set and the page are appended together, so showPage can index both lists
        // by position.
        pageAnimations.add(animationSet);
        pageViews.add(page);
    }
}
