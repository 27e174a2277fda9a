package com.game.framework;

import com.draleto.talkingmonkey.Game;

/**
 * One screen of the game: the render thread calls update, then present, on every frame.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
