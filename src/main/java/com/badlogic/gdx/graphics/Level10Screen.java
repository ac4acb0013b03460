/*
 * Builds a counting puzzle on a fixed background with a grid of picture tiles, a question text and
 * a NumberPicker whose confirm action checks the picked value. One tile in the grid is chosen at
 * random when the screen is created, and the accepted answer follows that choice, so the image and
 * the check both read the same variant field. A correct value calls showWinMessage and any other
 * value calls showLoseMessage. Background music starts once the layout is built.
 */
package com.badlogic.gdx.graphics;

public final class Level10Screen extends ResultPanel {
	/**
	 * Field initializers run before the constructor body, so variant is already 12 or 13 when the
	 * tile path near the bottom of the grid is formatted.
	 */
	int variant = game.random.nextBoolean() ? 12 : 13;
	NumberPicker dial;

	public Level10Screen() {
		ActorBuilder builder = new ActorBuilder(this);
		builder.withImage("res/img/level/g5.jpg").position(0, 0);

		dial = new NumberPicker();
		builder.addActor(dial).position(220, 35).autoName();
		dial.setConfirmAction(new Runnable() {
			@Override
			public void run() {
				// the expected answer depends on which variant image is shown
				if(dial.getValue() == (variant == 12 ? 8 : 6)) {
					showWinMessage();
				} else {
					showLoseMessage();
				}
			}
		});

		String question = game.localeConfig.getText("g10.q1");
		builder.addActor(new TextLabel(question)).position(195, 1054).autoName();
		builder.withImage("res/img/level/g10 (3).png").position(127, 873).autoName();
		builder.withImage("res/img/level/g10 (5).png").position(339, 871).autoName();
		builder.withImage("res/img/level/g10 (4).png").position(237, 880).autoName();
		builder.withImage("res/img/level/g10 (7).png").position(487, 893).autoName();
		builder.withImage("res/img/level/g10 (8).png").position(584, 897).autoName();
		builder.withImage("res/img/level/g10 (1).png").position(105, 613).autoName().scale(0.8f);
		builder.withImage("res/img/level/g10 (5).png").position(339, 611).autoName();
		builder.withImage("res/img/level/g10 (4).png").position(237, 620).autoName();
		builder.withImage("res/img/level/g10 (7).png").position(487, 633).autoName();
		builder.withImage("res/img/level/g10 (9).png").position(584, 637).autoName();
		builder.withImage("res/img/level/g10 (2).png").position(135, 743).autoName();
		builder.withImage("res/img/level/g10 (3).png").position(339, 741).autoName();
		builder.withImage("res/img/level/g10 (4).png").position(237, 750).autoName();
		builder.withImage("res/img/level/g10 (7).png").position(487, 763).autoName();
		builder.withImage("res/img/level/g10 (10).png").position(584, 767).autoName();
		builder.withImage("res/img/level/g10 (2).png").position(116, 483).autoName();
		builder.withImage("res/img/level/g10 (2).png").position(128, 483).autoName();
		builder.withImage("res/img/level/g10 (1).png").position(341, 475).autoName().scale(0.8f);
		builder.withImage("res/img/level/g10 (4).png").position(237, 490).autoName();
		builder.withImage("res/img/level/g10 (7).png").position(487, 503).autoName();
		// String.format turns variant 12 into g10_12.png; this is the only tile path that changes
		// between plays.
		builder.withImage("res/img/level/" + String.format("g10_%d.png", variant)).position(584, 507).autoName();
		builder.withImage("res/img/level/g10 (1).png").position(99, 339).autoName().scale(0.8f);
		builder.withImage("res/img/level/g10 (3).png").position(339, 351).autoName();
		builder.withImage("res/img/level/g10 (4).png").position(237, 360).autoName();
		builder.withImage("res/img/level/g10 (7).png").position(483, 373).autoName();
		builder.withImage("res/img/level/g10 (12).png").position(589, 369).autoName();

		App.sound.playMusic("res/music/BGM_3.mp3");
	}
}
