package com.draleto.talkingmonkey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.game.framework.Sound;
import com.game.framework.impl.AudioState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class TalkTest extends GameTest {

    @Before
    public void openTalk() {
        open(60, 360, TalkScreen.class);
    }

    @Test
    public void listensWithTheMicAndRepeats() {
        waitFor(() -> shows(0xd32f2f, 430, 28));
        checkVoiceCycle("waitStart", Assets.talkingOne, Arrays.asList(Assets.talkingTwo, Assets.talkingThree));
    }

    @Test
    public void cryDanceAndNap() {
        checkMode(200, 400, () -> Arrays.asList(Assets.cryingOne, Assets.cryingTwo, Assets.cryingThree,
                Assets.cryingFour).contains(frame()), new Sound[]{Assets.cryingSound}, 4);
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
}
