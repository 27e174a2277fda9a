package com.game.framework.impl;

/**
 * recording is true while the microphone records; useMediaPlayer plays the recording back
 * through MusicPlayer instead of the pitched SoundPoolPlayer.
 */
public class AudioState {
    public static boolean recording, useMediaPlayer;
}
