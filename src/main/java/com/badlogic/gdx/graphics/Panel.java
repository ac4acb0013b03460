package com.badlogic.gdx.graphics;

public class Panel extends StageBase{
	private GameCore game = GameCore.instance;
	public MainStage stage = game.mainStage;
}
