/*
 * Static helpers that bind user data to views, turn status codes into text, colours and
 * backgrounds, and merge or inspect User objects. Most view helpers do nothing when the Context or
 * target view is null, and avatar loading is delegated to GlideUtils with a round default-avatar
 * placeholder.
 */
package com.telrilio.biz.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.biz.R;
import com.telrilio.biz.pojo.Image;
import com.telrilio.biz.pojo.User;

/**
 * UserUtils
 */
public class UserUtils {

    /**
     * Prefers the small image s_url and falls back to url when s_url is empty; a null Image passes
     * a null URL with the default avatar placeholder.
     */
    public static void loadAvatarImage(Context context, ImageView imageView, Image image) {
        if (context != null) {
            String url = image != null ? (TextUtils.isEmpty(image.s_url) ? image.url : image.s_url) : null;
            GlideUtils.loadPicNormal(context, imageView, url, R.drawable.ic_default_avatar_round);
        }
    }

    public static void loadCircleAvatarImage(Context context, ImageView imageView, Image image) {
        if (context != null) {
            String url = image != null ? (TextUtils.isEmpty(image.s_url) ? image.url : image.s_url) : null;
            GlideUtils.loadPicCircle(context, imageView, url, R.drawable.ic_default_avatar_round);
        }
    }

    public static void loadAvatarUrl(Context context, ImageView imageView, String url) {
        if (context != null) {
            GlideUtils.loadPicNormal(context, imageView, url, R.drawable.ic_default_avatar_round);
        }
    }

    /**
     * An empty or null job is shown as "Unknown" inside the formatted string.
     */
    public static void setJobText(Context context, TextView textView, String job) {
        if (context != null && textView != null) {
            if (TextUtils.isEmpty(job)) {
                job = "Unknown";
            }
            textView.setText(context.getString(R.string.teacher_detail_job, job));
        }
    }

    public static void setTeacherCommentTime(Context context, TextView textView, long time) {
        if (context != null && textView != null) {
            textView.setText(context.getString(R.string.teacher_comment_time, TimeUtils.formatCallTime4Student(context, time)));
        }
    }

    public static void setStudentCommentTime(Context context, TextView textView, long time) {
        if (context != null && textView != null) {
            textView.setText(context.getString(R.string.student_comment_time, TimeUtils.formatCallTime4Student(context, time)));
        }
    }

    /**
     * Status 1 shows the online string in green, 2 the busy string in red, and any other value the
     * offline string in the grey text colour.
     */
    public static void setOnlineStatus(Context context, TextView tv_status, int status) {
        if (context != null && tv_status != null) {
            switch (status) {
                case 1:
                    tv_status.setText(R.string.teacher_filter_online);
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_green));
                    break;
                case 2:
                    tv_status.setText(R.string.teacher_filter_busy);
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_red));
                    break;
                default:
                    tv_status.setText(R.string.teacher_filter_offline);
                    tv_status.setTextColor(context.getResources().getColor(R.color.color_text_9));
                    break;
            }
        }
    }

    /**
     * Uses the same status-to-colour mapping as setOnlineStatus; returns Color.BLACK only when
     * context is null.
     */
    public static int getStatusColor(Context context, int status) {
        int color = Color.BLACK;
        if (context != null) {
            switch (status) {
                case 1:
                    color = ContextCompat.getColor(context, R.color.color_green);
                    break;
                case 2:
                    color = ContextCompat.getColor(context, R.color.color_red);
                    break;
                default:
                    color = ContextCompat.getColor(context, R.color.color_text_9);
                    break;
            }
        }
        return color;
    }

    /**
     * Only recolours a GradientDrawable background, changing the existing drawable's fill; any
     * other background type is left untouched.
     */
    public static void setStatusBackground(Context context, View view, int status) {
        if (context != null && view != null) {
            Drawable drawable = view.getBackground();
            if (drawable != null && drawable instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
                gradientDrawable.setColor(getStatusColor(context, status));
                ViewCompat.setBackground(view, gradientDrawable);
            }
        }
    }

    /**
     * Copies each non-null field of newUser onto oldUser, so fields the server did not send keep
     * their old values; a null never clears an existing field.
     */
    public static void mergeUser(User oldUser, User newUser) {
        if (newUser != null && oldUser != null) {
            if (newUser.userInfo != null) {
                oldUser.userInfo = newUser.userInfo;
            }
            if (newUser.teacher != null) {
                oldUser.teacher = newUser.teacher;
            }
            if (newUser.credits != null) {
                oldUser.credits = newUser.credits;
            }
            if (newUser.avatar != null) {
                oldUser.avatar = newUser.avatar;
            }
            if (newUser.dynamic != null) {
                oldUser.dynamic = newUser.dynamic;
            }
            if (newUser.photo != null) {
                oldUser.photo = newUser.photo;
            }
            if (newUser.video != null) {
                oldUser.video = newUser.video;
            }
            if (newUser.token != null) {
                oldUser.token = newUser.token;
            }
            if (newUser.remark != null) {
                oldUser.remark = newUser.remark;
            }
            if (newUser.levelpackageInfo != null) {
                oldUser.levelpackageInfo = newUser.levelpackageInfo;
            }
        }
    }

    /**
     * Builds a per-user key, e.g. a teacher with uid 42 gives "t_42" and anyone else "s_42";
     * returns "" when user or userInfo is null.
     */
    public static String getUserKey(User user) {
        if (user != null && user.userInfo != null) {
            // user_type 为 1 时是老师
            return user.userInfo != null && user.userInfo.user_type == 1 ?
                    "t_" + user.userInfo.uid : "s_" + user.userInfo.uid;
        }
        return "";
    }

    /**
     * user, user.userInfo and user.teacher must be non-null; a missing avatar or video just makes
     * the result false, as does any empty required text.
     */
    public static boolean isProfileComplete(User user) {
        return user.avatar != null && !TextUtils.isEmpty(user.avatar.s_url)
                && !TextUtils.isEmpty(user.userInfo.user_name)
                && !TextUtils.isEmpty(user.userInfo.job)
                && !TextUtils.isEmpty(user.teacher.skype)
                && !TextUtils.isEmpty(user.teacher.profile)
                && !TextUtils.isEmpty(user.teacher.region)
                && user.video != null && !TextUtils.isEmpty(user.video.url);
    }

    /**
     * Formats with two decimals after a fixed currency symbol, e.g. 12.5 becomes "12.50";
     * String.format uses the default locale, so the decimal separator can differ.
     */
    public static void setPrice(Context context, TextView textView, float price) {
        if (context != null && textView != null) {
            textView.setText("₱" + String.format("%.2f", price));
        }
    }
}
