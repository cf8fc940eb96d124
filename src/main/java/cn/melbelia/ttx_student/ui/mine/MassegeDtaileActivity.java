package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MessageDetailDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;

import com.library.http.CallBack;
import com.library.utils.CheckUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Message detail screen. It either loads a message by id from the server or shows a title and
 * content passed in the bundle.
 */
public class MassegeDtaileActivity extends NimBaseActivity {


    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private String id;
    private String mTitle;

    private String mContent;
    @Override
    protected void onGetBundle(Bundle bundle) {
        // All extras default to "", so absent keys never yield null here.
        id = bundle.getString("id", "");
        mTitle = bundle.getString("mTitle", "");
        mContent = bundle.getString("mContent","");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息详情");
        // With no id the caller supplied the text directly. There is no push time, so the current
        // time is shown instead.
        if (TextUtils.isEmpty(id)) {
            mTvDate.setText(stampToDate(System.currentTimeMillis()));
            mTvTitle2.setText(mTitle);
            mTvContent.setText(mContent);
        } else {
            getData();
        }

    }

    private void getData() {
        showLoading();
        Api.MINEAPI.MessageViwe(id).enqueue(new CallBack<MessageDetailDto>() {
            @Override
            public void success(MessageDetailDto dto) {
                dismissLoading();
                mTvDate.setText(dto.getPushTime());
                mTvTitle2.setText(dto.getTitle());
                mTvContent.setText(dto.getContent());
                CheckUtil.checkEqual(dto.getTitle(),"关注消息");
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale, e.g. 0 gives
     * "1970-01-01 00:00:00" in UTC. A new formatter is built per call because SimpleDateFormat is
     * not thread-safe.
     */
    public static String stampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_massege_dtaile;
    }
}
