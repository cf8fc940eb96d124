/*
 * Lists balance records in a RecyclerView, one item_balance row per BalanceDto. The adapter hands
 * each row view to ViewHolder, whose build fills in one record's date, a label for the kind of
 * record and a signed, colored amount.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.BalanceDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class BalanceAdapter extends RecyclerAdapter<BalanceDto> {
    public BalanceAdapter(List<BalanceDto> data) {
        super(data, R.layout.item_balance);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<BalanceDto> {
        @BindView(R.id.item_tyle)
        TextView mItemTyle;
        @BindView(R.id.item_date)
        TextView mItemDate;
        @BindView(R.id.item_num)
        TextView mItemNum;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(BalanceDto data, int position) {
            mItemDate.setText(data.getCreateTime());
            // biz_type codes "1" to "5" each pick one of five fixed labels; any other value leaves
            // the label's text as it was, and a null code throws NullPointerException.
            if (data.getBiz_type().equals("1")) {
                mItemTyle.setText("充值");
            } else if (data.getBiz_type().equals("2")) {
                mItemTyle.setText("提现");
            } else if (data.getBiz_type().equals("3")) {
                mItemTyle.setText("购买课程");
            } else if (data.getBiz_type().equals("4")) {
                mItemTyle.setText("邀请奖励");
            } else if (data.getBiz_type().equals("5")) {
                mItemTyle.setText("老师收入");
            }
            // Type "1" is shown as a credit with "+" in the blue color and every other type as a
            // debit with "-" in dark gray; for example, type "2" with price "30" shows "-30".
            if (data.getType().equals("1")) {
                mItemNum.setText("+" + data.getPrice());
                mItemNum.setTextColor(Color.parseColor("#12A2ED"));
            } else {
                mItemNum.setText("-" + data.getPrice());
                mItemNum.setTextColor(Color.parseColor("#222222"));
            }
        }
    }
}
