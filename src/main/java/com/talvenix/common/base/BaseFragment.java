/*
 * Base Fragment that builds its screen in code and wires an optional presenter. On the first
 * attach, onAttach reads the subclass's two type arguments and creates the presenter and model by
 * reflection. On every attach it attaches the presenter to this fragment and the model, and
 * onDetach detaches it. onCreateView stacks a 48dp title bar over a content frame holding
 * getLayoutId's layout, after which onViewCreated binds ButterKnife fields and calls
 * initContentViews.
 */
package com.talvenix.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.common.mvpbase.presenter.BasePresenter;
import com.talvenix.common.mvpbase.view.MvpBaseActivity;

import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Fragment 基类：标题栏 + 内容区（getLayoutId 的布局）。presenter 和 model 按子类的泛型参数创建，
 * presenter 以本 Fragment 为 view。initContentViews 在 onCreateView 返回之后调用。
 *
 * @param <P> presenter
 * @param <M> model
 */
public abstract class BaseFragment<P, M> extends Fragment {
    /** 在 createView 之前设为 false 可隐藏标题栏 */
    protected boolean titleBarVisible = true;
    protected ImageView backIcon;
    /**
     * Filled by createView; StateFragment moves its children into a StateView.
     */
    protected ViewGroup contentRoot;
    /**
     * Set in buildTitleBar; it starts GONE, and so does the unread badge inside it.
     */
    public View messageView;
    public TextView unreadCountView;
    /** 标题栏，子类可往里加视图 */
    protected LinearLayout titleBar;
    protected TextView titleView;
    private P presenter;
    /**
     * Package-private so StateFragment.getModel can return it; null until onAttach finds two class
     * type arguments.
     */
    M model;

    public int getLayoutId() {
        return 0;
    }

    public void initContentViews(View root) {
    }

    public String getTitle() {
        return null;
    }

    /**
     * 页面标题（也用作统计的页面名）
     */
    public String getPageName() {
        return null;
    }

    /**
     * 加载完成的回调，子类按需覆写
     */
    public void onLoadComplete() {
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * True only while attached to an activity that is not finishing; useful before touching views
     * from a late callback.
     */
    public boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && isAdded();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        Type[] args = MvpBaseActivity.typeArguments(getClass());
        // 原始类型的子类不创建 presenter
        if (presenter == null && args != null && args.length == 2 && args[0] instanceof Class && args[1] instanceof Class) {
            presenter = (P) MvpBaseActivity.instantiate(args[0]);
            model = (M) MvpBaseActivity.instantiate(args[1]);
        }
        // Runs on every onAttach, pairing with detach in onDetach; a presenter that is not a
        // BasePresenter is kept but never attached.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attach(this, model);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here because the view tree is complete only now; initContentViews follows
        // so subclasses find their ButterKnife fields set.
        ButterKnife.bind(this, view);
        initContentViews(view);
    }

    /**
     * 竖直排列的标题栏和内容区
     */
    protected View createView(ViewGroup container) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buildTitleBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        contentRoot = new FrameLayout(context);
        // Height 0 with weight 1 lets the content frame take all the height left under the title
        // bar.
        root.addView(contentRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, contentRoot, true);
        }
        return root;
    }

    private View buildTitleBar(Context context) {
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.WHITE);
        // titleBarVisible is read here once per view creation, so changing it later does not hide
        // an existing bar.
        titleBar.setVisibility(titleBarVisible ? View.VISIBLE : View.GONE);

        backIcon = new ImageView(context);
        backIcon.setScaleType(ImageView.ScaleType.CENTER);
        titleBar.addView(backIcon, new LinearLayout.LayoutParams(dp(48), dp(48)));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#333333"));
        // getTitle wins; when it returns null the page name is shown, and if both are null the
        // title is empty.
        String title = getTitle() != null ? getTitle() : getPageName();
        titleView.setText(title);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        FrameLayout message = new FrameLayout(context);
        message.setVisibility(View.GONE);
        TextView messageLabel = new TextView(context);
        messageLabel.setText("消息");
        messageLabel.setTextColor(Color.parseColor("#333333"));
        message.addView(messageLabel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        unreadCountView = new TextView(context);
        unreadCountView.setTextSize(10);
        unreadCountView.setTextColor(Color.WHITE);
        unreadCountView.setBackgroundColor(Color.parseColor("#f36635"));
        unreadCountView.setVisibility(View.GONE);
        message.addView(unreadCountView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        messageView = message;
        titleBar.addView(message, new LinearLayout.LayoutParams(dp(48), dp(48)));
        return titleBar;
    }

    protected int dp(float value) {
        // Adds 0.5 before truncating to round to the nearest pixel: at density 1.5, 13dp gives
        // 19.5 + 0.5 = 20 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detach();
        }
    }
}
