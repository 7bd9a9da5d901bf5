package com.selsatia.escapefromrikonfreev2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * AES-128 (CBC) under a key derived from the given key string by SHA-256. The stored text is the
 * Base64 of a random IV followed by the cipher text, so it is safe to keep in a SQLite column.
 */
public final class AESEncrypt {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final int IV_LENGTH = 16;

	private AESEncrypt() {
	}

	public static String encrypt(String key, String clear) throws Exception {
		byte[] iv = new byte[IV_LENGTH];
		// A fresh random IV on every call means the same text gives a different stored string each
		// time. Compare decrypted values, never stored ones.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(clear.getBytes(StandardCharsets.UTF_8));
		// The layout is the 16-byte IV, then the cipher text. For example, "#777" (4 bytes) pads
		// to one 16-byte block, giving 32 bytes and 44 Base64 characters.
		byte[] out = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, out, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt(String key, String enc) throws Exception {
		byte[] in = Base64.decode(enc, Base64.NO_WRAP);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// The first 16 decoded bytes are read back as the IV, so input shorter than that cannot be
		// decrypted.
		cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, IV_LENGTH));
		return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
	}

	private static SecretKeySpec secretKey(String key) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		// Only the first 16 of the 32 hash bytes are kept, which makes the key AES-128.
		return new SecretKeySpec(hash, 0, 16, "AES");
	}
}
