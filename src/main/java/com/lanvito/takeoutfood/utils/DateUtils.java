/*
 * Tests whether two instants, calendars or dates fall on the same calendar day, using
 * Calendar.getInstance, so the default time zone and locale decide where each day begins.
 */
package com.lanvito.takeoutfood.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static boolean isSameDayMillis(long day1, long day2) {
        // Any Throwable while building or comparing the calendars makes the result false.
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(day1);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(day2);

            return isSameDayCalendar(calendar1, calendar2);
        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * 判断两个日历是否为同一天
     */
    public static boolean isSameDayCalendar(Calendar cal1, Calendar cal2) {
        if (null == cal1 || null == cal2) {
            return false;
        }
        // Era, year and day of year must all match; for example 31 December and 1 January of the
        // next year are one day apart but differ in year.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
               && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
               && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断两个日期是否为同一天
     */
    public static boolean isSameDayDate(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);

        // Compares year, month and day of month without the era, each check short-circuiting on
        // the one before it.
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        return isSameMonth && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }
}
