/*
 * Shows the help text from the string resources over the menu background, one row for each
 * newline-separated piece, and goes to a new HomeScreen when a touch is lifted on the next button
 * drawn at 195,680.
 */
package com.draleto.common;

import com.draleto.talkingmonkey.Assets;
import com.draleto.talkingmonkey.Game;
import com.draleto.talkingmonkey.HomeScreen;
import com.draleto.talkingmonkey.R;
import com.game.framework.Graphics;
import com.game.framework.Input;
import com.game.framework.Screen;
import com.game.framework.impl.ContextHolder;

/**
 * Tells what each button of HomeScreen does; the next button goes back there.
 */
public class HelpScreen extends Screen {
    final String[] lines;

    public HelpScreen(Game game) {
        super(game);
        // Splitting on newlines gives one array entry per drawn row; an empty resource still gives
        // one empty row.
        lines = ContextHolder.context.getString(R.string.help).split("\n");
    }

    @Override
    public void update(float deltaTime) {
        for (Input.TouchEvent event : game.getInput().getTouchEvents()) {
            // Type 1 is a touch lifting. The hit box is a fixed 90 by 90 square at the spot where
            // present draws nextButton, not the pixmap's own size.
            if (event.type == 1 && event.x >= 195 && event.x <= 195 + 90 && event.y >= 680
                    && event.y <= 680 + 90) {
                game.setScreen(new HomeScreen(game));
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawPixmap(Assets.menuBackground, 0f, 0f);
        for (int i = 0; i < lines.length; i++) {
            // Rows are 50 pixels apart from baseline 100, so the third line (i = 2) sits at y 200.
            g.drawText(lines[i], 20, 100 + i * 50);
        }
        g.drawPixmap(Assets.nextButton, 195f, 680f);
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
