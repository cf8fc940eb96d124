/*
 * Shows teacher search results as RecyclerView rows. Each row has the teacher's name, an avatar
 * loaded through GlideUtil, and a line that joins the subject to a grade label. Every row is
 * inflated from item_searchresult and filled by ViewHolder.build from one TeacherDto. The grade is
 * a string of numeric codes. A short value is read as one code. A longer value is read as a
 * comma-separated list, and its labels are joined with slashes.
 */
package cn.melbelia.ttx_student.ui.course.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.TeacherDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class SearchResultAdapter extends RecyclerAdapter<TeacherDto> {

    public SearchResultAdapter(List<TeacherDto> items) {
        super(items, R.layout.item_searchresult);
    }


    /**
     * Every row gets the same ViewHolder type, and viewType is not consulted.
     */
    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }



    class ViewHolder extends BaseViewHolder<TeacherDto> {


        @BindView(R.id.item_iv)
        ImageView mItemIv;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_subject)
        TextView mItemSubject;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(TeacherDto data, int position) {
            mItemName.setText(data.getTeacherName());
            GlideUtil.loadPicture(data.getTeacherAvatar(),mItemIv);

            // A grade shorter than three characters, such as "9" or "12", is treated as a single
            // code. Anything longer, such as "7,8", goes to the list branch below.
            if (data.getGrade().length()<3){
                String gradename="";
                // Codes 1–6 give the six primary grade labels, 7–9 the junior middle-school years
                // and 10–12 the senior years. Any other code leaves gradename empty.
                if (data.getGrade().equals("1")){
                    gradename+="一"+"年级";
                }else if (data.getGrade().equals("2")){
                    gradename+="二"+"年级";
                }else if (data.getGrade().equals("3")){
                    gradename+="三"+"年级";
                }else if (data.getGrade().equals("4")){
                    gradename+="四"+"年级";
                }else if (data.getGrade().equals("5")){
                    gradename+="五"+"年级";
                }else if (data.getGrade().equals("6")){
                    gradename+="六"+"年级";
                }else if (data.getGrade().equals("7")){
                    gradename+="初一";
                }else if (data.getGrade().equals("8")){
                    gradename+="初二";
                }else if (data.getGrade().equals("9")){
                    gradename+="初三";
                }else if (data.getGrade().equals("10")){
                    gradename+="高一";
                }else if (data.getGrade().equals("11")){
                    gradename+="高二";
                }else if (data.getGrade().equals("12")){
                    gradename+="高三";
                }
                // With an unmatched code the text ends with the separator and nothing after it.
                mItemSubject.setText(data.getSubjectName()+"  ·  "+gradename);
            }else {
                LogUtil.e("-----------------------grade:"+data.getGrade());
                // Splitting on commas gives one code per grade, so "7,8" becomes ["7","8"].
                String[] codes = data.getGrade().split(",");
                LogUtil.e("-----------------------codes[0]:"+codes[0]+"--------codes[1]:"+codes[1]);
                String grade = "";

                // Each recognised code appends its label followed by "/". Unknown codes add
                // nothing, so "7,99,8" yields only the labels for 7 and 8.
                for (int i=0;i<codes.length;i++){
                    if (codes[i].equals("1")){
                        grade+="一年级"+"/";
                    }else if (codes[i].equals("2")){
                        grade+="二年级"+"/";
                    }else if (codes[i].equals("3")){
                        grade+="三年级"+"/";
                    }else if (codes[i].equals("4")){
                        grade+="四年级"+"/";
                    }else if (codes[i].equals("5")){
                        grade+="五年级"+"/";
                    }else if (codes[i].equals("6")){
                        grade+="六年级"+"/";
                    }else if (codes[i].equals("7")){
                        grade+="初一"+"/";
                    }else if (codes[i].equals("8")){
                        grade+="初二"+"/";
                    }else if (codes[i].equals("9")){
                        grade+="初三"+"/";
                    }else if (codes[i].equals("10")){
                        grade+="高一"+"/";
                    }else if (codes[i].equals("11")){
                        grade+="高二"+"/";
                    }else if (codes[i].equals("12")){
                        grade+="高三"+"/";
                    }
                }
                // drop the trailing separator
                String label="";
                // If no code matched, grade stays empty and label stays "", so only the subject and
                // the separator are shown.
                if (!TextUtils.isEmpty(grade)) {
                    if (grade.length() > 0) {
                        // Removing the last character strips the final slash, so "初一/初二/" becomes
                        // "初一/初二".
                        label = grade.substring(0, grade.length() - 1);
                    }else {
                        label = grade;
                    }
                }


                // The same "  ·  " separator as the single-code branch keeps both row formats
                // alike.
                mItemSubject.setText(data.getSubjectName()+"  ·  "+label);
            }

        }
    }
}
