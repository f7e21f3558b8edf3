/*
 * Wraps each server endpoint in a static method that builds a URL from AppConstants.serverUrl plus
 * a short path and query, sends it through HttpHelper, and turns the reply into a result. Most
 * readers unwrap the reply body with AppUtil.parseMessage and hand the message text to a fresh
 * entity's toObject, returning that entity only when the parse reports success. Failure results
 * differ by method: some return null, some an empty entity, some "", false or -1, so each caller
 * must follow the convention of the method it uses. The class has no fields and keeps no state
 * between calls. Locale.CHINA fixes the locale for every String.format, so the URLs do not depend
 * on the device's default locale.
 */
package com.dalvilia.streamgo.api;

import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.ChargeInfo;
import com.dalvilia.streamgo.entity.DataDetail;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.FeedbackInfo;
import com.dalvilia.streamgo.entity.Gift;
import com.dalvilia.streamgo.entity.GoodsArray;
import com.dalvilia.streamgo.entity.GoodsInfoArray;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.MacroStat;
import com.dalvilia.streamgo.entity.MessagePackage;
import com.dalvilia.streamgo.entity.MobileInfo;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.entity.RequestParas;
import com.dalvilia.streamgo.entity.ShareBonus;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.entity.StatResult;
import com.dalvilia.streamgo.entity.SystemConfiguration;
import com.dalvilia.streamgo.entity.User;
import com.dalvilia.streamgo.entity.UserFlow;
import com.dalvilia.streamgo.entity.UserPhoneArray;
import com.dalvilia.streamgo.entity.Version;
import com.dalvilia.streamgo.http.HttpHelper;

import java.util.Locale;

public class ApiClient {
	
