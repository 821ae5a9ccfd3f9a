/*
 * Hands the index that a CstView reports on touch to MainFragment.reportChartPoint, so the
 * fragment can react to the chart point chosen.
 */
package com.talvenix.xzg.ui.account.property;

import com.talvenix.xzg.widget.CstView;

final class MainFragmentProgressListener implements CstView.OnTouchIndexListener {

    private final MainFragment fragment;

    private MainFragmentProgressListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so each instance comes from here, bound to one fragment.
     */
    public static CstView.OnTouchIndexListener create(MainFragment fragment) {
        return new MainFragmentProgressListener(fragment);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.reportChartPoint(index);
    }
}
