/*
 * Hosts a three-tab home screen: the home web page and the mine page swap in one content area,
 * while tab 1 hands its header to the hold view factory. The first intent and each later one pass
 * through readIntent, which picks the tab, may show a token error and may open bank card linking.
 * Radio group changes flow into onTabChecked, which sets the static currentTabIndex read by the
 * title and the scroll handler. EventBus events refresh the unread badge, switch tabs or carry
 * download progress from another thread.
 */
package com.talvenix.xzg.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvenix.common.event.MessageEvent;
import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.common.util.FundUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.Navigator;
import com.talvenix.xzg.helper.UpdateChecker;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.mine.HoldViewFactory;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.base.WebFragment;
import com.talvenix.xzg.ui.buy.RelevanceBankCardActivity;
import com.talvenix.xzg.ui.news.NewsFragment;
import com.talvenix.xzg.ui.sidebar.SideBarActivity;
import com.talvenix.xzg.widget.RemindDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页(网页)、投资(由当前持仓卡片提供)、我的 三个标签
 */
public class MainActivity extends BaseActivity {

    /** 当前标签：0 首页，1 投资，2 我的 */
    public static int currentTabIndex;

    /**
     * The position in this array is the tab index used by currentTabIndex, the mainCheckIndex
     * extra and checkTab.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_invest, R.id.rb_mine};

    private RadioGroup tabGroup;
    private ProgressBar updateProgress;
    private TextView updateProgressText;
    private WebFragment homeFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;
    /** 下载进度(30018)，30019 时为 100 */
    private volatile int downloadProgress = -1;
    private String from;
    private String successRegisterKey;
    private String leadToBuy;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void setListeners() {
        readIntent();
    }

    /**
     * 读取启动的 intent：首次创建和 onNewIntent 都走这里
     */
    private void readIntent() {
        from = intent.getStringExtra("from");
        successRegisterKey = intent.getStringExtra("successRegisterKey");
        leadToBuy = intent.getStringExtra("leadtoLoginRegister");
        // A missing or out-of-range index falls back to tab 0; for example, both -1 and 3 open the
        // home tab.
        int index = intent.getIntExtra("mainCheckIndex", -1);
        checkTab(index >= 0 && index < TAB_IDS.length ? index : 0);
        showUnreadCount();

        String tokenError = intent.getStringExtra("tokenError");
        if (!StringUtils.isEmpty(tokenError)) {
            new RemindDialog.RemindDialogBuilder(this)
                    .setContent(tokenError)
                    .setSubmitText(getString(R.string.sure))
                    .useSingleButton()
                    .showDialog();
        }
        // 注册成功页的"关联银行卡"
        if (!StringUtils.isEmpty(successRegisterKey)) {
            startActivity(new Intent(this, RelevanceBankCardActivity.class).putExtra("successRegisterKey", successRegisterKey));
        }
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Both the activity's intent and the inherited intent field are replaced, because
        // readIntent reads the field and would otherwise see the old extras.
        setIntent(newIntent);
        intent = newIntent;
        readIntent();
    }

    @Override
    protected void initViews() {
        mIvBack.setImageResource(R.mipmap.topbar_ico_menu);
        mLlBack.setOnClickListener(v -> startActivity(new Intent(this, SideBarActivity.class)));
        mTxtRight.setText("消息");
        mLlRight.setOnClickListener(MainActivityButtonClickListener.create(this));
        updateProgress = (ProgressBar) findViewById(R.id.pb_update);
        updateProgressText = (TextView) findViewById(R.id.tv_update_progress);

        homeFragment = WebFragment.newInstance(HTTPUrl.XUEZHANGGUI);
        homeFragment.setOnScrollerListener(MainActivityScrollListener.create(this));
        mineFragment = new MineFragment();

        tabGroup = (RadioGroup) findViewById(R.id.rg_tabs);
        tabGroup.setOnCheckedChangeListener(MainActivityCheckedChangeListener.create(this));
        EventBus.getDefault().register(this);
        UpdateChecker.checkUpdate(this, false);
    }

    private void checkTab(int index) {
        // RadioGroup.check on the id that is already checked does not fire the change listener, so
        // the handler is called directly to refresh the title and the content.
        if (tabGroup.getCheckedRadioButtonId() == TAB_IDS[index]) {
            onTabChecked(tabGroup, TAB_IDS[index]);
        } else {
            tabGroup.check(TAB_IDS[index]);
        }
    }

