/*
 * Checks which text bundle LocaleConfig picks for a locale by reading choice_free under three
 * locales. It also reads the three bundle files straight from disk to check that each holds the
 * keys the code reads and the same key set as en.
 */
package com.badlogic.gdx.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.Test;

/** The text bundle chosen per locale, and the keys every bundle holds. */
public class LanguageTest extends GameTest {
	static String choiceFree(final Locale locale) {
		return get(new Callable<String>() {
			@Override
			public String call() {
				// The JVM default locale is swapped only around the constructor and restored in
				// finally, so later tests keep the old locale.
				Locale old = Locale.getDefault();
				Locale.setDefault(locale);
				try {
					return new LocaleConfig().getText("choice_free");
				} finally {
					Locale.setDefault(old);
				}
			}
		});
	}

	@Test
	public void theBundleFollowsTheLocale() {
		assertEquals("免费领灯", choiceFree(Locale.SIMPLIFIED_CHINESE));
		assertEquals("免費領燈", choiceFree(Locale.TRADITIONAL_CHINESE));
		assertEquals("Free lamp", choiceFree(Locale.US));
	}

	@Test
	public void everyBundleHoldsTheKeysTheCodeReads() throws Exception {
		String[] keys = {"begin.title", "choice_free", "choice_tip", "give_deng", "give_noad", "help.tip1",
				"help.tip2", "help.next", "help.notip", "help.video", "shop.yuan", "shop.buy", "shop.noad",
				"shop.nosupport", "video_none", "admob_appid", "admob_full", "admob_ban", "vungle_appid",
				"vungle_ref", "and_sign"};
		Properties en = null;
		// en is loaded first and kept, so zh and zf are compared against its key set.
		for (String lang : new String[] {"en", "zh", "zf"}) {
			Properties p = new Properties();
			p.load(new InputStreamReader(new FileInputStream("res/z/g_" + lang + ".zz"), StandardCharsets.UTF_8));
			for (String key : keys) assertNotNull(lang + " " + key, p.getProperty(key));
			// give_deng is a format string that must take one number and print it: formatting with
			// 3 must yield text containing "3".
			assertTrue(lang, String.format(p.getProperty("give_deng"), 3).contains("3"));
			if (en == null) en = p;
			assertEquals(lang + " holds the keys of en", en.keySet(), p.keySet());
		}
	}
}
