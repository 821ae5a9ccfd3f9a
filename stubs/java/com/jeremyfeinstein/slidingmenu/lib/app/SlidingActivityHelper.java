// Stand-in for the SlidingMenu library's activity helper (SlidingActivityHelper): after onCreate it
// puts the activity's content view (or, with the sliding action bar on, the whole window content)
// into a SlidingMenu together with the behind (menu) view, keeps whether the menu was open across a
// restart, and closes an open menu on Back.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
    private static final String KEY_MENU_OPEN = "SlidingActivityHelper.open";

    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View aboveView;
    private View behindView;
    private boolean slidingActionBarEnabled;
    private boolean openOnStart;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
        openOnStart = savedInstanceState != null && savedInstanceState.getBoolean(KEY_MENU_OPEN);
    }

    /** Without a behind view the activity stays as it is. */
    public void onPostCreate(Bundle savedInstanceState) {
        if (behindView == null || slidingMenu.getParent() != null) {
            return;
        }
        View wrapped = aboveView;
        if (slidingActionBarEnabled || wrapped == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            wrapped = decor.getChildAt(0);
        }
        if (wrapped == null || !(wrapped.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) wrapped.getParent();
        ViewGroup.LayoutParams params = wrapped.getLayoutParams();
        int index = parent.indexOfChild(wrapped);
        parent.removeView(wrapped);
        slidingMenu.setContent(wrapped);
        parent.addView(slidingMenu, index, params);
        if (openOnStart) {
            slidingMenu.showMenu();
        }
    }

    public View findViewById(int id) {
        return behindView != null ? behindView.findViewById(id) : null;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_OPEN, slidingMenu.isMenuShowing());
    }

    public void registerAboveContentView(View view, ViewGroup.LayoutParams params) {
        aboveView = view;
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
        behindView = view;
        slidingMenu.setMenu(view, params);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void toggle() {
        slidingMenu.toggle();
    }

    public void showContent() {
        slidingMenu.showContent();
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    public void showSecondaryMenu() {
        slidingMenu.showSecondaryMenu();
    }

    public void setSlidingActionBarEnabled(boolean enabled) {
        slidingActionBarEnabled = enabled;
    }

    /** Back closes an open menu and is consumed; other keys are left to the activity. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }
}
