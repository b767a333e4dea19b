/*
 * Shows course menu sections, each with a title, a "more" link and a horizontal strip of up to six
 * child menus. Each CourseViewHolder builds its layout manager, divider and CourseMenuChildAdapter
 * once, when it is created. bindMenu then feeds the section's submenu into that strip and wires up
 * the click handling. The userType string from the adapter goes to every child adapter, and it
 * decides both the sorting and which access checks apply when a child is tapped.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.telrilio.base.utils.ToastUtil;
import com.telrilio.biz.activity.WebViewActivity;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CourseMenu;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.CourseMenuListActivity;
import com.telrilio.videochat.util.IshowUtil;
import com.telrilio.videochat.widget.CourseMenuDivider;
import com.dorlaria.OnItemClickListener;
import com.dorlaria.adapter.BaseRecyclerAdapter;
import com.dorlaria.adapter.BaseViewHolder;
import com.dorlaria.widget.LoadMoreRecycler;
import com.tools.util.UIUtil;

import java.util.Collections;
import java.util.Comparator;

public class CourseMenuParentAdapter extends BaseRecyclerAdapter<CourseMenu, CourseMenuParentAdapter.CourseViewHolder> {

    /**
     * When this is null or empty, the click handler skips the course_level list check; otherwise
     * it is passed on to child adapters and to CourseMenuListActivity.
     */
    String userType;

    public CourseMenuParentAdapter(Context context, String userType) {
        super(context);
        this.userType = userType;
    }

    @Override
    public void convert(CourseViewHolder holder, int position) {
        CourseMenu course = getItem(position);
        holder.bindMenu(course);
    }

    @Override
    public CourseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(R.layout.item_course_menu_parent, parent);
    }

    public class CourseViewHolder extends BaseViewHolder {

        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.more)
        TextView tvMore;
        @BindView(R.id.recyclerView)
        LoadMoreRecycler recyclerView;
        private CourseMenuChildAdapter childAdapter;

        /**
         * The strip is set up here and not in bindMenu, so a recycled holder keeps one layout
         * manager, one divider and one child adapter instead of adding another on every bind.
         */
        public CourseViewHolder(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.getRecyclerView().setLayoutManager(manager);
            recyclerView.getRecyclerView().addItemDecoration(new CourseMenuDivider(UIUtil.dpToPx(getContext(), 12.0F)));
            childAdapter = new CourseMenuChildAdapter(getContext(), userType);
            recyclerView.getRecyclerView().setAdapter(childAdapter);
        }

        public void bindMenu(final CourseMenu courseMenu) {
            tvTitle.setText(courseMenu.title);
            // Runs only for the section with id 38 when userType is non-empty, and reorders
            // submenu in place by is_buy, highest first: is_buy values 0, 1, 0 become 1, 0, 0.
            // Collections.sort is stable, so sorting again on a later bind changes nothing
            // further.
            if (courseMenu.submenu != null && !TextUtils.isEmpty(userType) && courseMenu.id == 38) {
                Collections.sort(courseMenu.submenu, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByBuy((CourseMenu) o1, (CourseMenu) o2);
                    }

                    public int compareByBuy(CourseMenu o1, CourseMenu o2) {
                        return (o2.is_buy - o1.is_buy);
                    }
                });
            }
            // At most six children are shown. A submenu of 9 passes subList(0, 6), a view over
            // indexes 0 to 5 of the same list, so click positions still index submenu correctly.
            if (courseMenu.submenu != null && courseMenu.submenu.size() > 6) {
                recyclerView.onDataLoaded(courseMenu.submenu.subList(0, 6));
            } else {
                recyclerView.onDataLoaded(courseMenu.submenu);
            }
            recyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View itemView, int position) {
                    CourseMenu childMenu = courseMenu.submenu.get(position);
                    // The is_ishow level is read at click time from the current user.
                    final int is_ishow = UserManager.getInstance().getUser().userInfo.is_ishow;
                    if (!TextUtils.isEmpty(userType)) {
                        // With a userType set, a child whose course_level fails
                        // containsInCommaList only shows a toast naming its title and opens
                        // nothing.
                        if (!IshowUtil.containsInCommaList(userType, childMenu.course_level)) {
                            ToastUtil.show(getContext(), "老师无<<" + childMenu.title + ">>课程权限");
                        } else {
                            //普通学员但权限包含普通学员
                            if (childMenu.pid == 2 && is_ishow < 4) {
                                // For pid 2 with is_ishow below 4, a web page opens instead of the
                                // course list, and return skips the checks below.
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("normal_html", "http://www.school.example/baoming/index.html");
                                getContext().startActivity(intent);
                                return;
                            }
                            // For pid 2 with is_ishow of at least 4 but below course_level, such
                            // as 4 against 5, only a toast shows. Every other case, including any
                            // pid other than 2, opens CourseListActivity.
                            if (childMenu.pid == 2 && is_ishow >= 4 && (is_ishow < childMenu.course_level)) {
                                ToastUtil.show(getContext(), "您还未开通该课程");
                            } else {
                                // The last argument is always true here, since this branch runs
                                // only when userType is non-empty.
                                CourseListActivity.start(getContext(), childMenu.pid, childMenu.id, childMenu.title, null, TextUtils.isEmpty(userType) ? false : true);
                            }
                        }
                    } else {
                        // Without a userType, the same pid 2 rules run, but no course_level list
                        // check comes before them.
                        if (childMenu.pid == 2 && is_ishow < 4) {  //普通学员且非老师进入，报名入口
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("normal_html", "http://www.school.example/baoming/index.html");
                            getContext().startActivity(intent);
                            return;
                        }
                        if (childMenu.pid == 2 && is_ishow >= 4 && (is_ishow < childMenu.course_level)) {
                            ToastUtil.show(getContext(), "您还未开通该课程");
                        } else {
                            // The last argument is always false here, since userType is empty in
                            // this branch.
                            CourseListActivity.start(getContext(), childMenu.pid, childMenu.id, childMenu.title, null, TextUtils.isEmpty(userType) ? false : true);
                        }
                    }
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalyticsUtil.logEvent(getContext(), "more_special_course");
                    // Opens the full list for this section, passing its id, title and userType.
                    CourseMenuListActivity.start(getContext(), courseMenu.id, null, courseMenu.title, userType, null);
                }
            });
        }
    }
}
