/*
 * Shows course levels in a RecyclerView, each row with a name, a status marker and a collapsible
 * grid of units. The marker and whether a row can be tapped come from comparing the level's
 * ratingId with the current user's packcourse level and show_num. Tapping an unlocked level or one
 * of its units puts the chosen ids into a result Intent, sets RESULT_OK on the activity and
 * finishes it. Open rows are recorded in expandedLevels by ratingId, so a recycled row is drawn by
 * its level and not by its position. The user comes from UserManager at construction and can be
 * replaced through setUser.
 */
package com.telrilio.videochat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.utils.UIUtil;
import com.telrilio.base.widget.InGridView;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.CourseLevel;
import com.telrilio.biz.pojo.User;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class MajorCourseFilterAdapter extends RecyclerView.Adapter {

    /**
     * getItemViewType returns LEVEL_VIEW_TYPE for every position, so rows are built only as
     * CourseLevelHolder.
     */
    private static final int LEVEL_VIEW_TYPE = 0;
    private static final int COURSE_VIEW_TYPE = 1;

    private LayoutInflater inflater;

    private ArrayList<CourseLevel> levels;

    /**
     * Supplies the inflater and also receives the result, because every click path calls setResult
     * and finish on it.
     */
    Activity activity;
    private User user;

    /**
     * Expanded levels keyed by ratingId, with the ratingId itself as the value; a missing key
     * reads back as the default 0, meaning collapsed.
     */
    SparseArray<Integer> expandedLevels;

    /**
     * The levels list is kept by reference, and the expanded set starts empty.
     */
    public MajorCourseFilterAdapter(Activity activity, ArrayList<CourseLevel> levels) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        initLevels(levels);
        this.levels = levels;
        this.user = UserManager.getInstance().getUser();
        expandedLevels = new SparseArray<>();
    }

    private void initLevels(ArrayList<CourseLevel> levels) {

    }

    /**
     * 设置用户并刷新列表
     */
    public void setUser(User user) {
        // The user's level and show_num decide each row's status and click guards, so the full
        // rebind recomputes every row.
        this.user = user;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder is built only for the two declared view types.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case LEVEL_VIEW_TYPE:
                view = inflater.inflate(R.layout.item_filter_course_level, parent, false);
                holder = new CourseLevelHolder(view);
                break;
            case COURSE_VIEW_TYPE:
                view = inflater.inflate(R.layout.item_filter_course, parent, false);
                holder = new CourseHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind reads user.packcourse, so the user and its packcourse must be non-null whenever
        // rows are bound.
        final CourseLevel level = levels.get(position);
        if (holder instanceof CourseLevelHolder) {
            // These thresholds are captured as finals for the listeners, so the listeners use the
            // values from the latest bind.
            final int userLevel = user.packcourse.level;
            final int show_num = user.packcourse.show_num;
            final int ratingId = level.ratingId;
            final CourseLevelHolder courseLevelHolder = (CourseLevelHolder) holder;

            // A new FilterInAdapter over this level's unit list is created on every bind.
            FilterInAdapter adapter = new FilterInAdapter(activity, level.unit);
            courseLevelHolder.unitList.setAdapter(adapter);
            courseLevelHolder.unitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // A unit tap returns both the unit id and the rating id, while the level
                    // header below returns only p_rating_id.
                    intent.putExtra("p_unit_id", level.unit.get(position).unitId);
                    intent.putExtra("p_rating_id",level.ratingId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            });
            courseLevelHolder.unitList.setHorizontalSpacing(2);
            courseLevelHolder.unitList.setVerticalSpacing(2);

            //点击已解锁的等级，返回该等级
            courseLevelHolder.levelGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only levels at or below the user's level respond. For example, with
                    // userLevel 3, ratingId 2 or 3 returns a result and ratingId 4 does nothing.
                    if (ratingId <= userLevel) {
                        Intent intent = new Intent();
                        intent.putExtra("p_rating_id", level.ratingId);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });

            courseLevelHolder.upDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same guard applies to toggling, and the current visibility of unitGroup
                    // picks the direction.
                    if (ratingId <= userLevel) {
                        if (courseLevelHolder.unitGroup.getVisibility() == View.VISIBLE) {
                            collapseLevel(courseLevelHolder, ratingId);
                        } else {
                            expandLevel(courseLevelHolder, ratingId);
                        }
                    }
                }
            });

            //具体等级
            courseLevelHolder.levelName.setText(level.ratingTitle);

            // Four display states follow. With userLevel 3 and show_num 5, ratingId 1–2 shows
            // status1, 3 shows status2, 4–5 shows status3, and 6 and above shows levelFilter. Each
            // branch sets every view because holders are recycled.
            if (ratingId < userLevel) {
                courseLevelHolder.status1.setVisibility(View.VISIBLE);
                courseLevelHolder.status2.setVisibility(View.GONE);
                courseLevelHolder.status3.setVisibility(View.GONE);
                courseLevelHolder.levelFilter.setVisibility(View.GONE);
                courseLevelHolder.upDown.setBackgroundResource(R.color.bg_btn_orgin);
            } else if (ratingId == userLevel) {
                courseLevelHolder.status1.setVisibility(View.GONE);
                courseLevelHolder.status2.setVisibility(View.VISIBLE);
                courseLevelHolder.status3.setVisibility(View.GONE);
                courseLevelHolder.levelFilter.setVisibility(View.GONE);
                courseLevelHolder.upDown.setBackgroundResource(R.color.bg_btn_orgin);
                // The user's own level is added to the expanded set on every bind, so it reopens
                // on the next rebind even after it was collapsed.
                expandedLevels.put(userLevel, userLevel);
            } else if (ratingId <= show_num && ratingId > userLevel) {
                courseLevelHolder.status1.setVisibility(View.GONE);
                courseLevelHolder.status2.setVisibility(View.GONE);
                courseLevelHolder.status3.setVisibility(View.VISIBLE);
                courseLevelHolder.levelFilter.setVisibility(View.GONE);
                courseLevelHolder.upDown.setBackgroundResource(R.color.color_text_a);
            } else {
                courseLevelHolder.status1.setVisibility(View.GONE);
                courseLevelHolder.status2.setVisibility(View.GONE);
                courseLevelHolder.status3.setVisibility(View.GONE);
                courseLevelHolder.levelFilter.setVisibility(View.VISIBLE);
                courseLevelHolder.upDown.setBackgroundResource(R.color.color_text_9);
            }

            // This runs after the status block so that an entry added just above takes effect in
            // the same bind. Visibility is set explicitly both ways, so a recycled holder keeps no
            // stale expansion.
            if (expandedLevels.get(ratingId, 0).intValue() != 0) {
                expandLevel(courseLevelHolder, ratingId);
            } else {
                collapseLevel(courseLevelHolder, ratingId);
            }
        }
    }

    /**
     * Callers pass a ratingId here despite the parameter name, and it is the key removed from
     * expandedLevels.
     */
    private void collapseLevel(CourseLevelHolder holder, int position) {
        holder.unitGroup.setVisibility(View.GONE);
        holder.upDown.setImageResource(R.drawable.btnwhite_pull_down);
        expandedLevels.remove(position);
    }

    /**
     * Records the ratingId so that later binds of that level open it again.
     */
    private void expandLevel(CourseLevelHolder holder, int position) {
        holder.unitGroup.setVisibility(View.VISIBLE);
        holder.upDown.setImageResource(R.drawable.btnwhite_pull_up);
        expandedLevels.put(position, position);
    }

    @Override
    public int getItemCount() {
        // A null levels list yields zero rows.
        return levels != null ? levels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return LEVEL_VIEW_TYPE;
    }

    /**
     * expandedLevels is not cleared, so open rows carry over to the new list by ratingId.
     */
    public void setLevels(ArrayList<CourseLevel> levels) {
        this.levels = levels;
        notifyDataSetChanged();
    }

    private class CourseHolder extends RecyclerView.ViewHolder {
        public CourseHolder(View view) {
            super(view);
        }
    }

    class CourseLevelHolder extends RecyclerView.ViewHolder {
        InGridView unitList;
        View levelGroup;
        View unitGroup;
        View levelFilter;
        ImageView status3;
        ImageView upDown;
        TextView levelName;
        TextView status1;
        TextView status2;

        /**
         * Child views are looked up once per holder, and the casts depend on the layout's view
         * types matching these ids.
         */
        public CourseLevelHolder(View holderView) {
            super(holderView);
            levelGroup = UIUtil.find(holderView, R.id.filter_level_group);
            unitGroup = UIUtil.find(holderView, R.id.filter_unit_group);
            unitList = (InGridView) UIUtil.find(holderView, R.id.filter_unit_list);
            levelName = (TextView) UIUtil.find(holderView, R.id.filter_level_name);
            status1 = (TextView) UIUtil.find(holderView, R.id.filter_status_1);
            status2 = (TextView) UIUtil.find(holderView, R.id.filter_status_2);
            status3 = (ImageView) UIUtil.find(holderView, R.id.filter_status_3);
            upDown = (ImageView) UIUtil.find(holderView, R.id.filter_up_down);
            levelFilter = UIUtil.find(holderView, R.id.filter_level_filter);
        }
    }
}
