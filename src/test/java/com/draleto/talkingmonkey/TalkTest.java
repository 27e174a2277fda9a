/*
 * Tests the talk screen behind home's 60,360 button: its listen-and-repeat cycle timed by
 * waitStart, the cry, dance and nap modes, the menu button, and the dress toggle kept in default
 * shared preferences under isNaked.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.game.framework.Sound;
import com.game.framework.impl.AudioState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.stream.IntStream;

public class TalkTest extends GameTest {

    @Before
    public void openTalk() {
        open(60, 360, TalkScreen.class);
    }

    @Test
    public void listensWithTheMicAndRepeats() {
        // Waits for the colour at 430,28 so the screen has drawn before the cycle is timed.
        waitFor(() -> shows(0xd32f2f, 430, 28));
        checkVoiceCycle("waitStart", Assets.talkingOne, Arrays.asList(Assets.talkingTwo, Assets.talkingThree));
    }

    @Test
    public void cryDanceAndNap() {
        // Crying here lasts 4 s, against 6 s in the scenes.
        checkMode(200, 400, () -> Arrays.asList(Assets.cryingOne, Assets.cryingTwo, Assets.cryingThree,
                Assets.cryingFour).contains(frame()), new Sound[]{Assets.cryingSound}, 4);
        // Listening must resume after the cry before the dance is tapped.
        waitFor(() -> AudioState.recording);
        checkMode(85, 700, () -> Arrays.asList(Assets.dancingOne, Assets.dancingTwo, Assets.dancingThree,
                Assets.dancingFour).contains(frame()), new Sound[]{Assets.cutAndRunSound}, 6);
        checkMode(390, 640, () -> frame() == Assets.napping, new Sound[]{Assets.snoringSound}, 7);
    }

    @Test
    public void menuButtonGoesHome() {
        waitFor(() -> AudioState.recording);
        tap(60, 60);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
        assertFalse(AudioState.recording);
        assertNull(ReflectionHelpers.getField(game, "recorder"));
    }

    /**
     * Whether the monkey shows one of the colours.
     */
    boolean monkeyShows(int... colours) {
        // Samples only the point 200,395, and any of the colours counts, so one call accepts
        // whichever of several looks is drawn there.
        return IntStream.of(colours).anyMatch(colour -> shows(colour, 200, 395));
    }

    @Test
    public void dressButtonUndressesTheMonkeyAndIsKept() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(game);
        waitFor(() -> AudioState.recording);
        // The dress button saves isNaked as true as soon as it undresses the monkey.
        tap(430, 130);
        waitFor(() -> monkeyShows(0xffcc80));
        assertTrue(preferences.getBoolean("isNaked", false));
        rewind("waitStart", 10);
        waitFor(() -> player() != null);
        // The undressed look must hold while the voice plays back and after the monkey at 200,400
        // is tapped.
        shadowOf(player()).notifyPathLoaded(new File(game.getCacheDir(), "voice.3gp").getPath(), true);
        waitFor(() -> monkeyShows(0xc59e63, 0x8c7046));
        tap(200, 400);
        waitFor(() -> monkeyShows(0x90caf9, 0x7aabd3, 0x648dae, 0x4f6f88));

        close();
        // After a relaunch the undressed look comes back from preferences, and toggling again
        // stores false.
        launch();
        open(60, 360, TalkScreen.class);
        waitFor(() -> monkeyShows(0xffcc80));
        tap(430, 130);
        waitFor(() -> monkeyShows(0xff9800));
        assertFalse(preferences.getBoolean("isNaked", true));
    }
}
