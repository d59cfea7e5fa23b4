/*
 * Formats, parses and compares timestamps in the default time zone, and labels recent times with
 * fixed Chinese prefixes. getStartOfDayMillis and getEndOfDayMillis give day bounds, which
 * isWithinDay combines so formatRelativeDate and formatTimeAgo can check today, one day back and
 * two days back before falling back to a plain date. The parse helpers signal failure by returning
 * 0 or the current time rather than throwing. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.ralvonia.utillibrary;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    /**
     * Adds the zone offset in force at that instant, then divides by 86,400,000 ms, which gives a
     * day count on the local calendar.
     */
    private static long toEpochDay(long millis) {
        TimeZone tz = TimeZone.getDefault();
        long localMillis = millis + tz.getOffset(millis);
        return localMillis / (1000 * 60 * 60 * 24);
    }

    public static String formatDate(long tick, String format) {
        Date date = new Date(tick);
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Returns the first argument's local date minus the second's, in days; grEndCal holds the
     * first argument and grBegCal the second. Both are set to 00:00:00 and divided down to seconds
     * before subtracting, so a first argument three days later gives 3, and swapped gives -3.
     */
    public static final int getDaysBetween(long timeBeginMillis, long timeEndMillis) {
        Calendar grEndCal = Calendar.getInstance();
        Calendar grBegCal = Calendar.getInstance();
        grEndCal.setTimeInMillis(timeBeginMillis);
        grBegCal.setTimeInMillis(timeEndMillis);
        grEndCal.set(Calendar.HOUR_OF_DAY, 0);
        grEndCal.set(Calendar.MINUTE, 0);
        grEndCal.set(Calendar.SECOND, 0);
        grBegCal.set(Calendar.HOUR_OF_DAY, 0);
        grBegCal.set(Calendar.MINUTE, 0);
        grBegCal.set(Calendar.SECOND, 0);
        int second = (int) (grEndCal.getTime().getTime() / 1000)
                - (int) (grBegCal.getTime().getTime() / 1000);
        return second / 3600 / 24;
    }

    /**
     * Any pattern or parse error is printed and yields 0, the same value a future date gives.
     */
    public static int parseYearDifference(String dateStr, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(dateStr);
            return getYearDifference(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns 0 when startDate is after now; otherwise only the year fields are subtracted, so a
     * start in December of last year gives 1 a few weeks later.
     */
    public static int getYearDifference(Date startDate) throws Exception {
        Calendar calendar = Calendar.getInstance();
        if (calendar.getTime().before(startDate)) {
            return 0;
        }
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(startDate);
        int oldYear = calendar.get(Calendar.YEAR);
        int oldMonth = calendar.get(Calendar.MONTH);
        int oldDay = calendar.get(Calendar.DAY_OF_MONTH);
        return nowYear - oldYear;
    }

    /**
     * Tries today (0), yesterday (1) and the day before (2) in order: today gets an hour bucket
     * from formatTimeOfDay, the next two get a prefix plus HH:mm, and older or future times get
     * MM/dd HH:mm.
     */
    public static String formatRelativeDate(long dateTime) {
        if (isWithinDay(dateTime, 0)) {
            return formatTimeOfDay(dateTime);
        }

        if (isWithinDay(dateTime, 1)) {
            return "昨天 " + formatHourMinute(dateTime);
        }

        if (isWithinDay(dateTime, 2)) {
            return "前天 " + formatHourMinute(dateTime);
        }
        return formatDateShort(dateTime);
    }

    /**
     * The digits and colons in the pattern are literal text, so formatting writes today's date
     * followed by 00:00:00, and parsing that back yields local midnight; if parsing fails, the
     * current time is returned.
     */
    public static Date getTodayStart() {
        long time = TimeUtils.getCurrentTime();
        Date date = new Date(time);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String nowDateStr = sdf.format(date);

        try {
            date = sdf.parse(nowDateStr);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Buckets the local hour: 3–5 take the first label, then the limits below 8, 11, 13, 17, 19
     * and 23 apply in turn, and 23 alone takes the last; hours 0–2 fail the first test and join
     * 6–7 in the below-8 bucket.
     */
    private static String formatTimeOfDay(long dateTime) {
        int hour = new Date(dateTime).getHours();
        if (hour > 2 && hour < 6) {
            return "凌晨 " + formatHourMinute(dateTime);
        }
        if (hour < 8) {
            return "早晨 " + formatHourMinute(dateTime);
        }
        if (hour < 11) {
            return "上午 " + formatHourMinute(dateTime);
        }
        if (hour < 13) {
            return "中午 " + formatHourMinute(dateTime);
        }
        if (hour < 17) {
            return "下午 " + formatHourMinute(dateTime);
        }
        if (hour < 19) {
            return "傍晚 " + formatHourMinute(dateTime);
        }
        if (hour < 23) {
            return "晚上 " + formatHourMinute(dateTime);
        } else {
            return "深夜 " + formatHourMinute(dateTime);
        }
    }

    /**
     * The lenient Calendar normalises a day of month of zero or less, so on the 1st with daysAgo 1
     * this lands on the last day of the previous month; milliseconds keep the current value.
     */
    public static long getEndOfDayMillis(int daysAgo) {
        long time = TimeUtils.getCurrentTime();
        Calendar endTime = Calendar.getInstance();
        endTime.setTime(new Date(time));
        endTime.set(endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DATE) - daysAgo, 23, 59, 59);
        return endTime.getTimeInMillis();
    }

    public static long getStartOfDayMillis(int daysAgo) {
        long time = TimeUtils.getCurrentTime();
        Calendar startTime = Calendar.getInstance();
        startTime.setTime(new Date(time));
        startTime.set(startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DATE) - daysAgo, 0, 0, 0);
        return startTime.getTimeInMillis();
    }

    /**
     * Lists every day from startTime to endTime inclusive in the given format, keeping only
     * entries found in limitDatas unless that is null. Both bounds are parsed as yyyy-MM-dd
     * whatever format is, and an unparsable bound becomes epoch 0; bounds on the 1st and 3rd give
     * 2 + 1 = 3 entries, and an endTime before startTime gives an empty list.
     */
    public final static List<String> getDatesInRange(String startTime, String endTime, String format, List<String> limitDatas) {
        List<String> dateList = new ArrayList<String>();
        if (StringUtil.isEmpty(startTime) || StringUtil.isEmpty(endTime) || StringUtil.isEmpty(format)) {
            return dateList;
        }
        long startDay = parseSeconds(startTime, "yyyy-MM-dd") * 1000L;
        long endDay = parseSeconds(endTime, "yyyy-MM-dd") * 1000L;
        // Passing end first makes the count end minus start.
        int dayCount = getDaysBetween(endDay, startDay);
        dayCount += 1;//时间间隔天数相差1，手动补加
        //日历控件
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startDay);
        for (int i = 0; i < dayCount; i++) {
            if (i > 0) {
                // Stepping by calendar day keeps each entry on a date boundary; the first entry is
                // startTime itself.
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            String temp = DateUtil.formatDate(cal.getTimeInMillis(), format);
            if (limitDatas == null) {
                dateList.add(temp);
            } else {
                // Matching compares formatted strings, so limitDatas must use the same pattern.
                if (limitDatas.contains(temp)) {
                    dateList.add(temp);
                }
            }
        }
        return dateList;
    }

    public static String formatDateTime(long dateTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm:ss");
        return sdf.format(new Date(dateTime));
    }

    private static String formatHourMinute(long dateTime) {
        return new SimpleDateFormat("HH:mm").format(new Date(dateTime));
    }

    public static String formatMonthDay(long dateTime) {
        return new SimpleDateFormat("M/d").format(new Date(dateTime));
    }

    private static String formatDateShort(long dateTime) {
        return new SimpleDateFormat("MM/dd HH:mm").format(new Date(dateTime));
    }

    public static int getMonth(long dateTime) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(dateTime);
        return cl.get(Calendar.MONTH) + 1;
    }

    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }

    public static String formatDateWithWeekday(long dateTime) {
        return formatDate(dateTime, "M/d") + getWeekdayName(dateTime);
    }

    public static int getYear(long dateTime) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(dateTime);
        return cl.get(Calendar.YEAR);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the array from Sunday.
     */
    public static String getWeekdayName(long dateTime) {
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(dateTime);
        int weekday = cl.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        return weekdays[weekday];
    }

    public static String getWeekdayOf(Date currentDate) {
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cl = Calendar.getInstance();
        cl.setTime(currentDate);
        int weekday = cl.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        return weekdays[weekday];
    }

    /**
     * Times 24 hours or more apart are rejected outright; closer ones must share a local day
     * number, so 23:30 and 00:30 the next morning give false.
     */
    public static boolean isSameDay(long time1, long time2) {
        long mss = time1 - time2;
        if (mss < DateUtils.DAY_IN_MILLIS && mss > -DateUtils.DAY_IN_MILLIS) {
            return toEpochDay(time1) == toEpochDay(time2);
        }
        return false;
    }

    /**
     * Days counts back from today (0); each bound reads the clock separately.
     */
    public static boolean isWithinDay(long dateTime, int days) {
        return dateTime >= getStartOfDayMillis(days) && dateTime <= getEndOfDayMillis(days);
    }

    /**
     * A gap under 6 minutes, including any future time, gets the first label; 6–59 minutes shows
     * the minute count; after that, today shows whole hours (90 minutes gives 1), then yesterday
     * and the day before with HH:mm, and older times show MM/dd.
     */
    public static String formatTimeAgo(long dateTime) {
        long currentDateTime = TimeUtils.getCurrentTime();
        long seconds = (currentDateTime - dateTime) / 1000;
        long mins = seconds / 60;
        int hours = (int) (mins / 60);
        int minutes = (int) mins;

        if (minutes < 6) {
            return "刚刚";
        }

        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (isWithinDay(dateTime, 0)) {
            return hours + "小时前";
        }
        if (isWithinDay(dateTime, 1)) {
            return "昨天 " + formatHourMinute(dateTime);
        }

        if (isWithinDay(dateTime, 2)) {
            return "前天 " + formatHourMinute(dateTime);
        }

        return formatDate(dateTime, "MM/dd");
    }

    /**
     * A parse failure returns the current time, so callers cannot tell a bad string from now.
     */
    public static Date parseDate(String dateStr, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            return simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static long parseMillis(String dateStr, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format)
                    .parse(dateStr));
        } catch (ParseException e) {
            return 0;
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Divides by 1000, which truncates milliseconds; a parse failure gives 0.
     */
    public static long parseSeconds(String dateStr, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format)
                    .parse(dateStr));
        } catch (ParseException e) {
            return 0;
        }
        return calendar.getTimeInMillis() / 1000;
    }
}
