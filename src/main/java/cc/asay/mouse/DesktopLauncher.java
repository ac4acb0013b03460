package cc.asay.mouse;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.GameCore;

/**
 * Starts the game in a desktop window, in place of the phone's GL view; run it in assets/.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Mouse");
		// A 320 by 568 portrait window.
		config.setWindowedMode(320, 568);
		config.setForegroundFPS(60);
		// The constructor runs the game loop and returns only when the window closes.
		new Lwjgl3Application(new GameCore(), config);
	}
}
