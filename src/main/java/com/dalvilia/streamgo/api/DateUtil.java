/*
 * Date formatting and clock helpers built on Calendar and SimpleDateFormat with Locale.CHINA, plus
 * conversion between Date and whole seconds since the epoch as an Integer. The three fixed
 * patterns share static formatters, while formatWith and getCurrentTimestamp build a new formatter
 * on each call. isMidnight and isOlderThanDay read the current clock, so their answers depend on
 * when they are called.
 */
package com.dalvilia.streamgo.api;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Logger;

public class DateUtil {

    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static Logger logger = LoggerFactory.getLogger(DateUtil.class);

    public static String formatDay(Date date) {
        return dateFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * True only during the first minute of the day, because only hours and minutes are compared.
     */
    public static boolean isMidnight() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        return formatTime(date).equals("00:00");
    }

    public static String formatTime(Date date) {
        return timeFormat.format(date);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static Integer getNowUnixTime() {
        return toUnixTime(new Date());
    }

    /**
     * Milliseconds are cut to whole seconds. Parsing through a string makes a value beyond int
     * range throw NumberFormatException instead of wrapping.
     */
    public static Integer toUnixTime(Date date) {
        return Integer.parseInt(String.valueOf(date.getTime() / 1000));
    }

    /**
     * The difference is taken as an absolute value, so a time 86400 or more seconds in the future
     * also counts.
     */
    public static boolean isOlderThanDay(int unixTime) {
        return Math.abs(getNowUnixTime() - unixTime) >= 24 * 60 * 60;
    }

    public static String formatUnixTime(int unixTime) {
        Calendar calendar = Calendar.getInstance();
        // Widening to long before multiplying by 1000 keeps the millisecond value from overflowing
        // int.
        calendar.setTimeInMillis((long) unixTime * 1000);
        Date date = calendar.getTime();
        return formatWith(date, "yyyy-MM-dd");
    }

    public static String formatWith(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }

    /**
     * In yyyy-MM-dd text the month sits at indexes 5 and 6, so "07" parses to 7. Text shorter than
     * ten characters or non-digits there give 0.
     */
    public static int parseMonth(String day) {
        if (day.length() < 10) {
            return 0;
        }
        int dateStartPosition = 5;
        int dateEndPosition = 7;
        String dateString = day.substring(dateStartPosition, dateEndPosition);
        try {
            return Integer.parseInt(dateString);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Writes year through second separated only by dashes.
     */
    public static String getCurrentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        Date date = new Date();
        return format.format(date);
    }
}
