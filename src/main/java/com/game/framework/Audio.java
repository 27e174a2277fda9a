/*
 * Creates sound effects from a file name for screens and loaders.
 */
package com.game.framework;

public interface Audio {
    Sound newSound(String fileName);
}
