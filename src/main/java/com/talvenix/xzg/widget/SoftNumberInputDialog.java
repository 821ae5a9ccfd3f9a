/*
 * Shows a numeric keypad as a dialog anchored at the bottom of the screen and as wide as the
 * screen. The constructor fills keyList with the twelve keys in display order. onCreate inflates
 * the layout, finds the grid and the dismiss area, binds keyList to the grid through an adapter,
 * and then sets the window flags. Each key tap passes the key's value and action type to
 * OnKeyClickListener. A long press on a delete-type key calls OnDeleteListener, and a tap on the
 * dismiss area closes the dialog.
 */
package com.talvenix.xzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonListAdapter;
import com.talvenix.common.adapter.ListViewHolder;
import com.talvenix.common.adapter.SingleLayoutListDelegate;
import com.talvenix.common.event.KeyboardEnum;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的键盘软弹框
 */
public class SoftNumberInputDialog extends Dialog {

    public interface OnKeyClickListener {
        void onKeyClick(String key, KeyboardEnum.ActionEnum action);
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * Receives every key tap; it is called without a null check, so set it before the dialog can
     * be tapped.
     */
    private OnKeyClickListener keyListener;

    /**
     * Optional; when null, long presses are left unconsumed and do nothing here.
     */
    private OnDeleteListener deleteListener;

    private GridView keyGrid;

    private FrameLayout dismissLayout;

    /**
     * Filled once in the constructor; GridView lays items out row by row in this order.
     */
    private List<KeyboardEnum> keyList = new ArrayList<>();

    public SoftNumberInputDialog(Context context) {
        this(context, R.style.inputKeyBoardStyle);
    }

    /**
     * Keys go in as digits one to nine, then numX, zero and del_c, which is the order they appear
     * in the grid.
     */
    private SoftNumberInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        keyList.add(KeyboardEnum.one);
        keyList.add(KeyboardEnum.two);
        keyList.add(KeyboardEnum.three);
        keyList.add(KeyboardEnum.four);
        keyList.add(KeyboardEnum.five);
        keyList.add(KeyboardEnum.sex);
        keyList.add(KeyboardEnum.seven);
        keyList.add(KeyboardEnum.eight);
        keyList.add(KeyboardEnum.nine);
        keyList.add(KeyboardEnum.numX);
        keyList.add(KeyboardEnum.zero);
        keyList.add(KeyboardEnum.del_c);
    }

    public void setKeyListener(OnKeyClickListener listener) {
        keyListener = listener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after setContentView, because findViewById needs the inflated layout.
        // setupKeyGrid and bindDismissClick then use the fields that initViews stores.
        setContentView(R.layout.layout_soft_keyboard);
        initViews();
        setupKeyGrid();
        // 设置布局的监听事件
        bindDismissClick();
        // 设置软件盘的状态
        setWindowFlags();
    }

    /**
     * 设置软键盘的界面
     */
    private void setWindowFlags() {
        Window window = getWindow();
        // From KitKat on, FLAG_NOT_FOCUSABLE stops the dialog from taking input focus, so focus
        // stays with the window behind it.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Assigning flags replaces every existing flag with FLAG_NOT_TOUCH_MODAL alone, which
            // lets touches outside the dialog reach the windows behind.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(lp);
        }
    }

    /**
     * 初始化views
     */
    private void initViews() {
        keyGrid = (GridView) findViewById(R.id.gv_softKeyboard);
        dismissLayout = (FrameLayout) findViewById(R.id.fm_dismiss);
    }

    /**
     * 设置点击空白区域消失
     */
    private void bindDismissClick() {
        // The dismiss area is the part of the layout outside the keys, so tapping it closes the
        // keypad.
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 初始化键盘数据
     */
    private void setupKeyGrid() {
        // The adapter inflates layout_soft_item for each key and calls bindViewHolder with that
        // key.
        CommonListAdapter<KeyboardEnum> keyAdapter = AdapterFactory.getInstance().create(getContext(), new SingleLayoutListDelegate<KeyboardEnum>(R.layout.layout_soft_item) {
            @Override
            public void bindViewHolder(ListViewHolder holder, final KeyboardEnum key) {
                // The button shows key.getValue(), the same string that is passed to keyListener
                // on a tap.
                holder.findView(R.id.tv_key, Button.class).setText(key.getValue());
                holder.setAllOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        keyListener.onKeyClick(key.getValue(), key.getType());
                    }

                });
                holder.setAllOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true for any key when a delete listener exists consumes the
                        // long press, so no tap follows it; only delete-type keys actually call
                        // onDelete.
                        if (deleteListener == null) {
                            return false;
                        }
                        if (key.getType() == KeyboardEnum.ActionEnum.delete) {
                            deleteListener.onDelete();
                        }
                        return true;
                    }
                });
            }
        });

        keyGrid.setAdapter(keyAdapter);
        keyAdapter.setItems(keyList);
    }

    /**
     * 设置显示对话框的位置动画
     */
    @Override
    public void show() {
        // Dialog.show runs onCreate on first use, so the window attributes are changed after it:
        // full screen width, bottom gravity and the dialog_animation style.
        super.show();
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = TApplication.getScreenWidth();
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.dialog_animation;
            win.setAttributes(lp);
        }
    }

    /**
     * 解除ButterKnife注解占用的内存
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
