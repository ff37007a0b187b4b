/*
 * Plain holder for one banner entry: an article id, a banner type, a url and a display name. All
 * are Strings that start null, with getters and setters and no other logic.
 */
package com.tormelin.mindiao.bean;

public class BannerBean {
	private String AnCalaaName, ArticleID, BannerType, url;

	public String getArticleID() {
		return ArticleID;
	}

	public void setArticleID(String articleID) {
		ArticleID = articleID;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAnCalaaName() {
		return AnCalaaName;
	}

	public void setAnCalaaName(String anCalaaName) {
		AnCalaaName = anCalaaName;
	}

	public String getBannerType() {
		return BannerType;
	}

	public void setBannerType(String bannerType) {
		BannerType = bannerType;
	}

}
