package com.talvenix.xzg.helper;

import android.graphics.Paint;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.xzg.R;

/**
 * 文本控件辅助类
 */

public class TextViewUtils {

    /**
     * 切换密码的明文/密文显示，并更新图标
     *
     * @param editText 密码输入框
     * @param icon     显示状态图标
     */
    public static void togglePasswordVisibility(EditText editText, ImageView icon) {
        // Compares the whole input type with the text class plus the visible variation. Only the
        // value set on the next line counts as visible; textPassword and anything else switches to
        // visible.
        if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ImageLoadUtils.loadImageResource(editText.getContext(), R.mipmap.form_ico_passwordshow, icon);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ImageLoadUtils.loadImageResource(editText.getContext(), R.mipmap.form_ico_passwordhide, icon);
        }
        // Focus is taken and the cursor placed after the last character once the type changes.
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * 测量文字宽度
     *
     * @param text  字符
     * @param paint 画笔
     * @return 文字宽度
     */
    public static float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * 测量文字高度
     *
     * @param paint 画笔
     * @return 文字高度
     */
    public static float getTextHeight(Paint paint) {
        // Ascent is negative, so ascent -28 and descent 7 give a height of 35.
        return paint.descent() - paint.ascent();
    }

    /**
     * 设置文本控件的文本
     *
     * @param view  容器
     * @param id    文本框id
     * @param value 文本框值
     */
    public static void setTextById(ViewGroup view, int id, String value) {
        // Throws if the id is absent or the view is not a TextView.
        TextView textView = (TextView) view.findViewById(id);
        textView.setText(value);
    }

    /**
     * 设置图片
     *
     * @param view   容器
     * @param id     图片框id
     * @param values 图片资源
     */
    public static void setImageById(ViewGroup view, int id, int values) {
        // Throws if the id is absent or the view is not an ImageView.
        ImageView imageView = (ImageView) view.findViewById(id);
        imageView.setImageResource(values);
    }
}
