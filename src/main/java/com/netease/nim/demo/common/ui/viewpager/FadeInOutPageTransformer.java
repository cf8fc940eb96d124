/*
 * Sets each page's alpha to 1 minus |position|, so a page half scrolled away (position 0.5) is at
 * 0.5 and any page a full width or more away is invisible.
 */
package com.netease.nim.demo.common.ui.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页时页面渐隐渐显：离中间越远越透明。
 */
public class FadeInOutPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1 - Math.abs(position));
        }
    }
}
