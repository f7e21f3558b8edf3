/*
 * Sends HTTPS POST requests and returns their bodies as text in an HttpReply. A static initializer
 * runs once, when the class is first initialized. It builds a TLS SSLContext around
 * DefaultTrustManager and installs that context's socket factory as the JVM-wide default for
 * HttpsURLConnection, so it applies to connections created anywhere afterwards. postString encodes
 * text as UTF-8 and delegates to postBytes, which writes the body, accepts only status 200 and
 * stores the decoded text on the reply with state 1. Exceptions are logged and kept as the reply's
 * message.
 */
package com.dalvilia.streamgo.http;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.entity.HttpReply;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

/**
 * https请求帮助类
 */
public class HttpsHelper {

    private static Logger logger = LoggerFactory.getLogger(HttpsHelper.class);

    /**
     * 请求头accept
     */
    private static String acceptHeader = "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";

    /**
     * 请求头accept-language
     */
    private static String acceptLanguage = "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3";

    static {
        //TLS是SSL的升级版
        SSLContext ctx = null;
        //创建证书信任管理器
        DefaultTrustManager trustManager = new DefaultTrustManager();
        // init with null key managers offers no client certificate, and a null SecureRandom lets
        // the platform pick its default source.
        try {
            ctx = SSLContext.getInstance("TLS");
            //初始化管理器
            ctx.init(null, new X509TrustManager[]{trustManager}, null);
        } catch (GeneralSecurityException e) {
            logger.error(e.getMessage(), e);
            e.printStackTrace();
        }
        //设置https的默认socket工厂
        if (ctx != null) {
            // This changes the default for every HttpsURLConnection created later in the JVM,
            // including connections made by other classes.
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        }
    }

    /**
     * https请求
     *
     * @param url     请求地址
     * @param content 发送内容
     * @param gzip    未使用
     */
    public static HttpReply postString(final String url, final String content, boolean gzip) {
        byte[] bytes = AppUtil.toUtf8Bytes(content);
        return postBytes(url, bytes, gzip);
    }

    public static HttpReply postBytes(final String url, final byte[] content, boolean gzip) {
        HttpReply reply = new HttpReply();
        HttpsURLConnection conn = null;

        InputStream in = null; //接口返回得流
        OutputStream out = null; //发送数据得流
        ByteArrayOutputStream baos = null;
        try {
            URL u = new URL(url);
            // The cast means only https URLs work; an http URL throws ClassCastException here,
            // which the catch stores as the reply's message.
            conn = (HttpsURLConnection) u.openConnection();

            conn.addRequestProperty("pragma", "no-cache");
            conn.addRequestProperty("cache-control", "no-cache");
            // The body is labelled as UTF-8 XML here, whereas HttpHelper.postBytes sends
            // text/json.
            conn.addRequestProperty("Content-Type", "application/xml; charset=utf-8");
            conn.setRequestProperty("Content-Length", String.valueOf(content.length));

            //数据
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            conn.connect();

            //向服务器发送数据
            out = conn.getOutputStream();
            out.write(content);
            out.flush();

            int state = conn.getResponseCode();
            if (state != HttpURLConnection.HTTP_OK) {
                logger.error(String.format(Locale.CHINA, "request error:%s, response code:%d", url, conn.getResponseCode()));
                // A non-200 status returns the reply without a message or state set.
                return reply;
            }

            in = conn.getInputStream(); //获取返回的数据
            baos = new ByteArrayOutputStream();
            AppUtil.copyStream(in, baos);
            baos.flush();
            byte[] res = baos.toByteArray();
            String str = AppUtil.bytesToUtf8(res);
            // Unlike HttpHelper, the raw text is stored as-is rather than parsed by toObject, and
            // state 1 marks success; other paths leave state as HttpReply sets it.
            reply.setObj(str);
            reply.setState(1);
            return reply;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            reply.setMessage(e.getMessage());
            return reply;
        } finally {
            // Disconnects first, then closes the streams; each helper ignores its own errors.
            disconnectQuietly(conn);
            closeQuietly(out);
            closeQuietly(in);
            closeQuietly(baos);
        }
    }

    /**
     * 关闭输入流
     *
     * @param in
     */
    private static void closeQuietly(InputStream in) {
        // Same quiet-close rules as in HttpHelper: null is skipped and close errors are ignored.
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭输出流
     *
     * @param out
     */
    private static void closeQuietly(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭HttpURLConnection链接
     *
     * @param conn
     */
    private static void disconnectQuietly(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
            }
        }
    }
}
