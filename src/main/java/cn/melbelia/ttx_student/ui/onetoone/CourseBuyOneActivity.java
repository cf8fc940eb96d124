/*
 * Lets the user pick one one-to-one lesson slot on a chosen date and request its purchase.
 * onGetBundle must run before init and onResume, because both index datalist with position. Each
 * onResume and each date step calls getData, which loads that day's slots for courseId, rebuilds
 * the list and clears the chosen slot id detailid. Tapping an open slot makes it the only checked
 * row and sets detailid. The pay button sends detailid to the server and, on success, opens
 * CourseBuyOne2Activity with that id.
 */
package cn.melbelia.ttx_student.ui.onetoone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.DayDetailDto;
import cn.melbelia.ttx_student.Dto.OneToOneBuyDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.onetoone.adapter.CoursePlanOneAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseBuyOneActivity extends NimBaseActivity {

    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_right2)
    ImageView mIvRight;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_cost_num)
    TextView mTvCostNum;
    @BindView(R.id.ll_enter_name)
    LinearLayout mLlEnterName;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    /**
     * Replaced with a new instance on every successful getData.
     */
    private CoursePlanOneAdapter mCoursePlanOneAdapter;
    /**
     * Date strings the user steps through; position indexes this list and the arrow handlers keep
     * it within 0..size-1.
     */
    private ArrayList<String> datalist = new ArrayList<>();
    private List<DayDetailDto> mData = new ArrayList<>();
    private int position = 0;
    /**
     * Shown as the cost in init; it defaults to "0.00" when the bundle has no price.
     */
    private String price = "";
    private String detailid = "";//一对一课程id，购买时使用
    private String courseId = "";//教师一对一课程信息id，获取数据时使用

    private String userAvatar;
    private String userNickName;
    private String userAge;
    private String userSchool;
    private String userGrade;
    private String userCity;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Keys read are "datalist", "position", "price" and "id"; only the last three have
        // defaults.
        datalist = bundle.getStringArrayList("datalist");
        position = bundle.getInt("position", 0);
        price = bundle.getString("price", "0.00");
        courseId = bundle.getString("id", "");
    }

    private void getData() {
        LogUtil.e("----------------CourseBuyOneActivity:time:" + datalist.get(position) + "----------courseId:" + courseId);
        showLoading();
        // Requests the slots of courseId for the date currently shown.
        Api.ONETOONEAPI.daydetail(courseId, datalist.get(position)).enqueue(new CallBack<List<DayDetailDto>>() {
            @Override
            public void success(List<DayDetailDto> data) {
                dismissLoading();
                // Refills the same list in place, so the new adapter and the click listener below
                // both read this one list object.
                mData.clear();
                mData.addAll(data);
                mCoursePlanOneAdapter = new CoursePlanOneAdapter(mData);
                mRv.setLayoutManager(new LinearLayoutManager(CourseBuyOneActivity.this));
                mRv.setAdapter(mCoursePlanOneAdapter);
                // Any earlier choice belonged to the old list, so the selection starts empty after
                // each load.
                detailid = "";
                mCoursePlanOneAdapter.setOnItemClickListener(new OnItemListener() {
                    @Override
                    public void onItem(View view, int position) {
                        // Here position is the tapped row index, which shadows the date index
                        // field; only rows whose course status is "0" and whose status is "1"
                        // respond to a tap.
                        if (mData.get(position).getCourseStatus().equals("0") && mData.get(position).getStatus().equals("1")) {
                            // Tapping the checked row unchecks it, while tapping another row first
                            // clears every check, so at most one row is checked. For example, with
                            // row 1 checked, tapping row 3 leaves only row 3 checked and sets
                            // detailid to row 3's id.
                            if (mData.get(position).getIscheck()) {
                                mData.get(position).setIscheck(false);
                            } else {
                                for (int i = 0; i < mData.size(); i++) {
                                    mData.get(i).setIscheck(false);
                                }
                                mData.get(position).setIscheck(true);
                            }
                            // The whole list is refreshed because two rows may change at once: the
                            // one unchecked and the one checked.
                            mCoursePlanOneAdapter.notifyDataSetChanged();
                            // An unchecked row leaves no slot chosen.
                            detailid = mData.get(position).getIscheck() ? mData.get(position).getId() : "";
                        }
                    }
                });
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                // On failure the list keeps its previous contents and detailid is unchanged.
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the date label and the formatted cost once; the slot list itself is loaded in
        // onResume.
        setTitle("购买课程");
        mTvDate.setText(datalist.get(position));
        mTvCostNum.setText("￥" + Utils.ToMoney(price));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_course_buy_one;
    }


    @OnClick({R.id.iv_left, R.id.iv_right2, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Left arrow moves to the earlier date and reloads. At index 0 it only shows a
                // toast; for example, with five dates and index 2, two taps reach 0 and a third is
                // refused.
                if (position == 0) {
                    showToast("这已经是可预约的最早时间了");
                    return;
                }
                position -= 1;
                mTvDate.setText(datalist.get(position));
                getData();
                break;
            case R.id.iv_right2:
                // Right arrow stops at the last index, size - 1.
                if (position == datalist.size() - 1) {
                    showToast("这已经是可预约的最晚时间了");
                    return;
                }
                position += 1;
                mTvDate.setText(datalist.get(position));
                getData();
                break;
            case R.id.tv_pay:
                // Paying needs a checked slot; detailid is "" whenever no row is checked.
                if (detailid.equals("")) {
                    showToast("还没有选择课程");
                    return;
                }
                showLoading();
                // The returned dto is not read here; the next screen receives the slot id as "id"
                // and courseId as "shareid".
                Api.ONETOONEAPI.payOneononeCourse(detailid).enqueue(new CallBack<OneToOneBuyDto>() {
                    @Override
                    public void success(OneToOneBuyDto dto) {
                        dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", detailid);
                        bundle.putString("shareid", courseId);
                        startActivity(bundle, CourseBuyOne2Activity.class);
                    }

                    @Override
                    public void fail(String errorCode, String errorMsg) {
                        dismissLoading();
                        showErrorMsg(errorCode, errorMsg);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the next screen refreshes the slots
        // and clears any selection.
        getData();
        getUserData();
    }

    private void getUserData() {
        showLoading();
        // Identifies the user by the shared Http.sessionId and copies the profile fields into this
        // activity on success.
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto data) {
                dismissLoading();
                userAvatar = data.getAvatar();
                userNickName = data.getNickName();
                userAge = data.getAge();
                userSchool = data.getSchool();
                userGrade = data.getGrade();
                userCity = data.getAreaName();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }
}
