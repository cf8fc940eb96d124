/*
 * Shows coupons in three tabs: to use, used and expired. Each tab is a CouponFragment created with
 * status 0, 1 or 2 when the activity is constructed. The pager adapter returns those same
 * instances by position, and the titles array sets both the page count and the tab labels.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.utils.Dp2PxUtil;

public class CouponActivity extends NimBaseActivity {
    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.vp)
    ViewPager mVp;
    private String[] mTitles;
    private FragmentPagerAdapter mAdapter;
    /**
     * Created once per activity instance; the status order 0, 1, 2 must match the titles array
     * order.
     */
    private CouponFragment unusedFragment=CouponFragment.getInstances(0);
    private CouponFragment usedFragment=CouponFragment.getInstances(1);
    private CouponFragment expiredFragment=CouponFragment.getInstances(2);

    @Override
    protected int getViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("优惠券");
        mTitles = new String[3];
        mTitles[0]="待使用";
        mTitles[1]="已使用";
        mTitles[2]="已过期";
        // getItem hands back the prebuilt fragments instead of creating new ones per call.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position){
                    case 0:
                        return unusedFragment;
                    case 1:
                        return usedFragment;
                    case 2:
                        return expiredFragment;
                }
                // Only reached for positions past 2, which getCount of 3 never produces.
                return null;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        mVp.setAdapter(mAdapter);
        // The tab width is a third of the screen width, passed through Dp2PxUtil.px2dip before
        // being set.
        mStl.setTabWidth(Dp2PxUtil.px2dip(mContext,Dp2PxUtil.getScreenWidth(mContext)*1.0f/3));
        mStl.setViewPager(mVp, mTitles);
    }
}
