/*
 * Date and time helpers built on java.text.SimpleDateFormat and Calendar, all using the device's
 * default time zone and locale. Each method makes its own formatter, so no formatter is shared
 * between threads. Full date-times use "yyyy-MM-dd HH:mm:ss" and days use "yyyy-MM-dd". Methods
 * that check a range compare against the current clock at the moment of the call.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** 日期帮助类 */
public class DateHelper {



    /**
     * Returns null instead of throwing when the text can't be parsed, and logs the error; callers
     * must check for null.
     */
    public static Date parseDateTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            LogUtils.logError(e, e.getMessage());
            return null;
        }
    }

    /** 计算时间范围 */
    public static boolean isInTimeRange(String start1, String end1) {
        /** 开始时间 */
        String[] starttimes = start1.split("[:]");
        String starthours = starttimes[0];// 小时
        String startmins = starttimes[1];// 分钟
        // Turns "HH:mm" into milliseconds since midnight, e.g. "09:30" gives 9*3600000 + 30*60000
        // = 34200000. Seconds after a second colon are ignored, and a string with no colon throws
        // ArrayIndexOutOfBoundsException.
        long start = (NumberUtils.parseInt(starthours) * 60L * 60 * 1000) + (NumberUtils.parseInt(startmins) * 60L * 1000);
        /** 结束时间 */
        String[] endtimes = end1.split("[:]");
        String endhours = endtimes[0];// 小时
        String endminus = endtimes[1];// 分钟
        long end = (NumberUtils.parseInt(endhours) * 60L * 60 * 1000) + (NumberUtils.parseInt(endminus) * 60L * 1000);
        // 计算当前时间点
        Calendar now = Calendar.getInstance();
        int nowhours = now.get(Calendar.HOUR_OF_DAY);// 小时
        int nowminus = now.get(Calendar.MINUTE);// 分钟
        // The current time is cut to the whole minute. Both ends of the range count as inside, and
        // a range that crosses midnight (start after end, e.g. "22:00" to "02:00") never matches.
        long nowHours = (nowhours * 60L * 60 * 1000) + (nowminus * 60L * 1000);
        boolean isInDeliverTime = false;
        if (nowHours >= start && nowHours <= end) {
            isInDeliverTime = true;
        }
        return isInDeliverTime;
    }

    /** 是否在 date1，date2 时间内 */
    public static boolean isWithinDateRange(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = new Date();
            Date before = sdf.parse(date1);
            Date after = sdf.parse(date2);
            if (before.getTime() > after.getTime()) {
                throw new Exception("date1 is must before date2");
            }
            // Both bounds are inclusive: a now equal to date1 or date2 counts as inside.
            if (now.getTime() < before.getTime()) {
                return false;
            } else if (now.getTime() > after.getTime()) {
                return false;
            }
        } catch (Exception e) {
            // Any failure, whether a parse error or date1 after date2, is logged and counts as
            // outside the range.
            LogUtils.logError(e, e.getMessage());
            return false;
        }
        return true;
    }

    /** 获取今天是星期几（1=星期天，2=星期一） */
    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Today's date on the device clock, for example in the same "yyyy-MM-dd" form that isValidDate
     * compares.
     */
    public static String getTodayDate() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return sf.format(date);
    }

    /** 检测今天和指定日期,是否30天之内 */
    public static boolean isValidDate(String deliverDate) {
        if (TextUtils.isEmpty(deliverDate))
            return false;

        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");

        /** *今天* */
        String now = simpleFormat.format(new Date());

        /** ##30天前的日期## */
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -30);
        String nextmonth = simpleFormat.format(c.getTime());

        boolean istoday = false;
        try {
            // With lenient parsing off, out-of-range fields such as month 13 or day 32 throw
            // ParseException, and the method returns false.
            simpleFormat.setLenient(false);
            Date selday = simpleFormat.parse(deliverDate);
            // Formatting the parsed date again gives zero-padded "yyyy-MM-dd". In that form string
            // order equals calendar order, so compareTo works. The window runs from 30 days ago
            // through today, both days included.
            String sel = simpleFormat.format(selday);
            // 不晚于今天，且在30天之内
            if (now.compareTo(sel) >= 0 && sel.compareTo(nextmonth) >= 0) {
                istoday = true;
            }
        } catch (ParseException e) {
            return false;
        }

        return istoday;
    }

    public static String formatTimestamp(long ts) {
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(ts);
        return simpleFormat.format(date);
    }

    public static long getHoursBetween(Date endDate, Date startDate) {
        // Returns only the hours left after whole days are removed, in 0..23 for a positive
        // difference. A gap of 26h30m gives days 1 and hours 2, so the result is 2, not 26.
        long diff = endDate.getTime() - startDate.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        return hours;
    }

    /** parseDateTime under the name some callers use ("yyyy-MM-dd HH:mm:ss"; null when unparsable). */
    public static Date parseDate(String dateStr) {
        return parseDateTime(dateStr);
    }

    /** The day of a date as "yyyy-MM-dd"; "" for null. */
    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
