package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Base64Coder;

import java.nio.charset.StandardCharsets;

/**
 * The encoding of the save record: the text's bytes xor the key, in Base64 so that any
 * Preferences can store it.
 */
public final class Cipher {
	private final byte key;

	public Cipher(byte key) {
		this.key = key;
	}

	/**
	 * A null text throws a NullPointerException.
	 */
	public final String encrypt(String text) {
		return new String(Base64Coder.encode(xor(text.getBytes(StandardCharsets.UTF_8))));
	}

	public final String decrypt(String text) {
		return new String(xor(Base64Coder.decode(text)), StandardCharsets.UTF_8);
	}

	/**
	 * Xor with the same key undoes itself, so decrypt reverses encrypt. The array is changed in
	 * place; both callers pass arrays they have just created.
	 */
	private byte[] xor(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) bytes[i] ^= key;
		return bytes;
	}
}
