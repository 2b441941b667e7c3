package com.garretra.main.vo;

/**
 * 首页主题新闻每条新闻实体类
 */

public class HomeTopicNewsItemVO {

	/** 新闻的图片的URL */
	public String imgUrl;
	/** 新闻的分享跳转的URL */
	public String url;
	/** 新闻的标题 */
	public String title = "无返回值";
	/** 新闻的描述 */
	public String remark;
	/** 新闻的ID */
	public int id;
	/** 设置新闻是否置顶的标志 */
	public int flag;
	/**
	 * rank and both time fields are stored as received. Times stay as unparsed strings.
	 */
	public int rank;
	public String createTime;
	public String updateTime;
	/** 所属主题对应的ID */
	public int topicConfId;
}
