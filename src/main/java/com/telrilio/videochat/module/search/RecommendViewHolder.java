/*
 * Shows a row of recommended teachers and opens a teacher's detail screen when one is tapped. The
 * adapter is created and attached to the RecyclerView in onAttachContext, with this holder as its
 * item click listener. setUsers and onItemClick both use that adapter, so neither may run before
 * that hook. setUsers hides the container when the list is null or empty.
 */
package com.telrilio.videochat.module.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.module.teacher.GoldTeacherAdapter;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.adapter.BaseViewHolder;

import java.util.List;

public class RecommendViewHolder extends BaseViewHolder implements OnItemClickListener {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.layout) View layout;

    private GoldTeacherAdapter adapter2;


    public RecommendViewHolder(View itemView) {
        super(itemView);
    }

    public RecommendViewHolder(ViewGroup viewGroup) {
        super(R.layout.layout_recommend, viewGroup);
    }


    @Override
    protected void onAttachContext(Context context) {
        super.onAttachContext(context);
        adapter2 = new GoldTeacherAdapter(getContext());
        recyclerView.setAdapter(adapter2);

        adapter2.setOnItemClickListener((OnItemClickListener) this);
    }

    /**
     * Visibility is decided first; the list is then handed to the adapter in every case, including
     * null, and the adapter is refreshed.
     */
    public void setUsers(List<User> users) {
        if (null == users || users.isEmpty()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        adapter2.replaceAll(users);
        adapter2.refresh();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // getItem may return null, in which case the tap is ignored. Otherwise the detail screen
        // gets the user and a rechoose flag set to true.
        User user = adapter2.getItem(position);
        if (null != user) {
            Intent intent = new Intent(getContext(), TeacherDetailActivity.class);
            intent.putExtra(TeacherDetailActivity.EXTRA_TEACHER, user);
            intent.putExtra(TeacherDetailActivity.EXTRA_RECHOOSE, true);
            getContext().startActivity(intent);
        }
    }
}
