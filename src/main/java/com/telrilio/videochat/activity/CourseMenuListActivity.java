/*
 * Shows a list of course menus and opens a course list for the tapped menu when the user's level
 * allows it. start packs the menu id, scene id, title, level string and banner into the intent,
 * and initRuntimeEnv reads them back. initBody wires the adapter, the click rules and the
 * load-more callback, then asks the recycler for its first page, which reaches loadMenuList.
 * loadMenuList picks one of two endpoints depending on whether menuIdFirst is non-negative. It
 * hands the returned list to the recycler, or reports the failure to it.
 */
package com.telrilio.videochat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.ToastUtil;
import com.telrilio.biz.api.CourseApi;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.Banner;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.biz.pojo.CourseMenuList;
import com.telrilio.videochat.R;
import com.telrilio.videochat.adapter.CourseMenuListAdapter;
import com.telrilio.videochat.base.BaseActivity;
import com.dorlaria.LoadMoreListener;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.widget.LoadMoreRecycler;

import java.util.Collections;
import java.util.Comparator;

public class CourseMenuListActivity extends BaseActivity {
    int menuIdFirst;
    String menuTitle;
    int sceneId;
    @BindView(R.id.recyclerView)
    LoadMoreRecycler mRecyclerView;
    CourseMenuListAdapter adapter;
    String courseIshowLevel;
    Banner bannerEntity;

    /**
     * The ids are boxed Integers, so they are stored as objects. A null menuIdFirst is read back
     * as the -1 default, which sends loading down the all-menus branch.
     */
    public static void start(Context context, Integer menuIdFirst, Integer sceneId, String menuTitle, String course_ishow_level, Banner banner) {
        Intent intent = new Intent(context, CourseMenuListActivity.class);
        intent.putExtra("menu_id_first", menuIdFirst);
        intent.putExtra("scene_id", sceneId);
        intent.putExtra("menu_title", menuTitle);
        intent.putExtra("course_ishow_level", course_ishow_level);
        intent.putExtra("banner_entity", banner);
        context.startActivity(intent);
    }

    @Override
    protected void initRuntimeEnv() {
        super.initRuntimeEnv();
        // The -1 defaults matter, because loadMenuList chooses its endpoint by testing menuIdFirst
        // >= 0.
        menuIdFirst = getIntent().getIntExtra("menu_id_first", -1);
        sceneId = getIntent().getIntExtra("scene_id", -1);
        menuTitle = getIntent().getStringExtra("menu_title");
        courseIshowLevel = getIntent().getStringExtra("course_ishow_level");
        bannerEntity = getIntent().getParcelableExtra("banner_entity");
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_course_menu_list;
    }

    @Override
    protected void initBody() {
        ButterKnife.bind(this);
        adapter = new CourseMenuListAdapter(this, courseIshowLevel);
        mRecyclerView.getRecyclerView().setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                CourseMenu menu = (CourseMenu) adapter.getItem(position);
                // With a level string, the menu's course_level must appear in it as a substring.
                // For pid 2 the user's is_ishow must also be at least course_level. For example,
                // with level "1,2", course_level 2 and is_ishow 1, a pid 2 menu gets the toast
                // while any other pid opens. Note that "12" also contains both "1" and "2".
                if (!TextUtils.isEmpty(courseIshowLevel)) {
                    if (menu.pid == 2) {
                        if (courseIshowLevel.contains(String.valueOf(menu.course_level)) && UserManager.getInstance().getUser().userInfo.is_ishow >= menu.course_level) {
                            // Both allowed paths here pass the banner and a true flag, because the
                            // level string is non-empty in this branch.
                            CourseListActivity.start(CourseMenuListActivity.this, menu.pid, menu.id, menu.title, bannerEntity, !TextUtils.isEmpty(courseIshowLevel));
                        } else {
                            ToastUtil.show(CourseMenuListActivity.this, "无权限");
                        }
                    } else {
                        if (!courseIshowLevel.contains(String.valueOf(menu.course_level))) {
                            ToastUtil.show(CourseMenuListActivity.this, "无权限");
                        } else {
                            CourseListActivity.start(CourseMenuListActivity.this, menu.pid, menu.id, menu.title, bannerEntity, !TextUtils.isEmpty(courseIshowLevel));
                        }

                    }

                } else {
                    // Without a level string, only pid 2 menus are checked, and only against
                    // is_ishow. Every other menu opens, with a null banner and a false flag.
                    if (menu.pid == 2 && UserManager.getInstance().getUser().userInfo.is_ishow < menu.course_level) {
                        ToastUtil.show(CourseMenuListActivity.this, "无权限");
                    } else {
                        CourseListActivity.start(CourseMenuListActivity.this, menu.pid, menu.id, menu.title, null, !TextUtils.isEmpty(courseIshowLevel));
                    }

                }


            }

        });
        mRecyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadMenuList(page);
            }
        });
        // Requests the first page and then turns off further loading, so the list shows only that
        // page.
        mRecyclerView.getFirstPage();
        mRecyclerView.setCanLoadMore(false);
    }

    @Override
    protected String getTitleText() {
        return menuTitle;
    }

    /**
     * The page number is used only by the all-menus request. The paged-menu call below passes
     * fixed zeros and nulls instead.
     */
    private void loadMenuList(int page) {
        if (menuIdFirst >= 0) {
            ApiFactory.getInstance().getApi(CourseApi.class).listCourseMenusPaged(menuIdFirst, 0, 0, null, null).enqueue(new ApiCallback(CourseMenuList.class) {
                @Override
                public void onSuccess(Object res) {
                    handleMenuList((CourseMenuList) res);
                }

                public void handleMenuList(CourseMenuList courseMenuList) {
                    if (courseMenuList.lists != null) {
                        // Reordering happens only for menu id 38, and only when a level string was
                        // supplied. Every other result keeps the server's order.
                        if (menuIdFirst == 38 && !TextUtils.isEmpty(courseIshowLevel)) {
                            // 已购买的排在前面
                            Collections.sort(courseMenuList.lists, new Comparator<CourseMenu>() {
                                @Override
                                public int compare(CourseMenu courseMenu, CourseMenu courseMenu2) {
                                    // Sorts by descending is_buy: comparing 1 with 0 gives 0 - 1 =
                                    // -1, so the item with 1 comes first. Collections.sort is
                                    // stable, so items with equal is_buy keep their server order.
                                    return courseMenu2.is_buy - courseMenu.is_buy;
                                }
                            });

                        }
                    }
                    // A null lists value is still passed on to the recycler.
                    mRecyclerView.onDataLoaded(courseMenuList.lists);
                }


                @Override
                public void onFailure(String message) {
                    // Failure and error are handled the same way: a toast, then the recycler is
                    // told the load failed so it can leave its loading state.
                    showToast(message);
                    mRecyclerView.onLoadFailed();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                    mRecyclerView.onLoadFailed();
                }
            });
        } else {
            // Fetches menus by page number and scene id; this branch does not sort the result.
            ApiFactory.getInstance().getApi(CourseApi.class).listAllCourseMenus(page, null, sceneId).enqueue(new ApiCallback(CourseMenuList.class) {
                @Override
                public void onSuccess(Object res) {
                    handleMenuList((CourseMenuList) res);
                }

                public void handleMenuList(CourseMenuList courseMenuList) {
                    mRecyclerView.onDataLoaded(courseMenuList.lists);
                }

                @Override
                public void onFailure(String message) {
                    showToast(message);
                    mRecyclerView.onLoadFailed();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                    mRecyclerView.onLoadFailed();
                }
            });
        }
    }
}
