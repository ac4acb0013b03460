/*
 * Picks a text bundle from the device locale and loads the config files: zh for mainland Chinese,
 * zf for other Chinese regions, en otherwise. Stored values come from the game's preference data,
 * so gameData must exist before this is built. Defaults come from one file on iOS and another
 * elsewhere, where device detection also runs first.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Locale;

public final class LocaleConfig extends AppConfig {
	private final ConfigReader textBundle;
	public final JsonValue specialConfig;
	private String languageCode="zh";
	private GameCore game = GameCore.instance;

	public LocaleConfig(){
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		String language = locale.getLanguage();
		App.log.info("Lang country:" + country);
		App.log.info("Lang language:" + language);
		if (language.equals("zh")) {
			if(country.equals("CN")) {
	    		languageCode = "zh";
	    	}else{
	    		languageCode = "zf";
	    	}
	    }else{
	    	languageCode = "en";
	    }
		// A Chinese-language device with country TW, for example, loads res/z/g_zf.zz.
		String textBundleName = "g_" + languageCode+ ".zz";
		textBundle = ConfigFiles.loadProperties(Gdx.files.internal("res/z/" + textBundleName));

		prefs = game.gameData.data;
		
		boolean isIos = Gdx.app.getType() == ApplicationType.iOS;
		String defaultsName;
		if(isIos) {
			defaultsName = "pg.zz";
		}else {
			DeviceInfo.detect();
			defaultsName = "tt.zz";
		}
		defaults = ConfigFiles.loadProperties(Gdx.files.internal("res/z/"+defaultsName));
		specialConfig = ConfigFiles.loadJson(Gdx.files.internal("res/z/sp.zz"));
	}
	public final String getText(String key){
		return textBundle.getString(key);
	}
}
