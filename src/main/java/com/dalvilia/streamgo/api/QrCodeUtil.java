/*
 * Turns a string into a square QR code bitmap using zxing, with UTF-8 text and error correction
 * level M. It then crops the white border around the code down to a 10 pixel margin.
 */
package com.dalvilia.streamgo.api;

import android.graphics.Bitmap;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeUtil {
    @SuppressWarnings({ "unused", "deprecation" })
	public static Bitmap encodeQrCode(String contents, int desiredWidth) throws com.google.zxing.WriterException {
        String characterSet = "UTF-8";
        Map<com.google.zxing.EncodeHintType, Object> hints = new EnumMap<>(com.google.zxing.EncodeHintType.class);
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M);
        com.google.zxing.MultiFormatWriter writer = new com.google.zxing.MultiFormatWriter();
        com.google.zxing.common.BitMatrix result = writer.encode(contents, com.google.zxing.BarcodeFormat.QR_CODE, desiredWidth, desiredWidth, hints);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        final int black = 0xff000000;
        boolean found = false;
        int top = 0;
        int left = 0;

        // Scans in row order and records the first black pixel as left and top; every pixel is
        // painted opaque black or opaque white.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                boolean isBlack = result.get(x, y);
                if (isBlack && !found) {
                    found = true;
                    top = y;
                    left = x;
                }
                pixels[offset + x] = isBlack ? black : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap resp = bitmap;

        // Trim the quiet zone down to a 10 pixel margin
        if (left > 10) {
            // Assumes equal margins on all sides. For a 300 by 300 matrix whose first black pixel
            // is at (40, 40), the crop starts at (30, 30) and is 300 - 80 + 20 = 240 wide and
            // high, leaving 10 white pixels per side. When left is 10 or less, the uncropped
            // bitmap is returned.
            int tmpWidth = width - 2 * left;
            int tmpHeight = height - 2 * top;
            int tmpLeft = left - 10;
            int tmpTop = top - 10;
            if (tmpLeft >= 0 && tmpTop >= 0) {
                tmpWidth += 20;
                tmpHeight += 20;
                resp = Bitmap.createBitmap(bitmap, tmpLeft, tmpTop, tmpWidth, tmpHeight);
            }
        }
        return resp;
    }
}
