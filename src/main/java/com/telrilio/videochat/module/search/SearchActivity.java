/*
 * Runs a teacher search screen. On creation it loads suggested teachers and a banner into their
 * own views. Each edit of the search box either shows the pre-search layout for empty text or
 * requests the first page of matching teachers. Suggestions, banner and results come from three
 * separate Retrofit calls whose handles are kept so a newer search and onDestroy can cancel them.
 * Page one of the results also receives whatever suggestions and banner those calls have stored by
 * then. Tapping a teacher leads to its detail screen, to a call, or first to a pay dialog for an
 * unbought course.
 */
package com.telrilio.videochat.module.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.widget.ClearEditText;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.BannerList;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.UserList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.TeacherDetailActivity;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.CourseFinishedEvent;
import com.telrilio.videochat.fragment.MicroCoursePayDialog;
import com.telrilio.videochat.module.banner.BannerModel;
import com.telrilio.videochat.module.banner.SearchBannerViewHolder;
import com.telrilio.videochat.module.teacher.TeacherAdapter;
import com.telrilio.videochat.util.MicroPayUtil;
import com.cyvabex.cloud.util.CallManager;
import com.payment.alipay.Alipay;
import com.payment.alipay.AlipayEvent;
import com.payment.wxpay.WXPayEvent;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemChildClickListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.http.HttpCallback;
import com.dorlaria.http.HttpManager;
import com.dorlaria.http.HttpResult;
import com.dorlaria.utils.ViewUtils;
import com.dorlaria.widget.LoadMoreRecycler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SearchActivity extends BaseActivity implements Alipay.OnAlipayListener, OnItemChildClickListener,
        OnItemClickListener {

    @BindView(R.id.et_search) ClearEditText et_search;
    @BindView(R.id.list_search_result) LoadMoreRecycler list_search_result;
    @BindView(R.id.layout_pre_search) View layout_pre_search;
    @BindView(R.id.layout_banner) View layout_banner;
    @BindView(R.id.layout) View layout_recommand;

    /**
     * Latest search text, set on every edit and read whenever a page of results is requested.
     */
    private String keywords;
    private int evaluateType;
    private TeacherAdapter teacherAdapter;
    /**
     * True only when launched through startWithCourse; it turns on the call button in result rows.
     */
    private boolean callMode;

    private SearchBannerViewHolder bannerHolder;
    private RecommendViewHolder recommendHolder;
    private Course course;
    private int payType;
    /**
     * Fetched from CallManager in onCreate. is_buy is set to 1 after a successful payment so later
     * calls skip the pay dialog.
     */
    CourseMenuInfo courseMenuInfo;
    private Banner bannerEntity; /*带入页面的banner*/

    private List<User> recommendUsers; /*推荐的教师*/
    private Banner searchBanner; /*搜索banner*/

    private Call<HttpResult<BannerList>> bannerCall;


    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike start, this passes the course, pay type, evaluate type and entry banner, and sets the
     * call flag so result rows get a call button.
     */
    public static void startWithCourse(Context context, int evaluateType, Course course, int payType,
                                       Banner bannerEntity) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("course_entity", course);
        intent.putExtra("pay_type", payType);
        intent.putExtra("evaluate_t", evaluateType);
        intent.putExtra("banner_entity", bannerEntity);
        intent.putExtra("call", true);
        context.startActivity(intent);
    }

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // Missing extras fall back to a null course and banner, pay type 0, evaluate type 1 and
        // call mode off, which is what start produces.
        course = getIntent().getParcelableExtra("course_entity");
        payType = getIntent().getIntExtra("pay_type", 0);
        evaluateType = getIntent().getIntExtra("evaluate_t", 1);
        bannerEntity = getIntent().getParcelableExtra("banner_entity");
        callMode = getIntent().getBooleanExtra("call", false);
    }


    @Override
    protected int getBodyLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Read once here. startCallOrPay dereferences it when payType is 2, so that path needs
        // CallManager to hold course menu info by this point.
        courseMenuInfo = CallManager.getInstance().getCourseMenuInfo();

        // Both holders wrap views already inside this activity's layout instead of inflating their
        // own.
        recommendHolder = new RecommendViewHolder(layout_recommand);
        bannerHolder = new SearchBannerViewHolder(layout_banner);

        teacherAdapter = new TeacherAdapter(this);
        teacherAdapter.setShowCallButton(callMode);
        teacherAdapter.setOnItemChildClickListener(this);
        // Load-more begins off; the list widget asks for pages through the listener below, which
        // passes the page number to loadSearchResults.
        list_search_result.setCanLoadMore(false);
        list_search_result.getRecyclerView().setAdapter(teacherAdapter);
        list_search_result.setOnItemClickListener(this);
        list_search_result.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadSearchResults(page);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so typing "ab" sets keywords to "a" and then to "ab" and
                // asks for the first page twice. Clearing the box hides the results and shows the
                // pre-search layout without sending a request.
                keywords = s.toString();
                boolean isEmpty = TextUtils.isEmpty(keywords);
                ViewUtils.setVisible(list_search_result, !isEmpty);
                ViewUtils.setVisible(layout_pre_search, isEmpty);
                if (!isEmpty) {
                    list_search_result.getFirstPage();
                }
            }
        });
        // The suggestion and banner requests start together and may finish in either order. Their
        // results reach the search list only on a later first page.
        ensureLoggedIn();
        loadBanners();
    }

    @Override
    protected boolean isActionBarNeedShow() {
        return false;
    }

    private Call<HttpResult<UserList>> userCall;

    private void loadSearchResults(final int page) {
        // The query always sends user_type 1 plus the current keywords and evaluate type. For
        // example, keywords "ab" with the default evaluate type gives user_type=1, keywords=ab,
        // evaluate=1.
        HashMap<String, String> kvMap = new HashMap<>();
        kvMap.put("user_type", Integer.toString(1));
        kvMap.put("keywords", keywords);
        kvMap.put("evaluate", "" + evaluateType);
        // The previous search call is cancelled before a new one is created and stored, so the
        // call for older keywords is stopped first.
        HttpManager.cancelCall(userCall);
        userCall = ApiFactory.getInstance().getApi(UserApi.class).listHttpUsers(page, 20, kvMap,
                "userInfo,avatar,teacher,dynamic");
        userCall.enqueue(new HttpCallback<UserList>() {
            @Override
            protected void onSuccess(Call<HttpResult<UserList>> call, UserList response) {
                // Only page one sets the extra content. The stored suggested teachers and banner
                // go to the adapter, and either may still be null if its request has not
                // succeeded.
                if (page == 1) {
                    /*第一页添加推荐文案*/
                    teacherAdapter.setTeachers(recommendUsers);
                    teacherAdapter.setBanner(searchBanner);
                }
                list_search_result.onDataLoaded(response != null ? response.lists : null);
            }

            @Override
            public void onFailure(Call<HttpResult<UserList>> call, Throwable t) {
                super.onFailure(call, t);
                // A call cancelled by a newer search also lands here, so the list widget is told
                // the load failed.
                list_search_result.onLoadFailed();
            }
        });
    }

    @OnClick(R.id.ic_back)
    public void onClick() {
        finish();
    }

    private Call<HttpResult<List<User>>> recommendCall;

    /**
     * Fetches suggested teachers, keeps them for the first results page and shows them in the
     * recommendation row. On failure the row is hidden, but any list stored earlier stays in
     * recommendUsers.
     */
    private void ensureLoggedIn() {
        recommendCall = ApiFactory.getInstance().getApi(UserApi.class).getGuessLikeUsers("userInfo,avatar,teacher" +
                ",bestTeacher");
        recommendCall.enqueue(new HttpCallback<List<User>>() {
            @Override
            protected void onSuccess(Call<HttpResult<List<User>>> call, List<User> response) {
                recommendUsers = response;
                recommendHolder.setUsers(response);
            }

            @Override
            public void onFailure(Call<HttpResult<List<User>>> call, Throwable t) {
                super.onFailure(call, t);
                recommendHolder.setUsers((List<User>) null);
            }
        });
    }

    private void loadBanners() {
        bannerCall = BannerModel.getTeacherBanners();
        bannerCall.enqueue(new HttpCallback<BannerList>() {
            @Override
            protected void onSuccess(Call<HttpResult<BannerList>> call, BannerList response) {
                // Only the first banner of a non-empty list is used. A null response, null list or
                // empty list clears it, so the banner view hides.
                if (null != response && null != response.lists && !response.lists.isEmpty()) {
                    searchBanner = response.lists.get(0);
                } else {
                    searchBanner = null;
                }
                /*是否显示banner*/
                bannerHolder.setBanner(searchBanner);
            }

            @Override
            public void onFailure(Call<HttpResult<BannerList>> call, Throwable t) {
                super.onFailure(call, t);
                /*不显示*/
                bannerHolder.setBanner((Banner) null);
            }
        });
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // The detail screen always opens for a non-null user. When the clicked view is the call
        // button, a call also starts, with a loading dialog shown from onStart until onCalling or
        // onFail.
        User user = teacherAdapter.getItem(position);
        if (null != user) {
            TeacherDetailActivity.startWithBanner(this, user, course, payType, bannerEntity);
            if (view.getId() == R.id.btn_call) {
                CallManager.getInstance().startCall(this, UserManager.getInstance().getUser(), user, course, payType, new CallManager
                        .CallBack() {
                    @Override
                    public void onStart() {
                        showDialogLoading();
                    }

                    @Override
                    public void onCalling() {
                        dismissDialogLoading();
                    }

                    @Override
                    public void onFail() {
                        dismissDialogLoading();
                    }
                });
            }
        }
    }

    @Override
    public boolean onItemChildClick(RecyclerView.Adapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_call:
                // The teacher's online value picks the action: 1 calls or pays, 2 shows the busy
                // toast, and anything else shows the offline toast. The teacher field is read
                // without a null check.
                User user = teacherAdapter.getData().get(position);
                if (null != user) {
                    if (user.teacher.online == 1) {
                        startCallOrPay(user);
                    } else if (user.teacher.online == 2) {
                        showToast(R.string.teacher_busy);
                    } else {
                        showToast(R.string.teacher_offline);
                    }
                }
                break;
        }
        return false;
    }

    private void startCallOrPay(final User user) {
        // The pay dialog appears only when payType is 2 and the course is not bought. For example,
        // payType 2 with is_buy 0 opens it, while is_buy 1 or any other payType goes straight to
        // the call. Because payType is checked first, courseMenuInfo is only read on the pay path.
        if (payType == 2 && courseMenuInfo.is_buy == 0) {
            MicroCoursePayDialog.newInstance(courseMenuInfo).showWithCallback(getSupportFragmentManager(),
                    "micsocourse",
                    new MicroCoursePayDialog.DialogDismissCallback() {
                        @Override
                        public void onPayClick() {
                            // Choosing to pay hands the course id, price and entry banner to
                            // MicroPayUtil, with this activity as the listener that receives
                            // onPayResult.
                            MicroPayUtil microPayUtil = new MicroPayUtil();
                            microPayUtil.showPayOptions(SearchActivity.this, getSupportFragmentManager(),
                                    courseMenuInfo.id, courseMenuInfo.price,
                                    bannerEntity, SearchActivity.this);
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
        } else {
            // The loading dialog covers the time between the call starting and it either
            // connecting or failing.
            CallManager.getInstance().startCall(this, UserManager.getInstance().getUser(), user, course, payType, new CallManager
                    .CallBack() {
                @Override
                public void onStart() {
                    showDialogLoading();
                }

                @Override
                public void onCalling() {
                    dismissDialogLoading();
                }

                @Override
                public void onFail() {
                    dismissDialogLoading();
                }
            });
        }
    }

    @Override
    public void onPayResult(int resultCode) {
        // Result code 1 is the only one acted on. It posts an AlipayEvent with 0 for other
        // subscribers and marks the course bought for later calls. It also reports event 3 for the
        // entry banner if the user is logged in and a banner was passed in.
        if (resultCode == 1) {
            EventBus.getDefault().post(new AlipayEvent(0));
            courseMenuInfo.is_buy = 1;
            if (TokenUtil.isLoggedIn()) {
                if (null != bannerEntity) {
                    BannerModel.reportBannerClick(bannerEntity, 3);
                }
            }
        }
    }

    /**
     * EventBus delivers this through the onEvent naming convention once the activity is registered
     * in onCreate. errCode 0 is handled like a successful pay result, but no AlipayEvent is
     * posted.
     */
    public void onEvent(WXPayEvent event) {
        if (event.errCode == 0) {
            courseMenuInfo.is_buy = 1;
            if (TokenUtil.isLoggedIn()) {
                if (null != bannerEntity) {
                    BannerModel.reportBannerClick(bannerEntity, 3);
                }
            }
        }
    }

    /**
     * Any finished course closes the search screen.
     */
    public void onEvent(CourseFinishedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // All three stored calls are cancelled here, and unregistering after super.onDestroy ends
        // delivery of pay and course events to this instance.
        HttpManager.cancelCall(bannerCall);
        HttpManager.cancelCall(userCall);
        HttpManager.cancelCall(recommendCall);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
