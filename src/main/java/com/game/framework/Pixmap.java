/*
 * Gives a loaded picture's size in pixels, which is used for hit tests.
 */
package com.game.framework;

public interface Pixmap {
    int getWidth();

    int getHeight();
}