    final void onTabChecked(RadioGroup group, int checkedId) {
        // If checkedId matches no tab, currentTabIndex keeps its previous value and every tab is
        // painted gray.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                currentTabIndex = i;
            }
            ((TextView) group.findViewById(TAB_IDS[i])).setTextColor(TAB_IDS[i] == checkedId
                    ? getResources().getColor(R.color.dab96b) : 0xFF666666);
        }
        mTvTitle.setText(FundUtils.getTabName(currentTabIndex));
        if (currentTabIndex == 0) {
            switchFragment(homeFragment);
        } else if (currentTabIndex == 1) {
            // Tab 1 changes no fragment here, so currentFragment stays as it was.
            HoldViewFactory.selectHoldView().showMainHeader(this);
        } else {
            switchFragment(mineFragment);
        }
    }

    /**
     * 在内容区显示 fragment，先前的只隐藏
     */
    public void switchFragment(Fragment fragment) {
        // Passing null or the fragment already shown does nothing.
        if (fragment == null || fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding instead of removing keeps each fragment's views and state, so switching back only
        // shows it again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitAllowingStateLoss does not throw when the state has already been saved; the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        if (fragment == mineFragment) {
            // Commits run later, so this forces the commit through first, so that the mine page's
            // views exist before its message button is bound.
            getSupportFragmentManager().executePendingTransactions();
            bindMineMessages();
        }
    }

    /**
     * 我的页的消息按钮由本页打开消息中心；它的视图在页面启动后才建好
     */
    private void bindMineMessages() {
        // Until the mine page has built its views the button is null and binding is skipped;
        // onStart and switchFragment try again.
        if (mineFragment.messageView != null) {
            mineFragment.messageView.setOnClickListener(MainActivityClickListener.create(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindMineMessages();
    }

    final void onMessagesClick(View view) {
        openMessages(view);
    }

    /**
     * 选择消息类别（系统公告、资讯信息、交易信息）后打开消息中心
     */
    final void openMessages(View view) {
        final String[] bizTypes = {"notify", "news", "trade"};
        String[] names = new String[bizTypes.length];
        for (int i = 0; i < bizTypes.length; i++) {
            names[i] = FundUtils.getMessageCategoryName(bizTypes[i]);
        }
        // which is a position in names, and names lines up with bizTypes, so it selects the
        // matching category.
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putString("bizType", bizTypes[which]);
            FragmentLauncher.startFragment(this, NewsFragment.class, bundle);
        }).show();
    }

    /**
     * 首页网页滚动时标题栏渐显；height 为网页高度
     */
    final void onScrollChanged(int l, int t, int oldl, int height) {
        // Alpha is 255 times t/height, capped at 1: t = 300 with height = 600 gives 127, and t =
        // 900 gives 255. The check skips a zero height, and mutate keeps the change off other
        // users of the same drawable.
        if (currentTabIndex == 0 && height > 0) {
            mLlNavBar.getBackground().mutate().setAlpha((int) (255 * Math.min(1f, t / (float) height)));
        }
    }

    final void updateProgressView() {
        // Read once so the visibility and the text agree: 45 shows the bar with 45%, while -1 or
        // 100 hide both views.
        int progress = downloadProgress;
        boolean downloading = progress >= 0 && progress < 100;
        updateProgress.setVisibility(downloading ? View.VISIBLE : View.GONE);
        updateProgressText.setVisibility(downloading ? View.VISIBLE : View.GONE);
        if (downloading) {
            updateProgress.setProgress(progress);
            updateProgressText.setText("正在下载新版本 " + progress + "%");
        }
    }

    private void showUnreadCount() {
        int count = UserSession.getUserInfo().getUnreadcount();
        newNumText.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show a placeholder instead of the number, and zero hides the badge.
        newNumText.setText(count > 99 ? "···" : String.valueOf(count));
        if (mineFragment.messageView != null) {
            Navigator.updateUnreadBadge(mineFragment, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes not listed are ignored; each MessageEvent also reaches onDownloadEvent.
        switch (event.code) {
            case 30007:
                showUnreadCount();
                break;
            case 30027:
                checkTab(event.value);
                break;
            default:
                break;
        }
    }

    /**
     * 下载进度来自下载线程，界面在主线程更新
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDownloadEvent(MessageEvent event) {
        // POSTING runs this on the sender's thread, so the value goes into the volatile field and
        // the views are updated by a runnable on the UI thread.
        if (event.code == 30018 || event.code == 30019) {
            downloadProgress = event.code == 30019 ? 100 : event.value;
            runOnUiThread(MainActivityRunnable.create(this));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches the activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
