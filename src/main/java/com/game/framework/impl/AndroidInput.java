package com.game.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.game.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the touches on the view, scaled to the frame buffer, for the render thread.
 */
public class AndroidInput implements Input, View.OnTouchListener {
    final float scaleX, scaleY;
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    // Set when the screen changes: the rest of the touch that changed it is dropped, so its up
    // doesn't press a button of the new screen.
    boolean screenChanged;

    AndroidInput(View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchEvent.type = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = 2;
                break;
            default:
                return true;
        }
        touchEvent.x = (int) (event.getX() * scaleX);
        touchEvent.y = (int) (event.getY() * scaleY);
        synchronized (this) {
            if (touchEvent.type == 0)
                screenChanged = false;
            if (!screenChanged)
                touchEvents.add(touchEvent);
        }
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }

    synchronized void screenChanged() {
        screenChanged = true;
        touchEvents.clear();
    }
}
