/*
 * Shows a non-cancelable dialog with a title, body text, a confirm button and a close icon. The
 * constructor inflates the layout and wires both clicks straight away, so the text setters can be
 * called right after construction and before show. A confirm tap is only forwarded to the listener
 * set by setListener, while the close icon only dismisses.
 */
package com.talvenix.xzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.R;

public class ChangeFollowPositionDialog extends Dialog {

    private Button confirmButton;
    private TextView titleView, contentView;
    private ImageView closeView;

    private OnConfirmListener listener;

    public ChangeFollowPositionDialog(Context context) {
        super(context, R.style.dialogStyle);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_change_position);
        // Back presses and outside taps leave the dialog open, so the close icon or the caller's
        // confirm listener are the ways it goes away.
        setCancelable(false);
        bindViews();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_change_title);
        contentView = (TextView) findViewById(R.id.tv_change_content);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        closeView = (ImageView) findViewById(R.id.iv_close);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm never dismisses the dialog itself, so a listener that wants it closed
                // must call dismiss; with no listener the tap does nothing.
                if (listener != null)
                    listener.onConfirm(v);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(View v);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    public void setCloseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden close icon also gives up its space in the
        // layout.
        if (visible)
            closeView.setVisibility(View.VISIBLE);
        else
            closeView.setVisibility(View.GONE);
    }
}
