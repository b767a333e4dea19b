/*
 * Renders a mixed course-menu list in a RecyclerView, where each item's itemType serves as its
 * view type and selects the layout, the holder and the bind method (types 0, 1, 3, 5, 6 and 7).
 * The bind methods load a cover picture, set the text and wire a tap that starts an activity,
 * usually with the item's courseMenu as an extra. The user is read from UserManager at
 * construction, and its is_ishow value decides which ishow courses are unlocked. The test-course
 * row shows a one-time free offer; pressing its button stores a boolean under PREF_NAME, shows a
 * dialog and schedules that dialog's dismissal three seconds later.
 */
package com.telrilio.videochat.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.telrilio.base.utils.PicUtils;
import com.telrilio.base.utils.PreferencesUtils;
import com.telrilio.base.utils.UIUtil;
import com.telrilio.base.widget.RoundImageView;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.User;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.CourseFreeListActivity;
import com.telrilio.videochat.activity.CourseListActivity;
import com.telrilio.videochat.activity.IshowWebActivity;
import com.telrilio.videochat.model.CMBaseItem;
import com.telrilio.videochat.model.CMCourseItem;
import com.telrilio.videochat.model.CMIshowCourseItem;
import com.telrilio.videochat.model.CMIshowItem;
import com.telrilio.videochat.model.CMMajorCourseItem;
import com.telrilio.videochat.model.CMTestCourseItem;
import com.telrilio.videochat.model.CMTitleItem;

import java.util.ArrayList;

