/*
 * Sends plain HTTP requests with HttpURLConnection and turns each response body into an HttpReply.
 * get, uploadFile and postBytes share one sequence: set headers and timeouts, connect, write any
 * body, require status 200, collect the whole body in memory, decode it as UTF-8 and hand the text
 * to HttpReply.toObject. postString only encodes its text and delegates to postBytes. Exceptions
 * inside a request are logged and their message stored on the reply instead of being thrown, and
 * each finally block releases the connection and streams through the quiet helpers.
 */
package com.dalvilia.streamgo.http;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.entity.HttpReply;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * http请求帮助类
 */
public class HttpHelper {

    private static Logger logger = LoggerFactory.getLogger(HttpHelper.class);
    /**
     * 请求头accept
     */
    private static String acceptHeader = "text/json,text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8";

    /**
     * 请求头accept-language
     */
    private static String acceptLanguage = "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3";

    /**
     * get请求
     *
     * @param url 请求地址
     */
    public static HttpReply get(final String url) {
        // Logged before any work, so even requests that fail at once leave a trace.
        logger.debug(url);

        HttpReply reply = new HttpReply();
        // Declared outside the try so the finally block can release them; any left null because an
        // earlier step failed is skipped by the quiet helpers.
        HttpURLConnection conn = null;
        InputStream is = null; //API调用返回的结果流，字节流，可能是字符也可能是压缩包等其他字节
        ByteArrayOutputStream bos = null; //API调用返回的结果流，转byte[]

        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.addRequestProperty("Accept-Language", acceptLanguage);
            conn.addRequestProperty("Accept", acceptHeader);
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            // Both values are milliseconds, so connecting and each read wait give up after 30
            // seconds; the timeout exception ends up in the catch below.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();

            // Blocks until the status line arrives; any status other than 200, including 201 or
            // 204, counts as a failure.
            int state = conn.getResponseCode();
            if (state != HttpURLConnection.HTTP_OK) {
                logger.error(String.format(Locale.CHINA, "request error:%s, response code:%d", url, conn.getResponseCode()));
                // Returns the reply without a message, unlike the exception path, which stores
                // one.
                return reply;
            }

            logger.debug("encoding:" + conn.getContentEncoding() + " url:" + u);
            is = conn.getInputStream();
            // The body is gathered in a byte array buffer, so the whole response is held in memory
            // before decoding.
            bos = new ByteArrayOutputStream();
            AppUtil.copyStream(is, bos);
            bos.flush();
            byte[] res = bos.toByteArray();
            // The charset in the response headers is not consulted; the bytes always go through
            // AppUtil.bytesToUtf8.
            String str = AppUtil.bytesToUtf8(res);
            reply.toObject(str);
            return reply;
        } catch (Exception e) {
            // Catches bad URLs, I/O errors, timeouts and any failure raised by toObject;
            // getMessage can be null for some exceptions, and that null is what the reply then
            // holds.
            logger.error(e.getMessage(), e);
            reply.setMessage(e.getMessage());
            return reply;
        } finally {
            // Each helper swallows its own errors, so a failed disconnect does not stop the
            // streams from being closed.
            disconnectQuietly(conn);
            closeQuietly(is);
            closeQuietly(bos);
        }
    }


    /**
     * Posts a file's raw bytes as the request body. For a missing path, File.length gives 0, so
     * the header says 0. The FileInputStream below then throws FileNotFoundException, which the
     * catch turns into the reply's message.
     */
    public static HttpReply uploadFile(final String url, final String file) {
        logger.debug(url);

        HttpReply reply = new HttpReply();
        HttpURLConnection conn = null;
        InputStream in = null; //API调用返回的结果流，字节流，可能是字符也可能是压缩包等其他字节
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        ByteArrayOutputStream baos = null;
        try {
            File f = new File(file);
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.addRequestProperty("Content-Length", String.valueOf(f.length()));
            conn.addRequestProperty("pragma", "no-cache");
            conn.addRequestProperty("Cache-Control", "no-cache");
            conn.addRequestProperty("Content-Type", "application/octet-stream");

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            // setDoOutput must be true before getOutputStream, otherwise the connection rejects
            // the output request.
            conn.setDoOutput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // The connection is opened before the file is, so a missing file still leaves an open
            // connection for the finally block to disconnect.
            conn.connect();

            bis = new BufferedInputStream(new FileInputStream(f));
            bos = new BufferedOutputStream(conn.getOutputStream());
            AppUtil.copyStream(bis, bos);

            // Pushes the last bytes held in the BufferedOutputStream into the connection before
            // the response code is requested; without it the tail of the file could be missing
            // from the body.
            bos.flush();

            int state = conn.getResponseCode();
            if (state != HttpURLConnection.HTTP_OK) {
                logger.error(String.format(Locale.CHINA, "request error:%s, response code:%d", url, conn.getResponseCode()));
                // Unlike get and postBytes, this path sets a fixed message on a non-200 status.
                reply.setMessage("request error");
                return reply;
            }

            in = conn.getInputStream(); //获取返回的数据
            baos = new ByteArrayOutputStream();
            AppUtil.copyStream(in, baos);
            baos.flush();
            byte[] res = baos.toByteArray();
            String str = AppUtil.bytesToUtf8(res);
            reply.toObject(str);

            return reply;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            reply.setMessage(e.getMessage());
            return reply;
        } finally {
            disconnectQuietly(conn);
            // The file stream is closed here as well as the network streams.
            closeQuietly(bis);
            closeQuietly(bos);
            closeQuietly(in);
            closeQuietly(baos);
        }
    }

    /**
     * Logs the full body at debug level before encoding it as UTF-8; gzip is passed on unchanged.
     */
    public static HttpReply postString(final String url, final String content, boolean gzip) {
        logger.debug(url);
        logger.debug(content);
        byte[] bytes = AppUtil.toUtf8Bytes(content);
        return postBytes(url, bytes, gzip);
    }

    /**
     * Sends a byte array as a text/json POST body. A null array fails at content.length inside the
     * try, so it becomes a logged error on the reply rather than a thrown exception.
     */
    public static HttpReply postBytes(final String url, final byte[] content, boolean gzip) {

        HttpReply reply = new HttpReply();
        HttpURLConnection conn = null;
        InputStream in = null; //接口返回得流
        OutputStream out = null; //发送数据得流
        ByteArrayOutputStream baos = null;

        try {
            URL u = new URL(url);

            conn = (HttpURLConnection) u.openConnection();
            conn.addRequestProperty("pragma", "no-cache");
            conn.addRequestProperty("cache-control", "no-cache");
            conn.addRequestProperty("Content-Type", "text/json; charset=utf-8");
            // setRequestProperty replaces any earlier value, unlike the addRequestProperty calls
            // above; for a 12-byte body the header reads "12".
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
            // The whole array is written in one call and flushed before the status is read.
            out.write(content);
            out.flush();

            int state = conn.getResponseCode();
            if (state != HttpURLConnection.HTTP_OK) {
                logger.error(String.format(Locale.CHINA, "request error:%s, response code:%d", url, conn.getResponseCode()));
                return reply;
            }

            in = conn.getInputStream(); //获取返回的数据
            baos = new ByteArrayOutputStream();
            AppUtil.copyStream(in, baos);
            baos.flush();
            byte[] res = baos.toByteArray();
            String str = AppUtil.bytesToUtf8(res);
            reply.toObject(str);
            return reply;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            reply.setMessage(e.getMessage());
            return reply;
        } finally {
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
        // Null is skipped so it can be called for streams that were never opened; close errors are
        // ignored so cleanup keeps going.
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

    /**
     * URL编码
     *
     * @param value 待编码的值
     * @return 编码后的字符串
     */
    public static String urlEncode(final String value) {
        // str starts as the input, so if UTF-8 were rejected the raw value is returned. URLEncoder
        // uses form encoding, so "a b&c" becomes "a+b%26c".
        String str = value;
        try {
            str = URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        return str;
    }
}
