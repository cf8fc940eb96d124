/*
 * Shows a list of lesson entries, one row per MyClassCourseDto.ContentsBean, all using the
 * item_course layout. The inherited adapter asks holder for a ViewHolder and calls its build with
 * each item and position. build fills the lesson number, date line and remark, then sets a state
 * badge whose text, text colors and background follow the item's status code.
 */
package cn.melbelia.ttx_student.ui.mycourse.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MyClassCourseDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class CourseAdapter extends RecyclerAdapter<MyClassCourseDto.ContentsBean> {

    public CourseAdapter(List<MyClassCourseDto.ContentsBean> data) {
        super(data, R.layout.item_course);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<MyClassCourseDto.ContentsBean> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_subject)
        TextView mTvSubject;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_state)
        TextView mTvState;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyClassCourseDto.ContentsBean data, int position) {
            // Wraps the lesson number as 第N节; for example a course hour sn of 3 gives 第3节.
            mTvTime.setText("第" + data.getCourseHourSn() + "节");
            mTvDate.setText(data.getTime() + "  " + data.getHour());
            mTvSubject.setText(data.getRemarks());
            // Status must be non-null because equals is called on it. Status 2 uses dark text with
            // a gray date, and its badge reads 已结束 when the pay-record flag is 1, otherwise 回放.
            // Status 1 turns every text blue and status 0 turns every text gray.
            if (data.getStatus().equals("2")) {
                mTvTime.setTextColor(Color.parseColor("#222222"));
                mTvSubject.setTextColor(Color.parseColor("#222222"));
                mTvDate.setTextColor(Color.parseColor("#999999"));
                mTvState.setTextColor(Color.parseColor("#444444"));
                mTvState.setBackgroundResource(R.drawable.shape_r30_white_black);
                if (data.getIsPayRecord().equals("1")) {
                    mTvState.setText("已结束");
                } else {
                    mTvState.setText("回放");
                }
            } else if (data.getStatus().equals("1")) {
                mTvState.setText("上课中");
                mTvTime.setTextColor(Color.parseColor("#078ED5"));
                mTvSubject.setTextColor(Color.parseColor("#078ED5"));
                mTvDate.setTextColor(Color.parseColor("#078ED5"));
                mTvState.setTextColor(Color.parseColor("#078ED5"));
                mTvState.setBackgroundResource(R.drawable.shape_r30_white_blue);
            } else if (data.getStatus().equals("0")) {
                mTvState.setText("未开始");
                mTvTime.setTextColor(Color.parseColor("#999999"));
                mTvSubject.setTextColor(Color.parseColor("#999999"));
                mTvDate.setTextColor(Color.parseColor("#999999"));
                mTvState.setTextColor(Color.parseColor("#999999"));
                mTvState.setBackgroundResource(R.drawable.shape_r30_w_gray);
            }
        }
    }
}
