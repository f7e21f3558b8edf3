/*
 * Global mutable settings: server base URL, app display name and the SMS confirmation-code prefix.
 */
package com.dalvilia.streamgo.database;

/**
 * 应用全局常量
 */
public class AppConstants {
	public static String serverUrl = "http://mobile.example/stream/";
	public static String appName = "流量狗";
	public static String smsCodeMessage = "您的确认码是：";
}
