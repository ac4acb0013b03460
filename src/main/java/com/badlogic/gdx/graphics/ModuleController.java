/*
 * Builds and groups the ad, statistics and order modules, and forwards share requests to an
 * optional platform callback.
 */
package com.badlogic.gdx.graphics;

public final class ModuleController extends App {
	public AdController ads;
	public StatsTracker stats;
	public OrderController orders;
	public ModuleController() {
		ads = new AdController();
		stats = new StatsTracker();
		orders = new OrderController();
	}
	private DoneCallback listener;
	public final void share() {
		if(listener!=null)listener.onDone();
	}
	public final void setListener(DoneCallback listener) {
		this.listener = listener;
	}
}
