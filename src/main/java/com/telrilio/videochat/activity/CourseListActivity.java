/*
 * Shows one course menu: a collapsing header filled from a menu-info request, a paged course list,
 * and a pay bar for buying the menu. initRuntimeEnv reads the intent extras (menu ids, title,
 * banner, choose mode), and initBody then binds views, loads the first list page and asks for menu
 * info. The menu-info reply is cached in courseMenuInfo, which the pay button and item taps read
 * to pick a price or a pay_type before opening a teacher screen. A payment first creates a server
 * order, then hands it to the Alipay or WXPay helper. Success comes back through onPayResult or an
 * EventBus event, which hides the pay bar and requests menu info again.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.base.utils.ToastUtil;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.api.OrderApi;
import com.telrilio.biz.api.PayApi;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.LevelPackageFinishEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.ChargeSignature;
import com.telrilio.biz.pojo.Course;
import com.telrilio.biz.pojo.CourseList;
import com.telrilio.biz.pojo.CourseMenuInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.WXPayParam;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.CourseListAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.event.CourseFinishedEvent;
import com.telrilio.videochat.fragment.MicroCoursePayDialog;
import com.telrilio.videochat.module.banner.BannerModel;
import com.telrilio.videochat.util.AppBarStateChangeListener;
import com.telrilio.videochat.util.IshowUtil;
import com.telrilio.videochat.util.MicroPayUtil;
import com.cyvabex.cloud.util.CallManager;
import com.payment.alipay.Alipay;
import com.payment.alipay.AlipayEvent;
import com.payment.wxpay.WXPay;
import com.payment.wxpay.WXPayEvent;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.statusbar.StatusBarCompat;
import com.dorlaria.utils.DisplayUtil;
import com.dorlaria.utils.SystemUIUtils;
import com.dorlaria.widget.LoadMoreRecycler;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Implements the Alipay listener so an Alipay payment reports back through onPayResult, and the
 * item-click listener for taps on the course list.
 */
