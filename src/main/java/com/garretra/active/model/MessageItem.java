/*
 * Holds one message-list row, with every field, including status and createTime, kept as a String.
 */
package com.garretra.active.model;

/**
 * 消息列表的一条消息：标题、发送时间（毫秒数文本）、消息 id 和状态（"0" 未读，"1" 已读）
 */
public class MessageItem {
	private String title;
	private String createTime;
	private String id;
	/**
	 * Because status is a String, it must be compared as text, for example "1".equals(status), not
	 * as a number.
	 */
	private String status;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
