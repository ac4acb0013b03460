/*
 * Shop dialog built from the gs table of the locale's special config. Rows 0 to 2 each offer an
 * amount for a price, and row 3 is the no-ad offer; each buy button carries its row's flag as its
 * user object. One shared listener passes the tapped flag to orders.onResult. The close button
 * pops the dialog out and hides the mask. The no-ad row is hidden while the saved adfree flag is
 * true; this is checked when the dialog is built and whenever refreshAdVisibility is called.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonValue;

public final class ShopDialog extends Panel implements Refreshable {
	/**
	 * Number of rows added so far; it sets the height of the next row.
	 */
	private int itemIndex = 0;
	/**
	 * One shared listener reads the purchase flag from the clicked actor's user object; taps on it
	 * are 2000 ms apart at least.
	 */
	private SoundClickListener purchaseListener = new SoundClickListener(2000) {
		@Override
		public void onClick(Actor actor) {
			String flag = (String) actor.getUserObject();
			game.moduleController.orders.onResult(flag);
		}
	};
	private ActorBuilder builder;
	private Actor adGroup;

	public ShopDialog() {
		setTransform(true);
		setOrigin(Align.center);

		builder = new ActorBuilder(this);

		builder.withImage("res/img/com/shop_bg.png").position(11, 85).autoName();
		builder.withImage("res/img/com/but_close.png").position(561, 832).autoName();
		builder.addListener(new SoundClickListener() {
			@Override
			public void onClick(Actor actor) {
				App.popOut(ShopDialog.this);
				stage.hideMask();
			}
		});

		// gs needs at least four entries: three read in the loop and one at index 3. num and yuan
		// must be decimal strings for Integer.parseInt.
		JsonValue table = game.localeConfig.specialConfig.get("gs");

		for (int i = 0; i < 3; ++i) {
			JsonValue r = table.get(i);

			String flag = r.get("flag").asString();
			String num = r.get("num").asString();
			String yuan = r.get("yuan").asString();
			r.get("goodid").asString();

			int numValue = Integer.parseInt(num);
			int yuanValue = Integer.parseInt(yuan);

			Group row = new Group();
			
			ActorBuilder b = new ActorBuilder(row);
			b.withImage("res/img/com/shop_item.png");
			// The row takes the size of its background image, so the positions and centring of
			// later children are measured inside it.
			ActorHelper.copySize(row, b.getActor());

			b.withImage("res/img/com/deng1.png").position(44, 27).autoName();
			b.withLabel("+" + numValue, "black30").position(93, 38).autoName();

			String yuanLabel = game.localeConfig.getText("shop.yuan");
			String buyLabel = game.localeConfig.getText("shop.buy");

			// A yuan value of 6 makes the price label 6 followed by the shop.yuan text, centred at
			// x 234.
			b.withLabel(yuanValue + yuanLabel, "black30")
			.centerAt(234, 60).named("center0");

			b.withImage("res/img/com/but_bg.png").position(322, 32).autoName();
			b.enableCaptureDown();
			// The flag travels on the button itself, which is how the single purchaseListener
			// tells the four rows apart.
			b.getActor().setUserObject(flag);
			b.addListener(purchaseListener);

			b.withLabel(buyLabel, "black30")
			.centerAt(374, 60).named("center1");

			addItem(row);
		}

		{
			JsonValue r = table.get(3);
			String flag = r.get("flag").asString();
			String yuan = r.get("yuan").asString();
			int yuanValue = Integer.parseInt(yuan);

			Group row = new Group();
			ActorBuilder b = new ActorBuilder(row);
			b.withImage("res/img/com/shop_item.png");
			ActorHelper.copySize(row, b.getActor());

			String yuanLabel = game.localeConfig.getText("shop.yuan");
			String buyLabel = game.localeConfig.getText("shop.buy");
			
			b.withLabel(game.localeConfig.getText("shop.noad"), "black30").position(45, 40).autoName();

			b.withLabel(yuanValue + yuanLabel, "black30")
			.centerAt(234, 60).named("center0");

			b.withImage("res/img/com/but_bg.png").position(322, 32).autoName();
			b.enableCaptureDown();
			b.getActor().setUserObject(flag);
			b.addListener(purchaseListener);

			b.withLabel(buyLabel, "black30")
			.centerAt(374, 60).named("center1");

			addItem(row);

			// Kept so that refreshAdVisibility can hide or show this row later.
			adGroup = row;
			
			refreshAdVisibility();
		}
	}

	private void addItem(Group row) {
		// itemIndex 0 places a row at y 615, 1 at 485, 2 at 355, and the no-ad row at 225.
		builder.addActor(row).position(88, 615 - itemIndex * 130).autoName();
		itemIndex ++;
	}
	
	public void refreshAdVisibility() {
		if (adGroup != null) {
			// A missing adfree key counts as false, so the row shows by default.
			boolean adfree = game.gameData.data.getBoolean("adfree", false);
			adGroup.setVisible(adfree ? false : true);
		}
	}

	@Override
	public void refresh() {
		stage.showMask();
		App.popIn(this);
	}
}
