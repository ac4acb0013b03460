/*
 * Single-method interface for objects that update themselves when refresh is called.
 */
package com.badlogic.gdx.graphics;

public interface Refreshable {
    void refresh();
}
