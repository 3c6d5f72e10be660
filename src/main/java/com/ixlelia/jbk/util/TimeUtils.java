package com.ixlelia.jbk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述： 时间计算工具类<br>
 **/
public class TimeUtils {

    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取逾期时间
     *
     * @param time 逾期日期
     * @return
     */
    public static String getOverdueText(String time) {
        // Seconds are dropped. E.g. 1 day 1 h 1 min 1 s past the end gives "已逾期1天1时1分". An
        // unparsable time counts as epoch 0, so it shows as long overdue.
        String text = "";
        long now = System.currentTimeMillis();
        long endTime = getTimeMillis(time);
        if (now > endTime) {
            long diff = now - endTime;
            int day = (int) (diff / (24 * 60 * 60 * 1000));
            int hour = (int) ((diff - (long) day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int minute = (int) ((diff - (long) day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
            text = "已逾期" + day + "天" + hour + "时" + minute + "分";
        } else if (now == endTime) {
            text = "履约期还有0天0时0分";
        } else {
            long diff = endTime - now;
            int day = (int) (diff / (24 * 60 * 60 * 1000));
            int hour = (int) ((diff - (long) day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            int minute = (int) ((diff - (long) day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
            text = "履约期还有" + day + "天" + hour + "时" + minute + "分";
        }
        return text;
    }

    /**
     * True only once at least three full days have passed since time. E.g. 2 days 23 h overdue is
     * still false.
     */
    public static boolean isOverdue(String time) {
        boolean isOverdue = false;
        long now = System.currentTimeMillis();
        long endTime = getTimeMillis(time);
        if (now > endTime) {
            //判断是否超过3天
            long diff = now - endTime;
            long periods = diff / (3 * 24 * 60 * 60 * 1000L);
            if (periods >= 1)
                isOverdue = true;
        }
        return isOverdue;
    }

    public static long getTimeMillis(String time) {
        return parseTimeMillis(time, DATE_TIME_FORMAT);
    }

    /**
     * Parsed in the default time zone. A parse failure returns 0.
     */
    public static long parseTimeMillis(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        long millis = 0;
        try {
            Date date = simpleDateFormat.parse(time);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

}
