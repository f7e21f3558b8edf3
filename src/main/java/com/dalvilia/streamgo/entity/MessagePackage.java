/*
 * Carries a message under hybrid encryption. toJson has AesCipher set a key, wraps that key with
 * RsaUtil, encrypts the message with it and stores both as encoded strings before serializing.
 * toObject reverses this: it unwraps the key, then decrypts the message. The logger is transient,
 * so JSON conversion skips it.
 */
package com.dalvilia.streamgo.entity;

import org.apache.log4j.Logger;

import com.dalvilia.streamgo.api.AesCipher;
import com.dalvilia.streamgo.api.AppUtil;
import com.dalvilia.streamgo.api.JsonUtils;
import com.dalvilia.streamgo.api.LoggerFactory;
import com.dalvilia.streamgo.api.RsaUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MessagePackage extends EntityBase {
	private String key;
	private String message;
	private transient Logger log = LoggerFactory.getLogger(MessagePackage.class);

	/**
	 * Needs key and message already set to their encoded forms; the RSA step must come first
	 * because its output is the AES key for the second step.
	 */
	private String parseMessage() throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] aesKey = RsaUtil.decrypt(AppUtil.decodeBytes(getKey()));
		return AppUtil.bytesToUtf8(AesCipher.decrypt(AppUtil.decodeBytes(getMessage()), aesKey));
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toJson() {
		try {
			// initKey runs before getKey reads the key used below.
			AesCipher.initKey();
			byte[] aesKeyBytes = AesCipher.toBytes(AesCipher.getKey());
			// After this call the object holds the wrapped key and the ciphertext instead of the
			// plain message.
			setKey(AppUtil.encodeBytes(RsaUtil.encrypt(aesKeyBytes)));
			byte[] encrypted = AesCipher.encrypt(AppUtil.toUtf8Bytes(getMessage()), aesKeyBytes);
			setMessage(AppUtil.encodeBytes(encrypted));
		} catch (Exception ex) {
			log.error(ex.getMessage(), ex);
		}
		return super.toJson();
	}

	@Override
	public boolean toObject(String json) {
		MessagePackage message = JsonUtils.fromJson(json, MessagePackage.class);
		if (message != null) {
			try {
				setKey(message.getKey());
				// The raw values are stored first because parseMessage reads them through the
				// getters; the decrypted text then replaces the ciphertext.
				setMessage(message.getMessage());
				setMessage(parseMessage());
				return true;
			} catch (Exception ex) {
				// On failure false is returned, and the encoded key and ciphertext stay set.
				log.error(ex.getMessage(), ex);
			}
		}
		return false;
	}
}
