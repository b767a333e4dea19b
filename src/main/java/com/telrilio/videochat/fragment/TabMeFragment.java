/*
 * Shows the signed-in user's profile tab: avatar, name, call time, credit balance, package count,
 * follow count and an unread-review badge, plus entries that open other screens. onCreate takes a
 * User snapshot from UserManager. createContentView binds the views, paints them from the cached
 * user and requests full user info. onActivityCreated requests the review count, and each onResume
 * repaints call time and money and requests credits and the package count again. Replies are
 * merged into a User and stored back in UserManager, and EventBus events update single views
 * between fetches; the subscription lasts from onCreate to onDestroy.
 */
package com.telrilio.videochat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiCallbackAdapter;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.activity.HtmlNavigation;
import com.telrilio.biz.activity.NetworkCheckActivity;
import com.telrilio.biz.activity.TranslateActivity;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.api.TaocanApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.event.UpdateUserInfoEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.util.ToastUtil;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.FeedbackActivity;
import com.telrilio.videochat.activity.FollowActivity;
import com.telrilio.videochat.activity.MyAccountActivity;
import com.telrilio.videochat.activity.MyRankActivity;
import com.telrilio.videochat.activity.MyReviewsActivity;
import com.telrilio.videochat.activity.MyTaocanActivity;
import com.telrilio.videochat.activity.RecordListActivity;
import com.telrilio.videochat.activity.SettingsActivity;
import com.telrilio.videochat.activity.UserProfileActivity;
import com.telrilio.videochat.event.FollowEvent;
import com.telrilio.videochat.util.IshowUtil;
import com.dorlaria.utils.ViewUtils;
import com.tools.log.LogActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class TabMeFragment extends TabFragment {
    @BindView(R.id.title)
    protected TextView titleTextView;
    @BindView(R.id.fragment_tab_me_comment_tips)
    protected TextView commentTipsTv;
    @BindView(R.id.left_text)
    protected TextView leftTextView;
    @BindView(R.id.right_text)
    protected TextView rightTextView;
    @BindView(R.id.profile_image)
    ImageView profileImage;
    @BindView(R.id.name)
    TextView nameText;
    @BindView(R.id.call_time)
    TextView callTimeText;
    @BindView(R.id.money)
    TextView moneyText;
    @BindView(R.id.my_package_remain_time)
    TextView packageTimeTv;
    @BindView(R.id.follow_num)
    TextView followTv;
    @BindView(R.id.my_appointemt)
    View appointemtV;
    @BindView(R.id.my_appointemt_num)
    TextView appointemtNumTv;

    // User taken at creation; merged with fresh data from the server
    User user;
    @BindView(R.id.tab_me_log_group)
    View logView;

    @BindView(R.id.tab_me_network_group)
    View networkView;
    @BindView(R.id.tab_me_trans_group)
    View transView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The snapshot may be null when no user is cached; createContentView and the FollowEvent
        // handler check for that before using it. loadUserCredits merges replies into this same
        // object.
        user = UserManager.getInstance().getUser();
        // Paired with the unregister in onDestroy; EventBus delivers to the public onEvent methods
        // by matching each event's type to the parameter type.
        EventBus.getDefault().register(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_me, container, false);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // TabMeFragment_ViewBinding, so every view access below depends on this running first.
        ButterKnife.bind(this, view);
        // Only applied on API 21 (Lollipop) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewUtils.setupForLollipop(linearLayout, Color.WHITE);
        }
        titleTextView.setText(R.string.tab_me);
        leftTextView.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        // The fetch is skipped when no user is cached; refreshUserView then draws nothing either,
        // leaving the layout's default contents.
        if (user != null) {
            loadUserInfo(user.userInfo.uid);
        }
        // Paints at once from the cached user so the tab is filled before any reply arrives;
        // loadUserInfo repaints after merging the server data.
        refreshUserView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after createContentView, so commentTipsTv is already bound when the reply sets it.
        loadReviewNum();
    }

    /**
     * Fetches the number shown as the review badge. A reply of "0" or "" hides the badge, null
     * leaves it as it is, and any other text is shown unchanged; for example "3" makes it visible
     * with the text 3. Failures and errors are only logged.
     */
    private void loadReviewNum() {
        ApiFactory.getInstance().getApi(ReviewApi.class).getReviewViewNumber().enqueue(new ApiCallback<String>(String.class) {
            @Override
            public void onSuccess(String result) {
                setReviewTips(result);
            }

            public void setReviewTips(String data) {
                if (data != null) {
                    if (!data.equals("0") && !data.equals("")) {
                        commentTipsTv.setVisibility(View.VISIBLE);
                        commentTipsTv.setText(data.toString());
                    } else {
                        commentTipsTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                LogUtil.d("onFailure");
            }

            @Override
            public void onError(String errMsg) {
                LogUtil.d("errMsg");
            }
        });
    }

    /**
     * Takes the reply's string form, parses it as a JSON object and shows its "count" field.
     * optInt gives 0 when the key is absent, so {"count":5} shows 5 and {} shows 0. A parse error
     * is only printed, while API errors and failures are shown as toasts.
     */
    void loadPackageTime() {
        ApiFactory.getInstance().getApi(TaocanApi.class).getMyMicroCount().enqueue(new ApiCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject obj = new JSONObject(result.toString());
                    int leftCalls = obj.optInt("count");
                    packageTimeTv.setText(leftCalls + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtil.show(getActivity(), errMsg);
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtil.show(getActivity(), errMsg);
            }
        });
    }

    /**
     * On each resume, repaints call time and money from UserManager's current user and then
     * requests credits and the package count again. Nothing happens unless the user, its userInfo
     * and its credits are all present.
     */
    @Override
    public void onResume() {
        super.onResume();
        // This local hides the user field; the credit request below is given the uid from the
        // field's snapshot, not from this local.
        User user = UserManager.getInstance().getUser();
        if (user != null && user.userInfo != null && user.credits != null) {
            com.telrilio.videochat.util.UserUtils.setCallTime(getActivity(), callTimeText, user.userInfo.call_time);
            moneyText.setText(String.format(getString(R.string.tab_me_my_money), user.credits.credits));
            loadUserCredits(this.user.userInfo.uid);
            loadPackageTime();
        }
    }

    /**
     * Updates only the part named by the event's type. Name and avatar are read from the event's
     * newUser, while MONEY starts a new credit request instead of reading the event. Any other
     * value of t leaves the views as they are.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        switch (event.getInfo().t) {
            case USERNAME:
                nameText.setText(event.getInfo().newUser.userInfo.user_name);
                break;
            case AVATAR:
                GlideUtils.loadPicNormal(getActivity(), profileImage, event.getInfo().newUser.avatar.s_url, R.drawable.ic_avatar_student);
                break;
            case MONEY:
                loadUserCredits(this.user.userInfo.uid);
                break;
        }
    }

    public void onEvent(ReviewNumEvent event) {
        LogUtil.d("TabMeFragment", "ReviewEvent");
        // Same badge rule as the loadReviewNum reply: "0" or "" hides the badge, and any other
        // text is shown.
        if (!event.getReviewNum().equals("0") && !event.getReviewNum().equals("")) {
            commentTipsTv.setVisibility(View.VISIBLE);
            commentTipsTv.setText(event.getReviewNum().toString());
        } else {
            commentTipsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the follow count current without a server request. ADD adds one to attension_num, any
     * other action subtracts one, and the view shows the result; 12 becomes 13 on ADD and 11
     * otherwise. The event is ignored when no user or no dynamic data is cached.
     */
    public void onEvent(FollowEvent event) {
        if (user == null || user.dynamic == null) {
            return;
        }
        if (event.getAction() == FollowEvent.FollowAction.ADD) {
            user.dynamic.attension_num++;
            followTv.setText("" + user.dynamic.attension_num);
        } else {
            user.dynamic.attension_num--;
            followTv.setText("" + user.dynamic.attension_num);
        }
    }

    @Override
    public void onDestroy() {
        // Stops further onEvent calls into this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reads UserManager's current user rather than the field, so it shows whatever was last stored
     * there, including merges from loadUserInfo. It returns early when the hosting activity is
     * unavailable.
     */
    void refreshUserView() {
        if (isActivityUnavaiable()) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            GlideUtils.loadPicNormal(getActivity(), profileImage, user.avatar.s_url, R.drawable.ic_avatar_student);
            nameText.setText(user.userInfo.user_name);
            com.telrilio.videochat.util.UserUtils.setCallTime(getActivity(), callTimeText, user.userInfo.call_time);
            moneyText.setText(String.format(getString(R.string.tab_me_my_money), user.credits.credits));
        }
    }

    private void loadUserInfo(int uid) {
        // Without a logged-in session no request is made, and the views keep what refreshUserView
        // drew.
        if (!IshowUtil.loggedIn()) {
            return;
        }
        // Asks for the full set of field groups, including dynamic, which holds the follow count;
        // loadUserCredits asks for a smaller set.
        ApiFactory.getInstance().getApi(UserApi.class).getUser(uid, "userInfo,token,avatar,credits,dynamic,levelpackageInfo").enqueue(new ApiCallbackAdapter<User>(User.class) {
            @Override
            public boolean isActivityAlive() {
                // Ties the callback to whether the hosting activity is still usable, using the
                // same check as refreshUserView.
                return !isActivityUnavaiable();
            }

            @Override
            public void onSuccess(User result) {
                applyUserInfo(result);
            }

            // Merges the reply into UserManager's current user, stores it back and repaints. The
            // follow count is set here because refreshUserView does not touch followTv.
            public void applyUserInfo(User u) {
                User user = UserManager.getInstance().getUser();
                UserUtils.mergeUser(user, u);
                UserManager.getInstance().setUser(user);
                refreshUserView();
                if (user != null) {
                    if (user.dynamic != null) {
                        followTv.setText("" + user.dynamic.attension_num);
                    }
                }
            }
        });
    }

    /**
     * Requests only userInfo, credits and levelpackageInfo, merges the reply into the field
     * snapshot and stores that snapshot in UserManager. The views show the values from the reply u
     * itself, not from the merged user. Failures and errors are ignored with no message.
     */
    private void loadUserCredits(int uid) {
        ApiFactory.getInstance().getApi(UserApi.class).getUser(uid, "userInfo,credits,levelpackageInfo").enqueue(new ApiCallback<User>(User.class) {

            @Override
            public void onSuccess(User result) {
                applyCredits(result);
            }

            public void applyCredits(User u) {
                UserUtils.mergeUser(user, u);
                UserManager.getInstance().setUser(user);
                // getString and getActivity need the fragment to be attached, so the views are
                // updated only while isAdded is true.
                if (isAdded()) {
                    moneyText.setText(String.format(getString(R.string.tab_me_my_money), u.credits.credits));
                    com.telrilio.videochat.util.UserUtils.setCallTime(getActivity(), callTimeText, u.userInfo.call_time);
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * One handler serves ten entries and dispatches on the view id. Each entry logs an analytics
     * event named after it and starts its activity, except the ranking list, which logs nothing.
     */
    @OnClick({
            R.id.my_profile,
            R.id.my_account,
            R.id.my_package,
            R.id.my_follow,
            R.id.my_ranking_list,
            R.id.call_foreign,
            R.id.call_record,
            R.id.feedback,
            R.id.settings,
            R.id.invite})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_profile:
                UmengAnalyticsUtil.logEvent(getActivity(), "profile");
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.my_account:
                UmengAnalyticsUtil.logEvent(getActivity(), "my_account");
                startActivity(new Intent(getActivity(), MyAccountActivity.class));
                break;
            case R.id.my_package:
                UmengAnalyticsUtil.logEvent(getActivity(), "my_package");
                startActivity(new Intent(getActivity(), MyTaocanActivity.class));
                break;
            case R.id.my_follow:
                UmengAnalyticsUtil.logEvent(getActivity(), "my_follow");
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.my_ranking_list:
                startActivity(new Intent(getActivity(), MyRankActivity.class));
                break;
            case R.id.call_foreign:
                UmengAnalyticsUtil.logEvent(getActivity(), "teacher_comment");
                startActivity(new Intent(getActivity(), MyReviewsActivity.class));
                break;
            case R.id.call_record:
                UmengAnalyticsUtil.logEvent(getActivity(), "call_record");
                startActivity(new Intent(getActivity(), RecordListActivity.class));
                break;
            case R.id.feedback:
                UmengAnalyticsUtil.logEvent(getActivity(), "feedback");
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.settings:
                UmengAnalyticsUtil.logEvent(getActivity(), "setting");
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.invite:
                UmengAnalyticsUtil.logEvent(getActivity(), "invite");
                User user = UserManager.getInstance().getUser();
                // The invite link is the environment's invite base with the uid appended directly;
                // for example, uid 42 adds "42" to the end. The link opens in HtmlNavigation under
                // the invite title.
                String agent_url = Env.getEnv().ishow_invite_student + user.userInfo.uid;
                HtmlNavigation.from(getContext())
                        .setTitle(getString(R.string.ishow_invite))
                        .setUrl(agent_url)
                        .start();
                break;
        }
    }

    /**
     * The log, network-check and translation entries each open a single screen and log no
     * analytics event.
     */
    @OnClick(R.id.tab_me_log)
    protected void gotoLogActivity(View view) {
        startActivity(new Intent(getActivity(), LogActivity.class));
    }

    @OnClick(R.id.tab_me_network)
    protected void gotoNetworkActivity(View view) {
        startActivity(new Intent(getActivity(), NetworkCheckActivity.class));
    }

    @OnClick(R.id.tab_me_trans)
    protected void gotoTransActivity(View view) {
        startActivity(new Intent(getActivity(), TranslateActivity.class));
    }
}
