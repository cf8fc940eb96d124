package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CouponDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * Shows coupons in item_coupon rows. Every row gets the same background and date colour, chosen by
 * status.
 */
public class CouponAdapter extends RecyclerAdapter<CouponDto> {

    /**
     * Read on every bind, so rows already on screen keep their old look after setStatus until they
     * are bound again.
     */
    private int status;

    public CouponAdapter(List<CouponDto> data) {
        super(data, R.layout.item_coupon);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    class ViewHolder extends BaseViewHolder<CouponDto> {

        @BindView(R.id.item_num)
        TextView mItemNum;
        @BindView(R.id.item_condition)
        TextView mItemCondition;
        @BindView(R.id.item_date)
        TextView mItemDate;
        @BindView(R.id.item_bg)
        ImageView mItemBg;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(CouponDto data, int position) {

            // A status of 0 gives the b background with dark date text. Any other value gives the g
            // background with white text.
            if (status == 0) {
                mItemBg.setImageResource(R.mipmap.bg_coupons_b);
                mItemDate.setTextColor(Color.parseColor("#262626"));
            } else {
                mItemBg.setImageResource(R.mipmap.bg_coupons_g);
                mItemDate.setTextColor(Color.parseColor("#FFFFFF"));
            }

            mItemDate.setText(data.getPastTime() + "前使用");
            mItemNum.setText("￥" + data.getSubtract());

            // Only a type of exactly "0" shows the spend threshold. Any other value shows the
            // no-threshold text.
            if (data.getDiscounType().equals("0")) {//有门槛
                mItemCondition.setText("满" + data.getSatisfy() + "可用");

            } else {//无门槛
                mItemCondition.setText("无门槛使用");
            }

        }
    }
}