public class CourseMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows.
     */
    private ArrayList<? extends CMBaseItem> items;
    Context context;
    /**
     * Copied once in the constructor, so a later change to the user's is_ishow only takes effect
     * in a new adapter.
     */
    private int isIshow;
    /**
     * The test-course tap reads the user again before using packcourse, but the major-course tap
     * uses the instance read at construction.
     */
    User user;
    /**
     * Holds the most recent success dialog so the delayed dismissDialog can close it; a second
     * button press replaces the reference.
     */
    Dialog dialog;
    /**
     * Preference key whose boolean records that the free test-course offer has been taken.
     */
    public static final String PREF_NAME = "MyPrefsCourse";


    /**
     * Leaves every field unset; with items null the list reports no rows.
     */
    public CourseMenuAdapter() {
    }

    /**
     * The current user and its userInfo must be non-null here, because is_ishow is read straight
     * away.
     */
    public CourseMenuAdapter(Context context, ArrayList<? extends CMBaseItem> items) {
        this.context = context;
        this.items = items;
        this.user = UserManager.getInstance().getUser();
        this.isIshow = user.userInfo.is_ishow;
    }

    /**
     * Redraws every row; passing null empties the list.
     */
    public void setItems(ArrayList<? extends CMBaseItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.course_menu_title_item, parent, false);
                holder = new TitleViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.course_menu_normal_course_item, parent, false);
                holder = new CourseViewHolder(v);
                break;
            case 3:
                // The root of this layout is itself an ImageView, so the inflated view is cast
                // directly.
                ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.course_menu_ishow_item, parent, false);
                holder = new IshowViewHolder(iv);
                break;
            case 6:
                v = LayoutInflater.from(context).inflate(R.layout.course_menu_major_course_item, parent, false);
                holder = new MajorCourseViewHolder(v);
                break;
            case 5:
                v = LayoutInflater.from(context).inflate(R.layout.course_menu_normal_course_item, parent, false);
                holder = new IshowCourseViewHolder(v);
                break;
            case 7:
                v = LayoutInflater.from(context).inflate(R.layout.course_menu_test_course_item, parent, false);
                holder = new TestCourseViewHolder(v);
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on the holder having been created for the same itemType, which
        // getItemViewType ensures.
        CMBaseItem bi = items.get(position);

        switch (bi.itemType) {
            case 0:
                bindTitle((TitleViewHolder) holder, (CMTitleItem) bi);
                break;
            case 1:
                bindCourse((CMCourseItem) bi, (CourseViewHolder) holder);
                break;
            case 3:
                bindIshow((IshowViewHolder) holder, (CMIshowItem) bi);
                break;
            case 6:
                bindMajorCourse((CMMajorCourseItem) bi, (MajorCourseViewHolder) holder);
                break;
            case 5:
                bindIshowCourse((CMIshowCourseItem) bi, (IshowCourseViewHolder) holder);
                break;
            case 7:
                bindTestCourse((CMTestCourseItem) bi, (TestCourseViewHolder) holder);
                break;
        }
    }

    /**
     * Every tap opens IshowWebActivity with no extras.
     */
    private void bindIshow(final IshowViewHolder holder, final CMIshowItem bi) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, IshowWebActivity.class));
            }
        });

    }

    private void bindTestCourse(final CMTestCourseItem bi, final TestCourseViewHolder holder) {
        // While the stored flag is not true, the free-offer menu covers the row, and the title and
        // count are hidden behind white backgrounds.
        if(!PreferencesUtils.getBoolean(context, PREF_NAME)){
            holder.testMenu.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.INVISIBLE);
            holder.testFinishedText.setBackgroundResource(R.color.color_white);
            holder.title.setBackgroundResource(R.color.color_white);
            holder.finished.setVisibility(View.INVISIBLE);
            holder.finished.setBackgroundResource(R.color.color_white);

            holder.freeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order within the tap: show the dialog, queue its dismissal, reveal the
                    // normal row, then persist the flag so later binds skip this branch.
                    showSuccessDialog();
                    scheduleDialogDismiss();
                    holder.testMenu.setVisibility(View.GONE);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.finished.setVisibility(View.VISIBLE);
                    PreferencesUtils.putBoolean(context, PREF_NAME, true);
                }
            });
        }
        // Uses the s_url2 picture, as the major-course row does, while other course rows use
        // s_url.
        PicUtils.loadpicSmall(context, holder.cover, bi.courseMenu.pic.s_url2);
        holder.title.setText("测评课测试");
        // Concatenating with "" turns the number into text, so setText receives a CharSequence
        // rather than an int that it would treat as a resource id.
        holder.finished.setText("" + bi.courseMenu.finished_num);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the user again at tap time so the packcourse level sent below is current.
                user = UserManager.getInstance().getUser();
                UmengAnalyticsUtil.logEventWithValue(context, "测评课", "测评课测试", "course");
                Intent intent = new Intent(context, CourseFreeListActivity.class);
                intent.putExtra("p_course_menu", bi.courseMenu);
                intent.putExtra("p_rating_id", user.packcourse.level);
                // This row sends course_type 3, major courses send 1, and plain and ishow courses
                // send none.
                intent.putExtra("course_type", 3);
                context.startActivity(intent);
            }
        });
    }

    private void bindMajorCourse(final CMMajorCourseItem bi, final MajorCourseViewHolder holder) {
        PicUtils.loadpicSmall(context, holder.cover, bi.courseMenu.pic.s_url2);
        holder.title.setText(bi.courseMenu.title);
        holder.finished.setText("" + bi.courseMenu.finished_num);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengAnalyticsUtil.logEventWithValue(context, "主修课", bi.courseMenu.title, "course");
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("p_course_menu", bi.courseMenu);
                intent.putExtra("p_rating_id", user.packcourse.level);
                //主修课
                intent.putExtra("course_type", 1);
                context.startActivity(intent);
            }
        });
    }


    private void bindTitle(TitleViewHolder holder, final CMTitleItem bi) {
        holder.title.setText(bi.title);
        // The tap listener is set either way, but a GONE view takes no taps, so only rows with
        // hasMore can open the target screen.
        if (bi.hasMore) {
            holder.showMore.setVisibility(View.VISIBLE);
        } else {
            holder.showMore.setVisibility(View.GONE);
        }
        holder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the item's own targetClass, passing maxCount under "p_pid" and subtitle
                // under "p_title".
                Intent intent = new Intent(context, bi.targetClass);
                intent.putExtra("p_pid", bi.maxCount);
                intent.putExtra("p_title", bi.subtitle);
                context.startActivity(intent);
            }
        });
    }

    private void bindCourse(final CMCourseItem bi, CourseViewHolder holder) {
        PicUtils.loadpicSmall(context, holder.cover, bi.courseMenu.pic.s_url);
        holder.title.setText(bi.courseMenu.title);
        holder.finished.setText("" + bi.courseMenu.finished_num);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengAnalyticsUtil.logEventWithValue(context, "热门话题", bi.courseMenu.title, "course");
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("p_course_menu", bi.courseMenu);
                context.startActivity(intent);
            }
        });

    }


    private void bindIshowCourse(final CMIshowCourseItem bi, IshowCourseViewHolder holder) {
        PicUtils.loadpicSmall(context, holder.cover, bi.courseMenu.pic.s_url);
        holder.title.setText(bi.courseMenu.title);
        holder.finished.setText("" + bi.courseMenu.finished_num);

        // courses above the user's ishow level stay locked
        if (bi.courseIndex <= isIshow) {
            // A recycled holder may still show the overlay from a locked row, so it is hidden
            // explicitly.
            holder.transBg.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalyticsUtil.logEventWithValue(context, "ishow专区", bi.courseMenu.title, "course");
                    Intent intent = new Intent(context, CourseListActivity.class);
                    intent.putExtra("p_course_menu", bi.courseMenu);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.transBg.setVisibility(View.VISIBLE);
            holder.lock.setImageResource(R.drawable.icon_lock);
            // Clearing the listener stops a recycled holder from keeping the tap action of an
            // earlier unlocked row.
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning itemType makes onCreateViewHolder and onBindViewHolder switch on the same
        // code.
        return items != null ? items.get(position).itemType : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MoreViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.topic_more);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView showMore;

        public TitleViewHolder(View itemView) {
            super(itemView);
            title = UIUtil.find(itemView, R.id.title_text);
            showMore = UIUtil.find(itemView, R.id.title_show_more);
        }
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundImageView cover;
        TextView title, finished;

        public CourseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.cover = (RoundImageView) itemView.findViewById(R.id.course_pic);
            this.title = (TextView) itemView.findViewById(R.id.course_title);
            this.finished = (TextView) itemView.findViewById(R.id.course_finished);
        }
    }

    class IshowViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        public IshowViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }



    }

    class IshowCourseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundImageView cover;
        TextView title, finished;
        View transBg;
        ImageView lock;

        public IshowCourseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.cover = (RoundImageView) itemView.findViewById(R.id.course_pic);
            this.title = (TextView) itemView.findViewById(R.id.course_title);
            this.lock = (ImageView) itemView.findViewById(R.id.course_lock);
            this.transBg = itemView.findViewById(R.id.course_trans_bg);
            this.finished = (TextView) itemView.findViewById(R.id.course_finished);
            this.cover.setType(4);
        }
    }

    class MajorCourseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundImageView cover;
        TextView title, finished;

        public MajorCourseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.cover = (RoundImageView) itemView.findViewById(R.id.course_pic);
            this.title = (TextView) itemView.findViewById(R.id.course_title);
            this.finished = (TextView) itemView.findViewById(R.id.course_finished);
            this.cover.setType(4);
        }
    }

    /**
     * Besides the common views, it holds the free-offer overlay and its button, which
     * bindTestCourse toggles.
     */
    class TestCourseViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        RoundImageView cover;
        TextView title, finished;
        RelativeLayout testMenu, testFinishedText;
        Button freeButton;

        public TestCourseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.cover = (RoundImageView) itemView.findViewById(R.id.course_pic);
            this.title = (TextView) itemView.findViewById(R.id.course_title);
            this.finished = (TextView) itemView.findViewById(R.id.course_finished);
            this.testMenu = (RelativeLayout) itemView.findViewById(R.id.course_test_menu);
            this.testFinishedText = (RelativeLayout) itemView.findViewById(R.id.course_test_finished_txt);
            this.freeButton = (Button) itemView.findViewById(R.id.course_test_menu_free);

            this.cover.setType(4);
        }
    }

    /**
     * Starts the given activity from this adapter's context without extras.
     */
    public void openActivity(Class<?> targetClass){
        Intent intent = new Intent(context, targetClass);
        context.startActivity(intent);
    }

    final void showSuccessDialog(){
        // The dialog is stored in the field so the delayed dismissDialog can reach it.
        dialog = new MaterialDialog.Builder(context)
                .title(R.string.free_course_add_success)
                .titleGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.color_yellow_deep)
                .content(R.string.free_course_content)
                .contentGravity(GravityEnum.CENTER)
                .show();
    }

    final void scheduleDialogDismiss(){
        Runnable task = new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        };
        // The task is posted to the main looper, so the dismissal runs on the UI thread 3000 ms
        // (three seconds) after the press.
        Handler worker = new Handler(context.getMainLooper());
        worker.postDelayed(task, 3000);
    }

    final void dismissDialog(){
        // Skips the dismissal when the hosting activity is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The user may already have closed the dialog, so it is only dismissed while still
        // showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
