/*
 * Pays an order through the Alipay SDK. setOrder stores order number, amount and name; pay turns
 * them into a quoted key=value string, gets a signature for it from ApiClient, URL-encodes it,
 * appends it with the sign type and hands the whole string to PayTask. The SDK reply is kept for
 * getResult. setOrder must run before pay, otherwise the unset fields appear as "null" in the
 * order string.
 */
package com.dalvilia.streamgo.pay.alipay;

import android.app.Activity;
import android.content.Context;

import org.apache.log4j.Logger;

import com.alipay.sdk.app.PayTask;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.http.HttpHelper;
import com.dalvilia.streamgo.pay.PayChannel;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AlipayChannel implements PayChannel {

	// 商户PID
	private final String partnerId = "YOUR_ALIPAY_PARTNER_ID";
	// 商户收款账号
	private final String sellerId = "pay@shop.example";
	
	private Logger logger;
	
	private String orderNo;
	private String subject;
	private double totalFee;

	private String payResult;

	public AlipayChannel(Context context)
	{
		logger = LoggerFactory.getLogger(AlipayChannel.class);
	}

	/**
	 * Joins pairs in list order as name=value&, then drops the last '&', e.g. [a="1", b="2"] gives
	 * a="1"&b="2". The list must be non-empty, since an empty one makes the substring call throw.
	 */
	private String joinParams(List<NameValuePair> params)
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<params.size(); i++)
		{
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		
		String orderInfo = sb.toString();
		// The logged text still ends with the trailing '&'.
		logger.debug(orderInfo);
		
		return orderInfo.substring(0, orderInfo.length() - 1);
	}

	/**
	 * create the order info. 创建订单信息
	 */
	private String buildOrderInfo()
	{
		String orderInfo = "";
		try {

			List<NameValuePair> params = new LinkedList<NameValuePair>();
			params.add(new BasicNameValuePair("partner", "\"" + partnerId + "\""));	//PID商户授权id
			params.add(new BasicNameValuePair("seller_id", "\"" + sellerId + "\""));	//收款支付宝用户id 卖家支付宝账号（邮箱或手机号码格式）或其对应的支付宝唯一用户号
			params.add(new BasicNameValuePair("out_trade_no", "\"" + orderNo + "\""));	//商户网站唯一订单号
			params.add(new BasicNameValuePair("subject", "\"" + subject + "\""));		//商品名称
			params.add(new BasicNameValuePair("body", "\"" + subject + "\""));			//商品详情
			// The double is printed by string concatenation, so 10 becomes "10.0" and 12.5 stays
			// "12.5".
			params.add(new BasicNameValuePair("total_fee", "\"" + totalFee + "\""));	//商品金额
			params.add(new BasicNameValuePair("notify_url", "\"" + getNotifyUrl() + "\""));		//服务器异步通知页面路径

			params.add(new BasicNameValuePair("service", "\"mobile.securitypay.pay\""));//服务接口名称， 固定值
			params.add(new BasicNameValuePair("payment_type", "\"1\""));				//支付类型， 固定值
			params.add(new BasicNameValuePair("_input_charset", "\"utf-8\""));			//参数编码， 固定值
			params.add(new BasicNameValuePair("it_b_pay", "\"30m\""));					//未付款交易的超时时间

			orderInfo = joinParams(params);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		
		return orderInfo;
	}

	private String getNotifyUrl()
	{
		return String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "alifb");
	}
	
	private String getSignType()
	{
		return "sign_type=\"RSA\"";
	}
	
	@Override
	public void setOrder(String orderSn, double price, String orderName)
	{
		orderNo = orderSn;
		totalFee = price;
		subject = orderName;

		logger.debug(String.format(Locale.CHINA, "orderSn:%s price:%f name:%s", orderSn, price, orderName));
	}
	
	@Override
	public boolean isReady()
	{
		return true;
	}
	
	@Override
	public boolean pay(Activity activity)
	{
		// 订单
		String orderInfo = buildOrderInfo();
		
		logger.debug(String.format(Locale.CHINA, "orderInfo:%s", orderInfo));

		// 对订单做RSA 签名
		String sign = ApiClient.getAlipaySign(orderInfo);
		logger.debug(String.format(Locale.CHINA, "alipay sign result:%s", sign));
		// An empty signature stops payment before the SDK is called.
		if(AppUtil.isEmpty(sign))
			return false;
		
		// The signature is URL-encoded before being quoted into payInfo.
		sign = HttpHelper.urlEncode(sign);
		
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
		logger.debug(String.format(Locale.CHINA, "payinfo:%s", payInfo));
		
		PayTask alipay = new PayTask(activity);
		payResult = alipay.pay(payInfo);
		logger.debug(String.format(Locale.CHINA, "pay result:%s", payResult));
		
		// Any non-empty SDK reply counts as true; the reply text must be read through getResult to
		// learn the outcome.
		return !AppUtil.isEmpty(payResult);
	}
	
	@Override
	public int getPayType()
	{
		// Fixed channel code; WxpayChannel returns 1.
		return 2;
	}
	
	@Override
	public String getResult()
	{
		return payResult;
	}
}
