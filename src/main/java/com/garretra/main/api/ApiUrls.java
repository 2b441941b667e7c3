/*
 * Holds the service endpoint addresses, each built by appending a path under /ws-navigation/v1 to
 * LocaleConfig.baseUrl. Every value is fixed once the interface is initialized, so later changes
 * to baseUrl do not reach these strings. Most constants end in "?param=", so callers append the
 * parameter value directly to the string.
 */
package com.garretra.main.api;

import com.garretra.common.locale.LocaleConfig;

/**
 * Fields of an interface are implicitly public static final. indexSiteByStpIdUrl and
 * stpSiteListUrl hold the same path, and insertUserSiteUrl alone has no "?param=" suffix, so
 * nothing can be appended to it as a query value.
 */
public interface ApiUrls {
    /** 
     * 名站字样 
     */
    String indexFamousSiteUrl = LocaleConfig.baseUrl +"/ws-navigation/v1/phoneIndexServiceWs/getIndexFamousSite?param=";
    /** 
     * 常用网站
     */
    String coolSiteUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexCoolSite?param=";
    /** 
     * 首页列表信息获取接口
     */
    String indexListInfoUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexListInfo?param=";
    /**
     * 二级商品列表
     */
    String shopInfoUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneShopingServiceWs/getShopingInfoByTypeID?param=";
    
    /**
     *新闻列表的获取  
     */
    String newsListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneNewsServiceWs/getNewsListInfo?param=";
    
    /**
     * 小说列表获取 
     */
    String novelListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneNovelServiceWs/getNovelListInfo?param=";
    
    /**
     * 应用列表获取
     */
    String appListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneAppServiceWs/getAppListInfo?param=";
    
    /**
     * 首页全部数据
     */
    String allSiteTypeUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getAllSiteType?param=";
    
    /**
     * 用户添加名站
     */
    String userSiteUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/customsiteServiceWs/getUserSite?param=";
    /**
     * 根据二级栏目ID 更新 二级分类名站
     */
    String indexSiteByStpIdUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexSiteByStpId?param=";

    /**
     * 用户删除 已经添加的名站
     */
    String delUserSiteUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/customsiteServiceWs/delUserSite?param=";

    /**
     * 用户提交
     */
    String insertUserSiteUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/customsiteServiceWs/insertUserSite";
    
    /**
     * 头条的总分类信息
     */
    String indexInfoListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexInfoList?param=";
    
    /**
     * 头条总分类下的新闻展示
     */
    String indexInfoList1Url = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexInfoList1?param=";
    /**
     * 一级链接的二级栏目
     */
    String stpSiteListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneIndexServiceWs/getIndexSiteByStpId?param=";
    
    /**
     * 获取频道列表
     */
    String channelListUrl = LocaleConfig.baseUrl+"/ws-navigation/v1/phoneChannelServiceWs/getChannelListInfo?param=";
}
