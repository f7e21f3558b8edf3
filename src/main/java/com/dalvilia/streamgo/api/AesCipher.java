/*
 * Provides AES/CBC/PKCS5Padding encryption and decryption of byte arrays, plus helpers that turn
 * raw key bytes into a key and back. encrypt and decrypt each build the same IV from the same
 * 16-character literal, so data only decrypts with the key bytes it was encrypted with. initKey
 * fills a shared static key that getKey returns, and getKey yields null until initKey has run.
 */
package com.dalvilia.streamgo.api;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	private static SecretKey key;

	/**
	 * Key bytes must be 16, 24 or 32 long, or cipher init throws InvalidKeyException.
	 */
	public static Key toKey(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }
	
	public static SecretKey getKey() {
		return key;
	}

	public static byte[] toBytes(Key key) {
        return key.getEncoded();
    }

	public static byte[] encrypt(byte[] data, byte[] keyBytes) throws InvalidAlgorithmParameterException, 
    InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, 
    IllegalBlockSizeException, NoSuchPaddingException
	{
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		Key k = toKey(keyBytes);
		byte[] iv = AppUtil.toUtf8Bytes("com.dalvilia.str");
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		c.init(Cipher.ENCRYPT_MODE, k, ivSpec);
		return c.doFinal(data);
	}
	
	public static void initKey()
	{
		// Sixteen random alphanumeric characters encode to 16 UTF-8 bytes, giving an AES-128 key,
		// and the cast holds because toKey returns a SecretKeySpec.
		key = (SecretKeySpec) toKey(AppUtil.toUtf8Bytes(RandomStrings.randomAlphanumeric(16)));
	}
	
	public static byte[] decrypt(byte[] data, byte[] keyBytes) throws InvalidAlgorithmParameterException, 
    InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, 
    IllegalBlockSizeException, NoSuchPaddingException
	{
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		Key k = toKey(keyBytes);
		byte[] iv = AppUtil.toUtf8Bytes("com.dalvilia.str");
		IvParameterSpec ivSpec = new IvParameterSpec(iv);
		c.init(Cipher.DECRYPT_MODE, k, ivSpec);
		return c.doFinal(data);
	}
}
