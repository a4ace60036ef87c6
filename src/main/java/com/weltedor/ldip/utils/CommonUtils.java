package com.weltedor.ldip.utils;

public class CommonUtils {
    /**
     * Seconds as days, hours, minutes and seconds, leading zero units left out. For example,
     * 90061 gives "1天1小时1分1秒" and 61 gives "1分1秒".
     */
    public static String getFriendlyTime(long seconds) {
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        StringBuilder text = new StringBuilder();
        if (day > 0) text.append(day).append("天");
        if (text.length() > 0 || hour > 0) text.append(hour).append("小时");
        if (text.length() > 0 || minute > 0) text.append(minute).append("分");
        return text.append(seconds % 60).append("秒").toString();
    }
}
