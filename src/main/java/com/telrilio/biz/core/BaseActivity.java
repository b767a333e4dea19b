/*
 * Base for app screens. onCreate sets up the status bar, registers with the app context and caches
 * the current user, then calls the subclass hooks initLayout, initViews and initData in that
 * order. Each setContentView variant inflates the layout and then, unless the mode is
 * MODE_DEFAULT, finds the toolbar and its title view, routes navigation to goBack and loads an
 * optional menu whose clicks reach onMenuItemClick. Loading dialogs and toasts are guarded against
 * a finishing activity, and the resume, pause and destroy hooks report to analytics and the app
 * context.
 */
package com.telrilio.biz.core;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telrilio.base.AppContext;
import com.telrilio.base.utils.UIHelper;
import com.telrilio.biz.R;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.dorlaria.statusbar.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Snapshot taken in onCreate before any init hook runs; it is not refreshed if the logged-in
     * user changes later.
     */
    protected User user;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    /**
     * The last toast shown, kept so the next one can cancel it.
     */
    private Toast toast;
    /**
     * MODE_BACK adds a back icon, and MODE_DEFAULT skips toolbar setup entirely. In the code
     * shown, MODE_TITLE and MODE_HIDDEN both get a toolbar with no icon.
     */
    public static final int MODE_BACK = 0;
    public static final int MODE_TITLE = 1;
    public static final int MODE_DEFAULT = 2;
    public static final int MODE_HIDDEN = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        AppContext.getAppContext().onActivityCreated(this);
        // Loaded before initLayout so subclasses can read user in every hook.
        user = UserManager.getInstance().getUser();
        initLayout();
        initViews();
        initData();
    }

    protected void initStatusBar(){
        StatusBarCompat.setup(this, true);
    }

    protected abstract void initLayout();

    protected abstract void initViews();


    protected abstract void initData();

    @Override
    public void setContentView(int layoutResID) {
        // Mode 0 is MODE_BACK, so every layout passed here must contain R.id.toolbar, or
        // toolbar.setTitle fails on a null view. Title -1 and menu -1 leave the title untouched
        // and the menu empty.
        setContentViewWithToolbar(layoutResID, -1, -1 , 0);
    }

    public void setContentViewWithTitle(int layoutResID, int titleId) {
        setContentViewWithToolbar(layoutResID, titleId, -1, 0);
    }

    public void setContentViewWithTitleText(int layoutResID, String titleStr) {
        // An empty title string leaves the title view's text as it was in the layout.
        setContentViewWithToolbarText(layoutResID, titleStr, -1, 0);
    }


    public void setContentViewWithTitleStyle(int layoutResID, int titleId, int mode) {
        setContentViewWithToolbar(layoutResID, titleId, -1, mode);
    }

    public void setContentViewWithToolbar(int layoutResID,
                                          int titleId, int menuId, int mode) {
        super.setContentView(layoutResID);
        setupToolbarRes(titleId, menuId, mode);
    }

    public void setContentViewWithToolbarText(int layoutResID,
                                          String titleStr, int menuId, int mode) {
        super.setContentView(layoutResID);
        setupToolbar(titleStr, menuId, mode);
    }

    /**
     * The navigation listener is attached in every mode except MODE_DEFAULT, but only MODE_BACK
     * gets a visible icon to tap. The toolbar's own title is blanked so that only the separate
     * toolbar_title view shows text.
     */
    protected void setupToolbarRes(int titleId, int menuId, int mode) {
        if (mode != MODE_DEFAULT) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("");
            toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
            if (mode == MODE_BACK) {
                toolbar.setNavigationIcon(R.drawable.ic_back);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            setToolbarTitleRes(titleId);
            setMenuRes(menuId);
        }
    }

    protected void setupToolbar(String titleStr, int menuId, int mode) {
        if (mode != MODE_DEFAULT) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("");
            toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
            if (mode == MODE_BACK) {
                toolbar.setNavigationIcon(R.drawable.ic_back);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
            setToolbarTitleText(titleStr);
            setMenuRes(menuId);
        }
    }

    /**
     * The menu is cleared first, so a later call replaces the menu instead of adding to it. A
     * menuId of 0 or below, such as the -1 default, just leaves the menu empty. When toolbar is
     * null (MODE_DEFAULT), this method does nothing.
     */
    protected void setMenuRes(int menuId) {
        if (toolbar != null) {
            toolbar.getMenu().clear();
            if (menuId > 0){
                toolbar.inflateMenu(menuId);
                toolbar.setOnMenuItemClickListener(this);
            }
        }
    }

    /**
     * Ids of 0 or below, such as -1, are skipped.
     */
    protected void setToolbarTitleRes(int titleId) {
        if (titleId > 0 && toolbarTitle != null) {
            toolbarTitle.setText(titleId);
        }
    }

    /**
     * titleStr must not be null, because equals is called on it.
     */
    protected void setToolbarTitleText(String titleStr) {
        if (!titleStr.equals("") && toolbarTitle != null) {
            toolbarTitle.setText(titleStr);
        }
    }

    /**
     * Toolbar navigation lands here, so subclasses override this to intercept back.
     */
    protected void goBack() {
        finish();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    protected void showLoading(){
        showLoadingDialog(getString(R.string.str_loading));
    }

    /**
     * Any dialog already showing is dismissed first, so repeated calls do not stack dialogs.
     */
    protected void showLoadingDialog(String info){
        if (!isDestroyedOrFinishing()) {
            dismissLoadingDialog();
            UIHelper.showDialogLoading(this);
        }
    }

    protected void dismissLoadingDialog(){
        if (!isDestroyedOrFinishing()) {
            UIHelper.dismissDialogLoading();
        }
    }

    /**
     * Cancelling the previous toast lets rapid messages replace each other instead of queueing up.
     */
    protected void showToast(String tips) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, tips, Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void showToastRes(int tipsRes) {
        showToast(getString(tipsRes));
    }

    protected void showToastFormat(int tipsRes, Object... args) {
        showToast(getString(tipsRes, args));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The loading dialog is dismissed on pause so it does not outlive the visible screen.
        UIHelper.dismissDialogLoading();
    }

    public boolean isDestroyedOrFinishing(){
        // isDestroyed exists only from API 17, so older devices check finishing alone.
        if(Build.VERSION.SDK_INT >= 17) {
            if (this == null || isFinishing() || isDestroyed()) {
                return true;
            }
        }else{
            if (this == null || isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // The app context is told before the framework tears the activity down.
        AppContext.getAppContext().onActivityDestroy(this);
        super.onDestroy();
    }
}
