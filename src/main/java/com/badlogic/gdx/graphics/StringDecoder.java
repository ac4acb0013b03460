package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Stands for the decoder of config files that are shipped encoded. The config files here are
 * plain text, so no encoded file is read.
 */
public final class StringDecoder {
	public StringDecoder(byte key) {
	}

	public final String decode(String text) {
		// Every call throws, whatever the text, and the key is ignored.
		throw new GdxRuntimeException("encoded config is not supported");
	}
}
