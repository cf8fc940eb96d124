/*
 * Lists FriendDto items in item_friend rows. build loads the avatar, passing img01_default as
 * well, and shows an unread badge only for a positive count. It then writes the nickname, labels
 * the friend as student or teacher, and shows the latest message text. Visibility is set in both
 * branches of each check, so a reused row never keeps the previous friend's badge or detail.
 */
package cn.melbelia.ttx_student.ui.mine.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.melbelia.ttx_student.Dto.FriendDto;
import cn.melbelia.ttx_student.R;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class MyFriendAdapter extends RecyclerAdapter<FriendDto> {

    public MyFriendAdapter(List<FriendDto> data) {
        super(data, R.layout.item_friend);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<FriendDto> {

        @BindView(R.id.item_iv)
        ImageView mItemIv;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.item_profession)
        TextView mItemProfession;
        @BindView(R.id.item_profession_detail)
        TextView mItemProfessionDetail;
        @BindView(R.id.item_massege)
        TextView mItemMassege;
        //未读取信息
        @BindView(R.id.tv_massage_unread)
        TextView mTvUnRead;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(FriendDto data, int position) {

            GlideUtil.loadPicture(data.getAvatar(), mItemIv, R.mipmap.img01_default);

            // Zero or a negative count hides the badge, while a count of 3 shows it with the text
            // "3".
            if(data.getUnRead() <= 0){
                mTvUnRead.setVisibility(View.GONE);
            }else {
                mTvUnRead.setVisibility(View.VISIBLE);
                mTvUnRead.setText(String.valueOf(data.getUnRead()));
            }
            if (!TextUtils.isEmpty(data.getNickName())) {
                mItemName.setText(data.getNickName());
            } else {
                mItemName.setText(data.getNickName());
            }

            // Only the string "1" counts as a student, and getUserType must not be null because
            // equals is called on it. A student with school "Alpha" gets the detail text "·Alpha".
            if (data.getUserType().equals("1")) {//学生
                mItemProfession.setText("学生");
                mItemProfessionDetail.setVisibility(View.VISIBLE);
                mItemProfessionDetail.setText("·" + data.getSchool());
            } else {//老师
                mItemProfession.setText("老师");
                mItemProfessionDetail.setVisibility(View.GONE);
            }

            mItemMassege.setText(data.getNearData());

        }
    }
}
