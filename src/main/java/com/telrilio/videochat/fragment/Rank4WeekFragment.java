/*
 * Shows a ranking board for the current user. It follows the same flow as the daily board, but
 * sends 2 as the first request argument and uses its own layout, prompt and analytics event.
 * onActivityCreated sets up the RecyclerView and adapter, and loadRank requests one page of ranks.
 * On success, the header with the user's rank and the top three is bound, and the rest goes to the
 * adapter. The header binding is kept in unbinder so onDestroyView can release it.
 */
package com.telrilio.videochat.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.biz.api.LearnRankApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.LearnRankInfo;
import com.telrilio.biz.pojo.MyLearnRankInfoList;
import com.telrilio.biz.pojo.User;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.MyRankAdapter;
import com.tools.widget.NetFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 周排行榜碎片
 * 更新头部、列表
 */
public class Rank4WeekFragment extends BaseFragment {

    /**
     * These header views are filled when bindHeader binds the inflated header. They always refer
     * to the most recently bound header.
     */
    @BindView(R.id.first_image)
    ImageView firstAvatarIv;
    @BindView(R.id.second_image)
    ImageView secondAvatarIv;
    @BindView(R.id.third_image)
    ImageView thirdAvatarIv;

    @BindView(R.id.first_name)
    TextView firstNameTv;
    @BindView(R.id.second_name)
    TextView secondNameTv;
    @BindView(R.id.third_name)
    TextView thirdNameTv;

    /**
     * These hold the formatted call_time of the first, second and third entries.
     */
    @BindView(R.id.first_money)
    TextView firstTimeTv;
    @BindView(R.id.second_money)
    TextView secondTimeTv;
    @BindView(R.id.third_money)
    TextView thirdTimeTv;

    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;

    @BindView(R.id.mylayout)
    RelativeLayout mLayout;

    @BindView(R.id.my_image)
    ImageView myAvatarIv;
    @BindView(R.id.my_name)
    TextView myNameTv;

    @BindView(R.id.my_score)
    TextView myScoreTv;

    @BindView(R.id.my_time)
    TextView myTimeTv;

    /**
     * These carry no annotation, so the header binding leaves them alone. onCreateView finds them
     * in the fragment layout.
     */
    RecyclerView rankList;
    View emptyView;
    private NetFrameLayout netFrameLayout;
    /**
     * 排行榜列表
     */
    public ArrayList<LearnRankInfo> rankInfos;
    /**
     * 排行榜列表适配器
     */
    public MyRankAdapter rankAdapter;

    public int rankOffset;

    private int pageNum = 1;

