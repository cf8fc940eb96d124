/*
 * Shows the user's collected items in one RecyclerView with two row layouts. getItemViewType reads
 * each MyCollectDto's type: "0" gives view type 0, which onCreateViewHolder inflates as an
 * item_my_course row in CourseViewHolder, and every other type gives 1, an item_one_to_one_class
 * row in OneToOneViewHolder. Each holder's build turns numeric grade codes into grade names and
 * writes the subject, name, teacher avatar and name, and price into its row. The two methods must
 * agree on the view-type numbers, because onCreateViewHolder treats anything but 0 as the
 * one-to-one layout.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MyCollectDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class CollectAdapter extends MutiRecyclerAdapter<MyCollectDto> {


    public CollectAdapter(List<MyCollectDto> data) {
        super(data);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate is called with attachToRoot false, so the row gets parent's layout params but is
        // left for the RecyclerView to attach.
        if (viewType == 0) {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course, parent, false));

        } else {
            return new OneToOneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one_class, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null type throws NullPointerException here; types such as "1" or "" all fall to 1.
        if (mData.get(position).getType().equals("0")) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Row for a one-to-one offering; unlike CourseViewHolder it accepts a comma-separated list of
     * grade codes.
     */
    class OneToOneViewHolder extends BaseViewHolder<MyCollectDto> {
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_teacher)
        CircleImageView mIvTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        @BindView(R.id.tv_time)
        TextView mTvTime;

        public OneToOneViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCollectDto data, int position) {
            mTvClass.setText(data.getSubjectName());
            // Grade strings of at most one character take the single-code path; a value such as
            // "10" or "1,2" has two or more characters and goes to the split path below.
            if (data.getGrade().length() < 2) {
                String info="";
                if(data.getGrade().equals("1")){
                    info="一年级";
                }else if(data.getGrade().equals("2")){
                    info="二年级";
                }else if(data.getGrade().equals("3")){
                    info="三年级";
                }else if(data.getGrade().equals("4")){
                    info="四年级";
                }else if(data.getGrade().equals("5")){
                    info="五年级";
                }else if(data.getGrade().equals("6")){
                    info="六年级";
                }else if(data.getGrade().equals("7")){
                    info="初一";
                }else if(data.getGrade().equals("8")){
                    info="初二";
                }else if(data.getGrade().equals("9")){
                    info="初三";
                }else if(data.getGrade().equals("10")){
                    info="高一";
                }else if(data.getGrade().equals("11")){
                    info="高二";
                }else if(data.getGrade().equals("12")){
                    info="高三";
                }
                // An unmatched code leaves info empty, so only the two spaces come before the
                // name.
                mTvName.setText(info + "  " + data.getName());

            }else{
                // For example, "7,8" splits into "7" and "8", builds "初一/初二/", and the trim below
                // gives "初一/初二"; "10" alone splits into one part and gives "高一".
                String[]gradeCodes=data.getGrade().split(",");
                String info="";
                for (int i=0;i<gradeCodes.length;i++){
                    // Codes outside "1" to "12" add nothing, so they are skipped without leaving
                    // an extra slash.
                    if(gradeCodes[i].equals("1")){
                        info+="一年级/";
                    }else if(gradeCodes[i].equals("2")){
                        info+="二年级/";
                    }else if(gradeCodes[i].equals("3")){
                        info+="三年级/";
                    }else if(gradeCodes[i].equals("4")){
                        info+="四年级/";
                    }else if(gradeCodes[i].equals("5")){
                        info+="五年级/";
                    }else if(gradeCodes[i].equals("6")){
                        info+="六年级/";
                    }else if(gradeCodes[i].equals("7")){
                        info+="初一/";
                    }else if(gradeCodes[i].equals("8")){
                        info+="初二/";
                    }else if(gradeCodes[i].equals("9")){
                        info+="初三/";
                    }else if(gradeCodes[i].equals("10")){
                        info+="高一/";
                    }else if(gradeCodes[i].equals("11")){
                        info+="高二/";
                    }else if(gradeCodes[i].equals("12")){
                        info+="高三/";
                    }
                }
                // Every match appended a trailing slash, so dropping the last character removes
                // it; the emptiness check avoids substring(0, -1) when no code matched.
                if (!TextUtils.isEmpty(info)) {
                    info=info.substring(0,info.length()-1);
                }
                mTvName.setText(info + "  " + data.getName());
            }

            GlideUtil.loadPicture(data.getCreatorAvatar(), mIvTeacher);
            mTvTeacherName.setText(data.getCreatorName());
            mTvPrice.setText("¥ " + data.getPrice() + " / ");


        }
    }

    /**
     * Row for a course, which takes a single grade code and also shows the start-to-end time and
     * the lesson count.
     */
    class CourseViewHolder extends BaseViewHolder<MyCollectDto> {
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

        public CourseViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCollectDto data, int position) {
            mTvClass.setText(data.getSubjectName());
            // Unlike the one-to-one row, the grade is compared whole, so "1" to "12" each map to a
            // name, while a comma list such as "1,2" matches none and leaves info empty.
            String info="";
            if(data.getGrade().equals("1")){
                info="一年级";
            }else if(data.getGrade().equals("2")){
                info="二年级";
            }else if(data.getGrade().equals("3")){
                info="三年级";
            }else if(data.getGrade().equals("4")){
                info="四年级";
            }else if(data.getGrade().equals("5")){
                info="五年级";
            }else if(data.getGrade().equals("6")){
                info="六年级";
            }else if(data.getGrade().equals("7")){
                info="初一";
            }else if(data.getGrade().equals("8")){
                info="初二";
            }else if(data.getGrade().equals("9")){
                info="初三";
            }else if(data.getGrade().equals("10")){
                info="高一";
            }else if(data.getGrade().equals("11")){
                info="高二";
            }else if(data.getGrade().equals("12")){
                info="高三";
            }

            mTvName.setText(info + "  " + data.getName());
            mTvStartEnd.setText(data.getStartTime() + " - " + data.getEndTime());
            // For example, a courseHour of 12 shows "12节课".
            mTvClassNum.setText(data.getCourseHour() + "节课");
            GlideUtil.loadPicture(data.getCreatorAvatar(), mIvTeacher);
            mTvTeacherName.setText(data.getCreatorName());
            // The price is shown as given, without the currency sign and suffix that the
            // one-to-one row adds.
            mTvPrice.setText(data.getPrice());
            // The status view is hidden on every course row in this list.
            mTvStatus.setVisibility(View.GONE);
        }
    }
}
