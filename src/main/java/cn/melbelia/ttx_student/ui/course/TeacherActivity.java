/*
 * Shows a teacher's profile page. The teacher id arrives in the bundle, and init starts a profile
 * request and builds a four-tab pager. The response fills the avatar, name, code and follow state.
 * The follow control posts a follow request and, on success, reloads the profile so the label
 * matches the server. The QR icon encodes the id from the loaded profile into an image shown in a
 * dialog. Each request shows the loading indicator and dismisses it in both callbacks.
 */
package cn.melbelia.ttx_student.ui.course;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.TeacherDataDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.dialog.QrDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.zxing.WriterException;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.uuzuche.lib_zxing.encoding.EncodingHandler;

//老师主页
public class TeacherActivity extends NimBaseActivity {

    @BindView(R.id.ll_toolbar)
    LinearLayout mLlToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_atten)
    ImageView mIvAtten;
    @BindView(R.id.tv_atten)
    TextView mTvAtten;
    @BindView(R.id.ll_atten)
    LinearLayout mLlAtten;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Teacher id read from the bundle, defaulting to an empty string; it is passed to every tab
     * fragment and to both requests.
     */
    private String id;

    private FragmentPagerAdapter mAdapter;
    private String[] mTitles;

    @Override
    protected void onGetBundle(Bundle bundle) {
        id = bundle.getString("id", "");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The profile request is asynchronous, so starting it before the pager is built does not
        // hold up the tabs; its callback only touches header views.
        getData();
        // Tab titles are introduction, class courses, one-on-one courses and reviews. Their count
        // drives getCount, and their order must match the cases in getItem.
        mTitles = new String[4];
        mTitles[0] = "介绍";
        mTitles[1] = "班级课程";
        mTitles[2] = "一对一课程";
        mTitles[3] = "评价";

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {

                // Each position maps to one fragment built for this teacher id. The pager only
                // asks for positions below getCount, 0 to 3, so the null return is not reached.
                switch (position) {
                    case 0:
                        return IntroductionFrafment.getInstances(id);
                    case 1:
                        return GradeCourseFragment.getInstances(id);
                    case 2:
                        return OneCourseFragmnet.getInstances(id);
                    case 3:
                        return AppraiseFragment.getInstances(id);
                }
                return null;
            }
        };
        mVp.setAdapter(mAdapter);
        // Each tab gets a quarter of the screen width, passed through px2dip: on a 1080 px screen
        // that quarter is 270 px before conversion.
        mStl.setTabWidth(Dp2PxUtil.px2dip(mContext, Dp2PxUtil.getScreenWidth(mContext) * 1.0F / 4.0F));
        mStl.setViewPager(mVp, mTitles);

    }

    /**
     * Teacher id from the last successful profile load, used as the QR payload.
     */
    private String qrId;

    private void getData() {
        showLoading();
        Api.COURSEAPI.teacherView(id).enqueue(new CallBack<TeacherDataDto>() {
            @Override
            public void success(TeacherDataDto dto) {
                dismissLoading();
                GlideUtil.loadPicture(dto.getAvatar(), mIvAvatar, R.mipmap.img01_default);
                mTvName.setText(dto.getName());
                String id = dto.getId();
                String padding = "";
                for (int i = 0; i < 10 - id.length(); i++) {
                    padding += "0";
                }
                // The label shows the profile's code, not its id.
                mTvId.setText("ID：" + dto.getCode());
                qrId = dto.getId();
                // Status "0" hides the iv_atten icon and shows the followed label; any other value
                // shows the icon with the follow label.
                if (dto.getStatus().equals("0")) {
                    mIvAtten.setVisibility(View.GONE);
                    mTvAtten.setText("已关注");
                } else {
                    mIvAtten.setVisibility(View.VISIBLE);
                    mTvAtten.setText("关注");
                }
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();

                showErrorMsg(code, msg);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_atten, R.id.iv_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_atten:
                changeAtten();
                break;
            // The QR bitmap is requested at 1600 px; if encoding fails, the error is only printed
            // and no dialog opens.
            case R.id.iv_qrcode: {
                try {
                    // qrId is set only by a successful load, so a tap before that encodes
                    // "tea:null".
                    Bitmap bitmap = EncodingHandler.createQRCode("tea:" + qrId, 1600);
                    new QrDialog(TeacherActivity.this, bitmap).show();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Posts a follow request for this teacher with type "2", then on success calls getData again
     * so the follow label and icon reflect the new state.
     */
    private void changeAtten() {
        LogUtil.e("-------------------------TeacherActivity:id:" + id + "-----------type:2");
        showLoading();
        Api.COURSEAPI.addFriends(id, "2").enqueue(new CallBack<EmptyDto>() {


            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                getData();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }
}
