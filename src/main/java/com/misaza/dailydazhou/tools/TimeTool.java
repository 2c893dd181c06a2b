/*
 * Formats a millisecond timestamp with a pattern supplied by the caller, building a new
 * SimpleDateFormat on each call.
 */
package com.misaza.dailydazhou.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName TimeTool
 * @Deccription 时间转换相关
 */
public class TimeTool {

    public static String getDateToString(long time,String style) {
        SimpleDateFormat format =  new SimpleDateFormat(style) ;
        return format.format(new Date(time));
    }
}
