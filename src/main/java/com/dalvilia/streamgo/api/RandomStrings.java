/*
 * Builds random strings by drawing each character from a given alphabet, by default digits and
 * both letter cases.
 */
package com.dalvilia.streamgo.api;

import java.util.Random;

public class RandomStrings {
    public static String randomAlphanumeric(int length) {
		String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
		return randomStringFrom(alphabet, length);
    }
     
    /**
     * Returns null for a null or empty alphabet before building any string.
     */
    public static String randomStringFrom(String alphabet, int length) {
        return isNullOrEmpty(alphabet) ? null : randomString(alphabet.toCharArray(), length);
    }
     
    /**
     * Returns null for an empty alphabet or a negative length, and "" for length 0. Each character
     * comes from a fresh java.util.Random, e.g. length 8 draws 8 indexes in the range 0 to
     * alphabet.length - 1.
     */
    public static String randomString(char[] alphabet, int length) {
        if (alphabet == null || alphabet.length == 0 || length < 0) {
            return null;
        }
        StringBuilder result = new StringBuilder(length);
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            result.append(alphabet[random.nextInt(alphabet.length)]);
        }
        return result.toString();
    }
 
    /**
     * Check if a string is null or empty.
     */
    private static boolean isNullOrEmpty(String string) {
    	return string == null || string.equals("");
    }
}
