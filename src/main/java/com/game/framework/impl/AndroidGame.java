/*
 * The Android activity behind the Game interface. onCreate builds the frame buffer, graphics,
 * file, audio and input objects before asking the subclass for its start screen, so that screen
 * can use them. onResume and onPause start and stop the render thread around the screen's own
 * resume and pause. The voice cycle runs startRecording, then startPlayback, which stops the
 * recorder and plays the file, then finishPlayback. onMenuAction tears down all of it.
 */
package com.game.framework.impl;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.draleto.talkingmonkey.Game;
import com.draleto.talkingmonkey.HomeScreen;
import com.draleto.talkingmonkey.MusicPlayer;
import com.draleto.talkingmonkey.SoundEffect;
import com.draleto.talkingmonkey.SoundPoolPlayer;
import com.game.framework.Audio;
import com.game.framework.FileIO;
import com.game.framework.Graphics;
import com.game.framework.Input;
import com.game.framework.Screen;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The game's activity: full screen, a 480x800 frame buffer that a render thread fills through the
 * current screen, and the microphone's listen-and-repeat voice.
 */
public abstract class AndroidGame extends Activity implements Game {
    RenderView renderView;
    Graphics graphics;
    Audio audio;
    AndroidInput input;
    FileIO fileIO;
    Screen screen;
    File voiceFile;
    MediaRecorder recorder;
    SoundPoolPlayer soundPoolPlayer;
    MusicPlayer musicPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The context is set before getStartScreen, so screens built from there on, such as
        // HelpScreen reading its text, find it.
        ContextHolder.context = this;

        // All drawing uses this 480x800 space, and AndroidInput scales touches into it.
        Bitmap frameBuffer = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
        renderView = new RenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView);
        // One recording file sits in the cache folder, and each new recording is written to the
        // same path.
        voiceFile = new File(getCacheDir(), "voice.3gp");
        // The start screen needs graphics, fileIO, audio and input to be set already;
        // TalkingMonkey reads its settings through fileIO here.
        screen = getStartScreen();
        setContentView(renderView);
        // The request is not waited for; screens may call startRecording before the user answers.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen resumes before the render thread starts, so its first update sees it resumed.
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The render thread is joined first, so no update or present runs during the screen's
        // pause or dispose.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // This is called from inside a screen's update on the render thread. The old screen is
        // paused and disposed before the new one becomes current, and input.screenChanged drops
        // the rest of the touch that caused the switch.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        input.screenChanged();
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    /**
     * Records the microphone into the cache folder until stopRecording or startPlayback.
     */
    public void startRecording() throws IOException {
        // Any earlier recorder is released first, so two calls in a row leave no recorder behind.
        stopRecording();
        recorder = new MediaRecorder();
        // MediaRecorder needs source, format, encoder, output file, prepare and start in this
        // order; any other order throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(voiceFile.getPath());
        recorder.prepare();
        recorder.start();
        // The flag is set only after start succeeds, so a throw above leaves it false; TalkScreen
        // draws the mic icon from it.
        AudioState.recording = true;
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                // stop throws a RuntimeException when nothing was captured, such as right after
                // start; release still runs after it.
                recorder.stop();
            } catch (RuntimeException e) {
                // nothing was recorded yet
            }
            recorder.release();
            recorder = null;
        }
        // The flag is cleared even when there was no recorder.
        AudioState.recording = false;
    }

    /**
     * Plays the recording back: pitched up through SoundPoolPlayer once it has loaded, or through
     * MusicPlayer when AudioState.useMediaPlayer is set.
     */
    public void startPlayback() throws IOException {
        // The recorder must be finished before its file is read.
        stopRecording();
        if (AudioState.useMediaPlayer) {
            try (FileInputStream in = new FileInputStream(voiceFile)) {
                musicPlayer = new MusicPlayer(in.getFD());
            }
            musicPlayer.play();
        } else {
            // A new player is made for each playback; TalkScreen checks SoundPoolPlayer.anyLoaded
            // before animating the talking frames.
            soundPoolPlayer = SoundPoolPlayer.create(this);
            soundPoolPlayer.loadSound(voiceFile.getPath());
        }
    }

    public void finishPlayback() {
        // Each player is released and set to null, so a second call, or a call with nothing
        // playing, does nothing.
        if (soundPoolPlayer != null) {
            soundPoolPlayer.stopSound();
            soundPoolPlayer.release();
            soundPoolPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer = null;
        }
    }

    public void stopPlayback() {
        finishPlayback();
        // Unlike finishPlayback, this also calls SoundEffect.stopLast.
        SoundEffect.stopLast();
    }

    public void pausePlayback() {
        // Only the MusicPlayer path can pause; a SoundPoolPlayer playback is left as it is.
        if (musicPlayer != null)
            musicPlayer.pause();
    }

    public void resumePlayback() {
        if (musicPlayer != null)
            musicPlayer.play();
    }

    public void onMenuAction() {
        // Playback stops before recording, so a tap at any point of the cycle silences the voice
        // and frees the microphone.
        stopPlayback();
        stopRecording();
    }

    public void prepareAssistant() {
        onMenuAction();
    }

    public void onWifiButtonPressed() {
        // Replaces the current screen with a new HomeScreen through setScreen.
        setScreen(new HomeScreen(this));
    }
}
