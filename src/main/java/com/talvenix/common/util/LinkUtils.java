/*
 * Turns URLs in a TextView's text into clickable spans and sends taps to a callback instead of
 * opening the links. linkifyWithPattern marks each regex match with a SensibleUrlSpan and installs
 * a LinkTouchHandler. The handler records the tapped span's URL on ACTION_UP, and the click
 * listener then reads that state to choose which callback method to call.
 */
package com.talvenix.common.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinkUtils {

    public interface LinkClickCallback {
        void onSensibleUrlClick(String url);
        void onInsensibleUrlClick();
    }

    /**
     * Group 1 covers the whole match: a scheme of http, https or ftp, then "://" and a run of
     * allowed characters. The match ends at whitespace or at any character outside that set.
     */
    public static final Pattern URL_PATTERN = Pattern.compile(
            "((https?|ftp|http)" +
                    "(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+))"
    );

    /**
     * URL匹配的分组序号
     */
    private static final int URL_GROUP = 1;

    /**
     * @param textView 要处理的TextView
     * @param linkClickCallback URL链接点击后回调
     */
    public static void linkify(TextView textView, LinkClickCallback linkClickCallback) {
        linkifyWithPattern(textView, linkClickCallback, null);
    }

    /**
     * 以自定义正则表达式过滤URL
     *
     * @param textView 要处理的TextView
     * @param linkClickCallback URL链接点击后回调
     * @param linkRegex 自定义链接正则表达式
     */
    public static void linkifyWithPattern(TextView textView, final LinkClickCallback linkClickCallback, String linkRegex) {
        final String allText = textView.getText().toString();

        // With empty text the method returns before setting the movement method or the click
        // listener.
        if (TextUtils.isEmpty(allText)) {
            return;
        }

        // Built from the plain string, so any spans already on the text are dropped.
        final Spannable allSpannable = new SpannableString(allText);

        Pattern pattern = TextUtils.isEmpty(linkRegex) ? URL_PATTERN : Pattern.compile(linkRegex);
        Matcher matcher = pattern.matcher(allText);

        while (matcher.find()) {
            // Each span keeps the pattern so a tap can later check the span's URL against it.
            allSpannable.setSpan(
                    new SensibleUrlSpan(matcher.group(URL_GROUP), pattern),
                    matcher.start(URL_GROUP), matcher.end(URL_GROUP),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        textView.setText(allSpannable, TextView.BufferType.SPANNABLE);

        final LinkTouchHandler touchHandler = new LinkTouchHandler();
        textView.setMovementMethod(touchHandler);

        if (linkClickCallback != null) {
            // Runs on click and reads the state the touch handler recorded on the last ACTION_UP,
            // so which callback fires depends on where that touch landed.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (touchHandler.isUrlMatched()) {
                        linkClickCallback.onSensibleUrlClick(touchHandler.getPendingUrl());
                    } else {
                        linkClickCallback.onInsensibleUrlClick();
                    }
                }
            });
        }

    }

    static class LinkTouchHandler extends LinkMovementMethod {
        private boolean urlMatched;
        private String pendingUrl;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Handles only ACTION_UP; every other action goes to the default handling below.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                urlMatched = false;
                pendingUrl = null;
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point from view coordinates to layout coordinates by removing
                // padding and adding scroll. It then finds the line and the character offset under
                // the touch.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Finds spans covering that character offset; an empty array means the tap missed
                // every link.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    SensibleUrlSpan sensibleUrlSpan = (SensibleUrlSpan) link[0];
                    // On a link tap, super is not called, so URLSpan's own onClick, which would
                    // open the URL, does not run. Returning true when the URL matches consumes the
                    // event.
                    urlMatched = sensibleUrlSpan.matchesPattern(widget);
                    pendingUrl = sensibleUrlSpan.getURL();
                    return urlMatched;
                }
            }

            // Default link-movement handling, for example for scrolling, still runs here, but the
            // method reports the event as not consumed.
            super.onTouchEvent(widget, buffer, event);
            return false;
        }

        public boolean isUrlMatched() {
            return urlMatched;
        }

        public String getPendingUrl() {
            return pendingUrl;
        }
    }

    static class SensibleUrlSpan extends URLSpan {

        private Pattern pattern;

        public SensibleUrlSpan(String url, Pattern pattern) {
            super(url);
            this.pattern = pattern;
        }

        /**
         * Uses matches(), so the entire stored URL must fit the pattern, not just part of it.
         */
        public boolean matchesPattern(View view) {
            return this.pattern.matcher(getURL()).matches();
        }
    }

}
