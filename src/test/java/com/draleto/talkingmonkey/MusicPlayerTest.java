/*
 * Checks that MusicPlayer starts again once a track has ended but stays silent after stop, with a
 * shadow player that reports every source as 1000 ms long.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Test
    public void playsAgainAfterTheEndButNotAfterStop() throws IOException {
        // Because of this 1000 ms duration, idling the main looper for 2 s runs the track past its
        // end, so isPlaying turns false by completion rather than by a call to stop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        try (FileInputStream in = new FileInputStream(File.createTempFile("voice", ".3gp"))) {
            MusicPlayer music = new MusicPlayer(in.getFD());
            // a released or finished player refuses calls as a device's does
            shadowOf(music.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            music.play();
            assertTrue(music.isPlaying());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(music.isPlaying());
            music.play();
            assertTrue(music.isPlaying());

            // Unlike the end of a track, stop must keep a later play from sounding.
            music.stop();
            music.play();
            assertFalse(music.isPlaying());
        }
    }
}
