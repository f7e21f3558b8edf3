/*
 * Builds a WeChat webpage share request off the UI thread and then sends it on the UI thread.
 * execute takes five strings in order: title, description, page URL, thumbnail image URL and scene
 * as a decimal integer. doInBackground builds the request, including a downloaded thumbnail, and
 * onPostExecute hands the finished request to owner.api.sendReq.
 */
package com.dalvilia.streamgo.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class WxShareTask extends AsyncTask<String, Integer, SendMessageToWX.Req> {

	final WeChatShare owner;
	
	WxShareTask(WeChatShare owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * 构造message
	 * */
	protected SendMessageToWX.Req buildMessage(String... params) {
        String title = params[0];
        String description = params[1];
        String url = params[2];
        String imageUrl = params[3];
        // Fewer than five params or a non-numeric scene string throws here, and nothing in this
        // method catches it.
        int scene = Integer.parseInt(params[4]);

        WXWebpageObject webObject = new WXWebpageObject();
        webObject.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webObject);
        msg.title = title;
        msg.description = description;
        // When the image fails to load or is not an image, the message goes out without a
        // thumbnail.
        try (InputStream in = new URL(imageUrl).openStream()) {
            Bitmap bmp = BitmapFactory.decodeStream(in);
            if (bmp != null) {
                // The decoded image is scaled to 150x150 without keeping its aspect ratio, and the
                // original is recycled because only the thumbnail is used.
                Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                bmp.recycle();
                msg.thumbData = owner.compressBitmap(thumb, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = owner.appendTimestamp("webpage");
        req.message = msg;
        req.scene = scene;
		return req;
	}

	
	protected void send(SendMessageToWX.Req res) {
		try {
			owner.api.sendReq(res);
		} catch (Exception e) {
			owner.logger.error(e.getMessage(), e);
		}
	}
	
	@Override
	protected SendMessageToWX.Req doInBackground(String... params) {
		return buildMessage(params);
	}
	
	@Override
	protected void onPostExecute(SendMessageToWX.Req result) {
		// AsyncTask runs this on the UI thread with the request that doInBackground returned.
		send(result);
	}
}
