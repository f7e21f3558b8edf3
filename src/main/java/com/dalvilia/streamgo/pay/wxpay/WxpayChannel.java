/*
 * Pays an order through the WeChat SDK in two stages that share fields. pay posts a signed
 * unified-order XML to unifiedOrderUrl and reads prepay_id from the XML reply, then signs a second
 * parameter set with a fresh nonce and timestamp and keeps prepayId, nonceStr, timeStamp and sign.
 * isReady builds a PayReq from those kept values and sends it, so calls go setOrder, pay, isReady.
 */
package com.dalvilia.streamgo.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.util.Xml;

import org.apache.log4j.Logger;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dalvilia.streamgo.api.ApiClient;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.http.HttpsHelper;
import com.dalvilia.streamgo.pay.PayChannel;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WxpayChannel implements PayChannel {

	// 商户PID
	private final String mchId = "YOUR_WECHAT_MCH_ID";
	private final String packageValue = "Sign=WXPay";

	private Context context;
	private Logger logger;
	private IWXAPI wxApi;
	// 统一下单地址，测试时指向本机
	public static String unifiedOrderUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	
	private String orderNo;
	private String subject;
	private int totalFeeFen;
	private String prepayId;
	private String nonceStr;
	private String timeStamp;
	private String sign;

	public WxpayChannel(Context ctx)
	{
		logger = LoggerFactory.getLogger(WxpayChannel.class);
		
		context = ctx;
		wxApi = WXAPIFactory.createWXAPI(context, null);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	private String joinXml(List<NameValuePair> params)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<xml>");
		for(int i=0; i<params.size(); i++)
		{
			sb.append("<" + params.get(i).getName() + ">");
			// '&' is escaped first so the entities made for '<' and '>' are not escaped again,
			// e.g. A&B<1 becomes A&amp;B&lt;1. Names are written as they are, and a null value
			// throws NullPointerException.
			sb.append(params.get(i).getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
			sb.append("</" + params.get(i).getName() + ">");
		}
		sb.append("</xml>");
		
		return sb.toString();
	}

	private String signParams(List<NameValuePair> params)
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<params.size(); i++)
		{
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			// Unlike joinParams in AlipayChannel, the trailing '&' is kept, so [a=1, b=2] is
			// signed as a=1&b=2&.
			sb.append('&');
		}
		
		String rawSign = sb.toString();
		String sign = ApiClient.getWeixinSign(rawSign);
		logger.debug(String.format(Locale.CHINA, "sign:%s", sign));
		
		return sign;
	}
	
	private String getNotifyUrl()
	{
		return String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "wxfb");
	}
	
	private String genNonceStr() {
		SecureRandom random = new SecureRandom();
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		return AppUtil.toHexDigest(bytes);
	}

	private Long genTimestamp() {
		// Milliseconds are cut to whole seconds, e.g. 5999 ms gives 5.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	private String buildUnifiedOrderXml()
	{
		String orderInfo = "";
		try {
			// A local nonce, separate from the nonceStr field that pay fills later.
			String nonceStr = genNonceStr();
			List<NameValuePair> params = new LinkedList<NameValuePair>();
			// Entries are added in ascending name order and signParams joins them in list order,
			// so where a new entry goes changes the signed string.
			params.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));	//公众账号ID
			params.add(new BasicNameValuePair("body", subject));					//商品详情
			params.add(new BasicNameValuePair("mch_id", mchId));					//商户号
			params.add(new BasicNameValuePair("nonce_str", nonceStr));				//随机字符串
			params.add(new BasicNameValuePair("notify_url", getNotifyUrl()));		//服务器异步通知页面路径
			params.add(new BasicNameValuePair("out_trade_no", orderNo));			//商户网站唯一订单号
			params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));	//终端IP
			params.add(new BasicNameValuePair("total_fee", String.valueOf(totalFeeFen)));	//商品金额
			params.add(new BasicNameValuePair("trade_type", "APP"));				//交易类型
			
			// The sign entry is added only after signing, so it is not part of the signed text.
			String sign = signParams(params);
			params.add(new BasicNameValuePair("sign", sign));						//签名

			orderInfo = joinXml(params);
		} catch (Exception e) {
			// A failure, such as a null subject reaching the escape step, is logged and yields an
			// empty XML string that is still posted.
			logger.error(e.getMessage(), e);
		}
		
		return orderInfo;
	}

	private String requestPrepayId()
	{
		String orderInfo = buildUnifiedOrderXml();
		logger.debug(String.format(Locale.CHINA, "order info:%s", orderInfo));
		
		HttpReply reply = HttpsHelper.postString(unifiedOrderUrl, orderInfo, false);
		// A failed request or unparsable reply returns ""; a reply without prepay_id returns null
		// from the map lookup.
		if(reply.isSuccess())
		{
			String rsp = reply.getObj();
			logger.debug(String.format(Locale.CHINA, "prepay_id callback:%s", rsp));
			
			Map<String, String> mapRst = parseXml(rsp);
			if(mapRst != null)
				return mapRst.get("prepay_id");
		}
		
		return "";
	}
	
	public Map<String, String> parseXml(String input) {
		try {
			Map<String, String> kvpairs = new HashMap<String, String>();
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(new StringReader(input));

			int event = pullParser.getEventType();
			// Each start tag except the root xml becomes a key with its text, and a repeated tag
			// keeps its last value. nextText throws on an element holding child elements, which
			// ends parsing with null.
			while (event != XmlPullParser.END_DOCUMENT) {
				String tag = pullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (!"xml".equals(tag)) {
						kvpairs.put(tag, pullParser.nextText());
					}
					break;
				}
				event = pullParser.next();
			}
			return kvpairs;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		return null;
	}
	
	@Override
	public void setOrder(String orderSn, double price, String orderName)
	{
		orderNo = orderSn;
		// Rounding instead of truncating keeps cents exact, e.g. 19.99 * 100 is 1998.9999999999998
		// as a double, which rounds to 1999.
		totalFeeFen = (int)Math.round(price * 100);
		subject = orderName;
		// Clearing these makes isReady return false until pay signs this order.
		prepayId = "";
		sign = "";

		logger.debug(String.format(Locale.CHINA, "orderSn:%s price:%f name:%s", orderSn, price, orderName));
	}
	
	@Override
	public boolean isReady()
	{
		boolean bOk = false;
		// With no signature nothing is sent; otherwise the result is whether sendReq accepted the
		// request.
		if(!AppUtil.isEmpty(sign))
		{
			PayReq request = new PayReq();
			request.appId = "YOUR_WECHAT_APP_ID";
			request.partnerId = mchId;
			request.prepayId = prepayId;
			request.packageValue = packageValue;
			request.nonceStr = nonceStr;
			request.timeStamp = timeStamp;
			request.sign = sign;
			bOk = wxApi.sendReq(request);
		}
		
		return bOk;
	}
	
	@Override
	public boolean pay(Activity activity)
	{
		// Without a prepay id from the unified order no second signature is made.
		prepayId = requestPrepayId();
		if(AppUtil.isEmpty(prepayId))
			return false;
		
		// A new nonce and timestamp are made for this signature and kept in fields, since isReady
		// must send the same values that were signed.
		nonceStr = genNonceStr();
		timeStamp = String.valueOf(genTimestamp());
			
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
		params.add(new BasicNameValuePair("noncestr", nonceStr));
		params.add(new BasicNameValuePair("package", packageValue));
		params.add(new BasicNameValuePair("partnerid", mchId));
		params.add(new BasicNameValuePair("prepayid", prepayId));
		params.add(new BasicNameValuePair("timestamp", timeStamp));

		sign = signParams(params);
		logger.debug(String.format(Locale.CHINA, "prepay id:%s orderSign:%s", prepayId, sign));
		
		return !AppUtil.isEmpty(sign);
	}

	@Override
	public int getPayType() {
		return 1;
	}

	@Override
	public String getResult() {
		return "";
	}
}
