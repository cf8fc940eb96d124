/*
 * Shows a pager of text pages built from PAGES and, when the start button is pressed, opens
 * LoginActivity and finishes itself. The pager builds each page as a plain TextView on demand and
 * removes it when the pager discards it.
 */
package cn.melbelia.ttx_student.ui.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;

import com.library.activity.BaseActivity;

/**
 * Shown once, on the first start: a few pages about the app, then the login screen.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Each entry is one page, with \n as a line break; the page count follows the array length.
     */
    private static final String[] PAGES = {
            "名师班级课程\n在线直播上课",
            "一对一辅导\n时间随心预约",
            "课后作业\n错题随时回顾"
    };

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.btn_start)
    Button mBtnStart;

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Turns off the swipe-back gesture of the base layout for this screen.
        getSwipeBackLayout().setEnableGesture(false);
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check
                // matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextColor(Color.parseColor("#333333"));
                // One-argument setTextSize is in scaled pixels; the line spacing below multiplies
                // the normal line height by 1.5.
                page.setTextSize(24);
                page.setLineSpacing(0, 1.5f);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked(View view) {
        startActivity(null, LoginActivity.class);
        // Finishing removes the guide from the back stack, so pressing back on the login screen
        // does not return here.
        finish();
    }
}
