/*
 * Fills item_one_to_one_class rows from a list of CourseOneDto. holder wraps each inflated row in
 * a ViewHolder, and build writes one course into it. build shows the subject, then the grade
 * labels followed by the course name. It then shows the price, a fixed lesson length, the
 * teacher's avatar and the teacher's name. Taps on the avatar go to the adapter's
 * mAccurateClickListener as the avatar's view id plus the row position.
 */
package cn.melbelia.ttx_student.ui.onetoone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.CourseOneDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class OneToOneClassAdapter extends RecyclerAdapter<CourseOneDto> {

  public OneToOneClassAdapter(List<CourseOneDto> list) {
    super(list, R.layout.item_one_to_one_class);
  }

  @Override
  public BaseViewHolder holder(View view, int viewType) {
    return new ViewHolder(view);
  }

  class ViewHolder extends BaseViewHolder<CourseOneDto> {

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

    public ViewHolder(View view) {
      super(view);
    }

    @Override
    public void build(CourseOneDto dto,final int position) {
      // The listener is set again on every build, so the position it captures matches the item
      // this holder is showing now. If no mAccurateClickListener is set, the tap does nothing.
      mIvTeacher.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (OneToOneClassAdapter.this.mAccurateClickListener != null) {
            OneToOneClassAdapter.this.mAccurateClickListener.onItemClick(mIvTeacher.getId(),position);
          }
        }
      });
      mTvClass.setText(dto.getSubjectName());
      String gradetext = "";
      // A grade string shorter than two characters is treated as a single code. For example, "3"
      // gives "三年级", two spaces, then the name. A code that matches no branch leaves gradetext
      // empty, so the name follows two leading spaces.
      if (dto.getGrade().length() < 2) {
        if (dto.getGrade().equals("1")) {
          gradetext = "一年级";
        } else if (dto.getGrade().equals("2")) {
          gradetext = "二年级";
        } else if (dto.getGrade().equals("3")) {
          gradetext = "三年级";
        } else if (dto.getGrade().equals("4")) {
          gradetext = "四年级";
        } else if (dto.getGrade().equals("5")) {
          gradetext = "五年级";
        } else if (dto.getGrade().equals("6")) {
          gradetext = "六年级";
        } else if (dto.getGrade().equals("7")) {
          gradetext = "初一";
        } else if (dto.getGrade().equals("8")) {
          gradetext = "初二";
        } else if (dto.getGrade().equals("9")) {
          gradetext = "初三";
        } else if (dto.getGrade().equals("10")) {
          gradetext = "高一";
        } else if (dto.getGrade().equals("11")) {
          gradetext = "高二";
        } else if (dto.getGrade().equals("12")) {
          gradetext = "高三";
        }
        mTvName.setText(gradetext + "  " + dto.getName());
      } else {
        // Longer strings are read as a comma-separated list, and each known code adds its label
        // plus "/". Unknown codes are skipped. For example, "1,7,12" builds "一年级/初一/高三/". A single
        // two-digit code such as "10" also comes here and gives "高一/".
        String[] split = dto.getGrade().split(",");
        for (int i = 0; i < split.length; i++) {
          if (split[i].equals("1")) {
            gradetext += "一年级" + "/";
          } else if (split[i].equals("2")) {
            gradetext += "二年级" + "/";
          } else if (split[i].equals("3")) {
            gradetext += "三年级" + "/";
          } else if (split[i].equals("4")) {
            gradetext += "四年级" + "/";
          } else if (split[i].equals("5")) {
            gradetext += "五年级" + "/";
          } else if (split[i].equals("6")) {
            gradetext += "六年级" + "/";
          } else if (split[i].equals("7")) {
            gradetext += "初一" + "/";
          } else if (split[i].equals("8")) {
            gradetext += "初二" + "/";
          } else if (split[i].equals("9")) {
            gradetext += "初三" + "/";
          } else if (split[i].equals("10")) {
            gradetext += "高一" + "/";
          } else if (split[i].equals("11")) {
            gradetext += "高二" + "/";
          } else if (split[i].equals("12")) {
            gradetext += "高三" + "/";
          }
        }
        // The guard is needed because, on an empty string, substring(0, -1) would throw. When
        // there is text, it removes the trailing slash, so "一年级/初一/高三/" becomes "一年级/初一/高三".
        if (!TextUtils.isEmpty(gradetext)) {
          gradetext = gradetext.substring(0, gradetext.length() - 1);
        }
        mTvName.setText(gradetext + "  " + dto.getName());
      }

      // The price is shown with a currency sign in front and a trailing slash. The slash reads
      // into the fixed per-lesson length set on mTvTime just below.
      mTvPrice.setText("\uffe5" + dto.getPrice() + "/");
      mTvTime.setText("45分钟/课时");
      GlideUtil.loadPicture(dto.getTeacherAvatar(), mIvTeacher, R.mipmap.img01_default);
      mTvTeacherName.setText(dto.getTeacherName());
    }
  }
}
