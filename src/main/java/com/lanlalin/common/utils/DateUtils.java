/*
 * Converts between date strings and epoch milliseconds. Each call makes its own SimpleDateFormat,
 * so the two methods share no formatter state.
 */
package com.lanlalin.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 将带日期的字符串转换为时间戳
     */
    public static long date2TimeStamp(String dateStr, String format){
        // Stays 0 if the pattern or the text cannot be parsed; the exception is only printed.
        long time = 0;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(dateStr);
            time = date.getTime();
        }catch(Exception e){
            e.printStackTrace();
        }
        return time;
    }
    /**
     * 将时间戳转换为时间
     */
    public static String timeStamp2Date(long millis, String format){
        // With format null or empty, millis 0 in a UTC time zone gives "1970-01-01 00:00:00".
        if(format== null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(millis));
    }

}
