/*
 * Builds a title-less dialog of tappable text rows when constructed, one row per string chosen by
 * optionsFor(type). A tap passes the row's displayed text to the listener and dismisses the
 * dialog. updateForType recolours rows by position, in the order optionsFor returns.
 */
package com.talvenix.xzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.xzg.R;

/**
 * 居民身份信息的单选框。type 1 居民类型，2 能否提供纳税人识别号，3 本人或他人填写，4 不能提供的原因。
 * 选中一项即回调其文字并关闭。
 */
public class PeopleTypeDialog extends Dialog {

    private static final int COLOR_NORMAL = Color.rgb(0x33, 0x33, 0x33);
    private static final int COLOR_SELECTED = Color.rgb(0xF3, 0x66, 0x35);

    private final TextView[] items;
    private OnTypeSelectedListener onTypeSelectedListener;

    public PeopleTypeDialog(Context context) {
        // Without a type the dialog shows the three type-1 options.
        this(context, 1);
    }

    public PeopleTypeDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int[] options = optionsFor(type);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Converts 16dp to pixels; at density 3 each row gets 48px of padding on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        items = new TextView[options.length];
        for (int i = 0; i < options.length; i++) {
            final TextView item = new TextView(context);
            item.setText(options[i]);
            item.setTextSize(16);
            item.setTextColor(COLOR_NORMAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // The listener receives the row's text, not its index, so callers compare it against
            // the same string resources.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTypeSelectedListener != null) {
                        onTypeSelectedListener.onTypeSelected(item.getText().toString());
                    }
                    // dismiss runs even when no listener is set, so a tap always closes the
                    // dialog.
                    dismiss();
                }
            });
            content.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            items[i] = item;
        }
        setContentView(content);
    }

    private static int[] optionsFor(int type) {
        switch (type) {
            case 2:
                return new int[]{R.string.not, R.string.ok};
            case 3:
                return new int[]{R.string.myself, R.string.other_people};
            case 4:
                return new int[]{R.string.people_tax_no_reason1, R.string.people_tax_no_reason2};
            default:
                // Type 1 and any unrecognised type fall through to the three-option list.
                return new int[]{R.string.china_people, R.string.no_china_people, R.string.china_other_people};
        }
    }

    /**
     * 标出当前选中的一项；下标超出范围时不标
     */
    public void updateForType(int index) {
        // For type 2, index 1 colours the R.string.ok row and resets the other row to the normal
        // colour.
        for (int i = 0; i < items.length; i++) {
            items[i].setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * Can be set before or after showing, because the click handler reads the field at tap time; a
     * null listener only skips the callback.
     */
    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.onTypeSelectedListener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(String type);
    }
}
