/*
 * Pins StringUtils and FundUtils behaviour with worked examples: the password-validation outcome,
 * what each number parser returns for bad input, masking, money formatting and rounding, and
 * colouring text inside a SpannableString.
 */
package com.talvenix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The parsing, masking and formatting rules the password, amount and account screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringUtilsTest {

    @Test
    public void aPasswordIsAcceptedOnlyWhenValidationLeavesNoMessage() {
        // validatePassword yields a message and isValid accepts only when that message is absent;
        // all digits and an inner space are both rejected.
        assertTrue(StringUtils.isValid(FundUtils.validatePassword("abc123", "")));
        assertFalse(StringUtils.isValid(FundUtils.validatePassword("123456", "")));
        assertFalse(StringUtils.isValid(FundUtils.validatePassword("ab 123", "")));
    }

    @Test
    public void textThatIsNoNumberParsesToTheMarkerOfEachParser() {
        // parseInt trims spaces and returns Integer.MIN_VALUE for null or text that is no number,
        // while toInt turns empty text into 0.
        assertEquals(Integer.MIN_VALUE, StringUtils.parseInt("abc"));
        assertEquals(Integer.MIN_VALUE, StringUtils.parseInt(null));
        assertEquals(12, StringUtils.parseInt(" 12 "));
        assertEquals(0, StringUtils.toInt(""));
        assertEquals(2, StringUtils.toInt("2"));
        assertEquals(Double.MIN_VALUE, StringUtils.toDouble("1,000"), 0);
        assertEquals(1000.5, StringUtils.parseMoney("1,000.50"), 0);
        try {
            StringUtils.parseMoney("");
            fail("an empty amount must throw");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void maskKeepsHeadAndTailAroundTheGivenStars() {
        // mask(text, stars, head, tail): "13812345678" keeps 3 leading and 4 trailing characters
        // around 4 stars; the star count is given, not derived, so the 18-character ID shrinks to
        // 10 characters, and null gives "".
        assertEquals("138****5678", StringUtils.mask("13812345678", 4, 3, 4));
        assertEquals("**三", StringUtils.mask("张三", 2, 0, 1));
        assertEquals("1********X", StringUtils.mask("11010519491231002X", 8, 1, 1));
        assertEquals("", StringUtils.mask(null, 2, 0, 1));
    }

    @Test
    public void moneyHasTwoDecimalsRoundedHalfUpAndNoNumberIsZero() {
        // Two decimals rounded half up, so 0.125 becomes 0.13; the string overload parses first,
        // and text that is no number formats as 0.00.
        assertEquals("1234.50", StringUtils.formatMoney(1234.5));
        assertEquals("0.13", StringUtils.formatMoney(0.125));
        assertEquals("-3.00", StringUtils.formatMoney("-3"));
        assertEquals("0.00", StringUtils.formatMoney("abc"));
        // round keeps two decimals half up, 4.255 giving 4.26.
        assertEquals(4.26, StringUtils.round(4.255), 0);
    }

    @Test
    public void highlightFillsTheTemplateOrColoursTheTextWhereItStands() {
        // With %s in the template, the value is substituted and coloured; the span covers exactly
        // "100".
        SpannableString filled = StringUtils.highlightText("最低参与金额不能低于%s元", "100", 0xffdab96b);
        assertEquals("最低参与金额不能低于100元", filled.toString());
        ForegroundColorSpan span = filled.getSpans(0, filled.length(), ForegroundColorSpan.class)[0];
        assertEquals("100", filled.subSequence(filled.getSpanStart(span), filled.getSpanEnd(span)).toString());

        // Without %s, the second text is found in the first and coloured where it stands: "先测一测"
        // starts at index 8.
        SpannableString found = StringUtils.highlightText("不知道风险偏好？先测一测", "先测一测", 0xff804c1a);
        assertEquals("不知道风险偏好？先测一测", found.toString());
        span = found.getSpans(0, found.length(), ForegroundColorSpan.class)[0];
        assertEquals(8, found.getSpanStart(span));
    }
}
