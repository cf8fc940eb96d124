/*
 * Lists the bookable lesson-hour records of a course. Each row shows a shortened date with its
 * weekday, a booking state and a check link. build picks the state text, the colours and whether
 * the link is active from the record's status code. Tapping an active link sends the link's view
 * id and the row position to the inherited accurate-click listener.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CourseDetailOneDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 预约课程
 */
public class CoursePlanAdapter extends RecyclerAdapter<CourseDetailOneDto.CourseHourRecordBean> {

    public CoursePlanAdapter(List<CourseDetailOneDto.CourseHourRecordBean> list) {
        // Every record is shown with the item_plan layout.
        super(list, R.layout.item_plan);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CourseDetailOneDto.CourseHourRecordBean> {
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_state)
        TextView mItemState;
        @BindView(R.id.item_check)
        TextView mItemCheck;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(CourseDetailOneDto.CourseHourRecordBean itemValue, final int position) {
            // Drops the first five characters and turns each dash in the rest into a dot, then
            // appends the weekday text. A time of the form yyyy-MM-dd becomes MM.dd followed by
            // the weekday. A time shorter than five characters throws
            // StringIndexOutOfBoundsException.
            String time=itemValue.getTime().substring(5,itemValue.getTime().length()).replace("-",".")+itemValue.getWeek();
            mItemTime.setText(time);
            // Status "1" means fully booked and "2" means expired; both show a gray dash instead
            // of a link, and the dash drops a listener left by an earlier row. Any other status
            // shows the bookable hour count and an active "查看".
            if(itemValue.getStatus().equals("1")){
                mItemState.setText("预约已满");
                mItemState.setTextColor(Color.parseColor("#ED4B12"));
                mItemCheck.setText("—");
                mItemCheck.setTextColor(Color.parseColor("#999999"));
                mItemCheck.setOnClickListener(null);
            }else if(itemValue.getStatus().equals("2")){
                mItemState.setText("已失效");
                mItemState.setTextColor(Color.parseColor("#999999"));
                mItemCheck.setText("—");
                mItemCheck.setTextColor(Color.parseColor("#999999"));
                mItemCheck.setOnClickListener(null);
            }else{
                // Shows the bookable hour count with its unit, so 4 reads "4 课时可预约".
                mItemState.setText(itemValue.getCorseHour()+" 课时可预约");
                mItemState.setTextColor(Color.parseColor("#222222"));
                mItemCheck.setText("查看");
                mItemCheck.setTextColor(Color.parseColor("#12A2ED"));
                // The position is captured when the row is bound. Rebinding a recycled row sets a
                // new listener with the new position.
                mItemCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are dropped while no listener is set.
                        if (mAccurateClickListener != null) {

                            mAccurateClickListener.onItemClick(mItemCheck.getId(),position);

                        }
                    }
                });
            }

        }
    }
}
