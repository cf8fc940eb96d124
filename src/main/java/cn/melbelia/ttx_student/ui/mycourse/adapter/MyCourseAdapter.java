/*
 * Shows a list of courses with two row kinds, chosen per item from its type code. getItemViewType
 * maps each MyCourse to a view type, onCreateViewHolder inflates the matching layout and creates a
 * ViewHolder or ViewHolder2, and the inherited adapter then calls build on the holder with the
 * item and its position. Both holders fill subject, grade and name, teacher avatar and name, price
 * and a status label. Both report taps on the avatar through the inherited click listener, passing
 * the avatar's id and the row position.
 */
package cn.melbelia.ttx_student.ui.mycourse.adapter;

import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MyCourse;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.MutiRecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class MyCourseAdapter extends MutiRecyclerAdapter<MyCourse> {


    public MyCourseAdapter(List<MyCourse> data) {
        super(data);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1, which comes only from a type of 0, gets the item_my_course layout; the only
        // other view type getItemViewType produces is 0, which gets the one-to-one layout with
        // ViewHolder2.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_course, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one_class2, parent, false);
            return new ViewHolder2(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is parsed as an integer, so a non-numeric or null type throws; for
        // example "0" and "00" both give view type 1, while "1" or "2" give 0.
        if (Integer.valueOf(mData.get(position).getType()).intValue() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Row for items whose type is 0, showing a start-to-end period and a lesson count besides the
     * shared fields.
     */
    class ViewHolder extends BaseViewHolder<MyCourse> {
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

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCourse data, int position) {
            // A new listener is set on every bind, replacing the one from the previous item; it
            // captures this bind's position, so a tap reports where the item was when last bound.
            mIvTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAccurateClickListener != null) {
                        mAccurateClickListener.onItemClick(mIvTeacher.getId(), position);
                    }
                }
            });
            mTvClass.setText(data.getSubjectName());
            mTvStartEnd.setText(data.getStartTime() + " - " + data.getEndTime());
            // Lesson count gets 节课 appended, so 12 becomes 12节课.
            mTvClassNum.setText(data.getCourseHour() + "节课");
            String grade = "";
            // Grade codes 1 to 6 map to primary years, 7 to 9 to junior-middle years and 10 to 12
            // to senior-high years. Any other code, or an empty one, leaves grade empty, so the
            // name line starts with two spaces; a null grade throws.
            if (data.getGrade().equals("1")) {
                grade = "一年级";
            } else if (data.getGrade().equals("2")) {
                grade = "二年级";
            } else if (data.getGrade().equals("3")) {
                grade = "三年级";
            } else if (data.getGrade().equals("4")) {
                grade = "四年级";
            } else if (data.getGrade().equals("5")) {
                grade = "五年级";
            } else if (data.getGrade().equals("6")) {
                grade = "六年级";
            } else if (data.getGrade().equals("7")) {
                grade = "初一";
            } else if (data.getGrade().equals("8")) {
                grade = "初二";
            } else if (data.getGrade().equals("9")) {
                grade = "初三";
            } else if (data.getGrade().equals("10")) {
                grade = "高一";
            } else if (data.getGrade().equals("11")) {
                grade = "高二";
            } else if (data.getGrade().equals("12")) {
                grade = "高三";
            }
            mTvName.setText(grade + "  " + data.getName());
            // The avatar loads from the item's URL through GlideUtil, with img01_default passed as
            // the fallback image.
            GlideUtil.loadPicture(data.getTeacherAvatar(), mIvTeacher, R.mipmap.img01_default);
            mTvTeacherName.setText(data.getTeacherName());
            mTvPrice.setText(data.getPrice());
            // Only status 0, 1 and 2 set a label; another value leaves the text the recycled row
            // last displayed.
            if (data.getStatus().equals("0")) {
                mTvStatus.setText("未开始");
            } else if (data.getStatus().equals("1")) {
                mTvStatus.setText("进行中");
            } else if (data.getStatus().equals("2")) {
                mTvStatus.setText("已结束");
            }
        }
    }

    /**
     * Row for every item whose type is not 0, using the one-to-one layout, with a fixed duration
     * note and support for several grades in one field.
     */
    class ViewHolder2 extends BaseViewHolder<MyCourse> {
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_teacher)
        ImageView mIvTeacher;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_state)
        TextView mTvStatus;

        public ViewHolder2(View itemView) {
            super(itemView);
        }

        @Override
        public void build(MyCourse data, int position) {
            mIvTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAccurateClickListener != null) {
                        mAccurateClickListener.onItemClick(mIvTeacher.getId(), position);
                    }
                }
            });
            mTvClass.setText(data.getSubjectName());
            // A grade of one character is a single code; anything two or longer, including "10" to
            // "12", takes the comma-splitting branch, which handles a lone code the same way.
            if (data.getGrade().length() < 2) {
                String grade = "";
                if (data.getGrade().equals("1")) {
                    grade = "一年级";
                } else if (data.getGrade().equals("2")) {
                    grade = "二年级";
                } else if (data.getGrade().equals("3")) {
                    grade = "三年级";
                } else if (data.getGrade().equals("4")) {
                    grade = "四年级";
                } else if (data.getGrade().equals("5")) {
                    grade = "五年级";
                } else if (data.getGrade().equals("6")) {
                    grade = "六年级";
                } else if (data.getGrade().equals("7")) {
                    grade = "初一";
                } else if (data.getGrade().equals("8")) {
                    grade = "初二";
                } else if (data.getGrade().equals("9")) {
                    grade = "初三";
                } else if (data.getGrade().equals("10")) {
                    grade = "高一";
                } else if (data.getGrade().equals("11")) {
                    grade = "高二";
                } else if (data.getGrade().equals("12")) {
                    grade = "高三";
                }
                mTvName.setText(grade + "  " + data.getName());
            }else {
                // For example "3,7" splits into 3 and 7 and builds "三年级/初一/"; unknown codes add
                // nothing, so "3,99" gives "三年级/".
                String[] grades = data.getGrade().split(",");
                String grade = "";
                for (int i = 0; i < grades.length; i++) {
                    if (grades[i].equals("1")) {
                        grade = grade + "一年级/";
                    } else if (grades[i].equals("2")) {
                        grade = grade + "二年级/";
                    } else if (grades[i].equals("3")) {
                        grade = grade + "三年级/";
                    } else if (grades[i].equals("4")) {
                        grade = grade + "四年级/";
                    } else if (grades[i].equals("5")) {
                        grade = grade + "五年级/";
                    } else if (grades[i].equals("6")) {
                        grade = grade + "六年级/";
                    } else if (grades[i].equals("7")) {
                        grade = grade + "初一/";
                    } else if (grades[i].equals("8")) {
                        grade = grade + "初二/";
                    } else if (grades[i].equals("9")) {
                        grade = grade + "初三/";
                    } else if (grades[i].equals("10")) {
                        grade = grade + "高一/";
                    } else if (grades[i].equals("11")) {
                        grade = grade + "高二/";
                    } else if (grades[i].equals("12")) {
                        grade = grade + "高三/";
                    }
                }
                // Dropping the last character removes the trailing slash, turning "三年级/初一/" into
                // "三年级/初一"; when no code matched, grade is empty and the guard keeps substring
                // from getting a negative end.
                if (!TextUtils.isEmpty(grade)) {
                    grade = grade.substring(0, grade.length() - 1);
                }
                mTvName.setText(grade + "  " + data.getName());
            }
            // Price is shown as a currency sign, the value and a trailing slash, e.g. "￥ 80 /",
            // ahead of the fixed duration text.
            mTvPrice.setText("￥ " + data.getPrice() + " /");
            // Every one-to-one row shows the same 45-minutes-per-lesson text regardless of the
            // item.
            mTvTime.setText("45分钟/课时");
            GlideUtil.loadPicture(data.getTeacherAvatar(), mIvTeacher, R.mipmap.img01_default);
            mTvTeacherName.setText(data.getTeacherName());
            if (data.getStatus().equals("0")) {
                mTvStatus.setText("未开始");
            } else if (data.getStatus().equals("1")) {
                mTvStatus.setText("进行中");
            } else if (data.getStatus().equals("2")) {
                mTvStatus.setText("已结束");
            }
        }
    }
}
