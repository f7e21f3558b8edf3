/*
 * Pulls the resultStatus value out of a semicolon-separated payment result. Other entries are
 * ignored, and empty input leaves the status null.
 */
package com.dalvilia.streamgo.pay.alipay;

import android.text.TextUtils;

/**
 * 解析支付宝支付结果，格式为 resultStatus={9000};memo={...};result={...}
 */
public class AlipayResultParser {

	private String resultStatus;

	public AlipayResultParser(String payResult)
	{
		if (TextUtils.isEmpty(payResult))
			return;

		for (String item : payResult.split(";")) {
			if (item.startsWith("resultStatus=")) {
				// Keeps the text between the brace after the key and the last closing brace:
				// 'resultStatus={9000}' gives '9000'.
				resultStatus = item.substring("resultStatus={".length(), item.lastIndexOf("}"));
			}
		}
	}

	public String getResultStatus()
	{
		return resultStatus;
	}
}
