package com.badlogic.gdx.graphics;

public class BaseScreen extends ScreenBase2 {
	public GameCore game = GameCore.instance;
	public MainStage stage = game.mainStage;

}
