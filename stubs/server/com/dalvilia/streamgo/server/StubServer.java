/*
 * Each request goes through handle, which strips the /stream/ prefix to get the endpoint name,
 * URL-decodes the query into a map, and calls answer while holding the server's own lock. The
 * public helpers are synchronized on that same lock, so they do not interleave with requests.
 * answer returns a JSON string, the apk bytes, or null; handle turns null into a 404 and any
 * exception into a 500. Most replies are built by ok or fail. When a plan order is marked paid,
 * markPaid adjusts the user's money and bonus and calls points, which updates the score, adds a
 * ledger item and adds a type-4 discovery.
 */
package com.dalvilia.streamgo.server;

import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.JsonUtils;
import com.dalvilia.streamgo.api.RandomStrings;
import com.dalvilia.streamgo.entity.ChargeInfo;
import com.dalvilia.streamgo.entity.DataDetail;
import com.dalvilia.streamgo.entity.DataItem;
import com.dalvilia.streamgo.entity.Discoveries;
import com.dalvilia.streamgo.entity.Discovery;
import com.dalvilia.streamgo.entity.EntityBase;
import com.dalvilia.streamgo.entity.FeedbackInfo;
import com.dalvilia.streamgo.entity.Gift;
import com.dalvilia.streamgo.entity.Goods;
import com.dalvilia.streamgo.entity.GoodsArray;
import com.dalvilia.streamgo.entity.GoodsInfo;
import com.dalvilia.streamgo.entity.GoodsInfoArray;
import com.dalvilia.streamgo.entity.HttpReply;
import com.dalvilia.streamgo.entity.LoginCallback;
import com.dalvilia.streamgo.entity.MacroStat;
import com.dalvilia.streamgo.entity.MessagePackage;
import com.dalvilia.streamgo.entity.MobileInfo;
import com.dalvilia.streamgo.entity.OrderInfo;
import com.dalvilia.streamgo.entity.RegInfo;
import com.dalvilia.streamgo.entity.RequestParas;
import com.dalvilia.streamgo.entity.ShareBonus;
import com.dalvilia.streamgo.entity.StatPara;
import com.dalvilia.streamgo.entity.StatResult;
import com.dalvilia.streamgo.entity.StatValue;
import com.dalvilia.streamgo.entity.SystemConfiguration;
import com.dalvilia.streamgo.entity.User;
import com.dalvilia.streamgo.entity.UserFlow;
import com.dalvilia.streamgo.entity.UserPhone;
import com.dalvilia.streamgo.entity.UserPhoneArray;
import com.dalvilia.streamgo.entity.Version;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the StreamGo backend, which cannot be had: a small JDK HTTP server on 127.0.0.1
 * at a free port, mounted under /stream/, answering every endpoint ApiClient calls from the
 * in-memory state below. It speaks the app's own wire format through the app's own classes:
 * requests are MessagePackage JSON (RSA-wrapped AES key, decrypted with RsaUtil's private key),
 * replies are HttpReply JSON whose obj is a packed MessagePackage (plain Version JSON for gv).
 * No SMS and no payment provider exist here: confirm codes are printed, and an order becomes paid
 * only through markPaid (a test's call) or a POST to the notify URLs wxfb/alifb.
 *
 * Use: StubServer s = StubServer.start(); AppConstants.serverUrl = s.url(); ... s.stop();
 *      main() starts one and prints its url.
 * State, public, read it directly (inside synchronized (server) while the app may be calling):
 *   users          phone -> Account: user (entity User: id, level, money, score, bonus ...), token
 *                  (new at each login), imei (of the first login; cimei replaces it),
 *                  reg (last RegInfo from login/gsas/chkuser), ledger (points DataItems, newest
 *                  first), discoveries and the ids delivered, giftDay
 *   confirmCodes   phone -> last code issued by gcc
 *   orders         sn -> Order: sn, stream (plan order, else balance charge), userId, price, paid,
 *                  cancelled, time, info (OrderInfo) or charge (ChargeInfo)
 *   goods, goodsVersion    catalogue from catalogue.txt beside this file (gnv?n=goods, qg)
 *   feedback (fb), flows (userflow), logs (fu: file name -> bytes)
 *   version        gv reply (default "1.0", the installed versionName, so no update prompt)
 *   apk            bytes served at apk/streamgo.apk
 *   apkChunked     the apk reply gives no length
 *   configuration  gso map (http_server, sms_tag, sms_confirm_code_tag)
 *   shareBonus     gbr reply
 * Methods: markPaid(sn), account(phone), accountById(id), addDiscovery(userId, typeId, title,
 *   remark, url), orderCount().
 */
public class StubServer {

    public static class Account {
        public final User user = new User();
        public String token;
        public String imei;
        public RegInfo reg;
        public final List<DataItem> ledger = new ArrayList<DataItem>();
        public final List<Discovery> discoveries = new ArrayList<Discovery>();
        public final Set<Long> delivered = new HashSet<Long>();
        public String giftDay;
    }

    public static class Order {
        public String sn;
        public boolean stream;
        public int userId;
        public double price;
        public boolean paid;
        public boolean cancelled;
        public int time;
        public OrderInfo info;
        public ChargeInfo charge;
    }

    public final Map<String, Account> users = new LinkedHashMap<String, Account>();
    public final Map<String, String> confirmCodes = new HashMap<String, String>();
    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    public final List<Goods> goods = new ArrayList<Goods>();
    public String goodsVersion = "";
    public final List<FeedbackInfo> feedback = new ArrayList<FeedbackInfo>();
    public final List<UserFlow> flows = new ArrayList<UserFlow>();
    public final Map<String, byte[]> logs = new LinkedHashMap<String, byte[]>();
    public final Version version = new Version();
    public byte[] apk = "streamgo stand-in apk".getBytes(StandardCharsets.UTF_8);
    public boolean apkChunked;
    public final Map<String, Object> configuration = new HashMap<String, Object>();
    public final ShareBonus shareBonus = new ShareBonus();

    private final Map<String, int[]> segments = new HashMap<String, int[]>();
    private final Map<String, String> areaCodes = new HashMap<String, String>();
    private final Random random = new Random();
    final String wxKey = RandomStrings.randomAlphanumeric(32);
    private KeyPair alipayKey;
    private HttpServer http;
    private int nextUserId = 1;
    private long nextDiscoveryId = 1;
    private int nextOrder = 1;

    public static StubServer start() {
        StubServer s = new StubServer();
        try {
            s.load(new File("stubs/server/com/dalvilia/streamgo/server/catalogue.txt"));
            s.alipayKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/stream/", s::handle);
            s.http.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.version.setVersion("1.0");
        s.configuration.put("http_server", s.url());
        s.configuration.put("sms_tag", "流量狗");
        s.configuration.put("sms_confirm_code_tag", "您的确认码是：");
        s.shareBonus.setTitle("分享有礼");
        s.shareBonus.setRemark("分享给好友，即可获得积分奖励");
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/stream/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Starts a server and prints its url; it runs until the process is stopped. The app classes it
     * reuses need Android, so it runs in Robolectric's sandbox, as in the tests (test classpath).
     */
    public static void main(String[] args) {
        JUnitCore.runClasses(Serve.class);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, application = Application.class)
    public static class Serve {
        @Test
        public void serve() throws InterruptedException {
            System.out.println(start().url());
            Thread.sleep(Long.MAX_VALUE);
        }
    }

    private void load(File file) throws Exception {
        int id = 1;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f[0].equals("version")) {
                goodsVersion = f[1];
            } else if (f[0].equals("goods")) {
                Goods g = new Goods();
                g.setId(id);
                g.setDisplayIndex(id++);
                g.setSn(f[1]);
                g.setName(f[2]);
                g.setPrice(Double.parseDouble(f[3]));
                g.setRemark(f[4]);
                g.setDayLimit(Integer.parseInt(f[5]));
                g.setMonthLimit(Integer.parseInt(f[6]));
                g.setCarrier(f[1].charAt(1) - '0');
                goods.add(g);
            } else if (f[0].equals("segment")) {
                for (String prefix : f[4].split(" ")) {
                    segments.put(prefix, new int[]{Integer.parseInt(f[1]), Integer.parseInt(f[2])});
                    areaCodes.put(prefix, f[3]);
                }
            }
        }
    }

    // ---- state helpers, also for tests

    public synchronized Account account(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public synchronized Account accountById(Integer id) {
        for (Account a : users.values()) {
            if (a.user.getId().equals(id)) return a;
        }
        return null;
    }

    /** Adds a discovery (types: 0 share, 1 url, 2 text, 3 other, 4 points changed) for a user. */
    public synchronized Discovery addDiscovery(int userId, int typeId, String title, String remark, String url) {
        Discovery d = new Discovery();
        d.setId(nextDiscoveryId++);
        d.setUserId(userId);
        d.setTypeId((byte) typeId);
        d.setTitle(title);
        d.setName(title);
        d.setShareTitle(title);
        d.setRemark(remark);
        d.setUrl(url);
        d.setAddTime(now());
        d.setTimeFlag(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        accountById(userId).discoveries.add(0, d);
        return d;
    }

    /** Marks an open order paid and applies it; false for an unknown, cancelled or paid order. */
    public synchronized boolean markPaid(String sn) {
        Order o = orders.get(sn);
        if (o == null || o.paid || o.cancelled) return false;
        o.paid = true;
        Account a = accountById(o.userId);
        User u = a.user;
        if (!o.stream) {
            u.setMoney(u.getMoney() + o.charge.getMoney());
            return true;
        }
        OrderInfo i = o.info;
        u.setMoney(u.getMoney() - i.getUsedMoney());
        u.setBonus(u.getBonus() - i.getBonusStream());
        Goods g = goods(i.getGoodsSn());
        u.setBonus(u.getBonus() + Math.round(g.getStream() * g.getBonusRatio()));
        if (i.getUsedScore() != null) points(a, -i.getUsedScore(), "积分抵扣");
        points(a, (int) i.getGoodsPrice(), "购买" + i.getGoodsName());
        return true;
    }

    public synchronized int orderCount() {
        return orders.size();
    }

    private void points(Account a, int change, String remark) {
        if (change == 0) return;
        a.user.setScore(a.user.getScore() + change);
        DataItem d = new DataItem();
        d.setTime(now());
        d.setChange((double) change);
        d.setRemark(remark);
        d.setStatType((byte) 1);
        a.ledger.add(0, d);
        addDiscovery(a.user.getId(), 4, "积分变动", remark + (change > 0 ? " +" : " ") + change, null);
    }

    private Goods goods(String sn) {
        for (Goods g : goods) {
            if (g.getSn().equals(sn)) return g;
        }
        return null;
    }

    private MobileInfo mobileInfo(String phone) {
        if (!AppUtil.isPhone(phone) || !segments.containsKey(phone.substring(0, 3))) return null;
        int[] seg = segments.get(phone.substring(0, 3));
        MobileInfo m = new MobileInfo();
        m.setMobileType(seg[0]);
        m.setProvinceId(seg[1]);
        m.setAreaCode(areaCodes.get(phone.substring(0, 3)));
        m.setMobileNum(Integer.parseInt(phone.substring(0, 7)));
        return m;
    }

    private Account byToken(RegInfo r) {
        for (Account a : users.values()) {
            if (a.token != null && a.token.equals(r.getToken())) return a;
        }
        return null;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static String month(int time) {
        return new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date(time * 1000L));
    }

    private double statValue(Account a, byte type, boolean thisMonth) {
        if (type == 4) return a.user.getScore();
        double v = 0;
        for (DataItem d : a.ledger) {
            if (d.getStatType() == type && (!thisMonth || month(d.getTime()).equals(month(now())))) v += d.getChange();
        }
        return v;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) return new ArrayList<T>(all);
        int from = Math.min((page - 1) * size, all.size());
        return new ArrayList<T>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---- HTTP

    private void handle(HttpExchange ex) {
        try {
            byte[] body = read(ex.getRequestBody());
            String name = ex.getRequestURI().getPath().substring("/stream/".length());
            Map<String, String> q = new HashMap<String, String>();
            if (ex.getRequestURI().getRawQuery() != null) {
                for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "utf-8"));
                }
            }
            Object result;
            synchronized (this) {
                result = answer(name, q, body);
            }
            if (result == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = result instanceof byte[] ? (byte[]) result : ((String) result).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", result instanceof byte[] ? "application/vnd.android.package-archive" : "text/json; charset=utf-8");
            ex.sendResponseHeaders(200, result == apk && apkChunked ? 0 : out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        AppUtil.copyStream(in, bos);
        return bos.toByteArray();
    }

    /** The decrypted text of a packed request body, or null when it does not unpack. */
    private static String unpack(byte[] body) {
        MessagePackage mp = new MessagePackage();
        return mp.toObject(new String(body, StandardCharsets.UTF_8)) ? mp.getMessage() : null;
    }

    /** A packed request entity read by JsonUtils (RegInfo.toObject would hash the password again). */
    private static <T> T unpack(byte[] body, Class<T> type) {
        String text = unpack(body);
        return text == null ? null : JsonUtils.fromJson(text, type);
    }

    /** RegInfo.toObject hashes the password once more and throws when none is sent: read it as sent. */
    private static RegInfo unpackReg(byte[] body) {
        String text = unpack(body);
        return text == null ? null : JsonUtils.fromJson(text, RegInfo.class);
    }

    private static String reply(int state, String message, String obj) {
        HttpReply r = new HttpReply();
        r.setState(state);
        r.setMessage(message);
        r.setObj(obj);
        return r.toJson();
    }

    private static String ok(Object payload) {
        return reply(1, "", payload instanceof EntityBase ? AppUtil.toMessageJson((EntityBase) payload) : AppUtil.packMessage(String.valueOf(payload)));
    }

    private static String fail(String message) {
        return reply(0, message, "");
    }

    private Object answer(String name, Map<String, String> q, byte[] body) throws Exception {
        switch (name) {
            case "gcc": {
                String phone = unpack(body);
                if (!AppUtil.isPhone(phone)) return fail("invalid phone");
                String code = String.format(Locale.CHINA, "%06d", random.nextInt(1000000));
                confirmCodes.put(phone, code);
                System.out.println("StubServer: confirm code for " + phone + ": " + code);
                return ok(code);
            }
            case "login": {
                RegInfo r = unpackReg(body);
                if (r == null || !AppUtil.isPhone(r.getPhone())) return fail("invalid phone");
                Account a = users.get(r.getPhone());
                if (a == null) {
                    a = new Account();
                    User u = a.user;
                    u.setId(nextUserId++);
                    u.setPhone(r.getPhone());
                    u.setLevel((byte) 1);
                    u.setMoney(0.0);
                    u.setFrozenMoney(0.0);
                    u.setScore(0);
                    u.setFrozenScore(0);
                    u.setBonus(0L);
                    u.setFrozenBonus(0L);
                    u.setIconType(1);
                    u.setIconCount(1);
                    u.setMobileRatio(0.1);
                    u.setUnicomRatio(0.1);
                    u.setTelecomRatio(0.1);
                    users.put(r.getPhone(), a);
                }
                a.token = RandomStrings.randomAlphanumeric(32);
                // the device on record is the first one; login returns it, cimei replaces it
                if (a.imei == null) a.imei = r.getImei();
                a.reg = r;
                LoginCallback c = new LoginCallback();
                c.setUserId(a.user.getId());
                c.setToken(a.token);
                c.setImei(a.imei);
                c.setUserInfo(a.user);
                c.setMobileInfo(mobileInfo(r.getPhone()));
                return ok(c);
            }
            case "gsas":
            case "chkuser": {
                RegInfo r = unpackReg(body);
                Account a = r == null ? null : byToken(r);
                if (a == null || !a.user.getPhone().equals(r.getPhone())) return fail("no user found");
                a.reg = r;
                return ok("");
            }
            case "cimei": {
                RegInfo r = unpackReg(body);
                Account a = r == null ? null : byToken(r);
                if (a == null) return fail("no user found");
                if (!AppUtil.isPhone(r.getPhone()) || users.containsKey(r.getPhone()) && users.get(r.getPhone()) != a) return fail("phone in use");
                users.remove(a.user.getPhone());
                a.user.setPhone(r.getPhone());
                a.imei = r.getImei();
                users.put(r.getPhone(), a);
                return ok("");
            }
            case "gu": {
                RegInfo r = unpackReg(body);
                Account a = r == null ? null : byToken(r);
                if (a == null || !a.user.getPhone().equals(r.getPhone())) return fail("no user found");
                return ok(a.user);
            }
            case "gso": {
                SystemConfiguration c = new SystemConfiguration();
                c.setConfiguration(new HashMap<String, Object>(configuration));
                return ok(c);
            }
            case "gnv":
                return "goods".equals(q.get("n")) ? ok(goodsVersion) : fail("unknown data");
            case "qg": {
                GoodsArray a = new GoodsArray();
                a.setItems(page(goods, Integer.parseInt(q.get("pg")), Integer.parseInt(q.get("pc"))));
                a.setTotal(goods.size());
                a.setPage(Integer.parseInt(q.get("pg")));
                a.setPageCount(Integer.parseInt(q.get("pc")));
                return ok(a);
            }
            case "gmb": {
                MobileInfo m = mobileInfo(q.get("m"));
                return m == null ? fail("unknown phone") : ok(m);
            }
            case "gup": {
                Account a = accountById(Integer.valueOf(q.get("u")));
                if (a == null) return fail("no user found");
                Set<String> phones = new LinkedHashSet<String>();
                phones.add(a.user.getPhone());
                for (Order o : orders.values()) {
                    if (o.stream && o.userId == a.user.getId()) phones.add(o.info.getPhone());
                }
                UserPhoneArray arr = new UserPhoneArray();
                for (String p : phones) {
                    MobileInfo m = mobileInfo(p);
                    if (m == null) continue;
                    UserPhone up = new UserPhone();
                    up.setPhone(p);
                    up.setCarrier(m.getMobileType());
                    up.setProvince(m.getProvinceId());
                    up.setUserId(a.user.getId());
                    arr.getItems().add(up);
                }
                return ok(arr);
            }
            case "disc": {
                RequestParas p = unpack(body, RequestParas.class);
                Account a = p == null ? null : accountById(p.getUserId());
                if (a == null || !a.token.equals(p.getToken())) return fail("no user found");
                Discoveries d = new Discoveries();
                for (Discovery item : a.discoveries) {
                    if (item.getExpireTime() != null && item.getExpireTime() < now()) continue;
                    boolean fresh = a.delivered.add(item.getId());
                    if ("1".equals(q.get("t")) && !fresh) continue;
                    item.setNewIn((byte) (fresh ? 1 : 0));
                    d.getItems().add(item);
                }
                d.setTotal(d.getItems().size());
                d.setPageCount(d.getItems().size());
                return ok(d);
            }
            case "gf": {
                String id = unpack(body);
                Account a = id == null ? null : accountById(Integer.valueOf(id.trim()));
                if (a == null) return fail("no user found");
                Gift g = new Gift();
                g.setUserId(a.user.getId());
                String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
                if (!today.equals(a.giftDay)) {
                    // one gift a day: 5 points
                    a.giftDay = today;
                    g.setGiftType(1);
                    g.setGiftCount(5);
                    points(a, 5, "摇一摇");
                }
                return ok(g);
            }
            case "gbr":
                return ok(shareBonus);
            case "detail": {
                StatPara p = unpack(body, StatPara.class);
                Account a = p == null ? null : accountById(p.getUserId());
                if (a == null) return fail("no user found");
                List<DataItem> items = new ArrayList<DataItem>();
                for (DataItem d : a.ledger) {
                    if (d.getStatType() == p.getStatType()) items.add(d);
                }
                DataDetail d = new DataDetail();
                d.setStatType(p.getStatType());
                d.setTotal(items.size());
                d.setPage(Integer.parseInt(q.get("p")));
                d.setPageCount(Integer.parseInt(q.get("pc")));
                d.setItems(page(items, d.getPage(), d.getPageCount()));
                return ok(d);
            }
            case "stat": {
                StatPara p = unpack(body, StatPara.class);
                if (p == null) return fail("bad request");
                List<StatValue> all = new ArrayList<StatValue>();
                StatValue mine = new StatValue();
                mine.setStatType(p.getStatType());
                mine.setRank(-1);
                for (Account a : users.values()) {
                    StatValue v = new StatValue();
                    v.setStatType(p.getStatType());
                    v.setUserName(a.user.getPhone());
                    v.setUserValue(statValue(a, p.getStatType(), p.isStatMonth()));
                    if (a.user.getId().equals(p.getUserId())) mine = v;
                    if (v.getUserValue() > 0) all.add(v);
                    else v.setRank(-1);
                }
                all.sort((x, y) -> Double.compare(y.getUserValue(), x.getUserValue()));
                for (int i = 0; i < all.size(); i++) {
                    all.get(i).setRank(i + 1);
                }
                StatResult r = new StatResult();
                r.setMine(mine);
                r.setTopTen(new ArrayList<StatValue>(all.subList(0, Math.min(10, all.size()))));
                return ok(r);
            }
            case "gmc": {
                long paid = 0, scores = 0, streams = 0;
                for (Order o : orders.values()) {
                    if (o.paid && o.stream) {
                        paid++;
                        streams += goods(o.info.getGoodsSn()).getStream();
                    }
                }
                for (Account a : users.values()) {
                    scores += a.user.getScore();
                }
                MacroStat m = new MacroStat();
                m.setOrders(paid);
                m.setScores(scores);
                m.setStreams(streams);
                return ok(m);
            }
            case "ao":
            case "aco": {
                Order o = new Order();
                o.stream = name.equals("ao");
                if (o.stream) {
                    o.info = unpack(body, OrderInfo.class);
                    if (o.info == null) return fail("bad request");
                    o.userId = o.info.getUserId();
                    o.price = o.info.getPrice();
                } else {
                    o.charge = unpack(body, ChargeInfo.class);
                    if (o.charge == null || o.charge.getMoney() <= 0) return fail("bad request");
                    o.userId = o.charge.getUserId();
                    o.price = o.charge.getMoney();
                }
                Account a = accountById(o.userId);
                if (a == null) return fail("no user found");
                if (o.stream) {
                    OrderInfo i = o.info;
                    if (goods(i.getGoodsSn()) == null || !AppUtil.isPhone(i.getPhone())) return fail("no goods");
                    int usedScore = i.getUsedScore() == null ? 0 : i.getUsedScore();
                    if (i.getUsedMoney() > a.user.getMoney() || usedScore > a.user.getScore() || i.getBonusStream() > a.user.getBonus()) return fail("balance not enough");
                }
                o.time = now();
                o.sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + String.format(Locale.CHINA, "%04d", nextOrder++);
                orders.put(o.sn, o);
                if (o.stream && o.price == 0) markPaid(o.sn);
                return ok(o.sn);
            }
            case "paystate": {
                Order o = orders.get(q.get("sn"));
                return o != null && o.paid ? ok(o.sn) : fail("not paid");
            }
            case "orderrb": {
                Order o = orders.get(unpack(body));
                if (o == null || o.paid || o.cancelled) return fail("cannot cancel");
                o.cancelled = true;
                return ok(o.sn);
            }
            case "god": {
                Account a = accountById(Integer.valueOf(q.get("u")));
                if (a == null) return fail("no user found");
                List<GoodsInfo> items = new ArrayList<GoodsInfo>();
                for (Order o : orders.values()) {
                    if (!o.stream || o.userId != a.user.getId() || o.cancelled) continue;
                    GoodsInfo g = new GoodsInfo();
                    g.setGoodsName(o.info.getGoodsName());
                    g.setTime(o.time);
                    g.setTypeId(o.paid ? 1 : 2);
                    g.setMoney(o.price);
                    items.add(0, g);
                }
                GoodsInfoArray arr = new GoodsInfoArray();
                arr.setTotal(items.size());
                arr.setPage(Integer.parseInt(q.get("p")));
                arr.setPageCount(Integer.parseInt(q.get("pc")));
                arr.setItems(page(items, arr.getPage(), arr.getPageCount()));
                return ok(arr);
            }
            case "cg": {
                // 1 when the phone may still buy this plan within the day and month limits, else 0
                int day = 0, month = 0;
                String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
                for (Order o : orders.values()) {
                    if (!o.stream || !o.paid || !o.info.getPhone().equals(q.get("p")) || !o.info.getGoodsSn().equals(q.get("sn"))) continue;
                    if (month(o.time).equals(month(now()))) month++;
                    if (new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(o.time * 1000L)).equals(today)) day++;
                }
                int dl = Integer.parseInt(q.get("dl")), ml = Integer.parseInt(q.get("ml"));
                return ok((dl > 0 && day >= dl) || (ml > 0 && month >= ml) ? 0 : 1);
            }
            case "fb": {
                FeedbackInfo f = unpack(body, FeedbackInfo.class);
                if (f == null) return fail("bad request");
                feedback.add(f);
                return ok("");
            }
            case "userflow": {
                UserFlow f = unpack(body, UserFlow.class);
                if (f == null) return fail("bad request");
                flows.add(f);
                return ok(String.valueOf(flows.size()));
            }
            case "fu":
                logs.put(q.get("f"), body);
                return ok("");
            case "gv":
                return reply(1, "", version.toJson());
            case "apk/streamgo.apk":
                return apk;
            case "wxsign": {
                // WeChat pay sign: MD5 of "k1=v1&...&key=<api key>", upper case
                String s = unpack(body);
                return s == null ? fail("bad request") : ok(AppUtil.hashString(s + "key=" + wxKey).toUpperCase(Locale.CHINA));
            }
            case "alisign": {
                // Alipay order sign: SHA1withRSA with the merchant's private key, Base64
                String s = unpack(body);
                if (s == null) return fail("bad request");
                Signature sig = Signature.getInstance("SHA1withRSA");
                sig.initSign(alipayKey.getPrivate());
                sig.update(s.getBytes(StandardCharsets.UTF_8));
                return ok(AppUtil.encodeBytes(sig.sign()));
            }
            case "wxfb":
            case "alifb": {
                // payment notifications from WeChat (XML) and Alipay (form) carry out_trade_no
                Matcher m = Pattern.compile("out_trade_no(?:>|=)(?:<!\\[CDATA\\[)?\"?(\\w+)").matcher(new String(body, StandardCharsets.UTF_8));
                boolean done = m.find() && markPaid(m.group(1));
                return name.equals("alifb") ? (done ? "success" : "fail") : "<xml><return_code><![CDATA[" + (done ? "SUCCESS" : "FAIL") + "]]></return_code></xml>";
            }
            default:
                return null;
        }
    }
}
