/*
 * Version update dialog with content text, optional sub content, and cancel and submit buttons. It
 * can only be made through VersionDialogBuilder, whose setters write straight onto views inflated
 * in the constructor, so calls may come in any order before build or show. Button taps reach
 * onSubmitClick or onCancelClick through small listener classes, which dismiss the dialog and call
 * the listener the builder stored. show sizes the window to three quarters of the screen width.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

/**
 * 版本更新弹窗
 */

public class NewVersionDialog extends Dialog {

    /**
     * The constructors are private, so VersionDialogBuilder is the only way to get an instance.
     */
    private NewVersionDialog(Context context) {
        this(context, R.style.dialogStyle);
    }

    private NewVersionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }


    private Context context;
    private TextView contentView, subContentView;
    private Button cancelButton, submitButton;
    private ImageView iconView;
    private View dividerView;

    private OnCancelListener cancelListener;
    private OnSubmitListener submitListener;

    public static class VersionDialogBuilder {

        private NewVersionDialog dialog;

        public VersionDialogBuilder(Context context) {
            dialog = new NewVersionDialog(context);
        }

        public VersionDialogBuilder useSingleButton() {
            dialog.cancelButton.setVisibility(View.GONE);
            dialog.dividerView.setVisibility(View.GONE);
            // With the cancel button and divider gone, submit gets a background shaped for the
            // lone bottom corner.
            dialog.submitButton.setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.shape_bottom_right));
            return this;
        }

        public VersionDialogBuilder setContent(CharSequence content) {
            dialog.contentView.setText(content);
            return this;
        }

        public VersionDialogBuilder setSubContent(CharSequence content) {
            dialog.subContentView.setText(content);
            dialog.subContentView.setVisibility(View.VISIBLE);
            return this;
        }

        public VersionDialogBuilder setCancelText(CharSequence text) {
            // The label changes only when StringUtils.isNotEmpty accepts the text; otherwise the
            // layout's own label stays.
            if (StringUtils.isNotEmpty(text.toString())) {
                dialog.cancelButton.setText(text);
            }
            return this;
        }

        public VersionDialogBuilder setSubmitText(CharSequence text) {
            if (StringUtils.isNotEmpty(text.toString())) {
                dialog.submitButton.setText(text);
            }
            return this;
        }

        public VersionDialogBuilder setCancelListener(OnCancelListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public VersionDialogBuilder setSubmitListener(OnSubmitListener listener) {
            dialog.submitListener = listener;
            return this;
        }

        public NewVersionDialog build() {
            return dialog;
        }

        /**
         * Shows the dialog and returns it, so one chain can build, show and keep a reference.
         */
        public NewVersionDialog show() {
            dialog.show();
            return dialog;
        }
    }

    @Override
    public void show() {
        super.show();
        try {
            // A context that is not an Activity makes the cast fail; the exception is swallowed
            // and the dialog stays up without an owner.
            setOwnerActivity((Activity) context);
        } catch (Exception e) {
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Set after super.show so the window exists; a 1080 px wide screen gives 810 px.
        params.width = (int) (TApplication.getScreenWidth() * 0.75);
        window.setAttributes(params);
    }

    private void initViews() {
        setContentView(R.layout.dialog_version);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        submitButton = (Button) findViewById(R.id.btn_submit);
        subContentView = (TextView) findViewById(R.id.tv_sub_content);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        dividerView = findViewById(R.id.divider);
        // Each button gets its own listener object that calls back into the package-private click
        // methods below.
        submitButton.setOnClickListener(VersionSubmitClickListener.create(this));
        cancelButton.setOnClickListener(VersionCancelClickListener.create(this));
    }

    /**
     * Submit closes the dialog before its listener runs, whereas cancel runs its listener first
     * and then closes.
     */
    final void onSubmitClick(View v) {
        dismiss();
        if (submitListener != null) {
            submitListener.onSubmit(v);
        }
    }

    final void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel(v);
        }
        dismiss();
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }

    public interface OnSubmitListener {
        void onSubmit(View v);
    }
}
