/*
 * Resizes a content view on every global layout so that its height equals the bottom of the
 * window's visible display frame. When the soft keyboard shrinks that frame, the view is cut down
 * to the area above the keyboard. attach registers the listener, and the listener's reference to
 * the adjuster keeps it alive. lastVisibleHeight stops repeated layouts once the value settles.
 * hasNavigationBar is a separate static query: it reads a framework boolean and lets a system
 * property override it.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

/**
 * 键盘高度处理：点击输入框时，顶部标题栏不会被遮挡
 */
public class KeyboardHeightAdjuster {

    private View contentView;//需要调整的内容View
    private int lastVisibleHeight;//View最后一次的可见高度
    private ViewGroup.LayoutParams layoutParams;//调用改变高度的layoutParams

    /**
     * 添加视图树布局监听
     *
     * @param view 内容View
     */
    public static void attach(View view) {
        new KeyboardHeightAdjuster(view);
    }

    private KeyboardHeightAdjuster(View view) {
        contentView = view;
        // 对contentView进行监听，监听布局变化
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        });
        // 拿到contentView的布局参数，以改变它的height
        layoutParams = contentView.getLayoutParams();
    }

    /**
     * 重新确定View高度
     */
    private void adjustHeight() {
        // 获取contentView经过键盘修正的高度
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout with a non-zero frame bottom always
        // sets the height. requestLayout triggers another global layout, and this equality check
        // is what ends that cycle.
        if (visibleHeight != lastVisibleHeight) {
            // 当可见高度变化时重置高度
            layoutParams.height = visibleHeight;
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * 返回contentView经过键盘修正的高度
     *
     * @return contentView经过键盘修正的高度
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        // 然后获取contentView的可见区域
        contentView.getWindowVisibleDisplayFrame(r);
        // The frame's bottom coordinate is returned rather than its height, so the space above the
        // frame's top is counted in the new view height.
        return r.bottom;
    }

    /**
     * 判断是否显示虚拟导航栏，系统属性 qemu.hw.mainkeys 优先于资源配置
     *
     * @param context 上下文
     * @return 是否有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is called through reflection. "1" forces false and "0" forces true;
            // any other value, or any exception during reflection, keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

}
