package cn.melbelia.ttx_student.ui.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.MessageDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.MassegeAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list screen. Shows either the empty-state layout or the list, depending on what the
 * server returns.
 */
public class MassegeCenterActivity extends NimBaseActivity {


    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    MassegeAdapter mMassegeAdapter;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume redraws the list when coming back from the detail screen.
        getData();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息中心");
        // Read state is kept in the private "msg_student" preferences, one boolean per message id.
        // The adapter is given the same instance.
        sharedPreferences = getSharedPreferences("msg_student", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mMassegeAdapter = new MassegeAdapter(mData,sharedPreferences);
        mMassegeAdapter.setOnItemClickListener(mOnItemListener);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mMassegeAdapter);
    }


    private List<MessageDto> mData = new ArrayList<>();

    private void getData() {
        showLoading();
        Api.MINEAPI.messageCenterList(Http.sessionId).enqueue(new CallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> list) {
                dismissLoading();
                // The list is refilled in place because the adapter holds this very list.
                // Assigning a new list would leave it showing stale rows.
                mData.clear();
                mData.addAll(list);
                mMassegeAdapter.notifyDataSetChanged();
                // Runs after the adapter is notified, so the empty or list layout matches the data
                // just loaded.
                update();
            }

            @Override
            public void fail(String code, String msg) {
                dismissLoading();
                showErrorMsg(code,msg);
            }
        });
    }
    public void update(){
        // An empty result shows ll_no and hides ll_have. Any rows do the opposite.
        if (mData.size() == 0) {
            mLlNo.setVisibility(View.VISIBLE);
            mLlHave.setVisibility(View.GONE);
        } else {
            mLlNo.setVisibility(View.GONE);
            mLlHave.setVisibility(View.VISIBLE);
        }
    }
    private OnItemListener mOnItemListener = new OnItemListener() {
        @Override
        public void onItem(View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mData.get(position).getId());
            // commit writes synchronously, so the read flag is stored before the detail screen
            // opens. Only "id" is passed, so the detail screen loads the message from the server.
            editor.putBoolean(mData.get(position).getMessageId(),true);
            editor.commit();
            startActivity(bundle, MassegeDtaileActivity.class);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_massege_center;
    }
}
