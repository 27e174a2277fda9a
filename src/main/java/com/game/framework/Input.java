package com.game.framework;

import java.util.List;

public interface Input {
    /**
     * A touch in frame buffer pixels. type is 0 for down, 1 for up and 2 for dragged.
     */
    class TouchEvent {
        public int type, x, y;
    }

    /**
     * The touches since the last call.
     */
    List<TouchEvent> getTouchEvents();
}
