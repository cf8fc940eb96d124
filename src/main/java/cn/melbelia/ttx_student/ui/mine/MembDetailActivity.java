package cn.melbelia.ttx_student.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.MemnDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

/**
 * Class member profile. Loads the member by IM account, shows grade and follow state, and offers
 * follow and chat.
 */
public class MembDetailActivity extends BaseActivity {


    @BindView(R.id.iv)
    CircleImageView mIv;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_atten)
    TextView mTvAtten;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    private String im;
    private String fouseStatus;//是否关注
    private String name;
    private String id;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The IM account is both the lookup key for the profile request and the chat target. It is
        // "" when not passed.
        im = bundle.getString("im", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人详情");
        getData();
    }

    private void getData() {
        showLoading();
        Api.MINEAPI.classMemberView(im).enqueue(new CallBack<MemnDetailDto>() {
            @Override
            public void success(MemnDetailDto dto) {
                dismissLoading();

                GlideUtil.loadPicture(dto.getAvatar(), mIv, R.mipmap.img01_default);
                mTvName.setText(dto.getNickname() + "   " + dto.getAge() + "岁");
                // Grade codes "1" to "6" are primary years, "7" to "9" junior middle and "10" to
                // "12" senior middle. Any other code leaves the brackets empty, e.g. "14" shows
                // "School  ()".
                String grade = "";
                if (dto.getGrade().equals("1")) {
                    grade = "一年级";
                } else if (dto.getGrade().equals("2")) {
                    grade = "二年级";
                } else if (dto.getGrade().equals("3")) {
                    grade = "三年级";
                } else if (dto.getGrade().equals("4")) {
                    grade = "四年级";
                } else if (dto.getGrade().equals("5")) {
                    grade = "五年级";
                } else if (dto.getGrade().equals("6")) {
                    grade = "六年级";
                } else if (dto.getGrade().equals("7")) {
                    grade = "初一";
                } else if (dto.getGrade().equals("8")) {
                    grade = "初二";
                } else if (dto.getGrade().equals("9")) {
                    grade = "初三";
                } else if (dto.getGrade().equals("10")) {
                    grade = "高一";
                } else if (dto.getGrade().equals("11")) {
                    grade = "高二";
                } else if (dto.getGrade().equals("12")) {
                    grade = "高三";
                }
                mTvSchool.setText(dto.getSchool() + "  (" + grade + ")");
                fouseStatus = dto.getFouseStatus();
                name = dto.getNickname();
                // name and id are filled only here, so the chat and follow buttons depend on a
                // completed load.
                id = dto.getId();
                // "0" means not followed. Any other value is shown as followed, with gray text and
                // background.
                if (dto.getFouseStatus().equals("0")) {
                    mTvAtten.setText("关注");
                    mTvAtten.setBackgroundResource(R.drawable.shape_r30_blue_white);
                }else{
                    mTvAtten.setText("已关注");
                    mTvAtten.setTextColor(Color.parseColor("#CCCCCC"));
                    mTvAtten.setBackgroundResource(R.drawable.shape_r30_white_gray);
                }
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_memb_detail;
    }


    @OnClick({R.id.tv_atten, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_atten:
                changeAtten();
                break;
            case R.id.tv_chat:
                //聊天界面
                Utils.tryStartP2PChatting(MembDetailActivity.this,im,name);
                break;
        }
    }

    //关注
    private void changeAtten() {
        showLoading();
        // Always sends "1", whatever the current fouseStatus is.
        Api.COURSEAPI.addFriends(id,"1").enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                // Refetching after success redraws the button from the server's follow state
                // instead of flipping it locally.
                getData();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }
}
