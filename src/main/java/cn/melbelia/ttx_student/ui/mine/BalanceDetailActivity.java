/*
 * Lists the user's balance entries and opens a detail screen for the tapped one. init builds the
 * adapter over the shared mData list. onResume fetches the list again with the session id,
 * replaces mData's contents and notifies the adapter, so the list refreshes each time the screen
 * comes back. A tap passes mData's entry at that position to BalanceDetail2Activity as a
 * serialised "dto".
 */
package cn.melbelia.ttx_student.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.BalanceDto;
import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.api.Api;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.mine.Adapter.BalanceAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.http.Http;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends NimBaseActivity {
    @BindView(R.id.ll_no)
    LinearLayout mLlNo;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_have)
    LinearLayout mLlHave;
    BalanceAdapter mBalanceAdapter;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<BalanceDto> mData = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // The success callback notifies mBalanceAdapter, which init creates.
        getData();
    }

    private void getData() {
        showLoading();
        Api.MINEAPI.balanceDetails(Http.sessionId).enqueue(new CallBack<List<BalanceDto>>() {
            @Override
            public void success(List<BalanceDto> list) {
                dismissLoading();
                // Clearing first keeps repeated resumes from duplicating entries.
                mData.clear();
                mData.addAll(list);
                mBalanceAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissLoading();
                showErrorMsg(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("收支明细");
        mBalanceAdapter = new BalanceAdapter(mData);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mBalanceAdapter);
        mBalanceAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int pos) {
                Bundle bundle = new Bundle();
                // This key must match the one BalanceDetail2Activity.onGetBundle reads.
                bundle.putSerializable("dto", mData.get(pos));
                startActivity(bundle, BalanceDetail2Activity.class);
            }
        });
    }
}
