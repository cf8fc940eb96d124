/*
 * Lists the course-hour slots of one teacher's course as RecyclerView rows inflated from
 * item_plan. Each row shows a date with its weekday, a booking state and an action cell. build
 * formats the date and then applies one of two styles. The full style has no click handling. The
 * bookable style sets a click handler that reports the action cell's id and the row position to
 * mAccurateClickListener.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherOneCourseDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class TeachCoursePlanAdapter extends RecyclerAdapter<TeacherOneCourseDto.CourseHourRecordBean> {

    public TeachCoursePlanAdapter(List<TeacherOneCourseDto.CourseHourRecordBean> items) {
        super(items, R.layout.item_plan);
    }







    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }


    class ViewHolder extends BaseViewHolder<TeacherOneCourseDto.CourseHourRecordBean> {


        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_state)
        TextView mItemState;
        @BindView(R.id.item_check)
        TextView mItemCheck;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(TeacherOneCourseDto.CourseHourRecordBean data, final int position) {
            // For a value shaped like yyyy-MM-dd, this drops the year and its dash and turns the
            // remaining dash into a dot, leaving MM.dd. It needs a time of at least five
            // characters.
            String time = data.getTime().substring(5, data.getTime().length()).replace("-", ".");

            // The weekday text is appended directly, with no separator.
            mItemTime.setText(time + data.getWeek());
            // Status "1" means fully booked: orange state text, a grey dash, and no click listener
            // (one left by an earlier row is dropped). Any other status shows the bookable hours
            // and a blue link.
            if (data.getStatus().equals("1")) {
                mItemState.setText("预约已满");
                mItemState.setTextColor(Color.parseColor("#ED4B12"));

                mItemCheck.setText("—");
                mItemCheck.setTextColor(Color.parseColor("#999999"));
                mItemCheck.setOnClickListener(null);

            } else {
                mItemState.setText(data.getCorseHour() + " 课时可预约");
                mItemState.setTextColor(Color.parseColor("#222222"));

                mItemCheck.setText("查看");
                mItemCheck.setTextColor(Color.parseColor("#12A2ED"));
                // The listener is recreated on every bind, so the captured position matches the
                // row just built. The click is forwarded only if a listener has been set.
                mItemCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAccurateClickListener != null) {
                            mAccurateClickListener.onItemClick(mItemCheck.getId(), position);
                        }
                    }
                });

            }

        }
    }
}
