/*
 * Runs every screen through one fixed setup sequence in onCreate: fullscreen check, the subclass
 * layout, ButterKnife binding, navigation bar lookup, status bar setup, loading dialog creation,
 * then the subclass initViews and setListeners hooks. Back presses can be routed through an
 * optional listener that needs two presses within 1.5 seconds, with a Handler message resetting
 * the press counter. Class-membership lists in StoragePaths decide per subclass whether
 * fullscreen, the status bar mode and page-duration tracking apply. onDestroy undoes what setup
 * applied and reports how long the page existed.
 */
package com.talvenix.xzg.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.common.mvpbase.view.MvpBaseActivity;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.helper.StatusBarHelper;
import com.talvenix.xzg.listener.ConfirmListener;
import com.talvenix.xzg.manager.StoragePaths;
import com.talvenix.xzg.widget.LoadingDialog;

public abstract class BaseActivity<P extends BasePresenter, M extends Model> extends MvpBaseActivity<P, M> {

    // navigation bar 组件
    public LinearLayout mLlNavBar;
    public ImageView mIvBack;
    public TextView mTvTitle;
    public TextView mTxtRight;


    public LinearLayout mLlBack;
    public LinearLayout mLlRight;
    public ImageView mIvRight;
    public LinearLayout mllAscvHolder;
    /**
     * Paired with completedNetworkCount; a subclass sets the expected total before starting its
     * requests.
     */
    protected int pendingNetworkCount;  //总共要请求的网络数量 默认为0
    protected int completedNetworkCount; // 已经完成网络的请求数量
    protected TextView newNumText;// text显示新的数字
    private LoadingDialog loadingDialog; //加载dialog
    public Context context;// 上下文
    public SharedPreferences.Editor editor;
    /**
     * Presses counted since the last reset; only used when backPressListener is set.
     */
    private int backPressCount;
    private Handler handler;
    /**
     * When null, back presses go straight to the default behavior.
     */
    private ConfirmListener backPressListener;
    /**
     * Whatever applyStatusBarMode returned, handed back to restoreStatusBarMode in onDestroy.
     */
    private int savedStatusBarState;
    protected Intent intent;
    /**
     * Start of the page-duration measurement reported in onDestroy.
     */
    private long createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setLayout() runs before ButterKnife binding and the navigation lookup, so
        // they only find views from a layout already set by then. The loading dialog is created
        // after setLayout(), so setLayout() must not show it. initViews() runs before setListeners(), which
        // binds to what initViews() creates.
        super.onCreate(savedInstanceState);
        context = this;
        intent = getIntent();
        // Any message resets the counter; the delayed message posted in onBackPressed is what
        // closes the double-press window.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                backPressCount = 0;
            }
        };

        createTime = System.currentTimeMillis();

        // 判断是否需要全屏
        setFullScreenIfNeeded();
        // 设置布局
        setLayout();
        //整合 ButterKnife
        ButterKnife.bind(this);
        // 初始化 navigation bar
        initNavigationBar();
        // 设置 statusBar
        setupStatusBar();
        // 初始化加载 dialog
        initLoadingDialog();
        // 子类中的一系列初始化
        initViews();
        // 子类中绑定（可用 initViews 创建的对象）
        setListeners();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // 设置返回键响应
        if (backPressListener != null) {
            // Example: a first press calls onPositive and schedules a reset 1500 ms later; a
            // second press before then calls onNegative and leaves the screen; if the reset
            // arrives first, the next press counts as a first press again.
            backPressCount++;
            if (backPressCount == 1) {
                backPressListener.onPositive();
                handler.sendEmptyMessageDelayed(1, 1500);
            } else if (backPressCount == 2) {
                backPressListener.onNegative();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    // 是否需要全屏
    protected void setFullScreenIfNeeded() {
        // Runs before setLayout so the flag is in place before the content is attached.
        if (StoragePaths.fullScreenActivities.contains(getClass()) ) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 友盟统计 页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * 友盟统计 页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 隐藏多网络请求的进度框
     */
    public void hideMultiNetWorkDialog() {
        // The dialog closes only when the counts are exactly equal; with pending at 3, the third
        // call closes it and the first two do nothing visible.
        completedNetworkCount++;
        if (completedNetworkCount == pendingNetworkCount) {
            closeProgressDialog();
        }
    }

    /**
     * 初始化加载 dialog
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * 映射 statusBar
     */
    protected void setupStatusBar() {
        // Translucent status needs API 19 or later, so older devices keep the normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (StoragePaths.statusBarActivities.contains(getClass())) {
            savedStatusBarState = StatusBarHelper.applyStatusBarMode(this);
        }
    }

    /**
     * 映射 navigation_bar 中的控件
     */
    protected void initNavigationBar() {
        // Layouts without the navigation bar leave all the navigation fields null, so subclasses
        // must check before use.
        mLlNavBar = (LinearLayout) findViewById(R.id.navigation_bar);
        if (mLlNavBar != null) {
            mLlBack = (LinearLayout) findViewById(R.id.ll_back);
            // Routed through onBackPressed so the double-press rule also applies to the on-screen
            // back button.
            mLlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            mTvTitle = (TextView) findViewById(R.id.tv_title);

            mLlRight = (LinearLayout) findViewById(R.id.ll_nav_right);
            mIvRight = (ImageView) findViewById(R.id.iv_nav_right);
            newNumText = (TextView) findViewById(R.id.tv_new_num);
            mTxtRight = (TextView) findViewById(R.id.txt_nav_right);
            mIvBack = (ImageView) findViewById(R.id.iv_back);
            mllAscvHolder = (LinearLayout) findViewById(R.id.ll_ascv_holder);

        }
    }

    /**
     * 显示 加载动画
     */
    public void showProgressDialog() {
        loadingDialog.show();
    }

    /**
     * 关闭 加载动画
     */
    public void closeProgressDialog() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The animation is released only when the dialog is still showing at destruction.
        if (loadingDialog.isShowing()) {
            closeProgressDialog();
            loadingDialog.releaseAnimation();
        }
        if (handler != null) {
            // Drops a pending counter reset so nothing runs on this handler after the activity is
            // gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (StoragePaths.statusBarActivities.contains(getClass())) {
            StatusBarHelper.restoreStatusBarMode(this, savedStatusBarState);
        }
        if (StoragePaths.pageDurationActivities.contains(getClass())) {
            // The duration is in milliseconds, measured from the time onCreate ran.
            TrackingEvents.reportPageView(System.currentTimeMillis() - createTime, getTitle());
        }
        super.onDestroy();
    }


    /**
     * 设置布局（在 ButterKnife 绑定之前）
     */
    protected abstract void setLayout();

    /**
     * 一系列的初始化
     */
    protected abstract void initViews();

    /**
     *  子类中绑定
     */
    protected abstract void setListeners();



}
