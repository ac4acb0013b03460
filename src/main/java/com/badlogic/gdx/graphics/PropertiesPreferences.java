/*
 * In-memory Preferences backed by java.util.Properties and filled by loadFromString. Every put
 * stores the value's string form, and the typed getters parse it back. flush does nothing, so this
 * class keeps no values beyond the object's lifetime.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class PropertiesPreferences implements Preferences
{
	private final Properties	properties	= new Properties();

	public void loadFromString(String data)
	{
		StringReader reader = null;
		try
		{
			reader = new StringReader(data);
			// Any load failure is swallowed, and the keys already present are kept.
			properties.load(reader);
		}
		catch (Throwable t)
		{
			return;
		}
		finally
		{
			StreamUtils.closeQuietly(reader);
		}
	}

	@Override
	public void clear()
	{
		properties.clear();
	}

	@Override
	public boolean contains(String key)
	{
		return properties.containsKey(key);
	}

	@Override
	public void flush()
	{
		return;
	}

	@Override
	public Map<String, ?> get()
	{
		Map<String, Object> items = new HashMap<String, Object>();

		for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			// Compares the runtime types of the values; entries stored through the put methods are
			// Strings, so they are returned as Strings.
			if (entry.getValue() instanceof Boolean) items.put((String) entry.getKey(), Boolean.parseBoolean((String) entry.getValue()));
			if (entry.getValue() instanceof Integer) items.put((String) entry.getKey(), Integer.parseInt((String) entry.getValue()));
			if (entry.getValue() instanceof Long) items.put((String) entry.getKey(), Long.parseLong((String) entry.getValue()));
			if (entry.getValue() instanceof String) items.put((String) entry.getKey(), (String) entry.getValue());
			if (entry.getValue() instanceof Float) items.put((String) entry.getKey(), Float.parseFloat((String) entry.getValue()));
		}

		return items;
	}

	@Override
	public boolean getBoolean(String key)
	{
		return getBoolean(key, false);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue)
	{
		// For an absent key the default is turned into a string and parsed back, so
		// getBoolean("x", true) gives true.
		String v = properties.getProperty(key, Boolean.toString(defValue));
		return Boolean.parseBoolean(v);
	}

	@Override
	public float getFloat(String key)
	{
		return getFloat(key, 0);
	}

	@Override
	public float getFloat(String key, float defValue)
	{
		String v = properties.getProperty(key, Float.toString(defValue));
		// For a key that is present, a value that does not parse throws NumberFormatException
		// instead of returning the default; getInteger and getLong behave the same way.
		return Float.parseFloat(v);
	}

	@Override
	public int getInteger(String key)
	{
		return getInteger(key, 0);
	}

	@Override
	public int getInteger(String key, int defValue)
	{
		String v = properties.getProperty(key, Integer.toString(defValue));
		return Integer.parseInt(v);
	}

	@Override
	public long getLong(String key)
	{
		return getLong(key, 0L);
	}

	@Override
	public long getLong(String key, long defValue)
	{
		String v = properties.getProperty(key, Long.toString(defValue));
		return Long.parseLong(v);
	}

	@Override
	public String getString(String key)
	{
		// An absent key gives "" rather than null.
		return getString(key, "");
	}

	@Override
	public String getString(String key, String defValue)
	{
		return properties.getProperty(key, defValue);
	}

	@Override
	public Preferences put(Map<String, ?> values)
	{
		for (Map.Entry<String, ?> entry : values.entrySet())
		{
			// Values of any other type, such as Double, are skipped without error.
			if (entry.getValue() instanceof Boolean) putBoolean(entry.getKey(), (Boolean) entry.getValue());
			if (entry.getValue() instanceof Integer) putInteger(entry.getKey(), (Integer) entry.getValue());
			if (entry.getValue() instanceof Long) putLong(entry.getKey(), (Long) entry.getValue());
			if (entry.getValue() instanceof String) putString(entry.getKey(), (String) entry.getValue());
			if (entry.getValue() instanceof Float) putFloat(entry.getKey(), (Float) entry.getValue());
		}
		return this;
	}

	@Override
	public Preferences putBoolean(String key, boolean value)
	{
		// Values are stored as strings because Properties.getProperty returns only String values
		// and would not find anything else.
		properties.put(key, Boolean.toString(value));
		return this;
	}

	@Override
	public Preferences putFloat(String key, float value)
	{
		properties.put(key, Float.toString(value));
		return this;
	}

	@Override
	public Preferences putInteger(String key, int value)
	{
		properties.put(key, Integer.toString(value));
		return this;
	}

	@Override
	public Preferences putLong(String key, long value)
	{
		properties.put(key, Long.toString(value));
		return this;
	}

	@Override
	public Preferences putString(String key, String value)
	{
		// Properties is a Hashtable, so a null value throws NullPointerException here.
		properties.put(key, value);
		return this;
	}

	@Override
	public void remove(String key)
	{
		properties.remove(key);
	}

	@Override
	public String toString()
	{
		// Writes one key=value line per entry, in the Hashtable's iteration order, which is not
		// sorted.
		com.badlogic.gdx.utils.StringBuilder builder = new com.badlogic.gdx.utils.StringBuilder(100);
		for (Map.Entry<Object, Object> entry : properties.entrySet())
		{
			builder.append(entry.getKey());
			builder.append("=");
			builder.append(entry.getValue());
			builder.append("\n");
		}
		return builder.toString();
	}

}
