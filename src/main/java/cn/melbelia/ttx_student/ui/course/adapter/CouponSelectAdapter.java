/*
 * Lists coupons for selection against one order amount that is given when the adapter is built.
 * For each coupon, build compares that amount with the coupon's spending threshold to choose the
 * background and date colour. It then fills in the expiry text, the discount amount and the
 * condition line.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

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
 * 选择优惠券
 */
public class CouponSelectAdapter extends RecyclerAdapter<CouponDto> {

    /**
     * The order amount compared with every coupon's threshold. It is set only in the constructor.
     */
    private Double price;

    public CouponSelectAdapter(List<CouponDto> list , Double price) {
        super(list, R.layout.item_coupon);
        this.price = price;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CouponDto> {
        @BindView(R.id.item_bg)
        ImageView mItemBg;
        @BindView(R.id.item_num)
        TextView mItemNum;
        @BindView(R.id.item_condition)
        TextView mItemCondition;
        @BindView(R.id.item_date)
        TextView mItemDate;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(CouponDto itemValue, int position) {
            // Unboxing a null price throws NullPointerException, and a threshold that does not
            // parse throws NumberFormatException. With price 100.0 and threshold "80", the row
            // gets the b background and dark date text. At "120" it gets the g background and
            // white text.
            if(price>=Double.parseDouble(itemValue.getSatisfy())){
                mItemBg.setImageResource(R.mipmap.bg_coupons_b);
                mItemDate.setTextColor(Color.parseColor("#262626"));
            }else{
                mItemBg.setImageResource(R.mipmap.bg_coupons_g);
                mItemDate.setTextColor(Color.parseColor("#FFFFFF"));
            }
            mItemDate.setText(itemValue.getPastTime()+"前使用");
            mItemNum.setText("￥"+itemValue.getSubtract());
            // Only discount type "0" shows its threshold, for example "满80可用". Every other type
            // reads as usable without a threshold. The background test above still uses the
            // threshold whatever the type is.
            if(itemValue.getDiscounType().equals("0")){
                mItemCondition.setText("满"+itemValue.getSatisfy()+"可用");
            }else{
                mItemCondition.setText("无门槛使用");
            }

        }
    }
}
