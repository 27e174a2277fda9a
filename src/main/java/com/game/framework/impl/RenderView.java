package com.game.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Runs the game loop on its own thread: each frame the current screen updates, then presents
 * into the frame buffer, and onDraw shows the frame buffer stretched over the view.
 */
public class RenderView extends View implements Runnable {
    final AndroidGame game;
    final Bitmap frameBuffer;
    final Rect dstRect = new Rect();
    Thread renderThread;
    volatile boolean running;

    RenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        long startTime = System.nanoTime();
        while (running) {
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            game.getCurrentScreen().update(deltaTime);
            // onDraw waits for the whole frame
            synchronized (frameBuffer) {
                game.getCurrentScreen().present(deltaTime);
            }
            postInvalidate();
            try {
                // about 60 frames a second
                Thread.sleep(16);
            } catch (InterruptedException e) {
            }
        }
    }

    void pause() {
        running = false;
        try {
            renderThread.join();
        } catch (InterruptedException e) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dstRect.set(0, 0, getWidth(), getHeight());
        synchronized (frameBuffer) {
            canvas.drawBitmap(frameBuffer, null, dstRect, null);
        }
    }
}