    /**
     * This holds the binding from the latest bindHeader call. It stays null until a header has
     * been bound, and onDestroyView resets it after releasing it.
     */
    private Unbinder unbinder;
    /**
     * The success handler resets this to false. The callbacks that run on error or failure leave
     * it unchanged.
     */
    boolean loading = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_myrank4week, container, false);

        rankList = (RecyclerView) view.findViewById(R.id.rank_list);
        netFrameLayout = (NetFrameLayout) view.findViewById(R.id.net_frame_layout);
        emptyView = view.findViewById(R.id.empty_view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The list must exist before the adapter is built on it. The load starts last, because the
        // response handler uses the adapter and the RecyclerView.
        rankInfos = new ArrayList<>();
        //排行榜列表相关初始化
        LinearLayoutManager l = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rankList.setLayoutManager(l);
        rankList.setItemAnimator(new DefaultItemAnimator());
        rankAdapter = new MyRankAdapter(getActivity(), rankInfos);
        rankList.setAdapter(rankAdapter);

        loadRank(pageNum);
    }

    private void bindHeader(RecyclerView container, MyLearnRankInfoList myLearnRankInfoList){
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_myrank_header, container, false);
        // If bindHeader runs more than once, this replaces the earlier binding without unbinding
        // it.
        unbinder = ButterKnife.bind(this, header);

        LearnRankInfo myRank = myLearnRankInfoList.myRank;
        // This local variable shadows the field and holds the full server list, which is read
        // before the top three are removed.
        ArrayList<LearnRankInfo> rankInfos = myLearnRankInfoList.lists;

        // This expects a stored user whose userInfo and avatar are set, otherwise it throws here.
        User currentUser = UserManager.getInstance().getUser();//获取本地当前用户信息
        myNameTv.setText(currentUser.userInfo.user_name);
        GlideUtils.loadAvatarRoundRect(getActivity(), myAvatarIv, currentUser.avatar.s_url);

        //排名为0表示尚未上榜，提示去学习
        if (myRank != null) {
            // A rank of 0 shows the weekly prompt. Any other value shows a placing; for example,
            // sn 3 gives 第3名.
            if (myRank.sn == 0) {
                myScoreTv.setText("Hi,你本周还没学习喔,快去学习吧!");
            } else {
                myScoreTv.setText("第" + myRank.sn + "名");
            }
            myTimeTv.setText(TimeUtils.formatCallTime4Student(getActivity(), myRank.call_time));
        }

        //前三名显示在头部，其余排名在列表中显示
        if (rankInfos != null && rankInfos.size() > 0) {
            firstNameTv.setText(rankInfos.get(0).user_name);
            GlideUtils.loadAvatarRoundRect(getActivity(), firstAvatarIv, rankInfos.get(0).avatar);
            firstTimeTv.setText(TimeUtils.formatCallTime4Student(getActivity(), rankInfos.get(0).call_time));
            if (rankInfos.size() > 1) {
                secondNameTv.setText(rankInfos.get(1).user_name);
                GlideUtils.loadAvatarRoundRect(getActivity(), secondAvatarIv, rankInfos.get(1).avatar);
                secondTimeTv.setText(TimeUtils.formatCallTime4Student(getActivity(), rankInfos.get(1).call_time));
            }
            if (rankInfos.size() > 2) {
                thirdNameTv.setText(rankInfos.get(2).user_name);
                GlideUtils.loadAvatarRoundRect(getActivity(), thirdAvatarIv, rankInfos.get(2).avatar);
                thirdTimeTv.setText(TimeUtils.formatCallTime4Student(getActivity(), rankInfos.get(2).call_time));
            }
        } else {
            // 如果没有排名信息则隐藏排名条块，显示空视图
            rankLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        rankAdapter.setHeaderView(header);
    }

    /**
     * 加载排行榜信息
     */
    private void loadRank(final int rankType) {
        // The loading state is shown first, and each callback below replaces it.
        netFrameLayout.showSearch();
        //获取排行榜api入口
        ApiFactory.getInstance().
                getApi(LearnRankApi.class).
                listLearnRanks(2, 0, 10, rankType)
                .enqueue(new ApiCallback(MyLearnRankInfoList.class) {

                    @Override
                    public void onSuccess(Object o) {
                        handleRankList((MyLearnRankInfoList) o);
                    }

                    /**
                     * 处理排行榜数据,加入MyRankAdapter，绑定头部
                     */
                    public void handleRankList(MyLearnRankInfoList myLearnRankInfoList) {
                        //页面不可用（回收或脱离）不更新UI
                        if (isActivityUnavaiable()) return;
                        // The header is bound and content shown only when the last argument was 1.
                        // With any other value, only the list grows, and the frame keeps its
                        // loading state unless the list is null.
                        if (rankType == 1) {
                            bindHeader(rankList, myLearnRankInfoList);
                            netFrameLayout.showContent();
                        }

                        List<LearnRankInfo> topThreee = new ArrayList<>();  //取出top3数据，单独显示
                        if (myLearnRankInfoList.lists != null) {           //前三位添加到topThreee
                            if (myLearnRankInfoList.lists.size() > 0) {
                                topThreee.add(myLearnRankInfoList.lists.get(0));
                            }
                            if (myLearnRankInfoList.lists.size() > 1) {
                                topThreee.add(myLearnRankInfoList.lists.get(1));
                            }
                            if (myLearnRankInfoList.lists.size() > 2) {
                                topThreee.add(myLearnRankInfoList.lists.get(2));
                            }
                            // The top three must already be in the header before this call.
                            // removeAll drops every element equal to one of them; for example, 10
                            // entries leave 7 rows for the adapter.
                            myLearnRankInfoList.lists.removeAll(topThreee);  //从数据源删除前三名并更新排行榜
                            rankAdapter.addData(myLearnRankInfoList.lists);
                        } else {
                            // A null list switches to the empty state. When rankType is 1, this
                            // replaces the showContent call above.
                            netFrameLayout.showEmpty();
                        }

                        loading = false;
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        // The error is shown as a toast, and the frame returns to content with the
                        // list left as it was.
                        netFrameLayout.showContent();
                    }

                    @Override
                    public void onFailure(String message) {
                        // This path shows the network-error state.
                        netFrameLayout.showNetError();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding only when a header was bound, then clearing the reference, means the binding's
        // unbind never runs twice. A second call would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // An analytics event is logged each time the fragment becomes visible to the user.
            UmengAnalyticsUtil.logEvent(getActivity(), "rank_list_weekly");
        }
    }
}
