/*
 * Loads config files as properties or JSON. Content that lacks the expected first character goes
 * through the decoder twice before it is parsed. Content that is null or shorter than four
 * non-blank characters makes validateContent post a runnable that throws on the application
 * thread, but parsing still continues here.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class ConfigFiles
{
	private static String charset = "UTF-8";

	public static ConfigReader loadProperties(FileHandle file)
	{
		String txt = file.readString(charset);
		validateContent(txt);
		// Plain properties text must start with "#"; any other text is decoded first.
		boolean encrypted = !txt.startsWith("#");
		if (encrypted)
		{
			txt = decoder.decode(txt);
			txt = decoder.decode(txt);
		}
		ConfigReader reader = new ConfigReader();
		reader.load(txt);
		return reader;
	}

	private static void validateContent(String content)
	{
		if (content == null || content.trim().length() < 4)
		{
			Gdx.app.postRunnable(new ConfigFilesErrorRunnable());
		}
	}

	private static StringDecoder decoder = new StringDecoder((byte) 'M');

	/**
	 * 读取json文件内容
	 */
	public static JsonValue loadJson(FileHandle file)
	{
		String txt = file.readString(charset);
		validateContent(txt);
		// Plain JSON must start with "{", so even leading whitespace sends the text through the
		// decoder.
		boolean encrypted = !txt.startsWith("{");
		if (encrypted)
		{
			txt = decoder.decode(txt);
			txt = decoder.decode(txt);
		}
		JsonReader reader = new JsonReader();
		return reader.parse(txt);
	}
}
