/*
 * Holds one book entry as six strings, each with a getter and a setter.
 */
package com.garretra.main.vo;

/**
 * 书籍条目: author, introduction→bookMsg, typename→category, name→title, imageurl→imgUrl, url
 */
public class ReadBookVO {

	private String author;
	/**
	 * Carries the book's introduction text.
	 */
	private String bookMsg;
	/**
	 * Holds the type name as text, not an id.
	 */
	private String category;
	private String title;
	/**
	 * Image address, named imgUrl here, unlike the imageUrl and imageurl of the other entry
	 * classes.
	 */
	private String imgUrl;
	private String url;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getBookMsg() {
		return bookMsg;
	}

	public void setBookMsg(String bookMsg) {
		this.bookMsg = bookMsg;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
