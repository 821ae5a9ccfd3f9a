package com.talvenix.common.mvpbase.presenter;

/**
 * Presenter 基类：持有 view 和 model，attach 后可用，detach 后清空
 *
 * @param <M> model
 * @param <V> view
 */
public class BasePresenter<M, V> {
    private V view;
    private M model;

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
        start();
    }

    public void detach() {
        view = null;
        model = null;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    /**
     * attach 之后调用，子类按需覆写
     */
    public void start() {
    }
}
