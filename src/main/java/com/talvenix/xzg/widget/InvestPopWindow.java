/*
 * Floating popup beside a touched point that shows a date, a formatted total value and a formatted
 * invest amount. The constructor inflates and measures the layout once and keeps its natural width
 * as base padding. updateTexts fills the lines and resizes the window to the widest line, either
 * before showing or in place while showing. showNear then picks which side of the point the popup
 * sits on. hideInvestNum drops the third line and shrinks the height to match.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.FloatUtils;

public class InvestPopWindow {

    private Context context;
    private PopupWindow popupWindow;
    private TextView dateView;
    private TextView totalValueView;
    private TextView investNumView;
    private String totalValueFormat;
    private String investMoneyFormat;
    private Paint textPaint;
    /**
     * The offsets are 6dp and 10dp turned into pixels, for example 12 and 20 px at a density of 2;
     * contentWidth is the layout's width measured before any text is set.
     */
    private int xOffset, yOffset, contentWidth;

    private final View contentView;

    public InvestPopWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popwindow, null, false);
        // UNSPECIFIED lets the layout report its natural size, which becomes the window's starting
        // width and height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        xOffset = DensityUtils.dipToPx(context, 6);
        yOffset = DensityUtils.dipToPx(context, 10);

        popupWindow = new PopupWindow(contentView, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
        contentWidth = contentView.getMeasuredWidth();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        dateView = (TextView) contentView.findViewById(R.id.tv_date);
        totalValueView = (TextView) contentView.findViewById(R.id.tv_total_value);
        investNumView = (TextView) contentView.findViewById(R.id.tv_invest_num);
        totalValueFormat = this.context.getString(R.string.pop_total_value);
        investMoneyFormat = this.context.getString(R.string.pop_invest_money1);
        textPaint = new Paint();
        // Widths are estimated with this paint at 11sp, so the sizing in updateTexts assumes text
        // of that size.
        textPaint.setTextSize(DensityUtils.spToPx(context, 11));
    }

    public void hideInvestNum() {
        investNumView.setVisibility(View.GONE);
        // Measures the layout again after the line is gone so the window height drops by that
        // line's height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setHeight(contentView.getMeasuredHeight());
    }

    /**
     * The formats are passed to String.format with one string argument each; the defaults come
     * from string resources.
     */
    public InvestPopWindow setFormats(String totalValue, String investMoney) {
        totalValueFormat = totalValue;
        investMoneyFormat = investMoney;
        return this;
    }

    /**
     * A null argument keeps that line's previous text, so a caller can update one line alone; the
     * width is then recomputed from all three lines.
     */
    public InvestPopWindow updateTexts(String date, String totalValue, String investNum) {
        if (date != null) {
            dateView.setText(date);
        }
        if (totalValue != null) {
            totalValueView.setText(String.format(totalValueFormat, totalValue));
        }
        if (investNum != null) {
            investNumView.setText(String.format(investMoneyFormat, investNum));
        }
        // 宽度随最长的一行文字变化
        if (!popupWindow.isShowing()) {
            popupWindow.setWidth((int) Math.ceil(FloatUtils.max(measureTextWidth(dateView.getText()),
                    measureTextWidth(investNumView.getText()),
                    measureTextWidth(totalValueView.getText())) +
                    contentWidth + 20));
        } else {
            // While showing, update resizes the window in place and keeps the current height.
            popupWindow.update(
                    (int) Math.ceil(FloatUtils.max(measureTextWidth(dateView.getText()),
                            measureTextWidth(investNumView.getText()),
                            measureTextWidth(totalValueView.getText())) +
                            contentWidth +
                            20), popupWindow.getHeight());
        }
        return this;
    }

    public float measureTextWidth(CharSequence text) {
        // Measures the whole sequence; TextView.getText does not return null, so the callers here
        // always pass a value.
        return textPaint.measureText(text, 0, text.length());
    }

    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void showNear(View parent, int currentX, int currentY, int parentWidth, int parentHeight) {
        int left;
        int top;

        // Popup 200 px wide with an offset of 12: a parentWidth above 212 places it to the left of
        // the point (left = currentX - 212); otherwise it opens to the right.
        if (parentWidth > popupWindow.getWidth() + xOffset) {
            left = currentX - popupWindow.getWidth() - xOffset;
        } else {
            left = currentX + xOffset;
        }

        // When the test holds, the popup goes above the point by its height plus yOffset;
        // otherwise it goes below by yOffset.
        if (parentHeight > parent.getHeight() - popupWindow.getHeight() - yOffset) {
            top = currentY - popupWindow.getHeight() - yOffset;
        } else {
            top = currentY + yOffset;
        }
        if (popupWindow.isShowing()) {
            // The -1 width and height keep the current size, and true forces the move even if
            // nothing else changed.
            popupWindow.update(left, top, -1, -1, true);
        } else {
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
        }
    }

}
