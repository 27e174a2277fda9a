/*
 * Tests the menu's three play images, the sound toggle surviving a relaunch, and the link spots
 * that each start a VIEW intent.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draleto.common.Settings;
import com.game.framework.Pixmap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuTest extends GameTest {

    @Test
    public void eachPlayImageOpensHome() {
        // Clearing background2 shows that opening home loads it; each later pass, after a
        // relaunch, must find the very same Pixmap object.
        Assets.background2 = null;
        Pixmap background2 = null;
        for (int[] play : new int[][]{{50, 250}, {275, 200}, {400, 300}}) {
            tap(play[0], play[1]);
            waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
            if (background2 == null)
                background2 = Assets.background2;
            assertNotNull(background2);
            assertSame(background2, Assets.background2);
            // Relaunching between taps makes each play image start from a fresh menu.
            close();
            launch();
        }
    }

    @Test
    public void soundButtonTurnsSoundOffAndIsSaved() {
        // The sound button's colour at 281,376 changes from one colour when on to another when
        // off.
        waitFor(() -> shows(0x2e7d32, 281, 376));
        tap(280, 380);
        waitFor(() -> shows(0x757575, 281, 376));
        assertFalse(Settings.soundEnabled);
        int plays = plays(Assets.cryingSound);
        // With sound off, playing directly adds no playback to the pool, so the setting is
        // honoured by the Sound itself, not only by the button.
        Assets.cryingSound.play(1f);
        assertEquals(plays, plays(Assets.cryingSound));

        close();
        // launch sets soundEnabled to true first, so false here means the setting was read back
        // from storage.
        launch();
        assertFalse(Settings.soundEnabled);
        waitFor(() -> shows(0x757575, 281, 376));
    }

    @Test
    public void linksOpenTheirAddresses() {
        int[][] spots = {{75, 500}, {240, 500}, {400, 500}, {75, 680}, {240, 680}, {400, 680},
                {340, 380}, {440, 380}, {150, 380}, {50, 420}};
        List<String> opened = new ArrayList<>();
        for (int[] spot : spots) {
            tap(spot[0], spot[1]);
            // getNextStartedActivity consumes the intent, so each spot waits for one started by
            // its own tap.
            waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
            Intent intent = shadowOf(game).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        String store = "http://play.google.com/store/apps/details?id=com.acmeapps.";
        assertEquals(Arrays.asList(store + "realtalkingcat", store + "pianostackjump", store + "talkingsanta",
                store + "realfluterecorder", store + "realpianoteacher", store + "dancingtalkingelephants",
                "http://www.facebook.com/acmeapps", "http://twitter.com/acmeapps",
                "https://play.google.com/store/apps/details?id=com.draleto.talkingmonkey",
                "http://play.google.com/store/search?q=pub:Acme Apps"), opened);
        // Opening links leaves the menu as the current screen.
        assertTrue(game.getCurrentScreen() instanceof MenuScreen);
    }
}
