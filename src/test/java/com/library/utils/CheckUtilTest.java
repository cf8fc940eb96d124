/*
 * Checks CheckUtil's mobile-number format rule and the empty-string tests of CheckUtil and
 * StringUtil.
 */
package com.library.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWith13To19() {
        assertTrue(CheckUtil.isMobile("13800138000"));
        assertTrue(CheckUtil.isMobile("19912345678"));
        // A second digit of 2 is expected to be rejected.
        assertFalse(CheckUtil.isMobile("12800138000"));
        // Ten and twelve digits are both expected to fail, so the length must be exactly eleven.
        assertFalse(CheckUtil.isMobile("1380013800"));
        assertFalse(CheckUtil.isMobile("138001380001"));
        assertFalse(CheckUtil.isMobile("1380013800a"));
        assertFalse(CheckUtil.isMobile(""));
        assertFalse(CheckUtil.isMobile(null));
    }

    @Test
    public void onlyNullAndEmptyStringAreEmpty() {
        assertTrue(CheckUtil.isNull(null));
        assertTrue(CheckUtil.isNull(""));
        // A single space is expected not to count as empty, so no trimming happens.
        assertFalse(CheckUtil.isNull(" "));
        assertFalse(CheckUtil.isNull("0"));
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertFalse(StringUtil.isEmpty("a"));
    }
}
