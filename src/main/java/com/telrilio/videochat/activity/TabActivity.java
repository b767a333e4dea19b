/*
 * Runs the home screen. Four tab fragments share one container, and a bottom navigation bar
 * switches between them by showing one and hiding the rest. A right-hand filter drawer passes its
 * submit and reset actions to the teacher tab. Setup logs into the JMessage IM service,
 * registering the account first when needed, and installs the LoginDelegate callback. It also
 * registers for EventBus events, checks for updates and fetches the review count. The events
 * update the message and review badges, refresh the user after a call or jump to the course tab,
 * and onResume keeps retrying the LoginDelegate login until its callback reports success.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.telrilio.base.AppContext;
import com.telrilio.base.Env;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.BadgeUtil;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.biz.TokenUtil;
import com.telrilio.biz.api.ReviewApi;
import com.telrilio.biz.event.CallEndEvent;
import com.telrilio.biz.event.LevelPackageGoEvent;
import com.telrilio.biz.event.MessageNoticeEvent;
import com.telrilio.biz.event.ReviewNumEvent;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.RefreshUtils;
import com.telrilio.biz.util.UpdateManager;
import com.telrilio.imchat.jm.GlideUtil;
import com.telrilio.imchat.jm.JMApiUtil;
import com.telrilio.imchat.jm.JMLoginSuccessEvent;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.imchat.util.URIUtil;
import com.telrilio.jpush.utils.PushUtils;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.telrilio.videochat.fragment.TabConversationListFragment;
import com.telrilio.videochat.fragment.TabCourseFragment;
import com.telrilio.videochat.fragment.TabMeFragment;
import com.telrilio.videochat.module.teacher.TeacherFragment;
import com.telrilio.videochat.module.teacher.filter.FilterParam;
import com.telrilio.videochat.module.teacher.filter.FilterView;
import com.telrilio.videochat.util.IshowUtil;
import com.cyvabex.cloud.juslogin.LoginDelegate;
import com.dorlaria.statusbar.StatusBarCompat;
import com.dorlaria.utils.SystemUIUtils;
import com.tools.widget.IDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 首页  切换activity
 */
public class TabActivity extends BaseActivity implements FilterView.OnClickSubmitListener {

    /**
     * Two back presses less than this many milliseconds apart (1000, one second) finish the
     * activity; see onBackPressed.
     */
    private static final long BACK_PRESS_INTERVAL = 1000;

    private AHBottomNavigation bottomNavigation;
    private ArrayList<AHBottomNavigationItem> navItems;

    /**
     * Position of the visible tab: 0 teacher, 1 course, 2 conversation, 3 me. It is saved under
     * indexStateKey so a recreated activity shows the same tab.
     */
    private int currentIndex = 0;
    private String indexStateKey = "key_index";
    /**
     * The fragment now shown. switchFragment hides it before showing the next one, so it must be
     * non-null whenever tabs are switched.
     */
    private Fragment currentFragment;
    private TeacherFragment teacherFragment;
    private TabCourseFragment courseFragment;
    private TabConversationListFragment conversationFragment;
    private TabMeFragment meFragment;

    /**
     * Read once in initRuntimeEnv. The IM login, the ad preference key, the LoginDelegate name and
     * the user refresh all use its userInfo.uid.
     */
    private User currentUser;

    /**
     * 上一次后退的时间
     */
    private long lastBackPressTime;

