/*
 * Checks what one launch leaves behind: a single RECORD_AUDIO request, a loading dialog that loads
 * the assets and then hides, and a menu whose More button shows on every sampled frame.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;

public class LaunchTest extends GameTest {

    @Test
    public void startLoadsAndShowsTheMenu() {
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(game).getLastRequestedPermission().requestedPermissions);
        // launch resets loadingDialog to null, so a value here was made by this launch.
        assertNotNull(LoadingScreen.loadingDialog);
        waitFor(() -> !LoadingScreen.loadingDialog.isShowing());
        assertNotNull(Assets.catListenIcon);
        assertNotNull(Assets.welcomeBackGreeting);
        waitFor(() -> shows(0xfff4c2, 470, 100));
        // More is drawn last, so each look shows it once the menu is up
        for (int look = 0; look < 20; look++) {
            sleep(5);
            assertTrue(shows(0x6d4c41, 52, 372));
        }
    }
}
