/*
 * Lists ClassDto items in item_class rows that show the class name with its number, the teacher's
 * name and the teacher's avatar. holder wraps each row view in a ViewHolder, whose build fills the
 * three views from one item.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ClassDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class MyClassAdapter extends RecyclerAdapter<ClassDto> {

    public MyClassAdapter(List<ClassDto> data) {
        super(data, R.layout.item_class);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<ClassDto> {

        @BindView(R.id.item_grade)
        TextView mItemGrade;
        @BindView(R.id.item_teacher)
        TextView mItemTeacher;
        @BindView(R.id.iv)
        ImageView mIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ClassDto data, int position) {

            // The class number goes in parentheses after the name, so name "Class 2" and number 5
            // give "Class 2(5)".
            mItemGrade.setText(data.getClassName() + "(" + data.getClassNum() + ")");
            mItemTeacher.setText(data.getTeacherName());
            // Unlike the friend and student rows, no img01_default argument is passed with the
            // avatar here.
            GlideUtil.loadPicture(data.getTeacherAvatar(),mIv);

        }
    }
}
