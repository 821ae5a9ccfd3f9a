/*
 * Reminder dialog with content text, optional sub content and icon, and cancel and submit buttons.
 * It is built only through RemindDialogBuilder, which edits the views inflated in the constructor
 * and offers alias names that forward to the same setters. Taps arrive through
 * RemindSubmitClickListener and RemindCancelClickListener, which call onSubmitClick or
 * onCancelClick; these run the stored listener and then dismiss unless the keep flag for that
 * button is set. The back key can also finish the owning activity when finishOnBack is set.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

public class RemindDialog extends Dialog {

    /**
     * 构造函数使用private修饰，只能使用其内部Builder类来构造Dialog
     *
     * @param context 上下文
     */
    private RemindDialog(Context context) {
        this(context, R.style.dialogStyle);
    }

    /**
     * When true, a back press closes this dialog and then finishes the hosting activity, provided
     * the context is an Activity.
     */
    public void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }

    private boolean finishOnBack;

    private RemindDialog(Context context, int theme) {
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

    //点击按钮后是否保持弹窗不关闭
    private boolean keepOnCancel, keepOnSubmit;

    /**
     * Each setter writes to the dialog at once and returns the builder for chaining; build returns
     * the same instance every time.
     */
    public static class RemindDialogBuilder {

        private RemindDialog dialog;

        public RemindDialogBuilder(Context context) {
            dialog = new RemindDialog(context);
        }

        public RemindDialogBuilder setContent(CharSequence content) {
            // Only plain Strings are cleaned this way; a styled CharSequence is shown unchanged,
            // with its spans intact.
            if (content instanceof String) {
                String t = content.toString();
                // 去掉第一个 [ 到第一个 ] 之间的内容
                if (t.contains("[") && t.contains("]")) {
                    int start = t.indexOf("[");
                    // The search for ] starts at the first [, so "Pay [ref 7] now" becomes "Pay
                    // now", while "a]b[c" has no ] after the [ and stays as it is.
                    int end = t.indexOf("]", start);
                    if (end > start)
                        t = t.substring(0, start) + t.substring(end + 1, t.length());
                }
                dialog.contentView.setText(t);
            } else
                dialog.contentView.setText(content);
            return this;
        }

        public RemindDialogBuilder setSubContent(CharSequence content) {
            dialog.subContentView.setText(content);
            dialog.subContentView.setVisibility(View.VISIBLE);
            return this;
        }

        public RemindDialogBuilder setIcon(int id) {
            // An id of 0 skips loading the image but still makes the icon view visible.
            if (id != 0) {
                ImageLoadUtils.loadImageResource(dialog.context, id, dialog.iconView);
            }
            dialog.iconView.setVisibility(View.VISIBLE);
            return this;
        }

        public RemindDialogBuilder setCancelText(CharSequence text) {
            // The label changes only when StringUtils.isNotEmpty accepts the text; otherwise the
            // layout's own label stays.
            if (StringUtils.isNotEmpty(text.toString())) {
                dialog.cancelButton.setText(text);
            }
            return this;
        }

        public RemindDialogBuilder setSubmitText(CharSequence text) {
            if (StringUtils.isNotEmpty(text.toString())) {
                dialog.submitButton.setText(text);
            }
            return this;
        }

        public RemindDialogBuilder setSubmitTextColor(int color) {
            dialog.submitButton.setTextColor(color);
            return this;
        }

        public RemindDialogBuilder setContentTextColor(int color) {
            dialog.contentView.setTextColor(color);
            return this;
        }

        public RemindDialogBuilder setCancelTextColor(int color) {
            dialog.cancelButton.setTextColor(color);
            return this;
        }

        public RemindDialogBuilder setKeepOnCancel(boolean keep) {
            // With keep set, a cancel tap runs the listener but leaves the dialog open.
            dialog.keepOnCancel = keep;
            return this;
        }

        public RemindDialogBuilder setCancelListener(OnCancelListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public RemindDialogBuilder hideIcon() {
            dialog.iconView.setVisibility(View.GONE);
            return this;
        }

        public RemindDialogBuilder useSingleButton() {
            dialog.cancelButton.setVisibility(View.GONE);
            dialog.dividerView.setVisibility(View.GONE);
            // With the cancel button and divider gone, submit gets a background shaped for the
            // lone bottom corner.
            dialog.submitButton.setBackgroundResource(R.drawable.shape_bottom_right);
            return this;
        }

        public RemindDialogBuilder setSubmitListener(OnSubmitListener listener) {
            dialog.submitListener = listener;
            return this;
        }

        public RemindDialog build() {
            return dialog;
        }

        // The names other callers use for the members above.
        public RemindDialogBuilder setTitle(CharSequence title) {
            // These aliases forward to the setters above, so setTitle and setMessage both write
            // the content view and strip brackets the same way.
            return setContent(title);
        }

        public RemindDialogBuilder setMessage(CharSequence message) {
            return setContent(message);
        }

        public RemindDialogBuilder setTitleColor(int color) {
            return setContentTextColor(color);
        }

        public RemindDialogBuilder setConfirmText(CharSequence text) {
            return setSubmitText(text);
        }

        public RemindDialogBuilder setOnSubmitListener(OnSubmitListener listener) {
            return setSubmitListener(listener);
        }

        public RemindDialogBuilder setOnConfirmListener(OnSubmitListener listener) {
            return setSubmitListener(listener);
        }

        public RemindDialogBuilder setOnCancelListener(OnCancelListener listener) {
            return setCancelListener(listener);
        }

        /**
         * Long sub content reads from the left rather than centred.
         */
        public RemindDialogBuilder setLongContentStyle() {
            // Left-aligns the sub content, which is otherwise laid out by the layout's own
            // gravity.
            dialog.subContentView.setGravity(Gravity.START);
            return this;
        }

        public RemindDialog show() {
            return showDialog();
        }

        public RemindDialog showDialog() {
            dialog.show();
            return dialog;
        }
    }

    @Override
    public void show() {
        // Called after super.show so the window exists; a context that is not an Activity makes
        // the cast fail silently, and the width is set to 75% of the screen, for example 810 px on
        // a 1080 px screen.
        super.show();
        try {
            setOwnerActivity((Activity) context);
        } catch (Exception e) {
        }
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (TApplication.getScreenWidth() * 0.75);
            window.setAttributes(params);
        }
    }

    @Override
    public void onBackPressed() {
        // super dismisses the dialog first; the activity finishes only if finishOnBack is set and
        // the context is an Activity.
        super.onBackPressed();
        if (finishOnBack && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void initViews() {
        setContentView(R.layout.dialog_remind);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        submitButton = (Button) findViewById(R.id.btn_submit);
        subContentView = (TextView) findViewById(R.id.tv_sub_content);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        dividerView = findViewById(R.id.view_line);
        submitButton.setOnClickListener(RemindSubmitClickListener.create(this));
        cancelButton.setOnClickListener(RemindCancelClickListener.create(this));
    }

    /**
     * The listener runs before dismiss, so it can still read the dialog's views; keepOnSubmit
     * keeps the dialog open afterwards.
     */
    final void onSubmitClick(View v) {
        if (submitListener != null) {
            submitListener.onSubmit(v);
        }
        if (!keepOnSubmit) {
            dismiss();
        }
    }

    /**
     * Same order as submit: listener first, then dismiss unless keepOnCancel is set.
     */
    void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onCancel(v);
        }
        if (!keepOnCancel) {
            dismiss();
        }
    }

    public interface OnCancelListener {
        void onCancel(View v);
    }

    public interface OnSubmitListener {
        void onSubmit(View v);
    }
}
