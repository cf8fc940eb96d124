/*
 * Lists the lessons in a course outline. Each row shows the lesson number, remarks, date and hour,
 * a state label and a coloured marker. build picks the colours, the marker drawable and the label
 * from the lesson's status code. For ended lessons the pay-record flag then chooses between the
 * ended label and the replay label.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CourseDetailDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 课程大纲
 */
public class OutlineAdapter extends RecyclerAdapter<CourseDetailDto.ContentsBean> {

    public OutlineAdapter(List<CourseDetailDto.ContentsBean> list) {
        super(list, R.layout.item_outline);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CourseDetailDto.ContentsBean> {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_subject)
        TextView mTvSubject;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.iv)
        ImageView mIv;
        @BindView(R.id.tv_state)
        TextView mTvState;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(CourseDetailDto.ContentsBean itemValue, int position) {
            // Calling equals on the status throws NullPointerException when it is null. "0" is not
            // started, "1" is in progress, and every other code counts as ended.
            if(itemValue.getStatus().equals("0")){
                mTvState.setText("未开始");
                // Each branch sets all four text colours and the marker. A recycled row therefore
                // keeps nothing from the lesson it showed before.
                mTvTime.setTextColor(Color.parseColor("#999999"));
                mTvSubject.setTextColor(Color.parseColor("#999999"));
                mTvDate.setTextColor(Color.parseColor("#999999"));
                mTvState.setTextColor(Color.parseColor("#999999"));
                mIv.setImageResource(R.drawable.shape_r30_w_gray);
            }else if(itemValue.getStatus().equals("1")){
                mTvState.setText("上课中");
                mTvTime.setTextColor(Color.parseColor("#078ED5"));
                mTvSubject.setTextColor(Color.parseColor("#078ED5"));
                mTvDate.setTextColor(Color.parseColor("#078ED5"));
                mTvState.setTextColor(Color.parseColor("#078ED5"));
                mIv.setImageResource(R.drawable.shape_r30_white_blue);
            }else{
                mTvState.setText("已结束");
                mTvTime.setTextColor(Color.parseColor("#222222"));
                mTvSubject.setTextColor(Color.parseColor("#222222"));
                mTvDate.setTextColor(Color.parseColor("#999999"));
                mTvState.setTextColor(Color.parseColor("#444444"));
                mIv.setImageResource(R.drawable.shape_r30_white_black);
                // A pay-record flag of "1" keeps the ended label. Any other value replaces it with
                // the replay label.
                if(itemValue.getIsPayRecord().equals("1")){
                    mTvState.setText("已结束");
                }else{
                    mTvState.setText("回放");
                }
            }
            // Wraps the lesson number, so 3 reads "第3节".
            mTvTime.setText("第"+itemValue.getCourseHourSn()+"节");
            mTvSubject.setText(itemValue.getRemarks());
            // Date and hour are separated by two spaces.
            mTvDate.setText(itemValue.getTime()+"  "+itemValue.getHour());
        }
    }
}
