/*
 * Binds each RequestType of the country screen to its handler through the inherited register
 * method, one handler per request kind.
 */
package com.garretra.country.request;

import com.garretra.common.base.MessageDispatcher;
import com.garretra.country.handler.AreaMessageHandler;
import com.garretra.country.handler.CountryMessageHandler;

public class CountryHandlerRegistry extends MessageDispatcher {

	@Override
	protected void registerHandlers() {
		//处理请求小类
		register(RequestType.GET_AREA, new AreaMessageHandler());
		register(RequestType.GET_CONTRY, new CountryMessageHandler());
	}

}
