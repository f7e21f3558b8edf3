/*
 * Runs on a background thread and streams the update package from the URL given by AppUtil into
 * the local path given by FileUtil, in 1024-byte chunks. It shares state with UpdateService: it
 * polls the service's cancelled flag between reads, writes progress and lastProgress, and posts to
 * the service handler, either what=1 with a percent in arg1 for progress or an empty what=0 for
 * failure.
 */
package com.dalvilia.streamgo.service;

import android.os.Message;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {

	final UpdateService service;
	
	DownloadTask(UpdateService service){
		this.service=service;
	}
	
	public void run() {
		HttpURLConnection connection = null;
		try {
			String remote = AppUtil.getApkUrl();
			connection = (HttpURLConnection) new URL(remote).openConnection();
			connection.addRequestProperty("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
			// Asking for no content coding keeps the body unencoded, so the bytes read can be
			// measured against the Content-Length used for the percentage.
			connection.addRequestProperty("Accept-Encoding", "none");
			connection.addRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
			
			connection.setRequestMethod("GET");
			connection.connect();
			int returnCode = connection.getResponseCode();
			// A non-200 reply is only logged, and no failure message reaches the handler.
			if (returnCode != HttpURLConnection.HTTP_OK) {
				this.service.logger.error("file download err");
				return;
			}

			// This is -1 when the server sends no length, and the end-of-stream branch below
			// handles that case.
			int fileSize = connection.getContentLength();
			InputStream is = connection.getInputStream();

			FileOutputStream fos = null;
			
			byte buf[] = new byte[1024];
			int downSize = 0;
			File apkFile = new File(FileUtil.getApkPath());
			fos =new FileOutputStream(apkFile);
			try {
				// Setting cancelled from another thread ends the loop after the current chunk, and
				// both streams are closed without posting any message.
				while (!this.service.cancelled) {
					int numread = is.read(buf);
					if (numread == -1){
						if (fileSize < 0) {
							// 服务器未给出长度时，读完即下载完成
							this.service.handler.obtainMessage(1, 100, 0).sendToTarget();
						} else if (this.service.lastProgress < 100) {
							// 未读满给出的长度就断开，下载失败
							this.service.handler.sendEmptyMessage(0);
						}
						break;
					}
					downSize += numread;
					// Worked example: with fileSize 200000, three full reads give
					// 3072*100.0/200000 = 1.536, which is truncated to 1.
					this.service.progress = (int) (downSize * 100.0 / fileSize);
					
					Message message = this.service.handler.obtainMessage();
					message.what = 1;
					message.arg1 = this.service.progress;
					// only report each whole-percent step once
					if (this.service.progress >= this.service.lastProgress+1) {
						this.service.handler.sendMessage(message);
						this.service.lastProgress = this.service.progress;
					}
					
					if (numread <= 0 && this.service.lastProgress < 100) {
						this.service.handler.sendEmptyMessage(0);
						this.service.cancelled = true;
						break;
					}

					fos.write(buf, 0, numread);
				}
			} catch (Exception e) {
				this.service.logger.error(e.getMessage(), e);
				this.service.handler.sendEmptyMessage(0);
			} finally {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			}

		} catch (Exception e) {
			this.service.logger.error(e.getMessage(), e);
			this.service.handler.sendEmptyMessage(0);
		}finally{
			if (connection != null){
				connection.disconnect();
			}
		}
	}

}
