/*
 * Formats epoch milliseconds as a date string and reads the current day of the month from a remote
 * web server's response date.
 */
package com.garretra.common.util;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	/**
	 * @Description 将时间转换成自定义格式
	 * @param times
	 * @return
	 */
	public static String transferLongToDate(long times) {
		// Formatting uses the default time zone and locale, so the same value can give different
		// days on different devices.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		Date date = new Date(times);
		String time = df.format(date);
		return time;
	}

	/**
	 * 获取网络时间所在月份中的日期，失败时返回-1
	 * @return
	 */
	public static int getBeiJingTime() {
		
		
		try {
			URL url = new URL("http://www.baidu.com");   
            
            URLConnection uc = url.openConnection();    
            uc.connect();  
            // Reads the response's Date header, or 0 when it is absent; getDate on the Date object
            // then gives the day of month, 1 to 31, in the local time zone. Any failure, including
            // a network call made on the Android main thread, returns -1.
            long ld = uc.getDate();                 
            Date date = new Date(ld);
			System.out.println(date.getDate()+"");
			return date.getDate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

}
