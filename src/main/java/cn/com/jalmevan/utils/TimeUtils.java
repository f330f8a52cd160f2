/*
 * Turns a millisecond time into text using a caller-given date pattern.
 */
package cn.com.jalmevan.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds.
 */
public class TimeUtils {
    public static final String YEAR_MONTH_DATA_HOUR_MIN_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static String getStrDate(long time, String pattern) {
        // A new formatter is made on each call, so no formatter is shared, and the device's
        // default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
