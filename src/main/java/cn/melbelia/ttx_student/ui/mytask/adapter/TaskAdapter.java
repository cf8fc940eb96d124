/*
 * Fills the rows of a task list from TaskDto items: subject, grade with course name, teacher,
 * creation date and a colored status. build resets every view on each bind. The status text and
 * color come from the three status constants of TaskPageActivity.
 */
package cn.melbelia.ttx_student.ui.mytask.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TaskDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.ui.mytask.TaskPageActivity;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class TaskAdapter extends RecyclerAdapter<TaskDto> {


    /**
     * Uses the same row layout as WrongTitleAdapter.
     */
    public TaskAdapter(List<TaskDto> data) {
        super(data, R.layout.item_my_task);

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<TaskDto> {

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
        public void build(TaskDto object, int position) {

            mTvClass.setText(object.getSubjectName());
            // Grade codes "1" to "12" each map to a fixed label; for example, "8" gives 初二. Any
            // other code leaves grade empty, so the title starts with two spaces. getGrade must
            // not return null, since equals is called on it.
            String grade = "";
            if (object.getGrade().equals("1")) {
                grade = "一年级";
            } else if (object.getGrade().equals("2")) {
                grade = "二年级";
            } else if (object.getGrade().equals("3")) {
                grade = "三年级";
            } else if (object.getGrade().equals("4")) {
                grade = "四年级";
            } else if (object.getGrade().equals("5")) {
                grade = "五年级";
            } else if (object.getGrade().equals("6")) {
                grade = "六年级";
            } else if (object.getGrade().equals("7")) {
                grade = "初一";
            } else if (object.getGrade().equals("8")) {
                grade = "初二";
            } else if (object.getGrade().equals("9")) {
                grade = "初三";
            } else if (object.getGrade().equals("10")) {
                grade = "高一";
            } else if (object.getGrade().equals("11")) {
                grade = "高二";
            } else if (object.getGrade().equals("12")) {
                grade = "高三";
            }
            // Two spaces separate the grade label from the course name; for example, code "7"
            // gives "初一  " followed by the course.
            mTvTitle.setText(grade + "  " + object.getCourseName());
            mTvName.setText(object.getTeacherName());
            // Keeps the first 10 characters, so a non-empty value must be at least that long. When
            // the value is empty, the date is cleared.
            if (!TextUtils.isEmpty(object.getCreateTime())) {
                mTvTime.setText(object.getCreateTime().substring(0, 10));
            } else {
                mTvTime.setText("");
            }
            // Only the three TaskPageActivity states are handled. Any other status value leaves
            // the text and color the view already had.
            switch (object.getStatus()){
                case TaskPageActivity.NO_COMMIT:
                    mTvStatus.setText("未完成");
                    // Color.parseColor reads the #RRGGBB string into an opaque color int.
                    mTvStatus.setTextColor(Color.parseColor("#12A2ED"));
                    break;
                case TaskPageActivity.WAIT_APPROVAL:
                    mTvStatus.setText("已完成");
                    mTvStatus.setTextColor(Color.parseColor("#666666"));
                    break;
                case TaskPageActivity.ALREADY_APPROVAL:
                    mTvStatus.setText("已审批");
                    mTvStatus.setTextColor(Color.parseColor("#222222"));
                    break;
            }
        }
    }
}
