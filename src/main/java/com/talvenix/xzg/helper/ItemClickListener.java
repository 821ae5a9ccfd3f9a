/*
 * Handles a click on one row of BottomListDialog's list. It keeps the row position given at bind
 * time and, on click, asks the BottomItemDelegate to select that row. A finally block then reports
 * the click to the tracking aspect through a join point built from a static part that every
 * instance shares.
 */
package com.talvenix.xzg.helper;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ItemClickListener implements View.OnClickListener {
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", ItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talvenix.xzg.util.BottomListDialog$1$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        // Source order matters here: the field's null initializer above runs first, and this block
        // then replaces it with the built static part.
        initJoinPoints();
    }

    private final BottomItemDelegate owner;
    /**
     * Fixed at creation; BottomItemDelegate makes a new listener on every bind instead of updating
     * this one.
     */
    private final int position;

    private ItemClickListener(BottomItemDelegate owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Binds this listener and the clicked view to the shared static part, one join point per
        // click.
        JoinPoint joinPoint = Factory.makeJP(ItemClickListener.joinPoint, this, this, v);
        try {
            owner.selectItem(position, v);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static View.OnClickListener create(BottomItemDelegate owner, int position) {
        return new ItemClickListener(owner, position);
    }
}
