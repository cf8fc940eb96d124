/*
 * Shows and edits a student's profile: avatar, nickname, age, school, grade and city. The profile
 * from the launching bundle fills the views first. getData then fetches the server copy and
 * replaces both the views and userProfileDto with it. Each edit (text from ChangeActivity via
 * onActivityResult, a choice from the shared pvOptions picker, or a new avatar) first changes
 * userProfileDto and then calls updata, which sends every field, not only the changed one. An
 * avatar change goes through a permission check, a picture selector, a token request and a Qiniu
 * upload before updata runs.
 */
package cn.melbelia.ttx_student.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.Dto.CityDto2;
import cn.melbelia.ttx_student.Dto.TokenDto;
import cn.melbelia.ttx_student.Dto.UserProfileDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.Utils.LocationUtils;
import cn.melbelia.ttx_student.Utils.PermissionUtil;
import cn.melbelia.ttx_student.Utils.PictureUtils;
import cn.melbelia.ttx_student.Utils.Utils;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.app.MyApplication;
import cn.melbelia.ttx_student.dialog.AvatarDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UserDataActivity extends NimBaseActivity {
    /**
     * One options picker serves age, grade and city. onViewClicked sets pickerType and loads the
     * matching lists with setPicker before show, and the select listener reads pickerType to
     * decide what the chosen indices mean.
     */
    OptionsPickerView pvOptions;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_age)
    LinearLayout mLlAge;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.ll_avatar)
    LinearLayout mLlAvatar;
    @BindView(R.id.ll_city)
    LinearLayout mLlCity;

    /**
     * Working copy of the profile. Every updata call is built from its fields, so each setter must
     * run before updata is called.
     */
    private UserProfileDto userProfileDto;
    /**
     * Wheel labels for ages 5 to 25; index i stands for age i + 5.
     */
    private List<String> age = new ArrayList<>();
    /**
     * Wheel labels for grades one to twelve; index i stands for grade code i + 1. Code 0, shown as
     * not filled in, is not offered in the picker.
     */
    private List<String> grade = new ArrayList<>();
    private List<String> provinces = new ArrayList<String>();
    private List<List<String>> cities = new ArrayList<List<String>>();

    /**
     * Holds "age", "grade" or "city", set by onViewClicked just before the picker opens.
     */
    private String pickerType;   //年龄  年级   地区  点击事件

    private AvatarDialog upLoadDialog;
    /**
     * Token and object key of the latest uploadImage call; each call overwrites them.
     */
    private String token = "";
    private String key = "";

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The profile arrives as a Serializable under "userdata". Without it the activity
        // finishes, and init still checks for null before filling the views.
        userProfileDto = (UserProfileDto) bundle.getSerializable("userdata");
        if (userProfileDto == null)
            finish();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("个人资料");
        // The lists are filled once here; the picker receives them only when a row is clicked.
        InitAgeData();
        InitGradeData();
        InitCityData();
        InitPickerView();
        if (userProfileDto != null) {
            GlideUtil.loadPicture(userProfileDto.getAvatar(), mIvAvatar, R.mipmap.img01_default);
            mTvNickname.setText(userProfileDto.getNickName());
            // The stored age is a plain number string, so "12" is shown as "12岁".
            mTvAge.setText(userProfileDto.getAge() + "岁");
            mTvSchool.setText(userProfileDto.getSchool());
            String grade = userProfileDto.getGrade();
            // Grade codes map to labels: 0 is not filled in, 1 to 6 are primary grades, 7 to 9
            // junior middle, 10 to 12 senior. Any other code leaves the text as it was. Code 8
            // gives 初二, which is index 7 of the grade list.
            if (grade.equals("0"))
                mTvGrade.setText("未填写");
            else if (grade.equals("1"))
                mTvGrade.setText("一年级");
            else if (grade.equals("2"))
                mTvGrade.setText("二年级");
            else if (grade.equals("3"))
                mTvGrade.setText("三年级");
            else if (grade.equals("4"))
                mTvGrade.setText("四年级");
            else if (grade.equals("5"))
                mTvGrade.setText("五年级");
            else if (grade.equals("6"))
                mTvGrade.setText("六年级");
            else if (grade.equals("7"))
                mTvGrade.setText("初一");
            else if (grade.equals("8"))
                mTvGrade.setText("初二");
            else if (grade.equals("9"))
                mTvGrade.setText("初三");
            else if (grade.equals("10"))
                mTvGrade.setText("高一");
            else if (grade.equals("11"))
                mTvGrade.setText("高二");
            else if (grade.equals("12"))
                mTvGrade.setText("高三");

            // An empty area name shows 未填写 instead of a blank.
            if (userProfileDto.getAreaName().equals("")){
                mTvCity.setText("未填写");
            }else {
                mTvCity.setText(userProfileDto.getAreaName());
            }
        }
        // The server profile is requested even after the bundle prefill, and it replaces the
        // prefill when it arrives.
        getData();
    }

    private void InitAgeData() {
        // i runs from 5 to 25, giving 21 entries. The age picker's rule options1 + 5 depends on
        // this start value.
        for (int i = 5; i < 26; i++) {
            age.add(i + " 岁");
        }
    }


    /**
     * Fills provinces with province names and cities with one city-name list per province. The two
     * lists use the same order, which the two-level picker relies on.
     */
    private void InitCityData() {
        List<CityDto2.AllBean> provinceList = LocationUtils.getAllProvince(this);
        for (int i = 0; i < provinceList.size(); i++) {
            provinces.add(provinceList.get(i).getName());
            List<String> cityNames = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getSub().size(); j++) {
                cityNames.add(provinceList.get(i).getSub().get(j).getName());
            }
            // A list is added even when a province has no cities, so provinces and cities always
            // have the same length.
            cities.add(cityNames);
        }
    }

    private void InitGradeData() {
        // Order matters: position i is saved as grade code i + 1 by the picker and must match the
        // label that init and getData show for that code.
        grade.add("一年级");
        grade.add("二年级");
        grade.add("三年级");
        grade.add("四年级");
        grade.add("五年级");
        grade.add("六年级");
        grade.add("初一");
        grade.add("初二");
        grade.add("初三");
        grade.add("高一");
        grade.add("高二");
        grade.add("高三");
    }

    private void InitPickerView() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the first wheel and options2 the second. options3 is never read
                // because at most two lists are set.
                if (pickerType.equals("age")) {
                    mTvAge.setText(age.get(options1));
                    // Index to age: index 0 is 5, so picking index 7 saves "12".
                    userProfileDto.setAge((options1 + 5) + "");
                    // Sends the full profile with the changed field. The screen text is already
                    // updated before the request, whatever its outcome.
                    updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                } else if (pickerType.equals("grade")) {
                    mTvGrade.setText(grade.get(options1));
                    // Index to grade code: index 0 (一年级) saves "1", and index 11 (高三) saves "12".
                    userProfileDto.setGrade((options1 + 1) + "");
                    updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                } else if (pickerType.equals("city")) {
                    // provinces and cities are parallel lists, so cities.get(options1) holds the city
                    // names of the province at options1. The area id is looked up by the chosen
                    // city's name, not by its index.
                    mTvCity.setText(cities.get(options1).get(options2));
                    userProfileDto.setAreaName(cities.get(options1).get(options2));
                    userProfileDto.setAreaId(LocationUtils.getAreaId(cities.get(options1).get(options2), UserDataActivity.this));
                    updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            // Scrolling the wheels does nothing; only confirming a choice triggers an update.
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {

            }
        }) .setSubmitText(getString(R.string.done))//确定按钮文字
                .setCancelText(getString(R.string.cencel))//取消按钮文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setSubmitColor(Color.parseColor("#12A2ED"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false)//是否只显示中间的label
                .setCyclic(false, false, false)//循环与否
                .setOutSideCancelable(true)//点击外部dismiss
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; any other result code leaves the views and the
        // profile unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request codes: 100 and 200 come from the nickname and school editors started in
            // onViewClicked, 1001 from the album and 1002 from the camera.
            case 100:
                String nickname = data.getStringExtra("nickname");
                mTvNickname.setText(nickname);
                userProfileDto.setNickName(nickname);
                updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                break;
            case 200:
                // For both editors, the edited text is read from the "nickname" extra.
                String school = data.getStringExtra("nickname");
                mTvSchool.setText(school);
                userProfileDto.setSchool(school);
                updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                break;
            case 1001:
            case 1002:
                // Album and camera results are handled the same way, and only the first selected
                // item becomes the new avatar.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String avatarPath = selectList.get(0).getPath();
                LogUtil.e("-----------------------UserDataActivity:avatarPath:" + avatarPath);
                uploadImage(avatarPath);
                break;
        }
    }

    /**
     * Fetches the profile for the current session. On success it replaces userProfileDto with the
     * response and redraws every field, so later edits build on server data. The loading indicator
     * is dismissed on both the success and the failure path.
     */
    private void getData() {
        showLoading();
        Api.MINEAPI.profile(Http.sessionId).enqueue(new CallBack<UserProfileDto>() {
            @Override
            public void success(UserProfileDto response) {
                dismissLoading();
                userProfileDto = response;
                // A null body leaves the views as they were.
                if (userProfileDto != null) {
                    GlideUtil.loadPicture(userProfileDto.getAvatar(), mIvAvatar, R.mipmap.img01_default);
                    mTvNickname.setText(userProfileDto.getNickName());
                    mTvAge.setText(userProfileDto.getAge() + "岁");
                    mTvSchool.setText(userProfileDto.getSchool());
                    String grade = userProfileDto.getGrade();
                    if (grade.equals("0"))
                        mTvGrade.setText("未填写");
                    else if (grade.equals("1"))
                        mTvGrade.setText("一年级");
                    else if (grade.equals("2"))
                        mTvGrade.setText("二年级");
                    else if (grade.equals("3"))
                        mTvGrade.setText("三年级");
                    else if (grade.equals("4"))
                        mTvGrade.setText("四年级");
                    else if (grade.equals("5"))
                        mTvGrade.setText("五年级");
                    else if (grade.equals("6"))
                        mTvGrade.setText("六年级");
                    else if (grade.equals("7"))
                        mTvGrade.setText("初一");
                    else if (grade.equals("8"))
                        mTvGrade.setText("初二");
                    else if (grade.equals("9"))
                        mTvGrade.setText("初三");
                    else if (grade.equals("10"))
                        mTvGrade.setText("高一");
                    else if (grade.equals("11"))
                        mTvGrade.setText("高二");
                    else if (grade.equals("12"))
                        mTvGrade.setText("高三");

                    if (userProfileDto.getAreaName().equals("")){
                        mTvCity.setText("未填写");
                    }else {
                        mTvCity.setText(userProfileDto.getAreaName());
                    }
                }
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }

    /**
     * Text rows open ChangeActivity for a result. Wheel rows reuse pvOptions after setting
     * pickerType and the data. The avatar row opens a dialog whose top choice leads to the camera
     * and whose middle choice leads to the album.
     */
    @OnClick({R.id.ll_nickname, R.id.ll_age, R.id.ll_school, R.id.ll_grade, R.id.ll_avatar, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nickname://昵称
                Bundle nicknameBundle = new Bundle();
                nicknameBundle.putString("from", "nickname");
                startForResult(nicknameBundle, 100, ChangeActivity.class);
                break;
            case R.id.ll_age://年龄
                // pickerType must be set before show so the select listener reads options1 as an
                // age index.
                pickerType = "age";
                pvOptions.setPicker(age);
                pvOptions.show();
                break;
            case R.id.ll_school://学校
                Bundle schoolBundle = new Bundle();
                schoolBundle.putString("from", "school");
                startForResult(schoolBundle, 200, ChangeActivity.class);
                break;
            case R.id.ll_grade://年级
                pickerType = "grade";
                pvOptions.setPicker(grade);
                pvOptions.show();
                break;
            case R.id.ll_avatar://头像
                upLoadDialog = new AvatarDialog(UserDataActivity.this);
                upLoadDialog.setOnUpdateInfoListener(new AvatarDialog.OnUpdateInfoListener() {
                    @Override
                    public void onTop() {
                        // The dialog is closed before the camera or its permission request starts.
                        upLoadDialog.dismiss();
                        takePhoto();
                    }

                    @Override
                    public void onMiddle() {
                        upLoadDialog.dismiss();
                        openAlbum();
                    }
                });
                upLoadDialog.show();
                break;
            case R.id.ll_city://所在城市
                pickerType = "city";
                // Two lists give a two-level picker: provinces on the first wheel and the selected
                // province's cities on the second.
                pvOptions.setPicker(provinces, cities);
                pvOptions.show();
                break;
        }
    }

    private void openAlbum() {
        // With storage access the single-image album opens under result code 1001; without it,
        // write storage permission is requested under code 1005.
        if (PermissionUtil.checkExternalStorage()) {
            PictureUtils.openAluamOne(this, 1001);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1005);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // 1005 and 1004 are the codes used by openAlbum and takePhoto. On grant, the original
        // action is retried; on denial, or a cancelled request with no results, a message explains
        // why it is needed.
        switch (requestCode) {
            case 1005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    showToast(getString(R.string.need_external_storage_permission));
                }
                break;

            case 1004:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showToast(getString(R.string.need_camera_permission));
                }
                break;
        }

        // The base class still receives every permission result after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void takePhoto() {
        // Follows the same pattern as openAlbum: the camera opens under result code 1001's
        // counterpart 1002, or camera permission is requested under code 1004.
        if (PermissionUtil.checkCamera()) {
            PictureUtils.openCamera(this, 1002);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA}, 1004);
        }
    }

    /**
     * Gets an upload token from the server, uploads the file at path to Qiniu under a fresh key,
     * then stores the resulting URL as the avatar and saves the profile through updata. Both steps
     * run asynchronously. The loading indicator shown here is dismissed when the upload completes
     * or when the token request fails.
     */
    private void uploadImage(final String path) {
        final UploadManager uploadManager = MyApplication.getUploadManager();
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The upload key is the current time to the second (yyyyMMddHHmmss) followed by a random
        // UUID, so two uploads in the same second never share a key.
        key = sdf.format(new Date()) + Utils.getUUID();
        showLoading(false);
        Api.MINEAPI.getToken(Http.sessionId).enqueue(new CallBack<TokenDto>() {
            @Override
            public void success(final TokenDto response) {
                token = response.getToken();
                // The last argument passes no upload options. The key handed to the handler is the
                // one the upload was stored under.
                uploadManager.put(path, key, token, new UpCompletionHandler() {
                    @Override
                    public void complete(String uploadedKey, ResponseInfo responseInfo, JSONObject jsonObject) {
                        dismissLoading();
                        if (responseInfo.isOK()) {
                            LogUtil.e("-----------------------qiniu", "---------Upload Success");
                            // The avatar URL is the domain from the token response followed
                            // directly by the key, with no separator added: domain D and key K
                            // give DK.
                            userProfileDto.setAvatar(response.getDomain() + uploadedKey);
                            updata(userProfileDto.getAvatar(), userProfileDto.getNickName(), userProfileDto.getAge(), userProfileDto.getSchool(), userProfileDto.getGrade(), userProfileDto.getAreaId(), userProfileDto.getAreaName());
                        } else {
                            LogUtil.e("--------------------------------qiniu", "Upload Fail");
                            // On upload failure the profile keeps its old avatar value and no
                            // update is sent.
                            showToast("头像上传失败");
                        }
                        LogUtil.e("-----------------------------qiniu", uploadedKey + ", " + responseInfo + ", " + jsonObject);
                    }
                }, null);
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
        // The local file is shown at once, before the token request or the upload finishes, and it
        // stays on screen even if the upload fails.
        Glide.with(this).load(path).into(mIvAvatar);
    }

    /**
     * Sends all seven profile fields in one request. Callers pass the current userProfileDto
     * values, so unchanged fields are sent again as they are. Success only shows a toast, failure
     * shows the error, and neither path changes the local fields or views.
     */
    private void updata(String avatar, String nickName, String age, String school, String grade, String areaId, String areaName) {
        LogUtil.e("-------------------avatar:" + avatar + "---nickName:" + nickName + "--age:" + age + "---school:" + school + "---grade:" + grade + "---areaId:" + areaId + "---areaName:" + areaName);
        showLoading();
        Api.MINEAPI.updateStuInfo(avatar, nickName, age, school, grade, areaId, areaName).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                showToast("修改信息成功");
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code, msg);
            }
        });
    }
}
