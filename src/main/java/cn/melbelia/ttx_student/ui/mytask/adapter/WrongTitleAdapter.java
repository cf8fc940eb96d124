/*
 * Fills the rows of a mistakes list from MistakesTaskDto items, reusing the task row layout. Each
 * row shows the subject, the student answer name as its title, the teacher and the creation date,
 * with the status view removed.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MistakesTaskDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class WrongTitleAdapter extends RecyclerAdapter<MistakesTaskDto> {


    /**
     * Shares R.layout.item_my_task with TaskAdapter, so the layout includes a status view that
     * build hides.
     */
    public WrongTitleAdapter(List<MistakesTaskDto> data) {
        super(data, R.layout.item_my_task);

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<MistakesTaskDto> {

        @BindView(R.id.tv_class)
        TextView mTvClass;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final MistakesTaskDto object, int position) {
            // GONE takes the status view out of the layout instead of leaving blank space. It is
            // set on every bind because the shared layout always includes that view.
            mTvStatus.setVisibility(View.GONE);
            mTvClass.setText(object.getSubjectName());
            // Unlike TaskAdapter, the title shows getStudentAnswerName with no grade prefix.
            mTvTitle.setText(object.getStudentAnswerName());
            mTvName.setText(object.getTeacherName());
            // Same rule as the task list: it keeps the first 10 characters, so a non-empty value
            // must be at least that long, and an empty one clears the date.
            if (!TextUtils.isEmpty(object.getCreateTime())) {
                mTvTime.setText(object.getCreateTime().substring(0, 10));
            } else {
                mTvTime.setText("");
            }

        }
    }
}
