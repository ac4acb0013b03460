/*
 * Wraps java.util.Properties loaded from a string and reads typed values, with a missing key
 * giving null, 0 or false.
 */
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public final class ConfigReader
{
	private Properties properties = new Properties();

	public final void load(String data)
	{
		try
		{
			properties.load(new StringReader(data));
		}
		catch (IOException e)
		{
			// A read error is only printed, and the reader keeps whatever had been loaded before
			// it.
			System.err.println("err cfg.");
		}
	}

	public final String getString(String key)
	{
		return properties.getProperty(key);
	}

	public final int getInt(String key)
	{
		String v = properties.getProperty(key);
		if (v == null) return 0;
		// A value that is present but not numeric throws NumberFormatException, unlike a missing
		// key.
		return Integer.parseInt(v);
	}

	public final boolean getBoolean(String key)
	{
		String v = properties.getProperty(key);
		if (v == null) return false;
		// Any value other than "true" in any letter case gives false.
		return Boolean.parseBoolean(v);
	}

	public final boolean contains(String key)
	{
		return properties.containsKey(key);
	}
}
