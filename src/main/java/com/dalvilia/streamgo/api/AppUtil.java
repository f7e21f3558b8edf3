/*
 * Static helpers shared across the app. Number rounding and padding work on the plain decimal
 * string of a value. Other helpers check and format phone numbers, wrap text or entities in a
 * MessagePackage JSON envelope, convert between strings and bytes, compute an MD5 hex digest, pass
 * through to Base64Codec, copy streams and scale dp to pixels. No state is kept besides the class
 * logger, so the methods can be called in any order. Charset and digest failures are logged and
 * turned into empty or null results instead of being thrown.
 */
package com.dalvilia.streamgo.api;

import android.content.Context;
import android.net.TrafficStats;

import com.dalvilia.streamgo.database.AppConstants;
import com.dalvilia.streamgo.entity.DailyFlow;
import com.dalvilia.streamgo.entity.EntityBase;
import com.dalvilia.streamgo.entity.MessagePackage;
import com.dalvilia.streamgo.http.Base64Codec;

import org.apache.log4j.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class AppUtil {

    private static Logger logger = LoggerFactory.getLogger(AppUtil.class);

    /**
     * Byte.parseByte accepts only -128 to 127, and any other int throws NumberFormatException,
     * where a plain cast would wrap.
     */
    public static byte intToByte(int i) {
        return Byte.parseByte(String.valueOf(i));
    }

    /**
     * Positive numbers are padded to ten digits with leading zeros, so 42 gives "0000000042". Zero
     * and negative numbers give an empty string.
     */
    public static String toPaddedString(int i) {
        if (i <= 0) {
            return "";
        }
        String str = String.valueOf(i);
        // A positive int has at most ten digits, so this branch only sees exactly ten-digit values
        // and returns the whole string.
        if (str.length() >= 10) {
            return str.substring(0, 10);
        }
        // %10d right-aligns the number in a ten-wide field of spaces, and the replace turns those
        // spaces into zeros.
        return String.format(Locale.CHINA, "%10d", i)
                .replace(' ', '0');
    }

    /**
     * Cuts to two decimals without rounding by slicing the decimal text. For 3.14159 the dot is at
     * index 1, so the slice keeps up to index 3 and gives 3.14.
     */
    public static double truncateDecimals(double d) {
        String s = BigDecimal.valueOf(d).toPlainString();
        int i = s.indexOf(".");
        // Values whose Double text uses exponent form, such as 1.0E10, print with no dot and come
        // back unchanged.
        if (i == -1) {
            return d;
        }
        int j = 3;
        // With only one fraction digit, as in "2.5", slicing to i + 3 would run past the end, so
        // the slice is shortened to i + 2.
        if (s.length() - i - 1 < 2) {
            j = 2;
        }
        return Double.parseDouble(s.substring(0, i + j));
    }

    /**
     * Rounds up to the next cent only when there are more than two decimals. For 1.231 the slice
     * "1.23" plus 0.01 gives 1.24, while 1.23 or 1.2 comes back as is.
     */
    public static double ceilToCent(double d) {
        String s = BigDecimal.valueOf(d).toPlainString();
        int i = s.indexOf(".");
        if (i == -1) {
            return d;
        }
        int j = i + 3;
        if (s.length() <= j) {
            return d;
        }
        double dd = Double.parseDouble(s.substring(0, j)) + .01d;
        // Formatting to %.2f and parsing again clears the binary remainder that adding 0.01 to a
        // double can leave.
        String str = String.format(Locale.CHINA, "%.2f", dd);
        return Double.parseDouble(str);
    }

    /**
     * Keeps only the text before the dot, so it truncates toward zero and -2.7 becomes -2.0.
     */
    public static double truncateFraction(double d) {
        String s = BigDecimal.valueOf(d).toPlainString();
        int i = s.indexOf(".");
        if (i == -1) {
            return d;
        }
        return Double.parseDouble(s.substring(0, i));
    }

    /**
     * No separator is added after serverUrl, so the path only has a slash there if serverUrl ends
     * with one.
     */
    public static String getApkUrl() {
        return String.format(Locale.CHINA,
                "%s%s/%s", AppConstants.serverUrl,
                "apk", "streamgo.apk");
    }

    /**
     * Adds the mobile bytes received and sent, as counted by TrafficStats, and wraps the total in
     * a DailyFlow.
     */
    public static DailyFlow getMobileFlow() {
        long flow = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        DailyFlow dailyFlow = new DailyFlow();
        dailyFlow.setFlow(flow);
        return dailyFlow;
    }

    /**
     * Splits into groups of four, three and the rest, so "13800138000" becomes "1380 013 8000".
     * Input shorter than seven characters throws StringIndexOutOfBoundsException.
     */
    public static String formatPhone(String phone) {
        String c1 = phone.substring(0, 4);
        String c2 = phone.substring(4, 7);
        String c3 = phone.substring(7);
        return String.format(Locale.CHINA, "%s %s %s", c1, c2, c3);
    }

    /**
     * Whitespace-only strings count as not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.equals("");
    }

    /**
     * Input of exactly eleven characters keeps its first three and last four characters, so
     * "13812345678" becomes "138****5678". Any other length is returned unmasked.
     */
    public static String maskPhone(String phone) {
        if (phone.length() == 11) {
            return String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
        }
        return phone;
    }

    /**
     * Divides by 1024 squared, which is 1048576, so 2097152 bytes gives 2.0. Unboxing a null Long
     * throws NullPointerException.
     */
    public static float bytesToMb(Long bytes) {
        return (float) (bytes / Math.pow(1024, 2));
    }

    /**
     * Returns null whenever toObject reports failure, so callers have to check the result.
     */
    public static MessagePackage parseMessage(String message) {
        MessagePackage messagePackage = new MessagePackage();
        if (messagePackage.toObject(message)) {
            logger.debug(messagePackage.getMessage());
            return messagePackage;
        }
        return null;
    }

    public static String packMessage(String message) {
        MessagePackage messagePackage = new MessagePackage();
        messagePackage.setMessage(message);
        return messagePackage.toJson();
    }

    /**
     * The entity's JSON becomes the message text of the outer package, which is then serialized in
     * its turn.
     */
    public static String toMessageJson(EntityBase entity) {
        logger.debug(entity.toJson());
        MessagePackage messagePackage = new MessagePackage();
        messagePackage.setMessage(entity.toJson());
        return messagePackage.toJson();
    }

    public static byte[] toUtf8Bytes(String s) {
        return toBytes(s, "utf-8");
    }

    /**
     * An unknown charset name is logged and gives an empty array instead of an exception.
     */
    public static byte[] toBytes(String s, String charset) {
        try {
            return s.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
        }
        return new byte[0];
    }

    /**
     * Each digest byte becomes two hex characters, high nibble first, and the result is
     * lowercased. The byte 0xAF gives "af" and a full MD5 digest gives 32 characters. Shifting
     * binds tighter than &, and the mask keeps one nibble after the byte is sign-extended.
     */
    public static String toHexDigest(byte[] data) {
        final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        byte[] bytes;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            bytes = md.digest();
            int j = bytes.length;
            char[] digest = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = bytes[i];
                digest[k++] = hex[0xF & byte0 >>> 4];
                digest[k++] = hex[0xF & byte0];
            }
            return new String(digest).toLowerCase(Locale.CHINA);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    /**
     * Uses the platform default charset, so for non-ASCII text the result can differ from hashing
     * toUtf8Bytes(s).
     */
    public static String hashString(String s) {
        return toHexDigest(s.getBytes());
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 3dp at density 1.5 gives 4.5 +
     * 0.5, which is 5.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources()
                .getDisplayMetrics()
                .density;
        return (int) (dp * scale + 0.5f);
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String bytesToUtf8(byte[] bytes) {
        String body;
        try {
            body = new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.error(e.getMessage(), e);
            body = "";
        }
        return body;
    }

    public static String encodeBytes(byte[] p) {
        return Base64Codec.encode(p);
    }

    public static byte[] decodeBytes(String s) {
        return Base64Codec.decode(s);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here, so
     * the caller still owns both.
     */
    public static void copyStream(InputStream is, OutputStream os)
            throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            os.write(buffer, 0, length);
        }
    }

    /**
     * Accepts exactly eleven digits with a leading 1. Null, empty and other lengths are rejected
     * before the pattern is tried.
     */
    public static boolean isPhone(String phone) {
        if (isEmpty(phone)) {
            return false;
        }
        if (phone.length() != 11) {
            return false;
        }
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        return pattern.matcher(phone).matches();
    }
}