public class CourseListActivity extends BaseActivity implements Alipay.OnAlipayListener, OnItemClickListener {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.head_layout)
    View headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;
    @BindView(R.id.pay_layout)
    ConstraintLayout payLayout;
    @BindView(R.id.overlap)
    View overlap;
    @BindView(R.id.blur_cover)
    ImageView mBlurCover;
    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.course_title)
    TextView mCourseTitle;
    @BindView(R.id.course_intro)
    TextView mCourseIntro;
    @BindView(R.id.course_deadline)
    TextView mCourseDeadline;
    @BindView(R.id.course_price)
    TextView mPriceTv;
    @BindView(R.id.origin_price)
    TextView mOriginPrice;
    @BindView(R.id.pay)
    TextView mCoursePay;
    @BindView(R.id.check)
    CheckBox mCheckBox;
    @BindView(R.id.protocol)
    TextView mProtocol;
    /**
     * Read from the intent. Only handleMenuInfo uses it, and only the value 38 lets it fill the
     * price, pay bar and deadline views.
     */
    int menuIdFirst;
    /**
     * Sent as menu_id for list paging, for the menu-info request and for order creation. Zero
     * drops menu_id from list requests.
     */
    int menuIdSecond;
    String menuTitle;
    /**
     * Set from the intent. It is passed to the adapter, and it picks which branch of onItemClick
     * runs and whether the pay bar may show.
     */
    boolean chooseMode = false;
    private CourseListAdapter adapter;
    /**
     * Snapshot from UserManager taken in initRuntimeEnv. Item taps read its levelpackageInfo, and
     * the level-package refresh merges server data into this same object.
     */
    private User user;
    /**
     * Null until the menu info request succeeds. The pay button reads its price without a null
     * check. The choose-mode item branch ignores taps until it is set.
     */
    CourseMenuInfo courseMenuInfo;
    /**
     * May be null. Every banner report checks it first, and it is otherwise only passed on to pay
     * helpers and intents.
     */
    Banner banner;

    /**
     * The extra keys must match the ones initRuntimeEnv reads. The banner is read back with
     * getParcelableExtra.
     */
    public static void start(Context context, int menuIdFirst, int menuIdSecond, String menuTitle, Banner banner, boolean courseMode) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("menu_id_first", menuIdFirst);
        intent.putExtra("menu_id_second", menuIdSecond);
        intent.putExtra("menu_title", menuTitle);
        intent.putExtra("course_choose_mode", courseMode);
        intent.putExtra("banner_entity", banner);
        context.startActivity(intent);
    }


    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // Missing int extras default to 0. A zero menuIdSecond drops the menu_id filter from list
        // requests.
        menuIdFirst = getIntent().getIntExtra("menu_id_first", 0);
        menuIdSecond = getIntent().getIntExtra("menu_id_second", 0);
        menuTitle = getIntent().getStringExtra("menu_title");
        chooseMode = getIntent().getBooleanExtra("course_choose_mode", false);
        banner = getIntent().getParcelableExtra("banner_entity");
        // Registers the onEvent methods below. The matching unregister is in onDestroy, and
        // without it the bus would keep this finished activity.
        EventBus.getDefault().register(this);
        user = UserManager.getInstance().getUser();
    }

    @Override
    protected void initStatusBar() {
        // Translucent system UI is applied only on API 21 and up, while the light status bar and
        // transparent color are set on every version.
        if (Build.VERSION.SDK_INT > 20) {
            SystemUIUtils.setTranslucentSystemUi(this);
        }
        StatusBarCompat.setLightMode(this, true);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_course_list;
    }

    @Override
    protected boolean isActionBarNeedShow() {
        return false;
    }

    @Override
    protected void initBody() {
        // Binding must come first, because every listener below uses the bound views.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new CourseListAdapter(this, chooseMode);
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(this);
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadCourseList(page);
            }
        });
        // Starts list paging, which reaches loadCourseList through the load-more listener. Menu
        // info is requested next, at the same time, so list and header can arrive in either order.
        mRecyclerView.getFirstPage();
        ensureLoggedIn();

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The title text shows only when collapsed. Expanded and in-between states clear
                // it, and each state swaps the navigation icon.
                if (state == State.COLLAPSED) {
                    titleView.setText(menuTitle);
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(CourseListActivity.this, R.drawable.ic_back_black));
                } else if (state == State.EXPANDED) {
                    titleView.setText("");
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(CourseListActivity.this, R.drawable.ic_course_back));
                } else {
                    titleView.setText("");
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(CourseListActivity.this, R.drawable.ic_back_black));
                }
            }

            @Override
            public void onStateOffset(State state, float offset) {
                // Fades the header texts as the bar collapses. For example, offset -0.5 gives
                // alpha 127, so the texts are drawn with alpha 128.
                int alpha = (int) (Math.abs(offset) * 255);
                mCourseTitle.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
                mCourseIntro.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
                mCourseDeadline.setTextColor(Color.argb(255 - alpha, 255, 255, 255));
            }
        });
        mCoursePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the banner only when a token exists, then opens the pay options with
                // this menu's price.
                if (TokenUtil.hasToken() && null != banner) {
                    BannerModel.reportBannerClick(banner, 2);
                }
                new MicroPayUtil().showPayOptions(CourseListActivity.this, getSupportFragmentManager(), menuIdSecond, courseMenuInfo.price, banner, CourseListActivity.this);
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The pay button follows the agreement checkbox, so it is enabled only while the
                // box is ticked.
                mCoursePay.setEnabled(isChecked);
            }
        });
        mProtocol.setText(IshowUtil.createAgreementText(this));
        // LinkMovementMethod is what makes clickable spans in the agreement text respond to taps.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Builds the query for one page. For example, page 2 of menu 5 sends menu_id=5, page=2 and
     * size=20. Results go to handleCourseList, and failures call onLoadFailed so the recycler can
     * retry.
     */
    private void loadCourseList(int page) {
        HashMap<String, Integer> options = new HashMap<>();
        if (menuIdSecond != 0)
            options.put("menu_id", menuIdSecond);
        options.put("page", page);
        options.put("size", 20);
        ApiFactory.getInstance().getApi(CourseApi.class).listCourses(1, options).enqueue(new ApiCallback<CourseList>(CourseList.class) {
            @Override
            public void onSuccess(CourseList courseList) {
                handleCourseList(courseList);
            }

            @Override
            public void onFailure(String message) {
                // Both onFailure and onError tell the recycler the page failed and show a toast.
                mRecyclerView.onLoadFailed();
                showToast(message);
            }

            @Override
            public void onError(String message) {
                mRecyclerView.onLoadFailed();
                showToast(message);
            }
        });
    }

    void handleCourseList(CourseList courseList) {
        // The reply can arrive after finish, so the views are fed only while the activity is
        // alive.
        if (!isActivityFinished()) {
            mRecyclerView.onDataLoaded(courseList.lists);
        }
    }

    /**
     * Requests course menu info for menuIdSecond and passes the result to handleMenuInfo. It runs
     * at start and again after every successful payment, so is_buy and the deadline refresh.
     * Failures only show a toast and leave courseMenuInfo as it was.
     */
    private void ensureLoggedIn() {
        ApiFactory.getInstance().getApi(CourseApi.class).getCourseMenuInfo(menuIdSecond).enqueue(new ApiCallback<CourseMenuInfo>(CourseMenuInfo.class) {
            @Override
            public void onSuccess(CourseMenuInfo courseMenuInfo) {
                handleMenuInfo(courseMenuInfo);
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    void handleMenuInfo(CourseMenuInfo menuInfo) {
        // Caches the info and shares it with CallManager before the finished check, so both happen
        // even if the activity has closed.
        courseMenuInfo = menuInfo;
        CallManager.getInstance().setCourseMenuInfo(menuInfo);
        if (!isActivityFinished()) {
            RequestOptions options = new RequestOptions().centerCrop();
            options.transforms(new Transformation[]{new BlurTransformation()});
            Glide.with(this).load(menuInfo.pic.s_url).apply(options).into(mBlurCover);
            GlideUtils.loadPicNormal(this, mCover, menuInfo.pic.s_url, R.drawable.ic_placeholder_course);
            // A non-empty server color tints the overlay at 0.9 alpha. Color.parseColor throws if
            // the string is not a valid color.
            if (!TextUtils.isEmpty(menuInfo.color)) {
                overlap.setBackgroundColor(Color.parseColor(menuInfo.color));
                overlap.setAlpha(0.9f);
            } else {
                overlap.setBackgroundColor(Color.parseColor("#B3283028"));
            }
            mCourseTitle.setText(menuInfo.title);
            mCourseIntro.setText(menuInfo.intro);
            // Only menus whose menuIdFirst is 38 fill the price, original price, pay bar and
            // deadline. Other menus leave those views as laid out.
            if (menuIdFirst == 38) {
                // For example, price 99 gives "¥99". The color span covers all three characters,
                // while the size span starts at index 1, so the ¥ keeps its default size.
                SpannableString priceText = new SpannableString("¥" + menuInfo.price);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#52C527"));
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dp2px(this, 20f));
                priceText.setSpan(colorSpan, 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceText.setSpan(sizeSpan, 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // setText, so every further menu info reply replaces the existing price text.
                mPriceTv.setText(priceText);
                mOriginPrice.setText("原价：¥" + menuInfo.original_price);
                mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The pay bar appears only when the menu is not bought and the screen is not in
                // choose mode.
                if (menuInfo.is_buy != 1 && !chooseMode) {
                    payLayout.setVisibility(View.VISIBLE);
                }
                mCourseDeadline.setVisibility(View.VISIBLE);
                if (menuInfo.is_buy != 1) {
                    mCourseDeadline.setText("有效时长：" + menuInfo.expiration + "天");
                } else {
                    // end_time must be a numeric string, or parseLong throws. The text is
                    // replaced on every refresh.
                    mCourseDeadline.setText("截止日期：" + TimeUtils.formatTime("yyyy-MM-dd 00:00", Long.parseLong(menuInfo.end_time)));
                }
            }
        }
    }


    /**
     * A finished course reloads the list from page one.
     */
    public void onEvent(CourseFinishedEvent finishedEvent) {
        mRecyclerView.getFirstPage();
    }

    /**
     * Waits 2000 ms and then fetches credits and levelpackageInfo for the stored user's uid. The
     * new Handler posts to the looper of the thread that delivers the event.
     */
    public void onEvent(LevelPackageFinishEvent finishEvent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiFactory.getInstance().getApi(UserApi.class).getUser(user.userInfo.uid, "credits,levelpackageInfo").enqueue(new ApiCallback<User>(User.class) {
                    @Override
                    public void onSuccess(User user) {
                        handleUser(user);
                    }

                    void handleUser(User u) {
                        // Merges the reply into the activity's user field, not into the reply
                        // object. It then saves that user and redraws the list so unlock states
                        // update. Failures are ignored.
                        UserUtils.mergeUser(user, u);
                        LogUtil.d("xbin:updateUser onSuccess user.credits=" + user.credits.credits);
                        UserManager.getInstance().saveUser(user);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
        }, 2000);
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        Course course = (Course) adapter.getItem(position);
        // Choose mode opens TeacherDetailActivity and finishes this screen. Otherwise
        // TeacherForCourseActivity opens and this screen stays.
        if (chooseMode) {
            // Compares the user's level-package unit with the course's unitId, which
            // Integer.parseInt needs as a numeric string. For example, unit 3 with unitId "3"
            // opens with pay_type 1, unitId "5" shows the locked toast, and unitId "2" falls to
            // the last branch.
            if (course.courseInfo.menu_id == user.levelpackageInfo.menu_id && user.levelpackageInfo.unit == Integer.parseInt(course.courseInfo.unitId)) {
                Intent intent = new Intent(CourseListActivity.this, TeacherDetailActivity.class);
                intent.putExtra("course_entity", course);
                intent.putExtra("pay_type", 1);
                // CLEAR_TOP with SINGLE_TOP returns to an existing TeacherDetailActivity in the
                // task instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            } else if (course.courseInfo.menu_id == user.levelpackageInfo.menu_id && user.levelpackageInfo.unit < Integer.parseInt(course.courseInfo.unitId)) {
                ToastUtil.show(this, "此unit还未解锁，请先把解锁的课程学完");
            } else {
                Intent intent = new Intent(CourseListActivity.this, TeacherDetailActivity.class);
                intent.putExtra("menu_id", menuIdSecond);
                if (courseMenuInfo == null) {
                    return;
                }
                // For pid 38 menus not yet bought, the tap shows the purchase dialog and returns
                // without navigating. A bought menu opens with pay_type 2, and any other pid with
                // 0.
                if (38 == courseMenuInfo.pid) {
                    if (1 != courseMenuInfo.is_buy) {
                        MicroCoursePayDialog.newInstance(courseMenuInfo).showWithCallback(getSupportFragmentManager(),
                                "micsocourse", new MicroCoursePayDialog.DialogDismissCallback() {

                                    @Override
                                    public void onPayClick() {
                                        // Buys the menu this dialog describes, using
                                        // courseMenuInfo.id, where the pay button uses
                                        // menuIdSecond.
                                        new MicroPayUtil().showPayOptions(CourseListActivity.this, getSupportFragmentManager(), courseMenuInfo.id, courseMenuInfo.price, banner, CourseListActivity.this);
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                        return;
                    }
                    intent.putExtra("pay_type", 2);
                } else
                    intent.putExtra("pay_type", 0);
                intent.putExtra("course_entity", course);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(getBaseContext(), TeacherForCourseActivity.class);
            intent.putExtra("course_entity", course);
            // Same unit check as choose mode. A match starts with pay_type 1.
            if (course.courseInfo.menu_id == user.levelpackageInfo.menu_id && user.levelpackageInfo.unit == Integer.parseInt(course.courseInfo.unitId)) {
                intent.putExtra("pay_type", 1);
                startActivity(intent);
            } else if (course.courseInfo.menu_id == user.levelpackageInfo.menu_id && user.levelpackageInfo.unit < Integer.parseInt(course.courseInfo.unitId)) {
                ToastUtil.show(this, "此unit还未解锁，请先把解锁的课程学完");
            } else {
                // Taps are ignored until menu info has arrived. After that, pid 38 adds pay_type 2
                // and the banner, and other menus start with no pay_type extra.
                if (courseMenuInfo == null) {
                    return;
                }
                if (38 == courseMenuInfo.pid) {
                    intent.putExtra("pay_type", 2);
                    intent.putExtra("banner_entity", banner);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows a loading dialog that every callback path dismisses. On success the order signature
     * goes to handleSignature.
     */
    void startAlipayPay(String productId) {
        showDialogLoading();
        ApiFactory.getInstance().getApi(OrderApi.class).createRechargeOrder(menuIdSecond, productId, null, null).enqueue(new ApiCallback<ChargeSignature>(ChargeSignature.class) {
            @Override
            public void onSuccess(ChargeSignature chargeSignature) {
                handleSignature(chargeSignature);
            }


            @Override
            public void onFailure(String message) {
                dismissDialogLoading();
                showToast(message);
            }

            @Override
            public void onError(String err) {
                dismissDialogLoading();
                showToast(err);
            }
        });
    }

    void handleSignature(ChargeSignature chargeSignature) {
        dismissDialogLoading();
        Alipay alipay = new Alipay(CourseListActivity.this);
        alipay.setOnAlipayListener(this);
        // The result comes back asynchronously through onPayResult, because this activity is the
        // listener set on the line above.
        alipay.pay(chargeSignature.signature);
    }


    @Override
    public void onPayResult(int status) {
        // Only status 1 counts as success. It hides the pay bar, requests menu info again so
        // is_buy updates, and reports the banner.
        if (status == 1) {
            payLayout.setVisibility(View.GONE);
            ensureLoggedIn();
            if (TokenUtil.hasToken() && null != banner) {
                BannerModel.reportBannerClick(banner, 3);
            }
        }
    }

    /**
     * Same flow as startAlipayPay but through PayApi. onFailure shows the generic network string,
     * while onError shows the server text.
     */
    void startWxPay(String productId) {
        showDialogLoading();
        ApiFactory.getInstance().getApi(PayApi.class).createWxPayOrder(menuIdSecond, productId, null, null).enqueue(new ApiCallback<WXPayParam>(WXPayParam.class) {
                                                                                                                       @Override
                                                                                                                       public void onSuccess(WXPayParam wxPayParam) {
                                                                                                                           handleParam(wxPayParam);
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void onFailure(String message) {
                                                                                                                           dismissDialogLoading();
                                                                                                                           showToast(R.string.err_network);
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void onError(String err) {
                                                                                                                           dismissDialogLoading();
                                                                                                                           showToast(err);
                                                                                                                       }
                                                                                                                   }
        );
    }

    void handleParam(WXPayParam param) {
        dismissDialogLoading();
        WXPay pay = new WXPay(CourseListActivity.this);
        // When the payment app is not supported, nothing further happens, and the loading dialog
        // is already gone.
        if (pay.isPaySupported()) {
            pay.pay(param);
        }
    }

    /**
     * Code 0 is success and gets the same handling as onPayResult, including the banner report.
     */
    public void onEvent(WXPayEvent event) {
        if (event.code == 0) {
            payLayout.setVisibility(View.GONE);
            ensureLoggedIn();
            if (TokenUtil.hasToken() && null != banner) {
                BannerModel.reportBannerClick(banner, 3);
            }
        }

    }

    /**
     * Success here hides the pay bar and requests menu info again, but reports no banner.
     */
    public void onEvent(AlipayEvent event) {
        if (event.code == 0) {
            payLayout.setVisibility(View.GONE);
            ensureLoggedIn();
        }
    }
}
