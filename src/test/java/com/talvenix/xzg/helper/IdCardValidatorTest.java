/*
 * Checks IdCardValidator.isValidIdCard on 18-character numbers (check code and birth date), on
 * 15-digit numbers, on a 13-digit string and on null.
 */
package com.talvenix.xzg.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ID-card rule that the register, verification and bank-card screens check before they send. */
public class IdCardValidatorTest {

    @Test
    public void eighteenDigitsNeedTheirCheckCodeAndAPastBirthDate() {
        // The same number passes with an upper or a lower-case final X, while a final 1 fails the
        // check code.
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002X"));
        assertTrue(IdCardValidator.isValidIdCard("11010519491231002x"));
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"));
        // The birth date here is 19490230, and February 30 is refused. The next line's 2999 birth
        // year is refused because it lies in the future.
        assertFalse(IdCardValidator.isValidIdCard("110105194902300021"));
        assertFalse(IdCardValidator.isValidIdCard("110105299912310021"));
    }

    @Test
    public void fifteenDigitsAreNineteenHundredsDatesAndOtherLengthsFail() {
        assertTrue(IdCardValidator.isValidIdCard("110105491231002"));
        // Month 13 in the 15-digit form is refused.
        assertFalse(IdCardValidator.isValidIdCard("110105491331002"));
        assertFalse(IdCardValidator.isValidIdCard("1101054912310"));
        assertFalse(IdCardValidator.isValidIdCard(null));
    }
}
