/*
 * Fragment base that wraps BaseFragment's content in a StateView, so one area can switch between
 * the content, a progress view and messages. createView lets the parent build the screen and moves
 * the inflated content into the StateView. It then gives the back button its action and adds a
 * right text and a right icon to the title bar. The show methods forward to the StateView and need
 * createView to have run.
 */
package com.talvenix.common.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.common.R;
import com.talvenix.common.view.StateView;

/**
 * 内容外包一层 StateView 的 Fragment：内容、加载中、空、出错几种状态
 */
public abstract class StateFragment<P, M> extends BaseFragment<P, M> {
    protected ImageView rightIcon;
    protected TextView rightText;
    /** 右侧图标的容器，默认隐藏 */
    protected View newsContainer;
    private StateView stateView;

    @Override
    protected View createView(ViewGroup container) {
        View root = super.createView(container);
        Context context = getActivity();
        stateView = new StateView(context);
        // Removes index 0 before adding that child to stateView, because a view that still has a
        // parent cannot be added elsewhere; when the frame is empty, stateView becomes its only
        // child.
        while (contentRoot.getChildCount() > 0) {
            View child = contentRoot.getChildAt(0);
            contentRoot.removeViewAt(0);
            stateView.addView(child, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        contentRoot.addView(stateView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs after super.createView, so titleBar and backIcon exist; the new views go after the
        // message view at the end of the bar.
        setupTitleBar(titleBar);
        return root;
    }

    /**
     * 返回键和右侧的文字、图标
     */
    protected void setupTitleBar(View bar) {
        Context context = bar.getContext();
        // INVISIBLE rather than GONE keeps the 48dp slot, so the title stays in the same place
        // with or without the button.
        backIcon.setVisibility(hasBackButton() ? View.VISIBLE : View.INVISIBLE);
        backIcon.setImageResource(android.R.drawable.ic_menu_revert);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(dp(12), 0, dp(12), 0);
        rightText.setVisibility(View.GONE);
        ((LinearLayout) bar).addView(rightText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout news = new FrameLayout(context);
        rightIcon = new ImageView(context);
        rightIcon.setScaleType(ImageView.ScaleType.CENTER);
        news.addView(rightIcon, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        news.setVisibility(View.GONE);
        newsContainer = news;
        ((LinearLayout) bar).addView(news, new LinearLayout.LayoutParams(dp(48), dp(48)));
    }

    public boolean hasBackButton() {
        return true;
    }

    /**
     * Gives subclasses the model created in onAttach; null when none was created.
     */
    protected M getModel() {
        return model;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void showContent() {
        stateView.showContent();
    }

    public void showLoading() {
        stateView.showProgress();
    }

    public void showEmpty() {
        stateView.showError("暂无数据");
    }

    public void showEmptyMessage(String message) {
        stateView.showError(message);
    }

    public void showNetworkError() {
        stateView.showError("网络连接失败，请检查网络");
    }

    public void showNoticeDefault() {
        stateView.showError(getString(R.string.load_failed));
    }
}
