/*
 * Single-button reminder dialog with a title, content text, a submit button and a close icon. The
 * views are inflated and wired in the constructor, and RemindDialog2Builder sets them directly,
 * with aliases that forward to the same setters. A submit tap dismisses first and then calls a
 * listener of RemindDialog's OnSubmitListener type. The close icon dismisses, and show looks up
 * the hosting activity through the context chain before sizing the window to three quarters of the
 * screen width.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 只有一个按钮的弹窗
 */

public class RemindDialog2 extends Dialog {

    private TextView titleView, contentView;
    private Button submitButton;
    private ImageView closeView;

    public RemindDialog2(Context context) {
        // Uses the customDialog style, and stores the context only after the two-argument
        // constructor has inflated the views.
        this(context, R.style.customDialog);
        this.context = context;
    }

    public RemindDialog2(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    /**
     * Reuses RemindDialog's submit listener type, so one listener fits either dialog.
     */
    private RemindDialog.OnSubmitListener submitListener;
    private Context context;
    private boolean finishOnBack;

    @Override
    public void onBackPressed() {
        // super dismisses the dialog; the activity finishes only when finishOnBack is true and the
        // context field holds an Activity.
        super.onBackPressed();
        if (finishOnBack && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    protected void initViews() {
        setContentView(R.layout.dialog_remind2);
        contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        submitButton = (Button) findViewById(R.id.btn_submit);
        closeView = (ImageView) findViewById(R.id.iv_close);

        submitButton.setOnClickListener(Remind2SubmitClickListener.create(this));
        // The close icon goes through the cancel listener class, which calls onCloseClick.
        closeView.setOnClickListener(Remind2CancelClickListener.create(this));
    }

    /**
     * The dialog is dismissed before the listener runs, so a listener that shows another dialog
     * does so after this one is gone.
     */
    final void onSubmitClick(View v) {
        dismiss();
        if (submitListener != null) {
            submitListener.onSubmit(v);
        }
    }

    final void onCloseClick(View v) {
        dismiss();
        if (finishOnBack && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void show() {
        super.show();
        try {
            Context ctx = getContext();
            // Unwraps wrapper contexts until it reaches an Activity; a theme wrapper around an
            // activity resolves to that activity, and if no Activity turns up no owner is set.
            while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            if (ctx instanceof Activity) {
                setOwnerActivity((Activity) ctx);
            }
        } catch (Exception e) {
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the width after super.show so the window exists; 75% of a 1080 px screen is 810 px.
        params.width = (int) (TApplication.getScreenWidth() * 0.75);
        window.setAttributes(params);
    }

    /**
     * Setters write onto the dialog's views at once and return the builder, so they can be chained
     * in any order before build or show.
     */
    public static class RemindDialog2Builder {
        private RemindDialog2 dialog;

        public RemindDialog2Builder(Context context) {
            dialog = new RemindDialog2(context);
        }

        public RemindDialog2Builder setContent(CharSequence content) {
            dialog.contentView.setText(content);
            return this;
        }

        public RemindDialog2Builder hideTitle() {
            dialog.titleView.setVisibility(View.GONE);
            return this;
        }

        public RemindDialog2Builder setTitle(CharSequence title) {
            dialog.titleView.setText(title);
            return this;
        }

        public RemindDialog2Builder setSubmitText(CharSequence text) {
            dialog.submitButton.setText(text);
            return this;
        }

        public RemindDialog2Builder setSubmitListener(RemindDialog.OnSubmitListener listener) {
            dialog.submitListener = listener;
            return this;
        }

        public RemindDialog2Builder showClose() {
            dialog.closeView.setVisibility(View.VISIBLE);
            return this;
        }

        public RemindDialog2 build() {
            return dialog;
        }

        /**
         * Unlike build, this shows the dialog and returns nothing, so a caller that needs the
         * instance should call build first.
         */
        public void showDialog() {
            dialog.show();
        }

        // The names other callers use for the members above.
        public RemindDialog2Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public RemindDialog2Builder setConfirmText(CharSequence text) {
            return setSubmitText(text);
        }

        public RemindDialog2Builder setOnSubmitListener(RemindDialog.OnSubmitListener listener) {
            return setSubmitListener(listener);
        }

        public RemindDialog2 create() {
            return build();
        }

        public void show() {
            showDialog();
        }
    }
}
