/*
 * Shows a teacher evaluation that was already submitted, read-only. The course id comes from the
 * launch extras. The screen requests the appraisal for that id, then lights the stars up to the
 * returned level and shows the evaluation text. It shows the first teacher reply, or hides the
 * reply view when there is none.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.AppraiseDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;

public class CheckEvaluateActivity extends NimBaseActivity {
    private String id = "";
    private String tyle = "";
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.iv5)
    ImageView mIv5;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_reply)
    TextView mTvReply;

    @Override
    protected void onGetBundle(Bundle extras) {
        // getString with a default returns "" when the key is absent or maps to null, so id is
        // never null when passed to the request.
        id = extras.getString("id", "");
        tyle = extras.getString("tyle", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.evaluate_teacher);
        // The loading indicator goes up before the request, and both callbacks dismiss it, so it
        // clears whether the request succeeds or fails.
        showLoading();
        Api.MYCOURSEAPI.appraise(id).enqueue(new CallBack<AppraiseDto>() {
            @Override
            public void success(AppraiseDto data) {
                dismissLoading();
                upDateStar(data.getLevel());
                mTv.setText(data.getContent());
                // Only the first reply is shown, with a prefix. An empty reply list hides the view
                // so no blank label is left on screen.
                if (data.getReply().size() == 0) {
                    mTvReply.setVisibility(View.GONE);
                } else mTvReply.setText("老师回复： " + data.getReply().get(0));
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }


    /**
     * Cases fall through on purpose. For level 3, iv3, iv2 and iv1 all get the yellow star, and
     * iv4 and iv5 are left untouched. A level outside 1 to 5 changes no icon, and no icon is ever
     * reset here.
     */
    private void upDateStar(int level) {
        switch (level) {
            case 5:
                mIv5.setImageResource(R.mipmap.ic_star_y);
            case 4:
                mIv4.setImageResource(R.mipmap.ic_star_y);
            case 3:
                mIv3.setImageResource(R.mipmap.ic_star_y);
            case 2:
                mIv2.setImageResource(R.mipmap.ic_star_y);
            case 1:
                mIv1.setImageResource(R.mipmap.ic_star_y);
                break;
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_evaluate;

    }

}
