package com.draleto.talkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.draleto.common.Settings;
import com.game.framework.Pixmap;
import com.game.framework.Screen;
import com.game.framework.Sound;
import com.game.framework.impl.AudioState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

/**
 * Launches the game as its launcher does and runs it to the menu; the helpers tap its view, wait
 * for the render thread and move a screen's clock on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {
    ActivityController<TalkingMonkey> controller;
    TalkingMonkey game;
    Screen scene;
    String frameField = "currentFrame";

    @Before
    public void launch() {
        Settings.soundEnabled = true;
        SoundPoolPlayer.anyLoaded = false;
        LoadingScreen.loadingDialog = null;
        controller = Robolectric.buildActivity(TalkingMonkey.class).setup();
        game = controller.get();
        shadowOf(game).getNextStartedActivity(); // the microphone's permission request
        waitFor(() -> game.getCurrentScreen() instanceof MenuScreen);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void sleep(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    View view() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Whether the screen shows about that colour at x, y (the frame buffer has 16 bits).
     */
    boolean shows(int rgb, int x, int y) {
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view().draw(new Canvas(shot));
        int shown = shot.getPixel(x, y);
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((rgb >> shift & 0xff) - (shown >> shift & 0xff)) > 8)
                return false;
        return true;
    }

    static int plays(Sound... sounds) {
        int plays = 0;
        for (Sound sound : sounds) {
            SoundPool pool = ((SoundEffect) sound).pool;
            plays += ((List<?>) ReflectionHelpers.getField(shadowOf(pool), "playedSounds")).size();
        }
        return plays;
    }

    /**
     * Opens the screen of HomeScreen's button at x, y.
     */
    void open(int x, int y, Class<?> type) {
        tap(50, 250);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
        tap(x, y);
        waitFor(() -> type.isInstance(game.getCurrentScreen()));
        scene = game.getCurrentScreen();
    }

    Pixmap frame() {
        return ReflectionHelpers.getField(scene, frameField);
    }

    SoundPoolPlayer player() {
        return ReflectionHelpers.getField(game, "soundPoolPlayer");
    }

    /**
     * Moves the clock that the scene keeps in the field on by the seconds, once it runs.
     */
    void rewind(String field, float seconds) {
        waitFor(() -> ReflectionHelpers.<Long>getField(scene, field) != 0);
        long start = ReflectionHelpers.getField(scene, field);
        ReflectionHelpers.setField(scene, field, start - (long) (seconds * 1e9));
    }

    /**
     * Listens from 0 s, plays the voice back pitched up with the talking frames from 10 s once
     * it has loaded, and starts again at 20 s.
     */
    void checkVoiceCycle(String clock, Pixmap rest, List<Pixmap> talking) {
        waitFor(() -> AudioState.recording);
        rewind(clock, 10);
        waitFor(() -> player() != null);
        assertFalse(AudioState.recording);
        sleep(300);
        assertSame(rest, frame());
        String voice = new File(game.getCacheDir(), "voice.3gp").getPath();
        shadowOf(player()).notifyPathLoaded(voice, true);
        assertEquals(1.55f, shadowOf(player()).getPathPlaybacks(voice).get(0).rate, 0);
        waitFor(() -> talking.contains(frame()));
        rewind(clock, 10);
        waitFor(() -> player() == null && AudioState.recording);
    }

    /**
     * A tap at x, y stops the voice, plays one of the sounds and shows its mode until that
     * sound's seconds have passed.
     */
    void checkMode(int x, int y, BooleanSupplier shown, Sound[] sounds, float... seconds) {
        int[] before = new int[sounds.length];
        for (int i = 0; i < sounds.length; i++)
            before[i] = plays(sounds[i]);
        tap(x, y);
        waitFor(() -> plays(sounds) > IntStream.of(before).sum());
        int played = plays(sounds[0]) > before[0] ? 0 : 1;
        waitFor(shown);
        assertFalse(AudioState.recording);
        rewind("phaseStart", seconds[played] - 3);
        sleep(200);
        assertTrue(shown.getAsBoolean());
        rewind("phaseStart", 4);
        waitFor(() -> !shown.getAsBoolean());
    }
}
