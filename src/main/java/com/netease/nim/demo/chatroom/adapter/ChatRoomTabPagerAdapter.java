/*
 * Supplies the pages under the live view to a ViewPager and its tab strip. TITLES fixes both the
 * page count and the titles, and getItem always builds a message page. instantiateItem records
 * each page it returns, so page selection and tab clicks or double taps can all call onCurrent on
 * that page.
 */
package com.netease.nim.demo.chatroom.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.netease.nim.demo.chatroom.fragment.tab.ChatRoomMessageFragment;
import com.netease.nim.demo.chatroom.fragment.tab.ChatRoomTabFragment;
import com.netease.nim.demo.common.ui.viewpager.PagerSlidingTabStrip;

/**
 * 聊天室直播画面下方的页面。Every mode (class course or one-to-one) has the same single page:
 * the chat.
 */
public class ChatRoomTabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.OnTabClickListener, PagerSlidingTabStrip.OnTabDoubleTapListener {

    /**
     * The page count, the cache count and the length of fragments all follow this array.
     */
    private static final String[] TITLES = {"聊天"};

    /**
     * A slot stays null until instantiateItem has run for that position; onCurrent skips null
     * slots.
     */
    private final ChatRoomTabFragment[] fragments = new ChatRoomTabFragment[TITLES.length];

    public ChatRoomTabPagerAdapter(FragmentManager fm, Context context, ViewPager pager, int mode) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new ChatRoomMessageFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager may hand back a page it already holds instead of calling getItem.
        ChatRoomTabFragment fragment = (ChatRoomTabFragment) super.instantiateItem(container, position);
        // The slot is filled whether the page is new or reused, so it always holds the fragment
        // being shown.
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    /**
     * 保留的页数：所有页面都不销毁
     */
    public int getCacheCount() {
        // Equal to the page count, so when used as the pager's off-screen limit no page is ever
        // destroyed.
        return TITLES.length;
    }

    /**
     * Every page is kept (getCacheCount), so there is nothing to prepare while scrolling.
     */
    public void onPageScrolled(int position) {
    }

    public void onPageSelected(int position) {
        // Selecting a page, clicking its tab again and double-tapping it all lead to the page's
        // onCurrent. For the message page, that scrolls to the newest message.
        onCurrent(position);
    }

    @Override
    public void onCurrentTabClicked(int position) {
        onCurrent(position);
    }

    @Override
    public void onCurrentTabDoubleTap(int position) {
        onCurrent(position);
    }

    private void onCurrent(int position) {
        if (fragments[position] != null) {
            fragments[position].onCurrent();
        }
    }
}
