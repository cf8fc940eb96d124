/*
 * Records up to seven recent search keywords and opens SearchResultActivity for a chosen one.
 * History lives in SharedPreferences as one comma-joined string under the key "history".
 * getSearchHistory reads it back into a list, and saveSearchHistory rewrites it with the newest
 * term first and duplicates removed. A search can start from a history tile, the keyboard's send,
 * done or Enter key, or the search icon. Each path saves the term, starts the result screen with a
 * "keyword" extra, and then calls inithistory, which refills the datas list the grid adapter holds
 * and switches between the grid and the no-record text.
 */
package cn.melbelia.ttx_student.ui.course;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melbelia.ttx_student.R;
import cn.melbelia.ttx_student.dialog.CommonDialog;
import cn.melbelia.ttx_student.ui.NimBaseActivity;
import cn.melbelia.ttx_student.ui.course.adapter.SearchAdapter;

import com.library.adapter.recyclerview.OnItemListener;
import com.library.utils.CheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends NimBaseActivity {


    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.tv_cancle)
    TextView mTvCancle;

    @BindView(R.id.tv_clear)
    TextView mTvClear;

    @BindView(R.id.tv_norecord)
    TextView mTvNorecord;

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_control)
    LinearLayout mLLControl;
    private SearchAdapter searchAdapter;
    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter keeps the datas list itself, so later updates change that list in place
        // instead of replacing it.
        searchAdapter=new SearchAdapter(datas);
        // History tiles are laid out four per row.
        mRv.setLayoutManager(new GridLayoutManager(this,4));
        mRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View itemView, int position) {
                // The tapped term is put into the search box, so it is still there when the user
                // comes back from the results.
                mEtSearch.setText(datas.get(position));
                saveSearchHistory(datas.get(position));
                Bundle bundle=new Bundle();
                bundle.putString("keyword",datas.get(position));
                startActivity(bundle,SearchResultActivity.class);
                // Reloading after the save moves the tapped term to the first tile.
                inithistory();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or done action, or a hardware Enter key-down; event is null
                // when an IME action triggers the call, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE || ((null != event) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) && (KeyEvent.ACTION_DOWN == event.getAction()))) {
                    // Whitespace is trimmed, so input that is only spaces counts as empty and gets
                    // the toast instead of a search.
                    keyword = mEtSearch.getText().toString().trim();
                    if (keyword.equals("")) {
                        showToast("查询关键词不能为空");
                    } else {
                        saveSearchHistory(keyword);
                        Bundle bundle=new Bundle();
                        bundle.putString("keyword",keyword);
                        startActivity(bundle,SearchResultActivity.class);
                        inithistory();

                    }

                }
                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
     // Initial fill of the grid; datas stays empty until this call.
     inithistory();

    }

    /**
     * 保存搜索历史
     *
     * @param msg history
     */
    private void saveSearchHistory(String msg) {
        SharedPreferences sp = getSharedPreferences(HISTORY, MODE_PRIVATE); // 获取到轻量级存储对象
        SharedPreferences.Editor editor = sp.edit(); // 获得编辑者
        // When CheckUtil.isNull(msg) is true, nothing is written.
        if (CheckUtil.isNull(msg))
            return;
        // Example: stored "a,b,c," and msg "b" gives the list [a,b,c], the loop removes b to leave
        // [a,c], the insert makes [b,a,c], and "b,a,c," is written back.
        List<String> list = getSearchHistory();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String item = list.get(i);
                if (item.equals(msg)) {
                    list.remove(i);
                    // Stepping i back re-checks the index the removal shifted the next element
                    // into, so adjacent duplicates are all removed.
                    i--;
                }
            }
            list.add(0, msg);
            // Duplicates are gone before the insert, so a stored list of seven grows to eight at
            // most, and dropping the single last (oldest) entry restores the cap of seven.
            if (list.size() > 7) {
                list.remove(list.size() - 1);
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // Each entry gets a trailing comma, and split drops the trailing empty piece on
                // read; a keyword that itself contains a comma comes back as separate entries.
                sb.append(list.get(i) + ",");
            }
            editor.putString(HISTORY, sb.toString());
            editor.commit();
        } else {
            // With no stored history, the term alone is written in the same trailing-comma format.
            editor.putString(HISTORY, msg + ",");
            editor.commit();
        }

    }


    /**
     * 获取搜索历史
     *
     * @return history
     */
    private List<String> getSearchHistory() {
        SharedPreferences sp = getSharedPreferences(HISTORY, MODE_PRIVATE); // 获取到轻量级存储对象
        // A missing key yields "", which splits into one empty piece; the filter below removes it,
        // so the result is an empty list.
        String historyText = sp.getString(HISTORY, "");
        String[] hisArray = removeArrayEmptyTextBackNewArray(historyText.split(",")); //使用英文逗号“,”来分隔
        // Wrapping in ArrayList gives a resizable list, which the remove and add calls in
        // saveSearchHistory need, since the Arrays.asList view is fixed-size.
        return new ArrayList<String>(Arrays.asList(hisArray)); //使用Arrays.asList()就可以直接转换成list集合了。
    }

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory() {
        SharedPreferences sp = getSharedPreferences(HISTORY, MODE_PRIVATE); // 获取到轻量级存储对象
        SharedPreferences.Editor editor = sp.edit(); // 获得编辑者
        // Writing "" instead of removing the key still reads back as an empty list.
        editor.putString(HISTORY, "");
        editor.commit();
        inithistory();
    }

    private void inithistory() {

        // Cleared and refilled instead of reassigned, because the adapter holds this same list
        // object.
        datas.clear();
        datas.addAll(getSearchHistory());
        // With no entries, the grid and the control row are hidden and the no-record text is
        // shown.
        if (datas.size() == 0) {
            mRv.setVisibility(View.GONE);
            mLLControl.setVisibility(View.GONE);
            mTvNorecord.setVisibility(View.VISIBLE);
        } else {
            mRv.setVisibility(View.VISIBLE);
            mLLControl.setVisibility(View.VISIBLE);
            mTvNorecord.setVisibility(View.GONE);

        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * description：移除数组中元素为空text的数据
     */
    private String[] removeArrayEmptyTextBackNewArray(String[] oldArray) {
        List<String> oldList = Arrays.asList(oldArray);
        List result = new ArrayList();
        for (int i = 0; i < oldList.size(); i++) {
            // Skips empty pieces: for example, "a,,b" splits to [a, "", b], and this returns [a,
            // b].
            if (oldList.get(i) == null || oldList.get(i).equals(""))
                continue;
            result.add(oldList.get(i));
        }
        return (String[]) result.toArray(new String[result.size()]);
    }


    /**
     * Used both as the preferences file name and as the key inside that file.
     */
    private String HISTORY = "history";
    /**
     * Holds the last term submitted from the keyboard action or the search icon.
     */
    private String keyword = "";

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_cancle, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon and the cancel text both just close the screen.
            case R.id.iv_back:


              finish();

                break;
            case R.id.iv_search:
                // Same checks and steps as the keyboard action in init.
                keyword = mEtSearch.getText().toString().trim();
                if (keyword.equals("")) {
                    showToast("查询关键词不能为空");
                } else {
                    saveSearchHistory(keyword);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    startActivity(bundle, SearchResultActivity.class);
                    inithistory();

                }
                break;
            case R.id.tv_cancle:
                finish();

                break;
            case R.id.tv_clear:
                // History is cleared only when the dialog reports confirm; cancelling leaves it
                // unchanged.
                new CommonDialog(this, new CommonDialog.OnClick() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            clearSearchHistory();
                            inithistory();

                        }
                    }

                }).setTitle("确定清除所有搜索历史？").show();
                break;
        }
    }

    /**
     * The list shared with searchAdapter; the item click handler also indexes it by adapter
     * position.
     */
    List<String> datas = new ArrayList<>();


}
