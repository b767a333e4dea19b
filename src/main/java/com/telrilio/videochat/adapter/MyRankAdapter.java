/*
 * Lists learning-rank entries through a base adapter that also handles a header. Each row shows
 * the rank number, avatar, name and call time. The row whose uid matches the current user gets the
 * app background color, and the others are white. The current user is read once in the constructor
 * and reused for every bind.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.LearnRankInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class MyRankAdapter extends BaseRecyclerViewWhitHeaderAdapter<LearnRankInfo> {
    /**
     * May be null, so bindItemViewHolder checks it and its userInfo before comparing uids.
     */
    User user;
    public MyRankAdapter(Context context, ArrayList<LearnRankInfo> dataList) {
        super(context, dataList);
        user= UserManager.getInstance().getCurrentUser();
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot set to false keeps item_rank's layout params
        // without adding the view, and the RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, LearnRankInfo data) {
        // Holders that are not MyHolder are left untouched. sn is joined with an empty string so
        // that setText gets text, because an int would be taken as a resource id.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).number.setText(data.sn + "");
            GlideUtils.loadAvatarRoundRect(context, ((MyHolder) holder).avatar, data.avatar);
            ((MyHolder) holder).name.setText(data.user_name);
            ((MyHolder) holder).time.setText(TimeUtils.formatCallTime4Student(context, data.call_time));
            // Both colors are set explicitly, so a recycled row that once held the user's entry
            // loses its highlight.
            if (user != null&&user.userInfo!=null&&user.userInfo.uid == data.uid) {
                ((MyHolder) holder).layout.setBackgroundColor(context.getResources().getColor(R.color.color_app_bg));
            }else{
                ((MyHolder) holder).layout.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
        }
    }


    class MyHolder extends BaseRecyclerViewWhitHeaderAdapter.BaseViewHolder {
        RelativeLayout layout;
        TextView number;
        ImageView avatar;
        TextView name;
        TextView time;

        /**
         * Looks up the five views once per holder, so each bind only sets their content.
         */
        public MyHolder(View itemView) {
            super(itemView);
            layout= (RelativeLayout) itemView.findViewById(R.id.rank_item_layout);
            number = (TextView) itemView.findViewById(R.id.rank_number);
            avatar = (ImageView) itemView.findViewById(R.id.rank_avatar);
            name = (TextView) itemView.findViewById(R.id.rank_name);
            time = (TextView) itemView.findViewById(R.id.rank_time);
        }
    }
}
