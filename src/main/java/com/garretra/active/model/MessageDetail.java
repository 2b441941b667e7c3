/*
 * Plain data holder whose public fields are read and written directly.
 */
package com.garretra.active.model;

/**
 * 消息详情：内容、红包标志（isRedPack）和标题
 */
public class MessageDetail {
	public String content;
	public int isRedPack;
	public String title;
}
