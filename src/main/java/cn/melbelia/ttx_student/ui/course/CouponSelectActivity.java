/*
 * Lists the user's coupons fetched from Api.MINEAPI.couponAcquire and returns the tapped one to
 * the caller. The order price arrives in the bundle as "price" (default 0.0) and is handed to the
 * adapter together with the shared mData list. Each resume refetches the coupons and refills that
 * same list in place, so the adapter, which holds the list, only needs notifyDataSetChanged. A tap
 * returns the coupon's subtract amount as the double extra "coupon" and its id as "couponid"
 * through finishResult.
 */
package cn.melbelia.ttx_student.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CouponDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.adapter.CouponSelectAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends NimBaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private Double price = 0.0;
    CouponSelectAdapter mCouponSelectAdapter;
    /**
     * The same list object is given to the adapter in init, so it must be cleared and refilled
     * rather than replaced.
     */
    private List<CouponDto> mData = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
        price = bundle.getDouble("price", 0d);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the list is fetched again each time the
        // screen comes back into view.
        getData();
    }

    private void getData(){
        showLoading();
        Api.MINEAPI.couponAcquire(0).enqueue(new CallBack<List<CouponDto>>() {
            @Override
            public void success(List<CouponDto> couponDtoList) {
                dismissLoading();
                mData.clear();
                mData.addAll(couponDtoList);

                mCouponSelectAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String code, String error) {
                dismissLoading();
                showErrorMsg(code,error);

            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_coupon_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("优惠券");


        mCouponSelectAdapter=new CouponSelectAdapter(mData,price);
        mCouponSelectAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Intent intent = new Intent();
                // getSubtract and getSatisfy are strings parsed with Double.parseDouble, so a
                // non-numeric value throws on tap. Example: with price 80, a satisfy of "100"
                // leaves the screen open, while "50" returns the coupon.
                intent.putExtra("coupon",Double.parseDouble(mData.get(position).getSubtract()));
                intent.putExtra("couponid",mData.get(position).getId());
                // Only coupons whose minimum spend is reached can be chosen
                if (price>=Double.parseDouble(mData.get(position).getSatisfy())){
                    finishResult(intent);
                }

            }

        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mCouponSelectAdapter);
    }


}
