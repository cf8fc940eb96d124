/*
 * Lets a student rate a teacher from one to five stars, write a comment and submit it. Tapping a
 * star sets starNum and redraws all five icons. Tapping commit checks that a rating and non-blank
 * text are present, then maps tyle to a type code and sends the comment. On success it closes the
 * screen. On failure it shows the error and keeps the input, so the user can submit again.
 */
package cn.melbelia.ttx_student.ui.mycourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.LogUtil;

public class EvaluateActivity extends NimBaseActivity {

    /**
     * The id and tyle read from extras become the first and last arguments of the comment request.
     */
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
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et)
    EditText mEt;
    /**
     * A value of 0 means no star has been tapped yet, and the commit step refuses to submit in
     * that state. After any star tap it stays in the range 1 to 5.
     */
    private int starNum = 0;

    @Override
    protected void onGetBundle(Bundle extras) {
        id = extras.getString("id", "");
        tyle = extras.getString("tyle", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.evaluate_teacher);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_evaluate;
    }

    /**
     * One handler serves all six clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                starNum = 1;
                upDateStar();
                break;
            case R.id.iv2:
                starNum = 2;
                upDateStar();
                break;
            case R.id.iv3:
                starNum = 3;
                upDateStar();
                break;
            case R.id.iv4:
                starNum = 4;
                upDateStar();
                break;
            case R.id.iv5:
                starNum = 5;
                upDateStar();
                break;
            case R.id.tv_commit:
                // The text is trimmed so that text made only of spaces counts as empty in the
                // check below.
                String content = mEt.getText().toString().trim();
                // The star check runs first, so with neither a rating nor text the user sees the
                // star message.
                if (starNum == 0) {
                    showToast("请先评价星级，再提交");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToast("评价内容不能为空");
                    return;
                }
                // kept local so a retry after a failed submit sends the same type
                String type;
                // tyle is never null because getString has a default, so equals is safe here.
                // "one" gives "1", while "" or any other value gives "0".
                if (tyle.equals("one")) type = "1";
                else type = "0";
                showLoading();
                LogUtil.e("--------------------id:" + id + "--------startNum:" + starNum + "----------content:" + content + "---------tyle:" + type);
                // The star count goes out as text, for example 4 becomes "4". The content is
                // passed through Utils.filterEmoji before it is sent.
                Api.MYCOURSEAPI.courseComment(id, starNum + "", Utils.filterEmoji(content), type).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast("评价成功");
                        // The screen closes only after the server accepts the comment.
                        finish();
                    }

                    @Override
                    public void fail(String code, String msg) {
                        // On failure the stars and text stay as they were, so tapping commit again
                        // resends the same input.
                        dismissLoading();
                        showErrorMsg(code, msg);
                    }
                });
                break;
        }
    }

    /**
     * All five icons are reset to ic_star_l first, so lowering the rating from 5 to 2 clears stars
     * 3 to 5. The switch below then fills from starNum downward by fall-through. For starNum 3,
     * iv3, iv2 and iv1 turn yellow.
     */
    private void upDateStar() {
        mIv1.setImageResource(R.mipmap.ic_star_l);
        mIv2.setImageResource(R.mipmap.ic_star_l);
        mIv3.setImageResource(R.mipmap.ic_star_l);
        mIv4.setImageResource(R.mipmap.ic_star_l);
        mIv5.setImageResource(R.mipmap.ic_star_l);
        switch (starNum) {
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
}
