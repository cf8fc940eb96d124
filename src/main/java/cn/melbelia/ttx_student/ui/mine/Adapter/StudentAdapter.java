/*
 * Lists the StudentsBean entries of a class detail in item_student rows. holder wraps each row
 * view in a ViewHolder, whose build loads the student's avatar, passing img01_default as well, and
 * writes the nickname and school.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.ClassDetailDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class StudentAdapter extends RecyclerAdapter<ClassDetailDto.StudentsBean> {

    public StudentAdapter(List<ClassDetailDto.StudentsBean> data) {
        super(data, R.layout.item_student);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<ClassDetailDto.StudentsBean> {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_school)
        TextView mTvSchool;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(ClassDetailDto.StudentsBean data, int position) {

            GlideUtil.loadPicture(data.getAvatar(), mIvAvatar, R.mipmap.img01_default);
            mTvName.setText(data.getNickName());
            // The school always gets the student label and a dot in front, so school "Alpha" shows
            // as "学生·Alpha", and an empty school still shows the prefix.
            mTvSchool.setText("学生·" + data.getSchool());

        }
    }
}
