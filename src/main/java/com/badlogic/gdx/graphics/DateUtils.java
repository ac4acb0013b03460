package com.badlogic.gdx.graphics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {
	/** The day of the date as text, such as 2026-12-12. */
	public static String format(Date date) {
		// A new format on every call, since SimpleDateFormat is not thread-safe; the default time
		// zone decides the day.
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
