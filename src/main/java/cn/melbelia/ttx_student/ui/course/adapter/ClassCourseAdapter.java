/*
 * Shows a list of CourseDto items as rows built from the item_my_course layout. holder wraps each
 * row view in a ViewHolder, and build copies one course into that holder's views. build turns the
 * numeric grade code into a Chinese grade label and joins it with the course name. It always hides
 * the status view. A tap on the teacher avatar goes to the inherited accurate-click listener,
 * along with the avatar's view id and the row position.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CourseDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class ClassCourseAdapter extends RecyclerAdapter<CourseDto> {

    public ClassCourseAdapter(List<CourseDto> list) {
        // Hands the list and the row layout id to the base adapter. Every row of this adapter uses
        // the same layout.
        super(list, R.layout.item_my_course);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<CourseDto> {

        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_start_end)
        TextView mTvStartEnd;
        @BindView(R.id.tv_class_num)
        TextView mTvClassNum;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_teacher)
        CircleImageView mIvTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(CourseDto itemValue, int position) {

            mTvClass.setText(itemValue.getSubjectName());
            // Joins start and end with a spaced dash. A start of 8:00 and an end of 9:30 show as
            // "8:00 - 9:30".
            mTvStartEnd.setText(itemValue.getStartTime() + " - " + itemValue.getEndTime());
            // Appends the lesson-count unit to the hour count, so 12 shows as "12节课".
            mTvClassNum.setText(itemValue.getCourseHour() + "节课");
            // Loads the teacher avatar into the circular view, with a default mipmap image as the
            // fallback picture.
            GlideUtil.loadPicture(itemValue.getTeacherAvatar(), mIvTeacher, R.mipmap.img01_default);
            mTvTeacherName.setText(itemValue.getTeacherName());
            // This list never shows a status, so the view is hidden on every bind.
            mTvStatus.setVisibility(View.GONE);
            mTvPrice.setText(itemValue.getPrice());
            String grade = "";
            // Switching on a String throws NullPointerException when the grade is null. Codes "1"
            // to "6" give primary grades, "7" to "9" junior middle and "10" to "12" senior middle.
            // Any other code leaves the label empty.
            switch (itemValue.getGrade()) {
                case "1":
                    grade = "一年级";
                    break;
                case "2":
                    grade = "二年级";
                    break;
                case "3":
                    grade = "三年级";
                    break;
                case "4":
                    grade = "四年级";
                    break;
                case "5":
                    grade = "五年级";
                    break;
                case "6":
                    grade = "六年级";
                    break;
                case "7":
                    grade = "初一";
                    break;
                case "8":
                    grade = "初二";
                    break;
                case "9":
                    grade = "初三";
                    break;
                case "10":
                    grade = "高一";
                    break;
                case "11":
                    grade = "高二";
                    break;
                case "12":
                    grade = "高三";
                    break;
                default:
                    break;
            }
            // With grade "8" and name X the row reads "初二  X". An unknown code leaves only the two
            // spaces before the name.
            mTvName.setText(grade + "  " + itemValue.getName());

            // A fresh listener is set on each bind. This replaces the one from any earlier row, so
            // the captured position always matches the row now shown.
            mIvTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener has been set.
                    if (mAccurateClickListener != null) {
                        mAccurateClickListener.onItemClick(mIvTeacher.getId(), position);
                    }
                }
            });
        }
    }
}
