/*
 * Shows the logged-in account's invite QR code. onCreate inflates the layout and passes the login
 * user id to loadQrCode, which writes the account name and renders an invite URL into qrImage as a
 * 160 dp bitmap. onDestroy then recycles that bitmap so its pixel memory is freed along with the
 * screen.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.QrCodeUtil;
import com.dalvilia.streamgo.app.StreamApp;
import com.dalvilia.streamgo.database.AppConstants;

import java.util.Locale;

public class InviteActivity extends Activity {
	private ImageView qrImage = null;

	private void loadQrCode(int userId) {
		// 设置页面邀请码信息
		TextView inviteCodeText = (TextView) findViewById(R.id.tv_qrcode_account);
		inviteCodeText.setText(StreamApp.getInstance().getAccountName());
		
		// 获取二维码控件
		qrImage = (ImageView) findViewById(R.id.iv_qrcode);
		
		// Joins the server URL, the invite path and the user id, so a userId of 42 gives a URL
		// ending in invite.jsp?u=42. Locale.CHINA formats %d as plain ASCII digits.
		String url = String.format(Locale.CHINA, "%s%s%d", 
				AppConstants.serverUrl, 
				"invite.jsp?u=",
				userId);
		try {
			Bitmap bitmap = QrCodeUtil.encodeQrCode(url, 
				AppUtil.dpToPx(getBaseContext(), 160.0F));
			qrImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onBack(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qrcode);
		
		this.loadQrCode(StreamApp.getInstance().getLoginUserId());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		Bitmap bitmap = ((BitmapDrawable)qrImage.getDrawable()).getBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
