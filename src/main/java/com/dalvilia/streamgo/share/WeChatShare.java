/*
 * Shares web links to WeChat. The constructor creates and registers an IWXAPI for the app id.
 * shareToSession and shareToTimeline check availability and then start a WxShareTask with the
 * share fields. The task calls back into compressBitmap, appendTimestamp and the api field while
 * it builds and sends the request, and unregister detaches the app.
 */
package com.dalvilia.streamgo.share;

import android.content.Context;
import android.graphics.Bitmap;

import org.apache.log4j.Logger;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
	/**
	 * appid
	 * */
	private String appId ="YOUR_WX_APP_ID";
    /**
     * 调用ShareApi的API接口向微信终端发送消息
     * */
    IWXAPI api;
    Logger logger = LoggerFactory.getLogger(WeChatShare.class);
    
    public WeChatShare(Context context) {
    	// An empty id skips creation and leaves api null, so isAvailable and isApiSupported both
    	// return false.
    	if (!AppUtil.isEmpty(appId)) {
    		createApi(context);
		} else {
			logger.error("wx appid is empty");
		}
	}

    /**
     * 在消息字符串后面添加时间戳
     */
    String appendTimestamp(String message) {
        // A null message yields only the current milliseconds; otherwise the milliseconds are
        // appended, for example webpage followed by the digits.
        return message == null ? String.valueOf(System.currentTimeMillis()) :
                message + System.currentTimeMillis();
    }

    private void createApi(Context context) {
    	try {
    		api = WXAPIFactory.createWXAPI(context, appId);
    		// Registration follows creation. If registerApp throws, the error is logged and api
    		// stays set but unregistered.
    		api.registerApp(appId);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
    
    /**
     * 压缩bitmap到byte[]
     *
     * @param recycle true: 是否销毁bitmap，
     */
    final byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect. When recycle is true, the caller
        // must not use the bitmap after this call.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 判断当前微信版本是否支持API接口。
     */
    public boolean isApiSupported() {
        // Compares the installed app's reported API level against a fixed minimum, and returns
        // false when api is null.
        return api != null && api.getWXAppSupportAPI() >= 553779201;
    }
    
    public boolean shareToSession(ShareData shareData) {
        boolean result = false;
        // Only type 3 shares are handled. The five task arguments are read by position, and the
        // last one, 0, becomes the scene that WxShareTask puts into the request.
        if (shareData.getType() == 3) {
            if (isAvailable()) {
                new WxShareTask(this).execute(shareData.getTitle(), shareData.getSummary(), shareData.getTargetUrl(),
                        shareData.getImageUrl(), String.format("%d", 0));
                result = true;
            }
        }
        return result;
    }
    
    /**
     * 取消注册
     * */
    public void unregister() {
    	try {
    		// If api is null, the resulting exception is caught and logged rather than thrown.
    		api.unregisterApp();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
    
    public boolean shareToTimeline(ShareData shareData) {
        boolean result = false;
        if (shareData.getType() == 3) {
            if (isAvailable()) {
                // Same as shareToSession except that the scene argument is 1.
                new WxShareTask(this).execute(shareData.getTitle(), shareData.getSummary(), shareData.getTargetUrl(),
                        shareData.getImageUrl(), String.format("%d", 1));
                result = true;
            }
        }
        return result;
    }
    
    public boolean isAvailable() {
        // Short-circuits, so the installed and support checks run only once an api has been
        // created.
        return api != null &&
                api.isWXAppInstalled() &&
                api.isWXAppSupportAPI();
    }
    
}
