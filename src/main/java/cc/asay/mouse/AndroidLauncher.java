package cc.asay.mouse;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.AdManager;
import com.badlogic.gdx.graphics.GameCore;
import com.badlogic.gdx.graphics.Notifier;
import com.badlogic.gdx.graphics.ShareSignatureChecker;

/**
 * The game's activity: the game view in a layout that the banner is added to.
 */
public class AndroidLauncher extends AndroidApplication {
	/**
	 * Public so the banner code can add its view next to the game view.
	 */
	public RelativeLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final GameCore game = new GameCore();
		// once the game is created: share and the signature check here, the ads on the UI thread
		game.setNotifier(new Notifier() {
			@Override
			public void notifyListener() {
				game.moduleController.setListener(new ShareSignatureChecker(AndroidLauncher.this));
				// The ad manager is built on the UI thread, since Android views may only be
				// created there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AdManager ads = new AdManager(AndroidLauncher.this);
						game.moduleController.ads.setListener(ads);
						// As a lifecycle listener the ads follow the activity's pause, resume and
						// dispose.
						addLifecycleListener(ads);
					}
				});
			}
		});
		layout = new RelativeLayout(this);
		// initializeForView returns the game view without setting it as content, so it can sit
		// inside the layout.
		layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
		setContentView(layout);
	}
}
