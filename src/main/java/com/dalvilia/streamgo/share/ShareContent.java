/*
 * Holds the share fields for a web link and returns them through the ShareData getters. getType
 * reports 3, the only type the WeChat share methods accept.
 */
package com.dalvilia.streamgo.share;

public class ShareContent extends ShareData {

	private String title;
	private String summary;
	private String imageUrl;
	private String targetUrl;
	private Object extra;

	/**
	 * Arguments come in the order title, summary, targetUrl, imageUrl, which differs from the
	 * order the fields are declared in.
	 */
	public ShareContent(String title, String summary, String targetUrl,
			String imageUrl, Object obj) {
		super();
		this.title = title;
		this.summary = summary;
		this.targetUrl = targetUrl;
		this.imageUrl = imageUrl;
		extra = obj;
	}

	@Override
	public String getSummary() {
		return summary;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getTargetUrl() {
		return targetUrl;
	}

	@Override
	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int getType()  {
		return 3;
	}

}
