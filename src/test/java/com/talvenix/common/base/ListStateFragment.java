/*
 * A minimal StateFragment with an empty model and presenter that inflates a one-line platform
 * layout, keeps its text view as the content and switches to the loading state once its views
 * exist.
 */
package com.talvenix.common.base;

import android.view.View;

import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.common.mvpbase.presenter.BasePresenter;

/** A top-level StateFragment for StateFragmentTest (FragmentLauncher names fragments by canonical name). */
public class ListStateFragment extends StateFragment<ListStateFragment.ListPresenter, ListStateFragment.ListModel> {
    public static class ListModel implements Model {
    }

    public static class ListPresenter extends BasePresenter<ListModel, ListStateFragment> {
    }

    /**
     * Package-private so the test in the same package can read its visibility.
     */
    View content;

    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void initContentViews(View root) {
        content = root.findViewById(android.R.id.text1);
        // This is why the test finds the progress view visible and the content gone right after
        // launch.
        showLoading();
    }
}
