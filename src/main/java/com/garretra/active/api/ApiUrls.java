/*
 * Builds the full URLs of the remote member, message, award, integral and app-activity endpoints
 * by adding fixed paths to one of two LocaleConfig base addresses, wsUrl or siteUrl. Each field is
 * a constant string, so its value is settled once and later changes to LocaleConfig are not seen
 * through it. Paths ending in "?param=" expect the caller to append the request value, while the
 * others end with the endpoint name.
 */
package com.garretra.active.api;

import com.garretra.common.locale.LocaleConfig;

public interface ApiUrls {
	/**
	 * 修改用户基本信息接口
	 */
	public static final String modifyMemberDetailsUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/modifyMemberDetails";
	/**
	 * 更改用户手机号码接口
	 */
	public static final String changeMobileUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/changeMobile";
	/**
	 * 更改用户IDCARD号码接口
	 */
	public static final String changeIdCardUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/changeIdCard";
	/**
	 * 获取用户基本信息
	 */
	public static final String getMemberInfoUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/getMemberInfo?param=";

	/**
	 * Built on siteUrl with an actapp path and no "?param=" suffix, unlike the wsUrl member
	 * entries above it.
	 */
	public static final String updateAppUserUrl = LocaleConfig.siteUrl
			+ "actapp/updateAppUser";

	/**
	 * 修改消息状态接口
	 */
	public static final String changeMessageStatusUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/messageServiceWs/changeMessageStatus?param=";
	/**
	 * 获取消息列表
	 */
	public static final String getMessageListUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/messageServiceWs/getMessageList?param=";
	/**
	 * 获取消息详情
	 */
	public static final String getMessageDetailUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/messageServiceWs/getMessageDetail?param=";
	/**
	 * 获取消息总数
	 */
	public static final String getMessageCountUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/messageServiceWs/getMessageCount?param=";

	/**
	 * 检测mobile号码是否存在
	 */
	public static final String isMobileExistsUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/isMobileExists?param=";
	/**
	 * 检测idCard号码是否存在
	 */
	public static final String isIdCardExistsUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/isIdCardExists?param=";

	/**
	 * Like every actapp entry in this interface, this ends at the endpoint name and carries no
	 * "?param=" suffix.
	 */
	public static final String getAppDailyPointUrl = LocaleConfig.siteUrl
			+ "actapp/getAppDailyPoint";

	public static final String setTokenUrl = LocaleConfig.siteUrl
			+ "actapp/setToken";

	public static final String appClickUrl = LocaleConfig.siteUrl
			+ "actapp/appClick";

	public static final String appRankListUrl = LocaleConfig.siteUrl
			+ "actapp/getAppRankList";
	/**
	 * 获取中奖公告信息接口
	 */
	public static final String getWinnerListInfoUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/phoneAwardsServiceWs/getWinnerListInfo?param=";

	public static final String getAppPeriodUrl = LocaleConfig.siteUrl
			+ "actapp/getAppPeiod";

	public static final String getNowBoutUrl = LocaleConfig.siteUrl
			+ "actapp/getNowBout";

	public static final String getAwardsAllListInfoUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/phoneAwardsServiceWs/getAwardsAllListInfo?param=";

	public static final String getAppUserRankUrl = LocaleConfig.siteUrl
			+ "actapp/getAppUserRank";

	public static final String getAppClickUrl = LocaleConfig.siteUrl
			+ "actapp/getAppClick";

	/**
	 * Shares the ws-navigation prefix with the message and award URLs, so a change to that prefix
	 * touches all of them together.
	 */
	public static final String getDtlPhoneIntegralInfoUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/phoneIntegralServiceWs/getDtlPhoneIntegralInfo?param=";

	public static final String getAppPointDetailUrl = LocaleConfig.siteUrl
			+ "actapp/getAppPointDetail";

	/**
	 * Resolves to exactly the same string as appRankListUrl, so the two name one endpoint.
	 */
	public static final String appRankListAltUrl = LocaleConfig.siteUrl
			+ "actapp/getAppRankList";

	/**
	 * Sits on siteUrl under ws-navigation, whereas isBindWechatUrl below sits on wsUrl without
	 * that prefix.
	 */
	public static final String getUserDetailUrl = LocaleConfig.siteUrl
			+ "ws-navigation/v1/phoneUserDetailServiceWs/getUserDetail?param=";
	/**
	 * 获取是否绑定微信号
	 */
	public static final String isBindWechatUrl = LocaleConfig.wsUrl
			+ "v1/memberServiceWs/isBindWechat?param=";
}
