/*
 * Abstract source of a share's title, summary, links and numeric type, each supplied by a
 * subclass.
 */
package com.dalvilia.streamgo.share;

/**
 * 分享内容，WeChatShare和QqShare从这里读取要分享的信息
 */
public abstract class ShareData {

	public abstract String getTitle();

	public abstract String getSummary();

	public abstract String getTargetUrl();

	public abstract String getImageUrl();

	public abstract int getType();

}
