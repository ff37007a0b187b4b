/*
 * Holds one article entry for the news list as strings: title, id, image address, time, summary,
 * view and like counts, and a URL. Every field starts as an empty string, so a getter returns ""
 * rather than null until a setter stores something else. NewMainAdp reads title, time, content,
 * attention, praise and img.
 */
package com.tormelin.mindiao.bean;

public class MainBean {
	private String title = "";
	private String id = "";
	private String img = "";
	private String time = "";
	private String content = "";
	private String attention = "";
	private String praise = "";
	private String url = "";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAttention() {
		return attention;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
