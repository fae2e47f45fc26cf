/*
 * Formats times for display: a minutes:seconds duration string, locale-based weekday, month/day
 * and clock labels from epoch milliseconds, and the local start of the day that contains a given
 * time. The label methods go through formatTime with four shared SimpleDateFormat instances built
 * when the class loads. formatTime uses the current time when given zero or a negative value.
 */
package com.jalvilix.androidsdk.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtilityDateFunctions {
    /**
     * The patterns take the default locale at class load, so a later change of locale is not
     * reflected.
     */
    private static final SimpleDateFormat dayOfWeekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    private static final SimpleDateFormat amPmFormat = new SimpleDateFormat("hh:mmaa", Locale.getDefault());
    private static final SimpleDateFormat fullDescriptionFormat = new SimpleDateFormat("EEEE MM/dd 'at' hh:mmaa", Locale.getDefault());

    static public String getTimeString(long time) {
        // Example: 125,000 ms gives 125 s, so seconds 5 and minutes 2, shown as "02:05". Minutes
        // are never wrapped into hours, so 3,725,000 ms gives "62:05".
        time = time / 1000;
        long seconds = time % 60;
        time = time / 60;
        long minutes = time;
        String timeString = ((seconds > 9) ? ("") : ("0")) + seconds;
        timeString = ((minutes > 9) ? ("") : ("0")) + minutes + ":" + timeString;
        return timeString;
    }

    public static String getDayOfWeekString(long timeInMilliseconds){
        return formatTime(timeInMilliseconds, dayOfWeekFormat);
    }

    public static String getMonthDayString(long timeInMilliseconds){
        return formatTime(timeInMilliseconds, monthDayFormat);
    }

    public static String getAmPmTimeString(long timeInMilliseconds){
        // Lowercasing turns the AM/PM marker to lowercase, so 09:30AM becomes 09:30am.
        return formatTime(timeInMilliseconds, amPmFormat).toLowerCase(Locale.getDefault());
    }

    /**
     * Unlike getAmPmTimeString, only the AM and PM markers are replaced, so the weekday name keeps
     * its capital letter.
     */
    public static String getFullDescriptionTimeString(long timeInMilliseconds){
        // Locales have a difference between AM and am
        return formatTime(timeInMilliseconds, fullDescriptionFormat).replace("AM", "am").replace("PM", "pm");
    }

    private static String formatTime(long timeInMilliseconds, SimpleDateFormat dateFormat){
        Calendar cal = Calendar.getInstance();
        // Zero or negative input leaves the Calendar at the current moment, so 0 formats now, not
        // the epoch.
        if(timeInMilliseconds > 0){
            cal.setTimeInMillis(timeInMilliseconds);
        }
        return dateFormat.format(cal.getTime());
    }

    /**
     * Returns the epoch time at which the local day containing the given time started
     * @param timeInUTCMillisecondsSinceEpoch The time to calculate from in epoch time
     * @return the start of that day in milliseconds since epoch
     */

    static public long getMillisecondsFromStartOfDay(long timeInUTCMillisecondsSinceEpoch) {
        // Works in the default time zone. For example, a time of 15:20 local returns the epoch
        // milliseconds of 00:00:00.000 on that same local day.
        Calendar date = Calendar.getInstance(TimeZone.getDefault());
        date.setTime(new Date (timeInUTCMillisecondsSinceEpoch)); // Local time
        date.set(Calendar.HOUR_OF_DAY, 0); // Start of the day
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis();
    }
}
