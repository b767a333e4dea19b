/*
 * Maps a teacher's numeric online state, score, call time and timestamps to text and backgrounds
 * for views. State 1 is online and 2 is busy. Any other value, including 0 or a negative, falls to
 * offline in all three state methods.
 */
package com.telrilio.videochat.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrilio.base.utils.DateUtil;
import com.telrilio.base.utils.TimeUtils;
import com.telrilio.videochat.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserUtils {

    public static void setOnlineStateBackground(ImageView imgBorder, int state) {
        if (imgBorder == null) {
            return;
        }
        switch (state) {
            case 1:
                imgBorder.setBackgroundResource(R.drawable.bg_state_online);
                break;
            case 2:
                imgBorder.setBackgroundResource(R.drawable.bg_state_busy);
                break;
            default:
                imgBorder.setBackgroundResource(R.drawable.bg_state_offline);
                break;
        }
    }

    public static void setOnlineStateText(TextView tvOnlineState, int state) {
        if (tvOnlineState == null) {
            return;
        }
        // Text and background are set together so the label and its badge always show the same
        // state.
        switch (state) {
            case 1:
                tvOnlineState.setText(R.string.teacher_state_online);
                tvOnlineState.setBackgroundResource(R.drawable.bg_follow_state_online);
                break;
            case 2:
                tvOnlineState.setText(R.string.teacher_state_busy);
                tvOnlineState.setBackgroundResource(R.drawable.bg_follow_state_busy);
                break;
            default:
                tvOnlineState.setText(R.string.teacher_state_offline);
                tvOnlineState.setBackgroundResource(R.drawable.bg_follow_state_offline);
                break;
        }
    }

    public static String getOnlineStateText(Context context, int state) {
        int idString;
        switch (state) {
            case 1:
                idString = R.string.teacher_state_online;
                break;
            case 2:
                idString = R.string.teacher_state_busy;
                break;
            default:
                idString = R.string.teacher_state_offline;
                break;
        }
        return context.getString(idString);
    }

    public static void setScore(TextView tvScore, double score) {
        if (tvScore != null) {
            // Rounds to one decimal, so 4.36 shows as 4.4; with no locale given, String.format
            // uses the default locale, which may print a comma as the separator.
            tvScore.setText(String.format("%.1f", score));
            // The score icon goes on the left; the zeros leave the other sides empty.
            tvScore.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_score, 0, 0, 0);
        }
    }

    public static void setCallTime(Context context, TextView textView, int callTime) {
        if (context == null || textView == null) {
            return;
        }
        textView.setText(TimeUtils.formatCallTime4Student(context, callTime));
    }

    public static String formatRelativeDate(Context context, long secondsTimestamp) {
        String dateStr;
        // Both times are in seconds; the timestamp is multiplied by 1000 below because Date takes
        // milliseconds.
        long diffDays = DateUtil.daysBetween(secondsTimestamp, System.currentTimeMillis() / 1000);
        // For example, a timestamp one day back at 09:05 gives diffDays 1 and the yesterday string
        // filled with 09:05; three or more days back gives only year, month and day with no time.
        if (diffDays == 0) {
            dateStr = context.getString(R.string.str_today, new SimpleDateFormat("HH:mm").format(new Date(secondsTimestamp * 1000)));
        } else if (diffDays == 1) {
            dateStr = context.getString(R.string.str_yesterday, new SimpleDateFormat("HH:mm").format(new Date(secondsTimestamp * 1000)));
        } else if (diffDays == 2) {
            dateStr = context.getString(R.string.str_the_day_before_yesterday, new SimpleDateFormat("HH:mm").format(new Date(secondsTimestamp * 1000)));
        } else {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(secondsTimestamp * 1000));
        }
        return dateStr;
    }
}
