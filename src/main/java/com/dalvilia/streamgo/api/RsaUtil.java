package com.dalvilia.streamgo.api;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.dalvilia.streamgo.http.Base64Codec;

public class RsaUtil {

    private static final String PUBLIC_KEY = "";

    private static final String PRIVATE_KEY = "";

    private static Key preloadedPublicKey = loadKey(
            Base64Codec.decode(PUBLIC_KEY), false);

    private static Key preloadedPrivateKey = loadKey(
            Base64Codec.decode(PRIVATE_KEY), true);

    public static Key loadKey(byte[] keyBytes, boolean isPrivate) {
        Key key = null;
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            if (isPrivate) {
                PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
                key = factory.generatePrivate(spec);
            } else {
                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                key = factory.generatePublic(spec);
            }
        } catch (Exception e) {
        }
        return key;
    }

    public static byte[] encrypt(byte[] plainData)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, preloadedPublicKey);
        return cipher.doFinal(plainData);
    }

    public static byte[] decrypt(byte[] cipherData)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, preloadedPrivateKey);
        return cipher.doFinal(cipherData);
    }
}
