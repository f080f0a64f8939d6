/*
 * Converts second counts into unit strings or zero-padded clock strings, and converts epoch millis
 * into a time or a date depending on whether it falls on the current day. Every method is static
 * and stateless.
 */
package com.example.pklibrary.fkBase.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 将秒转为转为分钟或小时
     */
    public static String getTime(int second) {
        // For example, 3725 gives mod 125, hour 1, minute 2 and second 5, so the result is
        // "1时2分5秒". 3605 gives "1时0分5秒", 125 gives "2分5秒", and 45 gives "45秒".
        int hour = 0, minute = 0;
        int mod = second % 3600;
        if (second >= 3600) {
            hour = second / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    minute = mod / 60;
                    second = mod % 60;
                    if (second == 0)
                        second = 0;
                } else {
                    second = mod;
                }
            } else {
                second = 0;
            }
        } else {
            minute = second / 60;
            second = second % 60;
            if (second == 0)
                second = 0;
        }
        return hour > 0 ? hour + "时" + minute + "分" + second + "秒" : minute > 0 ? minute + "分" + second + "秒" : second + "秒";
    }

    public static String getTimeNum(long second) {
        long hour = 0, minute = 0;
        // For example, 3725 becomes "01:02:05". Under an hour the "00:" prefix is fixed, so 125
        // becomes "00:02:05"; 100 or more hours print in full.
        long mod = second % 3600;
        if (second >= 3600) {
            hour = second / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    minute = mod / 60;
                    second = mod % 60;
                    if (second == 0)
                        second = 0;
                } else {
                    second = mod;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            minute = second / 60;
            second = second % 60;
            if (second == 0)
                second = 0;
        }
        return hour > 0 ? getTwoNum(hour) + ":" + getTwoNum(minute) + ":" + getTwoNum(second)
                : ("00:" + getTwoNum(minute) + ":" + getTwoNum(second));
    }

    public static String getTimeHM(long second) {
        long hour = 0, minute = 0;
        // Seconds are dropped: 3725 becomes "01:02" and 125 becomes "00:02". When mod is below 60,
        // minute stays 0, so 3630 becomes "01:00".
        long mod = second % 3600;
        if (second >= 3600) {
            hour = second / 3600;
            if (mod != 0) {
                if (mod >= 60) {
                    minute = mod / 60;
                    second = mod % 60;
                }
            }
        } else {
            minute = second / 60;
            second = second % 60;
        }

        return hour > 0 ? getTwoNum(hour) + ":" + getTwoNum(minute) : ("00:" +
                getTwoNum(minute));
    }

    /**
     * 将秒转为转为分钟：秒
     */
    public static String getMinuteSecond(long second) {
        // Minutes are not capped at 60: 3725 becomes "62:05".
        long min = second / 60;
        long sec = second % 60;
        return getTwoNum(min) + ":" + getTwoNum(sec);
    }

    public static String getTimeHours(int second) {
        int minute = 0;
        // Whole hours are discarded: 3725 becomes "02:05" and 7200 becomes "00:00".
        int mod = second % 3600;
        if (mod != 0) {
                minute = mod / 60;
                second = mod % 60;
        } else {
            second = 0;
        }
        return getTwoNum(minute) + ":" + getTwoNum(second);
    }

    private static String getTwoNum(long hour) {
        // Values below 10 get a leading zero: 7 becomes "07", and 123 stays "123".
        return hour >= 10 ? ("" + hour) : ("0" + hour);
    }


    /**
     * 将秒转为 分钟(取余60)：小时
     */
    public static String getHoursSecond(long second) {
        // The result is minutes (mod 60) before hours: 3725 gives 62 minutes, then h=1 and min=2,
        // so the result is "02:01".
        long min=second/60;
        long h=min/60;
        min=min%60;
        return getTwoNum(min)+":"+getTwoNum(h);
    }

    /**
     * 将millis转为String，如果是时间是当天的，显示格式为HH:mm，否则显示格式为MM-dd
     */
    public static String getTimeNewest(long millis) {
        // Formats in the default time zone. A moment today becomes "14:30"; any other day becomes
        // "05-09".
        Date date = new Date(millis);
        if (isToday(date)) {
            // 在今天，显示小时和分钟
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(date);
        } else {
            // 在其他日期，显示月日
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(date);
        }
    }

    /**
     * 判断日期是否在今天
     */
    private static boolean isToday(Date time) {
        boolean b = false;
        Date today = new Date();
        // Two moments count as the same day when their yyyy-MM-dd strings match in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // 传入的日期
        String timeDay = format.format(time);
        String todayDay = format.format(today);
        if (TextUtils.equals(timeDay, todayDay)) {
            b = true;
        }
        return b;
    }

}