    /**
     * Calls the "cg" endpoint with the phone and serial number URL-encoded and the two limits as
     * plain integers, then reads the message text as an int. Unlike most methods here it parses
     * the reply body without checking isSuccess. It returns -1 only when no message package can be
     * parsed, and the message text must be a decimal integer, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    public static int queryCharge(String targetPhone, String serialNo, int downLimit, int maxLimit) {
        String url = String.format(Locale.CHINA, "%s%s?p=%s&sn=%s&dl=%d&ml=%d", AppConstants.serverUrl, "cg", HttpHelper.urlEncode(targetPhone), HttpHelper.urlEncode(serialNo), downLimit, maxLimit);
        HttpReply httpReply = HttpHelper.get(url);
        MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
        if (message != null) return Integer.parseInt(message.getMessage());
        return -1;
    }

    /**
     * Posts the statistics parameters as the body, with page and page size in the query. It always
     * returns a DataDetail: an empty one when the request fails or no message comes back, and
     * otherwise one filled by toObject, whose return value is not checked here.
     */
    public static DataDetail getDataDetail(StatPara statPara, int page, int pageSize) {
    	DataDetail result = new DataDetail();
        final String url = String.format(Locale.CHINA, "%s%s?p=%d&pc=%d", AppConstants.serverUrl, "detail", page, pageSize);
        final String json = AppUtil.toMessageJson(statPara);
        HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                result.toObject(message.getMessage());
            }
        }
        return result;
    }

    /**
     * startFlag goes in the "t" query parameter and the request parameters in the body. Returns
     * null on a failed request, on a missing message, or when toObject reports false, so callers
     * must check for null.
     */
    public static Discoveries getDiscoveries(int startFlag, RequestParas requestParas) {
        final String json = AppUtil.toMessageJson(requestParas);
        final String url = String.format(Locale.CHINA, "%s%s?t=%d", AppConstants.serverUrl, "disc", startFlag);
        final HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                Discoveries discoveries = new Discoveries();
                if (discoveries.toObject(message.getMessage())) {
                    return discoveries;
                }
            }
        }
        return null;
    }

    /**
     * Sends the id as a packed plain-text message rather than a serialized entity. On any failure
     * it falls back to a new, unfilled Gift instead of null, so a caller cannot tell a failed
     * fetch from an empty gift by a null check.
     */
    public static Gift getGift(int id) {
    	final String json = AppUtil.packMessage(String.valueOf(id));
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gf");
        final HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	Gift gift = new Gift();
                if (gift.toObject(message.getMessage())) {
                    return gift;
                }
            }
        }
        return new Gift();
    }

    /**
     * The level name is URL-encoded because it is free text, while page and page size go in as
     * integers. Returns the GoodsArray created up front, which stays empty when the request or the
     * message parse fails.
     */
    public static GoodsArray getGoodsList(String levelName, int page, int pageSize) {
    	GoodsArray result = new GoodsArray();
        final String url = String.format(Locale.CHINA, "%s%s?p=%s&pg=%d&pc=%d", AppConstants.serverUrl, "qg", HttpHelper.urlEncode(levelName), page, pageSize);
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                result.toObject(message.getMessage());
            }
        }
        return result;
    }

    /**
     * Returns a fresh empty GoodsInfoArray on any failure, including a toObject that returns
     * false, so the result is never null.
     */
    public static GoodsInfoArray getGoodsInfoList(int userId, int page, int pageSize){
        final String url = String.format(Locale.CHINA, "%s%s?u=%d&p=%d&pc=%d", AppConstants.serverUrl, "god", userId, page, pageSize);
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	GoodsInfoArray goodsInfoArray = new GoodsInfoArray();
            	if(goodsInfoArray.toObject(message.getMessage())) {
            		return goodsInfoArray;
            	}
            }
        }
        return new GoodsInfoArray();
    }

	/**
	 * Returns the raw reply without unwrapping it, leaving the caller to read the success flag and
	 * the body.
	 */
	public static HttpReply submitRegInfo(RegInfo regInfo) {
		return HttpHelper.postString(String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gsas"), AppUtil.toMessageJson(regInfo), true);
    }

    /**
     * After a successful parse it overwrites the user name of the caller's own entry (getMine)
     * with the account name held by StreamApp. That entry therefore shows the local account name
     * rather than the name in the reply. Returns null on any failure.
     */
    public static StatResult getStatResult(StatPara statPara) {
        final String json = AppUtil.toMessageJson(statPara);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "stat");
        final HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	StatResult result = new StatResult();
                if (result.toObject(message.getMessage())) {
                    result.getMine().setUserName(StreamApp.getInstance().getAccountName());
                    return result;
                }
            }
        }
        return null;
    }

    public static SystemConfiguration getSystemConfiguration() {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gso");
        final HttpReply httpReply = HttpHelper.get(url);
        SystemConfiguration result = new SystemConfiguration();
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                result.toObject(message.getMessage());
            }
        }
        return result;
    }

    /**
     * Reuses RegInfo as the request body, with the account in the phone field and the key in the
     * token field. Returns null when the request fails or the reply does not parse into a User.
     */
    public static User getUser(String account, String secureKey) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gu");
        final RegInfo regInfo = new RegInfo();
        regInfo.setPhone(account);
        regInfo.setToken(secureKey);
        final String json = AppUtil.toMessageJson(regInfo);
        HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	User user = new User();
                if (user.toObject(message.getMessage())) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Returns the message text from the "aco" endpoint, or "" when the request fails or no message
     * is parsed. createOrder, submitUserFlow, getNewVersionInfo, getCustomerContact and both sign
     * methods follow the same convention.
     */
    public static String applyCharge(ChargeInfo chargeInfo) {
        final String json = AppUtil.toMessageJson(chargeInfo);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "aco");
        HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    /**
     * Posts the serialized order and returns the server's message text unchanged; "" means no
     * usable reply.
     */
    public static String createOrder(OrderInfo orderInfo) {
        final String json = AppUtil.toMessageJson(orderInfo);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "ao");
        HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    public static String submitUserFlow(UserFlow userFlow) {
        final String json = AppUtil.toMessageJson(userFlow);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "userflow");
        HttpReply httpReply = HttpHelper.postString(url, json, true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    /**
     * Sends the version in the "n" query parameter of a GET and returns the message text, or "" on
     * failure.
     */
    public static String getNewVersionInfo(String dbVersion) {
        final String url = String.format(Locale.CHINA, "%s%s?n=%s", AppConstants.serverUrl, "gnv", dbVersion);
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    /**
     * The result reflects only the reply's success flag; the body is not read.
     */
    public static boolean sendFeedback(FeedbackInfo feedbackInfo) {
        final String json = AppUtil.toMessageJson(feedbackInfo);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "fb");
        final HttpReply httpReply = HttpHelper.postString(url, json, true);
        return httpReply.isSuccess();
    }

    /**
     * Like submitRegInfo, hands the raw reply back so the caller can inspect the flag and the
     * body.
     */
    public static HttpReply checkUser(RegInfo regInfo) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "chkuser");
        return HttpHelper.postString(url, AppUtil.toMessageJson(regInfo), true);
    }

    /**
     * Returns null when the request, the message parse or toObject fails.
     */
    public static MacroStat getMacroStat() {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gmc");
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	MacroStat macroStat = new MacroStat();
                if (macroStat.toObject(message.getMessage())) {
                    return macroStat;
                }
            }
        }
        return null;
    }

    /**
     * The user id goes into the query as a plain integer; null marks any failure.
     */
    public static UserPhoneArray getUserPhones(int userId) {
        final String url = String.format(Locale.CHINA, "%s%s?u=%d", AppConstants.serverUrl, "gup", userId);
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	UserPhoneArray userPhoneArray = new UserPhoneArray();
                if (userPhoneArray.toObject(message.getMessage())) {
                    return userPhoneArray;
                }
            }
        }
        return null;
    }

    /**
     * The order id is URL-encoded into the query, and the answer is only the reply's success flag.
     * Any reply without that flag, for whatever reason, gives false.
     */
    public static boolean isPaid(String orderId) {
        final String url = String.format(Locale.CHINA, "%s%s?sn=%s", AppConstants.serverUrl, "paystate", HttpHelper.urlEncode(orderId));
        final HttpReply httpReply = HttpHelper.get(url);
        return httpReply.isSuccess();
    }

    /**
     * Returns null when the request, the message parse or toObject fails.
     */
    public static ShareBonus getShareBonus() {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gbr");
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
            	ShareBonus shareBonus = new ShareBonus();
                if (shareBonus.toObject(message.getMessage())) {
                    return shareBonus;
                }
            }
        }
        return null;
    }

    /**
     * Only the success flag of the reply decides the result; no body is parsed.
     */
    public static boolean checkImei(RegInfo regInfo) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "cimei");
        return HttpHelper.postString(url, AppUtil.toMessageJson(regInfo), true).isSuccess();
    }

    /**
     * Packs the bare order id as the message, where most other POSTs here serialize an entity.
     */
    public static boolean rollbackOrder(String orderId) {
        final String json = AppUtil.packMessage(orderId);
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "orderrb");
        return HttpHelper.postString(url, json, true).isSuccess();
    }

    /**
     * The number is URL-encoded into the "m" parameter; null marks any failure.
     */
    public static MobileInfo getMobileInfo(String mobile) {
        final String url = String.format(Locale.CHINA, "%s%s?m=%s", AppConstants.serverUrl, "gmb", HttpHelper.urlEncode(mobile));
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                MobileInfo mobileInfo = new MobileInfo();
                if (mobileInfo.toObject(message.getMessage())) {
                    return mobileInfo;
                }
            }
        }
        return null;
    }

    /**
     * Sends the app's own version from StreamApp in the "ver" query parameter. Unlike the other
     * readers, it passes the raw reply body straight to Version.toObject without
     * AppUtil.parseMessage, so this endpoint's body must already be in the form Version.toObject
     * reads. Returns null on failure.
     */
    public static Version getVersion() {
        final String url = String.format(Locale.CHINA, "%s%s?ver=%s", AppConstants.serverUrl, "gv", HttpHelper.urlEncode(StreamApp.getInstance().getAppVersion()));
        final HttpReply httpReply = HttpHelper.get(url);
        if (httpReply.isSuccess()) {
        	Version version = new Version();
            if (version.toObject(httpReply.getObj())) {
                return version;
            }
        }
        return null;
    }

    /**
     * The caller's text is packed as a plain message; returns the reply's message text, or "".
     */
    public static String getCustomerContact(String message) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "gcc");
        final HttpReply httpReply = HttpHelper.postString(url, AppUtil.packMessage(message), true);
        if (httpReply.isSuccess()) {
            final MessagePackage pack = AppUtil.parseMessage(httpReply.getObj());
            if (pack != null) {
                return pack.getMessage();
            }
        }
        return "";
    }

    /**
     * Uploads the log only once it has reached 2048 bytes. backupLogFile copies the log to a
     * separate file and empties the original; the copy is uploaded under a generated name to the
     * "fu" endpoint with t set to 1, then deleted. The result of uploadFile is not checked, so the
     * copy is deleted even when the upload does not go through. An empty path from backupLogFile
     * means the copy failed, and nothing is sent.
     */
    public static void uploadLogFile() {
        final long size = FileUtil.getLogFileSize();
        if (size >= 2048) {
            String path = FileUtil.backupLogFile();
            if (!AppUtil.isEmpty(path)) {
                // For example, user id 3 gives "1-3-<timestamp>-<uuid>.log". The uuid keeps two
                // uploads with the same timestamp apart.
                String file = String.format(Locale.CHINA, "%d-%d-%s-%s.log", 1, StreamApp.getInstance().getLoginUserId(), DateUtil.getCurrentTimestamp(), AppUtil.generateUuid());
                // The generated name is URL-encoded because it travels in the query string.
                String url = String.format(Locale.CHINA, "%s%s?t=%d&f=%s", AppConstants.serverUrl, "fu", 1, HttpHelper.urlEncode(file));
                HttpHelper.uploadFile(url, path);
                FileUtil.deleteFile(path);
            }
        }
    }

    /**
     * Packs the tag and returns the server's message text, or "" on failure; getAlipaySign below
     * follows the same steps against the "alisign" endpoint.
     */
    public static String getWeixinSign(String tag) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "wxsign");
        final HttpReply httpReply = HttpHelper.postString(url, AppUtil.packMessage(tag), true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }

    public static String getAlipaySign(String tag) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "alisign");
        final HttpReply httpReply = HttpHelper.postString(url, AppUtil.packMessage(tag), true);
        if (httpReply.isSuccess()) {
            final MessagePackage message = AppUtil.parseMessage(httpReply.getObj());
            if (message != null) {
                return message.getMessage();
            }
        }
        return "";
    }
    
    /**
     * Returns the raw reply so the caller can read the outcome of the login.
     */
    public static HttpReply login(RegInfo regInfo) {
        final String url = String.format(Locale.CHINA, "%s%s", AppConstants.serverUrl, "login");
        return HttpHelper.postString(url, AppUtil.toMessageJson(regInfo), true);
    }
}
