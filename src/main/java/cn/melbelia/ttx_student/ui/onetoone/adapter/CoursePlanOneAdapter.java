/*
 * Shows a list of DayDetailDto time slots, each in an item_courseplanone row. holder wraps every
 * inflated row in a ViewHolder, and build fills that row for the slot at its position. Each row
 * shows the slot's time and a radio icon chosen by ischeck. It also shows a coloured state label
 * decided first by courseStatus and then by status.
 */
package cn.melbelia.ttx_student.ui.onetoone.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.DayDetailDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class CoursePlanOneAdapter extends RecyclerAdapter<DayDetailDto> {

    private int size = getItemCount();
    private List<DayDetailDto> data;
    public CoursePlanOneAdapter(List<DayDetailDto> data) {
        super(data, R.layout.item_courseplanone);
        this.data =data;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<DayDetailDto> {
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_iv)
        ImageView mItemIv;
        @BindView(R.id.item_state)
        TextView mItemState;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(DayDetailDto dto, int position) {
            mItemTime.setText(dto.getTime());

            // The selected or unselected icon is set even when a later branch hides the image, so
            // the icon stays correct if the slot becomes visible again.
            if (dto.getIscheck()){
                mItemIv.setImageResource(R.mipmap.ic_radiobox_s);
            }else {
                mItemIv.setImageResource(R.mipmap.ic_radiobox_n);
            }
            // getCourseStatus() and getStatus() must be non-null, because equals is called on them
            // directly. Only courseStatus "0" lets status decide the label; any other value shows
            // the same grey state as status "3".
            if (dto.getCourseStatus().equals("0")){
                // Visibility is set in every branch because holders are reused. A row that last
                // showed a hidden icon must be made visible again. Any status other than "1" and
                // "3", for example "2", falls to the last branch: dark text and the icon hidden.
                if (dto.getStatus().equals("1")){
                    //可预约
                    mItemState.setText("可预约");
                    mItemState.setTextColor(Color.parseColor("#12A2ED"));
                    mItemIv.setVisibility(View.VISIBLE);
                }else if (dto.getStatus().equals("3")){
                    //已失效
                    mItemState.setText("已失效");
                    mItemState.setTextColor(Color.parseColor("#999999"));
                    mItemIv.setVisibility(View.GONE);
                } else {
                    //已预约
                    mItemState.setText("已预约");
                    mItemState.setTextColor(Color.parseColor("#222222"));
                    mItemIv.setVisibility(View.GONE);
                }
            }else {
                // Same text, colour and hidden icon as the status "3" branch.
                mItemState.setText("已失效");
                mItemState.setTextColor(Color.parseColor("#999999"));
                mItemIv.setVisibility(View.GONE);
            }

        }
    }
}
