package com.draleto.talkingmonkey;

import com.game.framework.Audio;
import com.game.framework.FileIO;
import com.game.framework.Graphics;
import com.game.framework.Input;
import com.game.framework.Screen;

/**
 * What a screen reaches of the game that shows it.
 */
public interface Game {
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    void setScreen(Screen screen);

    Screen getCurrentScreen();

    Screen getStartScreen();
}
