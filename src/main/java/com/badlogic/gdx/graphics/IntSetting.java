package com.badlogic.gdx.graphics;

/**
 * An int value of the saved progress.
 */
public final class IntSetting {
	private int value;

	public IntSetting(int value) {
		this.value = value;
	}

	public final int get() {
		return value;
	}

	public final void set(int value) {
		this.value = value;
	}

	/**
	 * This is plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
	 */
	public final void add(int amount) {
		value += amount;
	}
}
