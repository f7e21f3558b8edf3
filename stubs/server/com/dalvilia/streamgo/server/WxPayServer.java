package com.dalvilia.streamgo.server;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.RandomStrings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for WeChat's pay server, which cannot be had: its unified order (POST
 * /pay/unifiedorder, XML) over HTTPS on 127.0.0.1 at a free port, with a certificate made by the
 * JDK's keytool for that address (see tls()). It checks the sign with the API key that StubServer's wxsign
 * uses (MD5 of the fields in key order, "k=v&...&key=<api key>", upper case) and answers a new
 * prepay_id for the posted out_trade_no and total_fee; a bad sign gets FAIL and no prepay_id.
 *
 * Use: WxPayServer wx = WxPayServer.start(server); WxpayChannel.unifiedOrderUrl = wx.url(); ... wx.stop();
 * State: prepays, prepay_id -> the fields of the order it was issued for.
 */
public class WxPayServer {
    public final Map<String, Map<String, String>> prepays = new LinkedHashMap<String, Map<String, String>>();

    private static SSLContext tls;
    private final String key;
    private HttpsServer https;

    private WxPayServer(String key) {
        this.key = key;
    }

    /**
     * The server's TLS context, made once per process: a key pair and certificate for 127.0.0.1
     * from keytool. The certificate alone goes into a trust store that this process then uses as
     * its default (javax.net.ssl.trustStore), as a test device would have the server's CA
     * installed; the app checks server certificates against the platform's default trust store.
     */
    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            String password = RandomStrings.randomAlphanumeric(16);
            File store = File.createTempFile("wxpay", ".p12");
            store.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "wxpay", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", password).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, password.toCharArray());
            }
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("wxpay", keys.getCertificate("wxpay"));
            File trustStore = File.createTempFile("wxpay-trust", ".p12");
            trustStore.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trustStore)) {
                trusted.store(out, password.toCharArray());
            }
            store.delete();
            System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
        }
        return tls;
    }

    public static WxPayServer start(StubServer backend) {
        WxPayServer s = new WxPayServer(backend.wxKey);
        try {
            s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
            s.https.createContext("/pay/unifiedorder", s::handle);
            s.https.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return s;
    }

    public String url() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/pay/unifiedorder";
    }

    public void stop() {
        https.stop(0);
    }

    private void handle(HttpExchange ex) {
        try {
            Map<String, String> fields = new TreeMap<String, String>();
            Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) fields.put(m.group(1), m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
            String sign = fields.remove("sign");
            StringBuilder raw = new StringBuilder();
            for (Map.Entry<String, String> f : fields.entrySet()) {
                raw.append(f.getKey()).append('=').append(f.getValue()).append('&');
            }
            String reply;
            if (AppUtil.hashString(raw + "key=" + key).toUpperCase(Locale.CHINA).equals(sign)) {
                String prepayId = "wx" + RandomStrings.randomAlphanumeric(28);
                synchronized (this) {
                    prepays.put(prepayId, fields);
                }
                reply = "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>"
                        + "<prepay_id><![CDATA[" + prepayId + "]]></prepay_id></xml>";
            } else {
                reply = "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[签名错误]]></return_msg></xml>";
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            ex.close();
        }
    }
}
