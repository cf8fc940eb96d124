/*
 * Shows a teacher's class courses as rows from the item_gradecourse layout. build fills in the
 * subject and the date range. It turns the grade code into a Chinese grade label and places it
 * before the course name, then sets the price and the lesson count. The rows take no clicks of
 * their own.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherClassCourseDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class GradeCourseAdapter extends RecyclerAdapter<TeacherClassCourseDto.CourseBean> {

    public GradeCourseAdapter(List<TeacherClassCourseDto.CourseBean> list) {
        super(list, R.layout.item_gradecourse);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<TeacherClassCourseDto.CourseBean> {
        @BindView(R.id.item_subject)
        TextView mItemSubject;
        @BindView(R.id.item_date)
        TextView mItemDate;
        @BindView(R.id.item_sub_detail)
        TextView mItemSubDetail;
        @BindView(R.id.item_num)
        TextView mItemNum;
        @BindView(R.id.item_price)
        TextView mItemPrice;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(TeacherClassCourseDto.CourseBean itemValue, int position) {
            mItemSubject.setText(itemValue.getSubjectName());
            // Start and end joined by a spaced dash, for example "8:00 - 9:30".
            mItemDate.setText(itemValue.getStartTime()+" - "+itemValue.getEndTime());
            String grade="";
            // Calling equals on the grade throws NullPointerException when the grade is null.
            // Codes "1" to "6" are primary grades, "7" to "9" junior middle and "10" to "12"
            // senior middle. Unmatched codes keep the empty label.
            if(itemValue.getGrade().equals("1")){
                grade="一年级";
            }else if(itemValue.getGrade().equals("2")){
                grade="二年级";
            }else if(itemValue.getGrade().equals("3")){
                grade="三年级";
            }else if(itemValue.getGrade().equals("4")){
                grade="四年级";
            }else if(itemValue.getGrade().equals("5")){
                grade="五年级";
            }else if(itemValue.getGrade().equals("6")){
                grade="六年级";
            }else if(itemValue.getGrade().equals("7")){
                grade="初一";
            }else if(itemValue.getGrade().equals("8")){
                grade="初二";
            }else if(itemValue.getGrade().equals("9")){
                grade="初三";
            }else if(itemValue.getGrade().equals("10")){
                grade="高一";
            }else if(itemValue.getGrade().equals("11")){
                grade="高二";
            }else if(itemValue.getGrade().equals("12")){
                grade="高三";
            }
            // Grade "10" with name X reads "高一  X". An unknown grade leaves just the two spaces
            // before the name.
            mItemSubDetail.setText(grade+"  "+itemValue.getName());
            mItemPrice.setText(itemValue.getPrice());
            // Adds the lesson unit, so 20 reads "20节课".
            mItemNum.setText(itemValue.getCourseHour()+"节课");

        }
    }
}
