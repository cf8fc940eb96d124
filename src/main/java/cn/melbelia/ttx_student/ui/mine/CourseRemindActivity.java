/*
 * Shows four course reminder check boxes, loads their saved states from the server, and sends
 * every change back. On success, getData sets each box from the loaded "1"/"0" values and only
 * then calls initCB to attach the listeners. The four String fields are the state shared between
 * the listeners and changeRemind. Each listener rebuilds all four flags before changeRemind sends
 * them in a single update request.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.RemindDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;

public class CourseRemindActivity extends NimBaseActivity {


    @BindView(R.id.cb_10)
    CheckBox mCb10;
    @BindView(R.id.cb_20)
    CheckBox mCb20;
    @BindView(R.id.cb_30)
    CheckBox mCb30;
    @BindView(R.id.cb_comple)
    CheckBox mCbComple;

    /**
     * Each flag is "1" when its box is checked and "0" otherwise. All four are always sent
     * together, so every update carries the full setting, not just the box that changed.
     */
    private String remindTen = "0";
    private String remindTwenty = "0";
    private String remindThirty = "0";
    private String remindEnd = "0";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("课程提醒");
        // The listeners are set once the loaded settings are on the boxes (see getData), so
        // loading them sends no update.
        getData();
    }

    /**
     * Each of the four listeners takes its own flag from isChecked and reads the other three
     * straight from the boxes. For example, checking the 20 box while only the 30 box is checked
     * sends "0", "1", "1", "0".
     */
    private void initCB() {

        mCb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    remindTen = "1";
                } else {
                    remindTen = "0";
                }

                // The other boxes are re-read rather than trusted from the fields. getData sets
                // the boxes but never these fields, so they still hold "0" at the first toggle;
                // without this, a box loaded as checked would be sent as "0".
                if (mCb20.isChecked()) {
                    remindTwenty = "1";
                } else {
                    remindTwenty = "0";
                }

                if (mCb30.isChecked()) {
                    remindThirty = "1";
                } else {
                    remindThirty = "0";
                }

                if (mCbComple.isChecked()) {
                    remindEnd = "1";
                } else {
                    remindEnd = "0";
                }
                changeRemind();
            }
        });

        mCb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    remindTwenty = "1";
                } else {
                    remindTwenty = "0";
                }

                if (mCb10.isChecked()) {
                    remindTen = "1";
                } else {
                    remindTen = "0";
                }

                if (mCb30.isChecked()) {
                    remindThirty = "1";
                } else {
                    remindThirty = "0";
                }

                if (mCbComple.isChecked()) {
                    remindEnd = "1";
                } else {
                    remindEnd = "0";
                }
                changeRemind();
            }
        });

        mCb30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    remindThirty = "1";
                } else {
                    remindThirty = "0";
                }

                if (mCb20.isChecked()) {
                    remindTwenty = "1";
                } else {
                    remindTwenty = "0";
                }

                if (mCb10.isChecked()) {
                    remindTen = "1";
                } else {
                    remindTen = "0";
                }

                if (mCbComple.isChecked()) {
                    remindEnd = "1";
                } else {
                    remindEnd = "0";
                }
                changeRemind();
            }
        });

        mCbComple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    remindEnd = "1";
                } else {
                    remindEnd = "0";
                }

                if (mCb20.isChecked()) {
                    remindTwenty = "1";
                } else {
                    remindTwenty = "0";
                }

                if (mCb30.isChecked()) {
                    remindThirty = "1";
                } else {
                    remindThirty = "0";
                }

                if (mCb10.isChecked()) {
                    remindTen = "1";
                } else {
                    remindTen = "0";
                }
                changeRemind();
            }
        });
    }

    /**
     * Sends the current four flags in the order ten, twenty, thirty, end, with a loading indicator
     * until the call returns. A failure only shows the error; the box that changed is not reset.
     */
    private void changeRemind() {
        LogUtil.e("-----------------------CourseRemindActivity:---t10:" + remindTen + "-----t20:" + remindTwenty + "-----t30:" + remindThirty + "----t:" + remindEnd);

        showLoading();
        Api.MINEAPI.updateCourseRemind(remindTen, remindTwenty, remindThirty, remindEnd).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    /**
     * Loads the saved settings for the current session. A value other than "1" leaves its box
     * unchecked.
     */
    private void getData() {
        showLoading();
        Api.MINEAPI.viewCourseRemind(Http.sessionId).enqueue(new CallBack<RemindDto>() {
            @Override
            public void success(RemindDto dto) {
                dismissLoading();
                if (dto.getCourseAgoTen().equals("1")) {
                    mCb10.setChecked(true);
                } else {
                    mCb10.setChecked(false);
                }
                if (dto.getCourseAgoTwenty().equals("1")) {
                    mCb20.setChecked(true);
                } else {
                    mCb20.setChecked(false);
                }
                if (dto.getCourseAgoThirty().equals("1")) {
                    mCb30.setChecked(true);
                } else {
                    mCb30.setChecked(false);
                }
                if (dto.getCourseEnd().equals("1")) {
                    mCbComple.setChecked(true);
                } else {
                    mCbComple.setChecked(false);

                }
                // Listeners are attached only on success. If loading fails, the boxes can still be
                // toggled, but nothing is sent.
                initCB();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_course_remind;
    }
}
