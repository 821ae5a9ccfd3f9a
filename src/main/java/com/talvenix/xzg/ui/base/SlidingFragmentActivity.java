/*
 * Adds a SlidingMenu to an AppCompat activity by delegating to SlidingActivityHelper at each
 * lifecycle step. onCreate creates the helper, onPostCreate lets it attach the menu, and
 * onSaveInstanceState stores its state. Every setContentView overload ends in
 * registerAboveContentView, so the helper knows the main content. setBehindContentView hands the
 * menu content to the helper alone. During inflation, FrameLayout, LinearLayout and RelativeLayout
 * tags are replaced with their AutoLayout counterparts.
 */
package com.talvenix.xzg.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public abstract class SlidingFragmentActivity extends AppCompatActivity
{
    private com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper slidingMenuHelper;

    /**
     * 初始化SlidingMenu
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The helper is created right after super.onCreate; the delegating methods below all
        // dereference it, so none of them may run before this line.
        this.slidingMenuHelper = new com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper(this);
        this.slidingMenuHelper.onCreate(savedInstanceState);
    }

    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        this.slidingMenuHelper.onPostCreate(savedInstanceState);
    }

    public View findViewById(int id)
    {
        View v = super.findViewById(id);
        // Falls back to the helper so that views inside the menu layout can be found by id when
        // the content view lacks them.
        return v != null ? v : this.slidingMenuHelper.findViewById(id);
    }

    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        this.slidingMenuHelper.onSaveInstanceState(outState);
    }

    public void setContentView(int id)
    {
        // Inflated with no parent; the single-view overload then gives it MATCH_PARENT width and
        // height.
        this.setContentView(this.getLayoutInflater().inflate(id, null));
    }

    public void setContentView(View v)
    {
        this.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View v, ViewGroup.LayoutParams params)
    {
        // The view goes into the activity and is also registered with the helper, which places it
        // above the menu.
        super.setContentView(v, params);
        this.slidingMenuHelper.registerAboveContentView(v, params);
    }

    public void setBehindContentView(int id)
    {
        this.setBehindContentView(this.getLayoutInflater().inflate(id, null));
    }

    public void setBehindContentView(View v)
    {
        this.setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBehindContentView(View v, ViewGroup.LayoutParams params)
    {
        // The menu content is not added to the activity here; only the helper receives it.
        this.slidingMenuHelper.setBehindContentView(v, params);
    }

    public SlidingMenu getSlidingMenu()
    {
        return this.slidingMenuHelper.getSlidingMenu();
    }

    public void toggle()
    {
        this.slidingMenuHelper.toggle();
    }

    public void showContent()
    {
        this.slidingMenuHelper.showContent();
    }

    public void showMenu()
    {
        this.slidingMenuHelper.showMenu();
    }

    public void showSecondaryMenu()
    {
        this.slidingMenuHelper.showSecondaryMenu();
    }

    public void setSlidingActionBarEnabled(boolean b)
    {
        this.slidingMenuHelper.setSlidingActionBarEnabled(b);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean b = this.slidingMenuHelper.onKeyUp(keyCode, event);
        // The normal activity key handling runs only when the helper does not consume the key
        // release.
        return !b ? super.onKeyUp(keyCode, event) : b;
    }

    public View onCreateView(String name, Context context, AttributeSet attrs)
    {

        View view = null;

        // The checks are separate ifs, but a tag can match at most one name; any other tag keeps
        // view null and falls through to the default factory via super.
        if (name.equals("FrameLayout"))
        {
            view = new AutoFrameLayout(context, attrs);
        }
        if (name.equals("LinearLayout"))
        {
            view = new AutoLinearLayout(context, attrs);
        }
        if (name.equals("RelativeLayout"))
        {
            view = new AutoRelativeLayout(context, attrs);
        }
        if (view == null)
            view = super.onCreateView(name, context, attrs);
        return view;
    }
}
