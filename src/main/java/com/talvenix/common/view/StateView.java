/*
 * A FrameLayout that switches its ordinary children against an overlay showing either a loading
 * animation or an error message. Every child added through addView is recorded as content, except
 * the overlay, which carries a marker tag. The overlay is inflated on the first showState call.
 * showProgress, showError and showContent all route through showState, which sets the overlay
 * parts' visibility, starts or stops the frame animation and shows or hides the content children.
 * The retry listener is stored so it can be attached once the overlay exists.
 */
package com.talvenix.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description: 状态View<br>
 */
public class StateView extends FrameLayout {
    /**
     * Holds the children treated as content; addView fills it, and setContentVisibility shows or
     * hides them as a group.
     */
    private List<View> contentViews = new ArrayList<>();
    private FrameLayout progressContainer;
    private FrameLayout stateContainer;
    private TextView errorText;
    private State state = State.CONTENT;
    private OnClickListener retryListener;
    private ImageView animImage;
    private AnimationDrawable animation;

    public StateView(final Context context) {
        super(context);
        setId(R.id.stateView);
    }

    public StateView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.stateView);
    }

    public StateView(final Context context, final AttributeSet attrs,
                     final int defStyle) {
        super(context, attrs, defStyle);
        setId(R.id.stateView);
    }

    /**
     * Builds the overlay from layout_state; the image in iv_anim must hold an AnimationDrawable or
     * the cast fails. A retry listener set earlier is attached here because errorText did not
     * exist before.
     */
    private void initViews() {
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_state, null);
        progressContainer = (FrameLayout) inflate.findViewById(R.id.flProgress);
        errorText = (TextView) inflate.findViewById(R.id.tvError);
        if (retryListener != null) {
            errorText.setOnClickListener(retryListener);
        }

        animImage = (ImageView) inflate.findViewById(R.id.iv_anim);
        stateContainer = (FrameLayout) inflate.findViewById(R.id.fl_stateview);

        animation = (AnimationDrawable) animImage.getDrawable();

        // The tag marks the overlay so the addView override keeps it out of contentViews.
        inflate.setTag("ProgressLayout.TAG_PROGRESS");
        addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(final View child, final int index,
                        final ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Both XML-inflated children and the overlay reach this overload; only children without
        // the marker tag count as content.
        if (child.getTag() == null || !child.getTag().equals("ProgressLayout.TAG_PROGRESS")) {
            contentViews.add(child);
        }
    }

    /**
     * 设置加载中视图
     *
     * @param progressView 进度条视图
     */
    public void setDefaultProgressView(final View progressView) {
        // progressContainer exists only after the first showState call, so this must come after
        // it.
        progressContainer.removeAllViews();
        progressContainer.addView(progressView);
    }

    /**
     * 设置加载中视图
     *
     * @param layout 进度条布局
     */
    public void setDefaultProgressView(final int layout) {
        setDefaultProgressView(LayoutInflater.from(getContext()).inflate(layout, null));
    }

    /**
     * 显示加载中视图
     */
    public void showProgress() {
        showState(State.PROGRESS, null, Collections.<Integer>emptyList());
    }

    /**
     * 显示错误信息
     *
     * @param errorText 错误信息
     */
    public void showError(final CharSequence errorText) {
        showState(State.ERROR, errorText, Collections.<Integer>emptyList());
    }

    /**
     * 显示内容
     */
    public void showContent() {
        showState(State.CONTENT, null, Collections.<Integer>emptyList());
    }

    /**
     * 显示状态视图
     *
     * @param visibleState      默认状态 progress or error or content
     * @param errorText         错误提示信息
     * @param idExcludeChildren 不隐藏的子视图 id
     */
    public void showState(final State visibleState,
                          final CharSequence errorText,
                          final List<Integer> idExcludeChildren) {
        // The overlay is created on first use, so a StateView that is never switched into a state
        // carries no extra views.
        if (this.errorText == null || progressContainer == null) {
            initViews();
        }
        // state is updated before the switch, so getState reports the requested state.
        state = visibleState;
        switch (visibleState) {
            case CONTENT:
                this.errorText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                setContentVisibility(true, idExcludeChildren);
                animation.stop();
                break;
            case PROGRESS:
                this.errorText.setVisibility(View.GONE);
                progressContainer.setVisibility(View.VISIBLE);
                animation.start();
                setContentVisibility(false, idExcludeChildren);
                break;
            case ERROR:
                // A null or empty message falls back to a fixed unknown-error text.
                if (TextUtils.isEmpty(errorText)) {
                    this.errorText.setText("未知错误");
                } else {
                    this.errorText.setText(errorText);
                }
                this.errorText.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.GONE);
                animation.stop();
                setContentVisibility(false, idExcludeChildren);
                break;
        }
    }

    /**
     * 获取当前状态视图
     *
     * @return 当前状态视图
     */
    public State getState() {
        return state;
    }

    /**
     * 设置错误图标
     *
     * @param drawableId drawable资源id
     */
    public void setErrorDrawable(final int drawableId) {
        // Before the overlay exists this does nothing, and unlike the retry listener the drawable
        // is not remembered.
        if (errorText != null) {
            errorText.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
        }
    }

    /**
     * 设置点击错误视图的监听器
     *
     * @param listener 点击错误视图的监听器
     */
    public void setOnRetryClickListener(final OnClickListener listener) {
        retryListener = listener;
        if (errorText != null) {
            errorText.setOnClickListener(retryListener);
        }
    }

    /**
     * 根据状态视图显示子视图
     *
     * @param show              是否显示
     * @param idExcludeChildren 不隐藏的子视图 id
     */
    private void setContentVisibility(final boolean show,
                                      final List<Integer> idExcludeChildren) {
        final Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500L);
        for (final View v : contentViews) {
            // Children whose id is in idExcludeChildren keep their current visibility in every
            // state; passing a toolbar's id keeps it on screen while progress shows.
            if (!idExcludeChildren.contains(v.getId())) {
                v.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 状态视图
     */
    public enum State {
        CONTENT,
        PROGRESS,
        ERROR
    }
}
