/*
 * Turns second-based durations and Unix timestamps in seconds into display strings: chronometer
 * clocks, relative "ago" labels, localized hour/minute/second durations, and date labels that
 * switch between time only, today/yesterday prefixes and full dates depending on how many days lie
 * between the timestamp and now. Duration formatters take off whole hours or minutes and recurse
 * on the remainder. Timestamp formatters multiply seconds by 1000 for Date and SimpleDateFormat,
 * and they compare days through DateUtil.daysBetween with the current time in seconds. A new
 * SimpleDateFormat is created on each call, so no formatter is shared.
 */
package com.telrilio.base.utils;

import android.content.Context;

import com.telrilio.base.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Produces MM:SS below an hour and HH:MM:SS from an hour up. Example: 3725 gives hour 1 and
     * remain 125, which formats as "02:05", so the result is "01:02:05". 59 gives "00:59". Hours
     * above 99 print with more than two digits.
     */
    public static String formatChronometerTime(long sec) {
        if (sec < 60) {
            return String.format("00:%02d", sec);
        } else if (sec < 3600) {
            long min = sec / 60;
            long sec_left = sec % 60;
            String rv = String.format("%02d", min) + ":" + String.format("%02d", sec_left);

            return rv;
        } else {
            long hour = sec / 3600;
            long remain = sec % 3600;
            // remain is always below 3600, so the recursive call returns the MM:SS form.
            String rv = String.format("%02d", hour) + ":" + formatChronometerTime(remain);
            return rv;
        }
    }



    /**
     * subtractTime is an epoch time in seconds. The gap picks the label: under 10 s is "just now",
     * under a minute shows seconds, under an hour shows whole minutes, under a day shows whole
     * hours, and anything older shows the full date. Example: a diff of 7300 gives 7300/3600 = 2
     * hours. A timestamp in the future gives a negative diff, which falls into the "just now"
     * case.
     */
    public static String parseTimelineDate(long subtractTime) {
        String dtime;
        long diff = System.currentTimeMillis() / 1000 - subtractTime;
        if (diff < 10) {
            dtime = "刚刚";
        } else if (diff < 60) {
            dtime = diff + "秒前";
        } else if (diff < 60 * 60) {
            dtime = diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            dtime = diff / 3600 + "小时前";
        } else {
            // parseDate2Str expects milliseconds, hence the factor of 1000.
            dtime = parseDate2Str(subtractTime * 1000, "yyyy-MM-dd HH:mm");
        }

        return dtime;

    }

    //00小时+00分钟，不足1分钟按1分钟
    public static String formatCallUpTime(Context context, long second) {
        if (second < 0) {
            second = 0;
        }
        String rv;
        if (second < 3600) {
            // Rounds up to whole minutes: 61 s gives (61+59)/60 = 2, and 0 s gives 0. The plural
            // resource is used only for counts above 1.
            long minu = (second + 59) / 60;
            rv = minu + context.getString(minu > 1 ? R.string.str_minutes : R.string.str_minute);
        } else {
            long hour = second / 3600;
            long remain = second % 3600;
            rv = hour + context.getString(hour > 1 ? R.string.str_hours : R.string.str_hour) + formatCallUpTime(context, remain);
        }
        return rv;
    }

    public static String formatTime(String pattern, long time) {
        return formatTime(pattern, Locale.getDefault(), time);
    }

    public static String formatTime(String pattern, Locale local, long time) {
        // time is in seconds. DateFormat.format(Object) accepts the resulting Long as a
        // millisecond instant.
        return new SimpleDateFormat(pattern, local).format(time * 1000);
    }

    //00小时+00分钟+00秒
    public static String formatCallTime2Second(Context context, long second, boolean isChinese) {
        String rv = "";
        if (context == null) {
            return rv;
        }
        if (second < 0) {
            return "0";
        }
        if (second < 60) {
            second = second % 60;
            rv = isChinese ? second + context.getString(R.string.str_second_cn) : second + context.getString(second > 1 ? R.string.str_seconds : R.string.str_second);
        } else if (second < 3600) {
            long minu = second / 60;
            rv = isChinese ? minu + context.getString(R.string.str_minute_cn) : minu + context.getString(minu > 1 ? R.string.str_minutes : R.string.str_minute);
            rv += TimeUtils.formatCallTime2Second(context, second % 60, isChinese);
        } else {
            long hour = second / 3600;
            rv = isChinese ? hour + context.getString(R.string.str_hour_cn) : hour + context.getString(hour > 1 ? R.string.str_hours : R.string.str_hour);
            rv += TimeUtils.formatCallTime2Second(context, second % (3600), isChinese);
        }

        return rv;
    }


    //00小时+00分钟
    public static String formatCallTime2Minute(Context context, long second, boolean isChinese) {
        String rv = "";
        if (context == null) {
            return rv;
        }
        if (second < 0) {
            return "0";
        }
        if (second < 3600) {
            long minu = second / 60;
            rv = isChinese ? minu + context.getString(R.string.str_minute_cn) : minu + context.getString(minu > 1 ? R.string.str_minutes : R.string.str_minute);
        } else {
            long hour = second / 3600;
            rv = isChinese ? hour + context.getString(R.string.str_hour_cn) : hour + context.getString(hour > 1 ? R.string.str_hours : R.string.str_hour);
            rv += TimeUtils.formatCallTime2Minute(context, second % (3600), isChinese);
        }
        return rv;
    }

    //学员端显示的时长按分钟：00小时+00分钟
    public static String formatCallTime4Student(Context context, long minute) {
        // The value is passed as the seconds argument, so it is formatted as seconds, and the
        // English resources are always used.
        return TimeUtils.formatCallTime2Minute(context, minute, false);
    }

    //老师端显示的时长按秒：00小时+00分钟+00秒
    public static String formatCallTime4Teacher(Context context, long minute) {
        return TimeUtils.formatCallTime2Second(context, minute, false);
    }

    /**
     * Unlike the other methods, date is in milliseconds. The default locale is used, and a null
     * date throws a NullPointerException when it is unboxed.
     */
    public static String parseDate2Str(Long date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(date));
    }


    public static String formatRecordTime0day(Context context, long submitTime) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(submitTime * 1000));
    }



    public static String formatRecordTime1day(Context context, long submitTime) {
        // Both arguments to daysBetween are in seconds. 0 days shows the time only, 1 day passes
        // the time into the str_yesterday format string, and anything else shows the date only.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000));
        } else if (1 == day) {
            return context.getString(R.string.str_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(submitTime * 1000));
    }




    public static String formatRecordTime3day(Context context, long submitTime) {
        // Same-day timestamps show HH:mm, and every other day shows the date only.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(submitTime * 1000));
    }


    public static String formatRecordTime4day(Context context, long submitTime) {
        // Same-day timestamps show HH:mm, and older ones show the date together with the time.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(submitTime * 1000));
    }




    //今天/昨天/前天 + HH:mm，更早的为 yyyy-MM-dd
    public static String formatRecordTime2day(Context context, long submitTime) {
        // Unlike formatRecordTime1day, the same-day case is wrapped in str_today, and a two-day
        // gap gets its own string.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return context.getString(R.string.str_today, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        } else if (1 == day) {
            return context.getString(R.string.str_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        } else if (2 == day) {
            return context.getString(R.string.str_the_day_before_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(submitTime * 1000));
    }


    public static String formatRecordTimeWithTime(Context context, long submitTime) {
        // Same-day timestamps show the bare time, yesterday uses str_yesterday, and anything older
        // shows the date and time.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000));
        } else if (1 == day) {
            return context.getString(R.string.str_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(submitTime * 1000));
    }

    //今天/昨天/前天 + HH:mm，更早的为 yyyy-MM-dd HH:mm
    public static String formatIshowTime(Context context, long submitTime) {
        // Follows the same day rules as formatRecordTime2day, but the fallback also includes
        // HH:mm.
        long day = DateUtil.daysBetween(submitTime, System.currentTimeMillis() / 1000);
        if (0 == day) {
            return context.getString(R.string.str_today, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        } else if (1 == day) {
            return context.getString(R.string.str_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        } else if (2 == day) {
            return context.getString(R.string.str_the_day_before_yesterday, new SimpleDateFormat("HH:mm").format(new Date(submitTime * 1000)));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(submitTime * 1000));
    }


}
