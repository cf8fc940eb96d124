/*
 * A horizontally scrolling tab row for a ViewPager. setViewPager must be called after the pager
 * has its adapter; it inflates one tab per page into tabsContainer and colours the current one.
 * The owner forwards the pager's page-change events to onPageScrolled, onPageSelected and
 * onPageScrollStateChanged, which keep currentPosition and currentPositionOffset in step. From
 * these, onDraw slides the indicator between tabs and scrollToChild keeps the active tab centred.
 * Tab taps go through onTabClick, which either switches pages or reports a tap or double tap on
 * the current tab.
 */
package com.netease.nim.demo.common.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melbelia.ttx_student.R;

/**
 * ViewPager 的标签栏：每页一个标签（标题取自 adapter 的 getPageTitle），当前页的标签下画一条指示线。
 * 点击别的标签翻到那一页；点击或双击当前页的标签交给对应的监听。ViewPager 的翻页事件由使用者转给
 * onPageScrolled / onPageSelected / onPageScrollStateChanged。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Read only inside addTab, so it must be set before setViewPager; tabs built earlier keep
     * their layout.
     */
    public interface OnCustomTabListener {
        /** 标签的布局，其中的标题是 id 为 tab_title_label 的 TextView */
        int getTabLayoutResId(int position);

        /** true：标签平分整个宽度 */
        boolean screenAdaptation();
    }

    /**
     * Called for a single tap on the tab of the page already shown; a tap on any other tab only
     * switches pages.
     */
    public interface OnTabClickListener {
        void onCurrentTabClicked(int position);
    }

    public interface OnTabDoubleTapListener {
        void onCurrentTabDoubleTap(int position);
    }

    /**
     * Opaque ARGB colours: COLOR_SELECTED for the selected title and the indicator, COLOR_NORMAL
     * for every other title.
     */
    private static final int COLOR_SELECTED = 0xFF12A2ED;
    private static final int COLOR_NORMAL = 0xFF222222;

    /**
     * One child per adapter page in page order, so a child index equals a page position everywhere
     * in this class.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * 2dp converted to pixels once in the constructor, e.g. 6 px at density 3.
     */
    private final int indicatorHeight;

    private ViewPager pager;
    private OnCustomTabListener customTabListener;
    private OnTabClickListener tabClickListener;
    private OnTabDoubleTapListener tabDoubleTapListener;

    /**
     * Page on the left of the current scroll; with currentPositionOffset (0 to 1 towards the next
     * page) it places the indicator.
     */
    private int currentPosition;
    private float currentPositionOffset;
    /**
     * Uptime of the last single tap on the current tab; 0 clears it, so the following tap starts a
     * new window.
     */
    private long lastClickTime;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width so weighted tabs can share it,
        // and willNotDraw must be false or onDraw, which paints the indicator, is skipped for this
        // ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(COLOR_SELECTED);
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnCustomTabListener(OnCustomTabListener listener) {
        customTabListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setOnTabDoubleTapListener(OnTabDoubleTapListener listener) {
        tabDoubleTapListener = listener;
    }

    /**
     * 按 pager 的 adapter 建立标签（adapter 要先设好）
     */
    public void setViewPager(ViewPager pager) {
        // Kept for onTabClick and onPageScrollStateChanged; a second call rebuilds every tab from
        // the adapter's current count.
        this.pager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    private void addTab(final int position, CharSequence title) {
        // Any layout used must contain a TextView with id tab_title_label, because the title and
        // the style updates look it up.
        int layout = customTabListener != null ? customTabListener.getTabLayoutResId(position) : R.layout.chat_room_tab_layout;
        View tab = LayoutInflater.from(getContext()).inflate(layout, tabsContainer, false);
        TextView label = tab.findViewById(R.id.tab_title_label);
        label.setText(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        // With screenAdaptation every tab gets zero width and weight 1, so N tabs split the strip
        // equally (4 tabs on 1080 px get 270 px each). Otherwise tabs take their content width and
        // the strip scrolls.
        LinearLayout.LayoutParams params = customTabListener != null && customTabListener.screenAdaptation()
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, params);
    }

    /**
     * A second tap on the current tab within the double-tap timeout of the first is a double tap
     * and clears the timer; any other tap on it is a single tap that opens a new window. With a
     * 300 ms timeout, taps at 1000 and 1200 ms give a click then a double tap, and a third tap at
     * 1400 ms is a new single click.
     */
    private void onTabClick(int position) {
        if (pager.getCurrentItem() != position) {
            pager.setCurrentItem(position);
            lastClickTime = 0;
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            lastClickTime = 0;
            if (tabDoubleTapListener != null) {
                tabDoubleTapListener.onCurrentTabDoubleTap(position);
            }
        } else {
            lastClickTime = now;
            if (tabClickListener != null) {
                tabClickListener.onCurrentTabClicked(position);
            }
        }
    }

    /**
     * positionOffset is the fraction scrolled towards the next page, and the strip scrolls by the
     * same fraction of the current tab's width: at 0.5 on a 200 px tab it moves 100 px past
     * centring that tab. Positions without a tab are ignored.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        currentPositionOffset = positionOffset;
        scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
        invalidate();
    }

    /**
     * Only recolours the titles; the indicator and the scroll follow onPageScrolled.
     */
    public void onPageSelected(int position) {
        updateTabStyles(position);
    }

    public void onPageScrollStateChanged(int state) {
        // When scrolling stops, the offset is dropped and the strip snaps to the settled page, so
        // no fractional indicator position is left over.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null && pager.getCurrentItem() < tabsContainer.getChildCount()) {
            currentPositionOffset = 0;
            scrollToChild(pager.getCurrentItem(), 0);
            invalidate();
        }
    }

    private void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        // Centres the tab in the strip when the tabs are wider than it.
        int scrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Clamped at 0 so the first tabs are not pulled past the left edge;
        // HorizontalScrollView.scrollTo limits the right end itself.
        scrollTo(Math.max(0, scrollX), 0);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView label = tabsContainer.getChildAt(i).findViewById(R.id.tab_title_label);
            label.setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn without tabs, or when currentPosition is beyond them.
        if (count == 0 || currentPosition >= count) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Both edges move towards the next tab by the scroll fraction. From a tab spanning 0–200
        // towards one spanning 200–350 at offset 0.25, the bar spans 50–237.5. The last tab has no
        // next, so its bar stays put.
        if (currentPositionOffset > 0 && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        // Tab edges are in content coordinates, matching the scrolled canvas, so the bar moves
        // with the tabs along the bottom edge.
        int height = getHeight();
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
