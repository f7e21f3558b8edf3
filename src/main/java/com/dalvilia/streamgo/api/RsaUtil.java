/*
 * RSA encryption and decryption with PKCS#1 v1.5 padding, using a public key and a private key
 * embedded as Base64 strings. When the class initializes, both strings are decoded with
 * Base64Codec and turned into Key objects by loadKey once. encrypt always uses the public key and
 * decrypt always uses the private key, and both build a new Cipher on each call.
 */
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

    /**
     * Base64 of an X.509 encoding, since loadKey reads it with isPrivate set to false.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCisDXgt/Mn6IqJw4pfGH0UrMxFQCidN19c0YhaT2gUa9GU3fKnzZJVah9AAMlYnreRsKAlD2uceLu4mljWiXbHhGsNCBruE0Az6Yxw5DVqsZXYWhbHVLqY3sXHBRRN57mA8Z0ZkBjBWbVOdQH1tTmIfvN6avHLphBmfRRkcBDD/wIDAQAB";

    /**
     * Base64 of a PKCS#8 encoding, since loadKey reads it with isPrivate set to true.
     */
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgSCCaWPHIEfOrB19nbepfaZxs5IcOFakDUFGV48S2zLzCvZnKZk4HAu6nhGelBjQ0BHtRqob1QhzWQUi6w5k5puCWnZkzlRxf3JCf1NHUVfsFYwDWiistjiDdcPwmtriqxGMQ6soHEeeEhERWRZpB15KzJ4STu+31mi4bkrHMM6QRRcWZG/WsUNOQMHuAXCzaeLLMznJ/vYO34p4kLH7pZ+lswZtqia+vZ4zW0MryqGB9xhrnupbcDUq3ZxfU4WuimjRZ7kltgAB6/tMJxDtM82srml0g4hKrA0RcAv/QVwAY8+xh1EAdqMAOy4zm2ZxLp18MspG5GmVCqLrzCzpKhoRCuEqYR4L2L1JpdgVGJHEHDINOYN+iq9IITem2AFJsSq6yvuxlSPxItZ5p4BFMcbUqlJEaPaGw5w2B1A3foGpwQ+/n5YLfvwmkPFd39lJu0ALAFlZFzDXZ5ASprs6t06nNaHJ/sMEOjVY8j1OfaW+QqBc6fQE60MfHvnOB3yxicBJEh17aEUV+Ae0KRhzw2jeDIQTlJXixZlgw2hMAu4YJFM32RZ0ZPSuvL780/qFXjMu0rpaLWpGvD9+UTODQfeny113A5i1xWztmMUF1ONHrZM7nNe8zSXIKICSwWNAqeOz/tWSXrJIzXNykjXomh0sMT04pdh32QiBU13mIgetPJ5ZMRA7FN5Bn61jC904OD9P6fSiF1TkqGCITZpndNE6iTxnspUAR/9sTB27aENvjQS1UqVMBE9WiiAVfAqcN0vWybBTiEIljHztC9uYkL2TIq42GQ+RLt/MZMS";

    /**
     * Static fields initialize in textual order before any method runs, and a key that fails to
     * load stays null.
     */
    private static Key preloadedPublicKey = loadKey(
            Base64Codec.decode(PUBLIC_KEY), false);

    private static Key preloadedPrivateKey = loadKey(
            Base64Codec.decode(PRIVATE_KEY), true);

    /**
     * Private keys are read as PKCS#8 and public keys as X.509. Any exception is dropped and null
     * is returned, so a problem only shows when the key is used.
     */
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

    /**
     * With PKCS#1 padding, one call can take at most the modulus length in bytes minus 11, and
     * longer input throws IllegalBlockSizeException.
     */
    public static byte[] encrypt(byte[] plainData)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, preloadedPublicKey);
        return cipher.doFinal(plainData);
    }

    /**
     * The input must be one whole block made with the matching public key, or BadPaddingException
     * or IllegalBlockSizeException is thrown.
     */
    public static byte[] decrypt(byte[] cipherData)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, preloadedPrivateKey);
        return cipher.doFinal(cipherData);
    }
}
