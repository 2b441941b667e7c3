/*
 * Request kinds used as keys when CountryHandlerRegistry registers its handlers.
 */
package com.garretra.country.request;

/**
 * 
 *@Description (国家相关请求的枚举 )
 *
 */
public enum RequestType {
	
	GET_AREA,GET_CONTRY

}
