/*
 * Loads the coupons for one status and shows them in a list. status is read from the "para"
 * argument in init and then sent as the request filter. Every resume refetches. A success refills
 * mData, builds a new adapter and layout manager, and passes the status on to the adapter.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CouponDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.mine.Adapter.CouponAdapter;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists coupons of one status and reloads them every time the fragment resumes.
 */
public class CouponFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;

    private List<CouponDto> mData = new ArrayList<>();
    CouponAdapter mCouponAdapter;
    /**
     * Defaults to 0 and is set from the "para" argument in init.
     */
    private int status;

    /**
     * status goes into the arguments so it survives the fragment being recreated.
     */
    public static CouponFragment getInstances(int status){
        CouponFragment couponFragment=new CouponFragment();
        Bundle bundle=new Bundle();
        // The key "para" must match the one read in init.
        bundle.putInt("para",status);
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the list when returning from another screen.
        getData();
    }

    private void getData() {
        showLoading();
        // status is sent as the filter for the request.
        Api.MINEAPI.couponAcquire(status).enqueue(new CallBack<List<CouponDto>>() {
            @Override
            public void success(List<CouponDto> couponDtos) {
                LogUtil.e("--------------------------------status:"+status);
                dismissLoading();
                // mData is refilled, then a fresh adapter and layout manager are attached on every
                // successful load rather than reusing the last ones.
                mData.clear();
                mData.addAll(couponDtos);
                mCouponAdapter = new CouponAdapter(mData);
                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRv.setAdapter(mCouponAdapter);
                // The adapter is told the status after it is attached to the RecyclerView.
                mCouponAdapter.setStatus(status);
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // On failure the old list stays as it was; only the loading indicator is
                // dismissed.
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without arguments, status stays 0, the first tab's status.
        if (getArguments()!=null){
            status=getArguments().getInt("para");
        }
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }
}
