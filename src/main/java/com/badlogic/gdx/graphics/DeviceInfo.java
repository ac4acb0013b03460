/*
 * Small platform helpers over Gdx.app: logging the application type, telling whether it runs on
 * Android, and reading an HTTP response body as a string.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;

public final class DeviceInfo {
	public static void detect() {
		App.log.info("platform:" + Gdx.app.getType());
	}

	/**
	 * Only Android has a package signature to check.
	 */
	public static boolean isSupported() {
		return Gdx.app.getType() == ApplicationType.Android;
	}

	public static String readBody(HttpResponse response) {
		return response.getResultAsString();
	}
}
