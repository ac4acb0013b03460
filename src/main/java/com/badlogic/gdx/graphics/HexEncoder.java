/*
 * Converts a byte array to hex text in byte order; an empty array gives an empty string.
 */
package com.badlogic.gdx.graphics;

public final class HexEncoder {
	/** Lower-case hex, two digits a byte. */
	public static String encode(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask maps a negative byte into the range 0 to 255 first, so -1 prints as ff.
			builder.append(String.format("%02x", b & 0xff));
		}
		return builder.toString();
	}
}
