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
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    // Set when the screen changes: the rest of the touch that changed it is dropped, so its up
    // doesn't press a button of the new screen.
    boolean screenChanged;

    AndroidInput(View view) {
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
        // the frame buffer is stretched over the whole view
        touchEvent.x = (int) (event.getX() * 480 / view.getWidth());
        touchEvent.y = (int) (event.getY() * 800 / view.getHeight());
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
