/*
 * A Robolectric scene test built on SceneTest. The setup opens MonkeyGameScreen and fills in the
 * expected background colour, rest frame and frame lists for the cat. The test taps the store
 * button and checks the activity that starts.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class CatSceneTest extends SceneTest {

    @Before
    public void openCat() {
        open(60, 200, MonkeyGameScreen.class);
        voiceClock = "waitStart";
        background = 0xb79ad6;
        rest = CatSprites.talkingOne;
        // talkingOne is the rest frame, so the talking cycle lists only Two to Nine; Ten and
        // Eleven are not expected.
        talking = Arrays.asList(CatSprites.talkingTwo, CatSprites.talkingThree, CatSprites.talkingFour,
                CatSprites.talkingFive, CatSprites.talkingSix, CatSprites.talkingSeven, CatSprites.talkingEight,
                CatSprites.talkingNine);
        crying = Arrays.asList(CatSprites.cryingOne, CatSprites.cryingTwo, CatSprites.cryingThree,
                CatSprites.cryingFour);
        laughing = Arrays.asList(CatSprites.laughingOne, CatSprites.laughingTwo, CatSprites.laughingThree);
        dancing = Arrays.asList(CatSprites.dancingOne, CatSprites.dancingTwo, CatSprites.dancingThree,
                CatSprites.dancingFour, CatSprites.dancingFive, CatSprites.dancingSix, CatSprites.dancingSeven,
                CatSprites.dancingEight, CatSprites.dancingNine);
    }

    @Test
    public void storeButtonSearchesTheStore() {
        tap(440, 410);
        // The test polls until a started activity is recorded, and only then reads it.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The search URI has to match exactly, including the unencoded space in the publisher
        // name.
        assertEquals("http://play.google.com/store/search?q=pub:Sample Studio", store.getDataString());
    }
}