    /**
     * Filled by TabActivity_ViewBinding when ButterKnife.bind runs in onCreate. The field cannot
     * be private because the binding class assigns it directly.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.filterView)
    public FilterView filterView;

    /**
     * Starts this activity with a plain intent that has no extras or flags.
     */
    public static void start2(Context context) {
        Intent starter = new Intent(context, TabActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initRuntimeEnv() {
        // The user must be read before loginIm, because loginIm and onImLoginSuccess both
        // dereference it.
        super.initRuntimeEnv();
        currentUser = UserManager.getInstance().getUser();
        loginIm();
        initCyvabexCallback();
        // From here on, the onEvent methods receive badge, call and navigation events until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        // 检测版本更新
        checkUpdate();
        //审核显示未读数
        loadReviewCount();
    }

    @Override
    protected void initStatusBar() {
        // System UI setup runs only above API level 20 (KITKAT_WATCH). The status bar then gets
        // dark icons and an ARGB colour of zero, which is fully transparent.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            SystemUIUtils.setupSystemUI(this);
        }
        StatusBarCompat.setLightMode(this, true);
        StatusBarCompat.setStatusBarColor(this, 0x00000000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Locked closed, the filter drawer cannot be opened by swiping, only from code;
        // onBackPressed closes it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        filterView.setOnClickSubmitListener(this);

        // After recreation, the fragment manager has already restored the fragments, so they are
        // found by the class-name tags used when they were added. The saved index then picks which
        // one to show. For example, a saved 2 shows the conversation list and hides the other
        // three.
        if (savedInstanceState != null) {
            teacherFragment = (TeacherFragment) getSupportFragmentManager().findFragmentByTag(TeacherFragment.class.getName());
            courseFragment = (TabCourseFragment) getSupportFragmentManager().findFragmentByTag(TabCourseFragment.class.getName());
            conversationFragment = (TabConversationListFragment) getSupportFragmentManager().findFragmentByTag(TabConversationListFragment.class.getName());
            meFragment = (TabMeFragment) getSupportFragmentManager().findFragmentByTag(TabMeFragment.class.getName());
            currentIndex = savedInstanceState.getInt(indexStateKey);
            switch (currentIndex) {
                case 0:
                    getSupportFragmentManager().beginTransaction()
                            .show(teacherFragment)
                            .hide(courseFragment)
                            .hide(conversationFragment)
                            .hide(meFragment)
                            .commitAllowingStateLoss();
                    currentFragment = teacherFragment;
                    break;
                case 1:
                    getSupportFragmentManager().beginTransaction()
                            .hide(teacherFragment)
                            .show(courseFragment)
                            .hide(conversationFragment)
                            .hide(meFragment)
                            .commitAllowingStateLoss();
                    currentFragment = courseFragment;
                    break;
                case 2:
                    getSupportFragmentManager().beginTransaction()
                            .hide(teacherFragment)
                            .hide(courseFragment)
                            .show(conversationFragment)
                            .hide(meFragment)
                            .commitAllowingStateLoss();
                    currentFragment = conversationFragment;
                    break;
                case 3:
                    getSupportFragmentManager().beginTransaction()
                            .hide(teacherFragment)
                            .hide(courseFragment)
                            .hide(conversationFragment)
                            .show(meFragment)
                            .commitAllowingStateLoss();
                    currentFragment = meFragment;
                    break;
            }
        } else {
            // On a first launch all four fragments are added up front, tagged with their class
            // names, and all but the teacher tab are hidden. After that, switching tabs only
            // toggles visibility.
            teacherFragment = new TeacherFragment();
            courseFragment = new TabCourseFragment();
            conversationFragment = new TabConversationListFragment();
            meFragment = new TabMeFragment();
            currentFragment = teacherFragment;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, teacherFragment, teacherFragment.getClass().getName())
                    .add(R.id.fragment_container, courseFragment, courseFragment.getClass().getName())
                    .add(R.id.fragment_container, conversationFragment, conversationFragment.getClass().getName())
                    .add(R.id.fragment_container, meFragment, meFragment.getClass().getName())
                    .hide(courseFragment)
                    .hide(conversationFragment)
                    .hide(meFragment)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the same tab after recreation.
        outState.putInt(indexStateKey, currentIndex);
    }

    /**
     * 初始化底部导航栏
     */
    void ensureLoggedIn() {
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);

        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.tab_my_teacher), R.drawable.tab_choose_normal);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.tab_course), R.drawable.tab_course_normal);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.tab_message), R.drawable.tab_message_normal);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.tab_me), R.drawable.tab_me_normal);

        // Add items
        navItems = new ArrayList<>();
        navItems.add(item1);
        navItems.add(item2);
        navItems.add(item3);
        navItems.add(item4);
        bottomNavigation.addItems(navItems);

        bottomNavigation.setAccentColor(getResources().getColor(R.color.color_green));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.color_text_9));
        bottomNavigation.setNotificationBackgroundColor(getResources().getColor(R.color.color_red));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Only an actual change of tab updates currentIndex and swaps fragments;
                // reselecting the visible tab is ignored.
                if (!wasSelected) {
                    currentIndex = position;
                    switchFragment(position);
                }
                return true;
            }
        });
    }

    /**
     * 切换fragment
     */
    public void switchFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(currentFragment);
        switch (index) {
            case 0:
                if (null == teacherFragment) {
                    teacherFragment = new TeacherFragment();
                    ft.add(R.id.fragment_container, teacherFragment);
                }
                currentFragment = teacherFragment;
                break;

            case 1:
                if (null == courseFragment) {
                    courseFragment = new TabCourseFragment();
                    ft.add(R.id.fragment_container, courseFragment);
                }
                currentFragment = courseFragment;
                break;
            case 2:
                if (null == conversationFragment) {
                    conversationFragment = new TabConversationListFragment();
                    ft.add(R.id.fragment_container, conversationFragment);
                }
                currentFragment = conversationFragment;
                break;

            case 3:
                if (null == meFragment) {
                    meFragment = new TabMeFragment();
                    ft.add(R.id.fragment_container, meFragment);
                }
                currentFragment = meFragment;
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state was saved; the
        // change may then be lost on recreation.
        ft.show(currentFragment).commitAllowingStateLoss();
    }

    //检测版本更新
    private void checkUpdate() {
        UpdateManager mUpdateManager = new UpdateManager(this);
        // When a downloaded update completes, the token is refreshed; dismissing the prompt does
        // nothing.
        mUpdateManager.setCallBack(new UpdateManager.UpdateCallBack() {
            @Override
            public void onDownloadComplete() {
                //刷新一次Token
                TokenUtil.refreshToken();
            }

            @Override
            public void onDismiss() {

            }
        });
        mUpdateManager.checkUpdate(2, true);
    }

    public void loginIm() {
        // Without a user and userInfo, the user is sent to the login screen. Otherwise it logs
        // into JMessage with the id from TargetUtil. Response 0 calls onImLoginSuccess. Response
        // 801003 triggers a register and then a second login, which also calls onImLoginSuccess on
        // 0. Any other code is only logged.
        if (currentUser != null && currentUser.userInfo != null) {
            JMessageClient.login(TargetUtil.getTargetId(currentUser.userInfo.uid), "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    LogUtil.d("JMessageClient login1", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
                    if (responseCode == 801003) {
                        //帐号不存在
                        JMessageClient.register(TargetUtil.getTargetId(currentUser.userInfo.uid), "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                // A non-zero register result ends the chain with no second login.
                                if (responseCode == 0) {
                                    JMessageClient.login(TargetUtil.getTargetId(currentUser.userInfo.uid), "IM_PASSWORD_PLACEHOLDER", new BasicCallback() {
                                        @Override
                                        public void gotResult(int responseCode, String responseMessage) {
                                            LogUtil.d("JMessageClient login2", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
                                            if (responseCode == 0) {
                                                onImLoginSuccess();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else if (responseCode == 0) {
                        onImLoginSuccess();
                    }
                }
            });
        } else {
            IshowUtil.gotoLogin(this);
        }
    }

    /**
     * Posts the login and message events, so listeners including this activity's badge handler
     * refresh, and sets the IM nickname. When the IM profile has no avatar but the user has a
     * non-empty avatar s_url, it downloads that on a background thread and passes the file path to
     * messageHandler for upload.
     */
    public void onImLoginSuccess() {
        //im登陆成功，刷新app badge
        EventBus.getDefault().post(new JMLoginSuccessEvent());
        EventBus.getDefault().post(new MessageNoticeEvent());
        // 有昵称设置，无头像设置头像
        JMApiUtil.setNickname(currentUser.userInfo.user_name);
        if (JMessageClient.getMyInfo().getAvatar() == null) { //如果无头像 取出服务器头像
            if (currentUser.avatar != null && !TextUtils.isEmpty(currentUser.avatar.s_url)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String path = GlideUtil.downloadToFile(TabActivity.this, currentUser.avatar.s_url);
                        // A null or empty path sends no message, so no upload is tried.
                        if (!TextUtils.isEmpty(path)) {
                            Message message = messageHandler.obtainMessage();
                            message.obj = path;
                            // The code that messageHandler checks for before uploading.
                            message.what = 666;
                            messageHandler.sendMessage(message);
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Built with no looper argument, so it handles messages on the thread that constructs the
     * activity. It uploads the avatar file from there, and messages with any other what value are
     * ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 666) {
                JMessageClient.updateUserAvatar(new File((String) msg.obj), new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        LogUtil.d("JMessageClient updateUserAvatar", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
                    }
                });
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, removes the LoginDelegate callback and clears the login flag
        // set by that callback.
        EventBus.getDefault().unregister(this);
        LoginDelegate.setLoginCallback(null);
        cyvabexLoggedIn = false;
        URIUtil.clearCache();
        super.onDestroy();
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initBody() {
        super.initBody();
        // Sets bottomNavigation here, and appContext two lines below. The badge handlers and
        // loadReviewCount's callback dereference them.
        ensureLoggedIn();
        PushUtils.setTags(this);//设置jpush标签
        appContext = (AppContext) getApplicationContext();
        //指导广告
        showAdIfNeeded();
    }

    private void showAdIfNeeded() {
        // The ad shows only when first_recharge is 1 and the per-user flag show_ad_<uid> is still
        // true, its default. For example, uid 42 with first_recharge 1 and no stored flag shows
        // the dialog; once the dialog's checkbox stores false, it no longer does.
        if (currentUser == null || currentUser.userInfo == null) {
            return;
        }
        boolean show_ad = PreferencesUtils.getBoolean(this, "show_ad_" + currentUser.userInfo.uid, true);
        if (currentUser.userInfo.first_recharge == 1 && show_ad) {
            showAdDialog();
        }
    }

    @Override
    protected boolean isActionBarNeedShow() {
        return false;
    }

    AppContext appContext;

    //个人未读数改变
    public void onEvent(MessageNoticeEvent event) {
        // The badge on the message tab (index 2) is the IM unread count plus
        // appContext.custom_msg_num. For example, 3 unread and 2 custom put 5 on both the tab and
        // the launcher badge, while a total of 0 resets the launcher badge.
        int nowUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
        bottomNavigation.setNotification(nowUnReadMsgCount + appContext.custom_msg_num, 2);
        if (nowUnReadMsgCount + appContext.custom_msg_num > 0) {
            BadgeUtil.setBadgeCount(getApplicationContext(), nowUnReadMsgCount + appContext.custom_msg_num);
        } else {
            BadgeUtil.resetBadgeCount(TabActivity.this);
        }
    }

    //审核显示未读数
    public void onEvent(ReviewNumEvent event) {
        LogUtil.d(this, "ReviewEvent");
        // Sets the badge on the me tab (index 3) only for a non-empty value other than "0".
        // Integer.parseInt throws on a non-numeric string.
        if (!event.getReviewNum().equals("0") && !TextUtils.isEmpty(event.getReviewNum())) {
            bottomNavigation.setNotification(Integer.parseInt(event.getReviewNum()), 3);
        }
    }

    private void loadReviewCount() {
        // Fetches the review count asynchronously and applies the same badge rule as the
        // ReviewNumEvent handler, with a null check added. Failures and errors are only logged.
        ReviewApi reviewApi = ApiFactory.getInstance().getApi(ReviewApi.class);
        reviewApi.getReviewViewNumber().enqueue(new ApiCallback<String>(String.class) {
            @Override
            public void onSuccess(String s) {
                if (s != null && !s.equals("0") && !TextUtils.isEmpty(s)) {
                    bottomNavigation.setNotification(Integer.parseInt(s), 3);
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

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the foreground to LoginDelegate. onStop reports the background and closes the ad
        // dialog if it is showing.
        LoginDelegate.enterForeground();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoginDelegate.enterBackground();
        dismissAdDialog();
    }

    @Override
    public void onBackPressed() {
        // An open filter drawer is closed first. Otherwise a second press within
        // BACK_PRESS_INTERVAL finishes the activity. Presses at 0 ms and 700 ms finish it; presses
        // at 0 ms and 1200 ms only show the hint again and restart the window.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else {
            if (System.currentTimeMillis() - lastBackPressTime < BACK_PRESS_INTERVAL) {
                finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                showToast(R.string.str_back_again);
            }
        }
    }

    @Override
    protected void onResume() {
        // With no token the activity finishes at once. Otherwise the LoginDelegate login is
        // retried on every resume until mtcLoginOk sets cyvabexLoggedIn.
        JCoreInterface.onResume(this);
        super.onResume();
        if (!TokenUtil.hasToken()) {
            finish();
            return;
        }
        if (!cyvabexLoggedIn) {
            loginCyvabex();
        }
    }

    @Override
    protected void onPause() {
        JCoreInterface.onPause(this);
        super.onPause();
    }

    // 登陆justalk
    private boolean cyvabexLoggedIn;

    /**
     * On success or failure, both callbacks close the loading dialog shown by loginCyvabex or
     * logoutCyvabex and update the login flag.
     */
    private void initCyvabexCallback() {
        LoginDelegate.setLoginCallback(new LoginDelegate.LoginCallback() {

            @Override
            public void mtcLoginOk() {
                dismissDialogLoading();
                LogUtil.d("cyvabex", "logining ok");
                cyvabexLoggedIn = true;
            }

            @Override
            public void mtcLoginDidFail() {
                dismissDialogLoading();
                LogUtil.d("cyvabex", "logining fail");
                cyvabexLoggedIn = false;
            }

        });
    }

    public void loginCyvabex() {
        // Uses "s_" plus the uid as both arguments, with the server from Env, so currentUser and
        // its userInfo must be non-null. The loading dialog appears only when login returns true.
        String vc = Env.getEnv().SERVER_CYVABEX;
        String name = "s_" + currentUser.userInfo.uid;
        if (LoginDelegate.login(name, name, vc)) {
            LogUtil.d("cyvabex", "logining...");
            showDialogLoading();
        }
    }

    private void logoutCyvabex() {
        // The loading dialog appears only when logout returns true, and the LoginDelegate callback
        // closes it.
        if (LoginDelegate.logout()) {
            LogUtil.d("cyvabex", "logouting...");
            showDialogLoading();
        }
    }

    public void selectTab(int position) {
        // Changes the tab from code. The bar is moved and switchFragment is called directly, not
        // through the tab listener, so the fragment swaps even though the listener is bypassed.
        currentIndex = position;
        bottomNavigation.setCurrentItem(position, false);
        switchFragment(position);
    }

    public void onEvent(CallEndEvent event) {
        //刷新用户信息
        RefreshUtils.refreshUser(currentUser.userInfo.uid);
    }

    /**
     * Built once by createAdDialog when first needed, then reused by each show.
     */
    private IDialog adDialog;

    public void showAdDialog() {
        if (null == adDialog) {
            createAdDialog();
        }
        adDialog.show();
    }

    private void dismissAdDialog() {
        if (null != adDialog && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    public void createAdDialog() {
        // Inflates the recharge layout. The join button opens MyAccountActivity and leaves the
        // dialog open. Checking the box stores show_ad_<uid> as false, so showAdIfNeeded skips the
        // dialog later; unchecking does not restore the flag. The close icon dismisses the dialog.
        IDialog.Builder builder = new IDialog.Builder(this);
        View activityView = getLayoutInflater().inflate(R.layout.dialog_recharge_index, null);
        adDialog = builder
                .setContentView(activityView)
                .create();
        TextView btnJoin = UIUtil.find(activityView, R.id.ad_btn_join);
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TabActivity.this, MyAccountActivity.class);
                startActivity(intent);
            }
        });
        CheckBox checkBox = UIUtil.find(activityView, R.id.ad_no_show);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    PreferencesUtils.putBoolean(TabActivity.this, "show_ad_" + currentUser.userInfo.uid, false);
                }
            }
        });
        ImageView closeAd = UIUtil.find(activityView, R.id.ad_close);
        closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });
    }

    //额度包跳转到课程界面
    public void onEvent(LevelPackageGoEvent event) {
        // Jumps to the course tab, index 1, through the same path as a tab tap.
        selectTab(1);
    }

    @Override
    public void onSubmit(FilterParam filterParam) {
        if (null != teacherFragment) {
            teacherFragment.onSubmit(filterParam);
        }
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void onReset() {
        if (null != teacherFragment) {
            teacherFragment.onReset();
        }
    }
}
