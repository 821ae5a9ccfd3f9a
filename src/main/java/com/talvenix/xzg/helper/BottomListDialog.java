/*
 * Shows a bottom-anchored dialog with a selectable list of BottomBean rows in a RecyclerView. The
 * constructor inflates the layout, builds the adapter around a BottomItemDelegate and wires the
 * back button to dismiss the dialog. selectedIndex, adapter and listener are package-visible so
 * the delegate can change the selection and report it. Callers fill the rows with setData, can
 * preset the selection with setSelectedIndex, and get the window's size, gravity and animation
 * applied in show().
 */
package com.talvenix.xzg.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.adapter.AdapterFactory;
import com.talvenix.common.adapter.CommonRecyclerAdapter;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.BottomBean;

import java.util.List;

public class BottomListDialog extends Dialog {
    /**
     * Zero means the layout's own height is kept; only a nonzero value set through setHeight
     * overrides it.
     */
    private int height;
    CommonRecyclerAdapter<BottomBean> adapter;
    /**
     * Starts at 0, so the first row shows as selected until changed; the value is not checked
     * against the item count.
     */
    int selectedIndex = 0;
    OnItemSelectListener listener;
    private TextView titleText;
    private ImageView backButton;

    public BottomListDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCanceledOnTouchOutside(true);
        // Running initViews in the constructor means titleText, backButton and adapter are
        // assigned before any public setter can be called.
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_bottom_list);
        Context context = getContext();

        titleText = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        adapter = AdapterFactory.getInstance().create(context,
                new BottomItemDelegate(BottomListDialog.this, R.layout.item_bank_card, context));
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        // This must follow findViewById, since bindEvents uses backButton.
        bindEvents();
    }

    void onBackClicked(View view){
        dismiss();
    }

    private void bindEvents() {
        backButton.setOnClickListener(BackClickListener.create(this));
    }


    @Override
    public void show() {
        // The window attributes are changed after super.show(); the width is always the screen
        // width and the gravity pins the window to the bottom.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = TApplication.getScreenWidth();
            if (height != 0) {
                params.height = height;
            }
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.dialog_animation;
            window.setAttributes(params);
        }
    }

    /**
     * height is read only in show(), so this must be called before show() to take effect.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's own title view instead of the Dialog window title.
        titleText.setText(title);
    }

    public void setData(List<BottomBean> beans) {
        // Replacing the items does not reset selectedIndex.
        adapter.setItems(beans);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Redraws the rows so the check icon moves; the listener is not notified.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }

}
