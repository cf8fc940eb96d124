/*
 * Shows a teacher's reviews from TeacherAppraiseDto.CommentBean items in rows inflated from
 * item_appraise. build writes the student name, content and date, turns the level string into a
 * five-star display, and shows or hides the teacher's reply by reply status.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherAppraiseDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class AppraiseAdapter extends RecyclerAdapter<TeacherAppraiseDto.CommentBean> {



    public AppraiseAdapter(List<TeacherAppraiseDto.CommentBean> tDatas) {
        super(tDatas, R.layout.item_appraise);
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds one review row's views; the five star images are filled left to right from iv_01.
     */
    class ViewHolder extends BaseViewHolder<TeacherAppraiseDto.CommentBean> {

        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.iv_05)
        ImageView mIv05;
        @BindView(R.id.iv_04)
        ImageView mIv04;
        @BindView(R.id.iv_03)
        ImageView mIv03;
        @BindView(R.id.iv_02)
        ImageView mIv02;
        @BindView(R.id.iv_01)
        ImageView mIv01;
        @BindView(R.id.item_content)
        TextView mItemContent;
        @BindView(R.id.item_date)
        TextView mItemDate;

        @BindView(R.id.item_reply)
        TextView mItemReply;


        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Every call resets the name, content, date and reply text, so the row shows this
         * position's review.
         */
        @Override
        public void build(TeacherAppraiseDto.CommentBean bean, int position) {
            mItemName.setText(bean.getStudentName());
            mItemContent.setText(bean.getContent());
            mItemDate.setText(bean.getCreateTime());
            // Levels "1" to "5" light that many stars from iv_01 with ic_star_y and set the rest
            // to ic_star_l: level "3" gives iv_01 to iv_03 the first icon and iv_04 and iv_05 the
            // second. Any other level sets no star image, so the images stay as they were before
            // this call.
            if (bean.getLevel().equals("1")) {
                mIv01.setImageResource(R.mipmap.ic_star_y);
                mIv02.setImageResource(R.mipmap.ic_star_l);
                mIv03.setImageResource(R.mipmap.ic_star_l);
                mIv04.setImageResource(R.mipmap.ic_star_l);
                mIv05.setImageResource(R.mipmap.ic_star_l);
            } else if (bean.getLevel().equals("2")) {
                mIv01.setImageResource(R.mipmap.ic_star_y);
                mIv02.setImageResource(R.mipmap.ic_star_y);
                mIv03.setImageResource(R.mipmap.ic_star_l);
                mIv04.setImageResource(R.mipmap.ic_star_l);
                mIv05.setImageResource(R.mipmap.ic_star_l);
            } else if (bean.getLevel().equals("3")) {
                mIv01.setImageResource(R.mipmap.ic_star_y);
                mIv02.setImageResource(R.mipmap.ic_star_y);
                mIv03.setImageResource(R.mipmap.ic_star_y);
                mIv04.setImageResource(R.mipmap.ic_star_l);
                mIv05.setImageResource(R.mipmap.ic_star_l);
            } else if (bean.getLevel().equals("4")) {
                mIv01.setImageResource(R.mipmap.ic_star_y);
                mIv02.setImageResource(R.mipmap.ic_star_y);
                mIv03.setImageResource(R.mipmap.ic_star_y);
                mIv04.setImageResource(R.mipmap.ic_star_y);
                mIv05.setImageResource(R.mipmap.ic_star_l);
            } else if (bean.getLevel().equals("5")) {
                mIv01.setImageResource(R.mipmap.ic_star_y);
                mIv02.setImageResource(R.mipmap.ic_star_y);
                mIv03.setImageResource(R.mipmap.ic_star_y);
                mIv04.setImageResource(R.mipmap.ic_star_y);
                mIv05.setImageResource(R.mipmap.ic_star_y);
            }
            // Reply status "0" hides the reply line; every other value shows it.
            if (bean.getReplyStatus().equals("0")) {
                mItemReply.setVisibility(View.GONE);
            } else {
                mItemReply.setVisibility(View.VISIBLE);
            }
            // The reply text is set whatever the status, with the teacher-reply label in front, so
            // a hidden line still holds the latest reply.
            mItemReply.setText("老师回复：" + bean.getReply());
        }
    }
}
