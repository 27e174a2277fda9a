package com.draleto.talkingmonkey;

import com.draleto.common.Settings;
import com.game.framework.Screen;
import com.game.framework.impl.AndroidGame;

/**
 * The launcher: reads the saved settings, then loads everything on LoadingScreen.
 */
public class TalkingMonkey extends AndroidGame {

    @Override
    public Screen getStartScreen() {
        Settings.load(getFileIO());
        return new LoadingScreen(this);
    }
}
