/*
 * Integer codes that pair a result value and an error value for area and country requests.
 */
package com.garretra.country.constants;

/**
 * 
 *@Description (消息处理编码规则 )
 *@Action (判断接受处理的返回码)
 *
 */
public interface MessageCodes {
	public static final int AREA_RESULT = 10000;
	public static final int AREA_ERROR = 10001;
	public static final int COUNTRY_RESULT = 20000;
	public static final int COUNTRY_ERROR = 20001;

}
