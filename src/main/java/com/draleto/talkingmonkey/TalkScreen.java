package com.draleto.talkingmonkey;

import android.preference.PreferenceManager;

import com.game.framework.Graphics;
import com.game.framework.Input.TouchEvent;
import com.game.framework.Pixmap;
import com.game.framework.Screen;
import com.game.framework.Sound;
import com.game.framework.impl.AndroidGame;
import com.game.framework.impl.AudioState;

import java.util.Arrays;
import java.util.List;

/**
 * The monkey's own screen. Left alone it listens for 10 s and then repeats what it heard with its
 * talking frames until 20 s, over and over. Tapping the monkey makes it cry for 4 s, the music
 * button dance for 6 s and the hammock nap for 7 s; the cycle starts again when they end. The
 * dress button undresses and dresses the monkey, and the choice is kept.
 */
public class TalkScreen extends Screen {

    public static float frameInterval = .25f;
    AndroidGame host;
    List<Pixmap> talkFrames = Arrays.asList(Assets.talkingOne, Assets.talkingTwo, Assets.talkingThree);
    List<Pixmap> cryFrames = Arrays.asList(Assets.cryingOne, Assets.cryingTwo, Assets.cryingThree, Assets.cryingFour);
    List<Pixmap> danceFrames = Arrays.asList(Assets.dancingOne, Assets.dancingTwo, Assets.dancingThree,
            Assets.dancingFour);
    List<Pixmap> napFrames = Arrays.asList(Assets.napping);
    // While the monkey is undressed, present shows the frame at the same place in nakedFrames.
    List<Pixmap> dressedFrames = Arrays.asList(Assets.talkingOne, Assets.talkingTwo, Assets.talkingThree,
            Assets.cryingOne, Assets.cryingTwo, Assets.cryingThree, Assets.cryingFour, Assets.dancingOne,
            Assets.dancingTwo, Assets.dancingThree, Assets.dancingFour);
    // Null while the monkey is dressed.
    List<Pixmap> nakedFrames;
    // The frames of the tapped mode; null while the monkey listens and repeats.
    List<Pixmap> modeFrames;
    Pixmap currentFrame = Assets.talkingOne;
    float modeSeconds, frameTimer;
    int frameIndex;
    long phaseStart;
    // Zero means the listen-and-repeat cycle has not started.
    long waitStart;
    boolean playingBack;

    public TalkScreen(Game game) {
        super(game);
        host = (AndroidGame) game;
        if (PreferenceManager.getDefaultSharedPreferences(host).getBoolean("isNaked", false))
            undress();
    }

    @Override
    public void update(float deltaTime) {
        for (TouchEvent event : game.getInput().getTouchEvents()) {
            if (event.type != 0)
                continue;
            if (inside(event, Assets.blueRound, 20, 20)) {
                host.onMenuAction();
                host.onWifiButtonPressed();
            } else if (inside(event, Assets.talkingOne, 100, 280)) {
                startMode(cryFrames, Assets.cryingSound, 4f);
            } else if (inside(event, Assets.playMusic, 40, 650)) {
                startMode(danceFrames, Assets.cutAndRunSound, 6f);
            } else if (inside(event, Assets.hammock, 305, 490)) {
                startMode(napFrames, Assets.snoringSound, 7f);
            } else if (inside(event, Assets.dressIcon, 400, 100)) {
                if (nakedFrames == null)
                    undress();
                else
                    nakedFrames = null;
                PreferenceManager.getDefaultSharedPreferences(host).edit()
                        .putBoolean("isNaked", nakedFrames != null).apply();
            }
        }

        if (modeFrames != null) {
            animate(modeFrames, deltaTime);
            if ((System.nanoTime() - phaseStart) / 1000000000.0f > modeSeconds)
                modeFrames = null;
            return;
        }
        // listen from 0 s, repeat from 10 s, rest from 17 s, start over at 20 s
        if (waitStart == 0) {
            waitStart = System.nanoTime();
            playingBack = false;
            currentFrame = Assets.talkingOne;
            try {
                host.startRecording();
            } catch (Exception e) {
            }
        }
        float time = (System.nanoTime() - waitStart) / 1000000000.0f;
        if (time >= 10 && !playingBack) {
            playingBack = true;
            try {
                host.startPlayback();
            } catch (Exception e) {
            }
        }
        if (playingBack && (AudioState.useMediaPlayer || SoundPoolPlayer.anyLoaded))
            animate(talkFrames, deltaTime);
        if (time >= 17)
            currentFrame = Assets.talkingOne;
        if (time >= 20) {
            waitStart = 0;
            host.finishPlayback();
        }
    }

    boolean inside(TouchEvent event, Pixmap pixmap, int x, int y) {
        return event.x >= x && event.x <= x + pixmap.getWidth() && event.y >= y
                && event.y <= y + pixmap.getHeight();
    }

    /**
     * Each tap stops the voice first.
     */
    void startMode(List<Pixmap> frames, Sound sound, float seconds) {
        host.onMenuAction();
        sound.play(1f);
        modeFrames = frames;
        modeSeconds = seconds;
        phaseStart = System.nanoTime();
        frameIndex = 0;
        currentFrame = frames.get(0);
        waitStart = 0;
    }

    void undress() {
        LoadingScreen.loadNakedImages();
        nakedFrames = Arrays.asList(Assets.talkingOneNaked, Assets.talkingTwoNaked, Assets.talkingThreeNaked,
                Assets.cryingOneNaked, Assets.cryingTwoNaked, Assets.cryingThreeNaked, Assets.cryingFourNaked,
                Assets.dancingOneNaked, Assets.dancingTwoNaked, Assets.dancingThreeNaked, Assets.dancingFourNaked);
    }

    void animate(List<Pixmap> frames, float deltaTime) {
        frameTimer += deltaTime;
        while (frameTimer > frameInterval) {
            frameTimer -= frameInterval;
            frameIndex = ++frameIndex % frames.size();
            currentFrame = frames.get(frameIndex);
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.background, 0, 0);
        g.drawPixmap(Assets.playMusic, 40, 650);
        g.drawPixmap(Assets.hammock, 305, 490);
        g.drawPixmap(Assets.blueRound, 20, 20);
        if (AudioState.recording)
            g.drawPixmap(Assets.mic, 400, 20);
        g.drawPixmap(Assets.dressIcon, 400, 100);
        int dressed = dressedFrames.indexOf(currentFrame);
        g.drawPixmap(nakedFrames != null && dressed >= 0 ? nakedFrames.get(dressed) : currentFrame, 100, 280);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
