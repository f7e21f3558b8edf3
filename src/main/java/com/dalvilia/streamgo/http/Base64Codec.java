/*
 * Converts bytes to standard Base64 text, using '+', '/' and '=' padding, and back again. Encoding
 * packs each three input bytes into four 6-bit alphabet indexes, zero-filling a short last group,
 * then overwrites the tail with '='. Decoding looks each character up in reverseIndex and uses the
 * padding count to size its output.
 */
package com.dalvilia.streamgo.http;

public class Base64Codec {
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Indexed by character code, so input must be ASCII. Characters outside the alphabet, '='
     * included, map to 0.
     */
    private static int[] reverseIndex = new int[128];

    static {
        for (int i = 0; i < alphabet.length; i++) {
            reverseIndex[alphabet[i]] = i;
        }
    }

    public static String encode(byte[] octetString) {
        int length = octetString.length;
        char[] out = new char[((length + 2) / 3) * 4];
        int ip = 0;
        int op = 0;
        while (ip < length) {
            // Left unmasked, because the shifts below are masked to 6 bits and the sign bits of a
            // negative byte drop out.
            int i0 = octetString[ip++];
            int i1 = ip < length ? (octetString[ip++] & 0xff) : 0;
            int i2 = ip < length ? (octetString[ip++] & 0xff) : 0;
            int o0 = (i0 >> 2) & 0x3f;
            int o1 = ((i0 << 4) & 0x3f) | (i1 >> 4);
            int o2 = ((i1 << 2) & 0x3f) | (i2 >> 6);
            int o3 = (i2 & 0x3f);
            out[op++] = alphabet[o0];
            out[op++] = alphabet[o1];
            out[op++] = alphabet[o2];
            out[op++] = alphabet[o3];
        }
        // Example: the two bytes "Ma" give TWE=. A remainder of 1 falls through so that two '='
        // are written.
        switch (octetString.length % 3) {
            case 1:
                out[--op] = '=';
            case 2:
                out[--op] = '=';
                break;
        }
        return new String(out);
    }

    public static byte[] decode(String octetString) {
        int bytes = ((octetString.endsWith("==")) ? 2 : (octetString.endsWith("=")) ? 1 : 0);
        // Example: TWE= has one pad, so 4*3/4-1 = 2 bytes. The length checks below stop before any
        // pad character is read.
        byte[] out = new byte[octetString.length() * 3 / 4 - bytes];
        int ip = 0;
        int op = 0;
        while (ip < octetString.length()) {
            int b0 = reverseIndex[octetString.charAt(ip)];
            int b1 = reverseIndex[octetString.charAt(ip + 1)];
            int o0 = (b0 << 2) | (b1 >> 4);
            out[op++] = (byte) (o0 & 0xff);
            if (op >= out.length) {
                break;
            }
            int b2 = reverseIndex[octetString.charAt(ip + 2)];
            int o1 = ((b1 & 0xf) << 4) | (b2 >> 2);
            out[op++] = (byte) (o1 & 0xff);
            if (op >= out.length) {
                break;
            }
            int b3 = reverseIndex[octetString.charAt(ip + 3)];
            int o2 = ((b2 & 3) << 6) | b3;
            out[op++] = (byte) (o2 & 0xff);
            ip += 4;
        }
        return out;
    }
}
