/*
 * Shared tests for the scenes opened from home's bottom row; each subclass's @Before opens its
 * scene and fills in the fields below, which checkVoiceCycle and checkMode use. Rather than
 * waiting out real seconds, the tests move the scene's phaseStart or voice clock back with rewind
 * and then wait for the next phase to show.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.game.framework.Pixmap;
import com.game.framework.Sound;
import com.game.framework.impl.AudioState;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The cat's and the parrot's scenes share their tap regions; each subclass opens its scene and
 * names its frames.
 */
public abstract class SceneTest extends GameTest {
    /**
     * Name of the field holding the listen-and-repeat clock, which differs between scenes.
     */
    String voiceClock;
    /**
     * Colour expected at 5,150 after the background is toggled twice.
     */
    int background;
    Pixmap rest;
    List<Pixmap> talking, crying, laughing, dancing;

    /**
     * Moving phaseStart back by 6.5 s ends the opening phase, so the scene starts listening.
     */
    void endIntro() {
        rewind("phaseStart", 6.5f);
    }

    @Test
    public void idleListensAndRepeats() {
        endIntro();
        checkVoiceCycle(voiceClock, rest, talking);
        // a mode tapped while it listens starts the next cycle afresh
        checkMode(250, 450, () -> crying.contains(frame()), new Sound[]{Assets.cryingSound}, 6);
        // Once the cry has ended, listening starts again with no player, so the earlier voice is
        // not replayed.
        waitFor(() -> AudioState.recording);
        sleep(300);
        assertNull(player());
    }

    @Test
    public void cryLaughDanceAndNap() {
        // Each checkMode waits until its mode ends, so the four modes run one after another in the
        // same scene.
        checkMode(250, 450, () -> crying.contains(frame()), new Sound[]{Assets.cryingSound}, 6);
        // checkMode picks the seconds by which sound played: 3 for laughOne, 6 for laughTwo; if
        // laughTwo plays, it rewinds by 3 s and the mode must still be shown.
        checkMode(250, 600, () -> laughing.contains(frame()),
                new Sound[]{Assets.laughOneSound, Assets.laughTwoSound}, 3, 6);
        checkMode(250, 720, () -> dancing.contains(frame()), new Sound[]{Assets.cutAndRunSound}, 6);
        // The nap is recognised by the colour drawn at 110,440 rather than by a frame.
        checkMode(50, 400, () -> shows(0x90a4ae, 110, 440), new Sound[]{Assets.snoringSound}, 7);
    }

    @Test
    public void mangoFallsIsEatenThenDance() {
        // Counts are taken before the tap because each check looks for an increase.
        int eaten = plays(Assets.eatingSound), danced = plays(Assets.cutAndRunSound);
        tap(250, 300);
        waitFor(() -> plays(Assets.eatingSound) > eaten);
        // 4.5 s after the eating begins, the dance starts; another 6.5 s ends it and listening
        // resumes.
        rewind("phaseStart", 4.5f);
        waitFor(() -> plays(Assets.cutAndRunSound) > danced && dancing.contains(frame()));
        rewind("phaseStart", 6.5f);
        waitFor(() -> AudioState.recording);
    }

    @Test
    public void ballBouncesGoesQuietAndEnds() {
        int pulled = plays(Assets.playballSound);
        tap(400, 200);
        // After 7.5 s the pull sound plays, and no new bounce during the next second shows the
        // ball went quiet, still without recording.
        waitFor(() -> plays(Assets.ballingSound) > 0);
        rewind("phaseStart", 7.5f);
        waitFor(() -> plays(Assets.playballSound) > pulled);
        int bounces = plays(Assets.ballingSound);
        sleep(1000);
        assertEquals(bounces, plays(Assets.ballingSound));
        assertFalse(AudioState.recording);
        rewind("phaseStart", 4);
        // Four seconds later listening resumes and the colour at 388,185 shows again.
        waitFor(() -> AudioState.recording && shows(0xe53935, 388, 185));
    }

    @Test
    public void backgroundToggleAndPanel() {
        // The tap at 440,300 toggles the background; the second tap must restore the scene's own
        // colour.
        tap(440, 300);
        waitFor(() -> shows(0x9fd8a4, 5, 150));
        int pulled = plays(Assets.playballSound);
        // This tap plays the playball sound and shows the panel colour at 350,530; the tap at
        // 450,700 then hides it.
        tap(350, 300);
        waitFor(() -> plays(Assets.playballSound) > pulled);
        waitFor(() -> shows(0xec407a, 350, 530));
        tap(450, 700);
        waitFor(() -> shows(0xf48fb1, 360, 300) && !shows(0xec407a, 350, 530));
        tap(440, 300);
        waitFor(() -> shows(background, 5, 150));
    }

    @Test
    public void assistantAndMenuStopTheVoice() {
        endIntro();
        waitFor(() -> AudioState.recording);
        // Opening the assistant must release the recorder, leaving the field null and recording
        // off.
        tap(100, 220);
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(PersonalAssistant.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertNull(ReflectionHelpers.getField(game, "recorder"));
        assertFalse(AudioState.recording);

        // Starting playback first checks that the menu also clears a live player.
        rewind(voiceClock, 10);
        waitFor(() -> player() != null);
        // The down event alone switches to HomeScreen.
        touch(MotionEvent.ACTION_DOWN, 250, 180);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
        // the rest of that touch doesn't press the cat button under it
        touch(MotionEvent.ACTION_UP, 250, 180);
        sleep(200);
        assertTrue(game.getCurrentScreen() instanceof HomeScreen);
        // Leaving the scene clears both the player and the recorder.
        assertNull(player());
        assertNull(ReflectionHelpers.getField(game, "recorder"));
    }
}
