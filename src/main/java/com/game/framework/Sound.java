/*
 * A loaded effect; play takes a volume, and TalkScreen passes 1.
 */
package com.game.framework;

public interface Sound {
    void play(float volume);
}
