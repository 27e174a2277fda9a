/*
 * Loads every cat animation frame from the "cats/" asset folder into static fields of CatSprites,
 * once per process. loadCatSprites is static and is called directly by the menu before a cat scene
 * is shown. The class extends Screen, but all of its screen callbacks are empty. The only state it
 * keeps is the Graphics reference it last used, held in a static field.
 */
package com.draleto.talkingmonkey;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Screen;

public class CatAssetLoader extends Screen {
    /**
     * Set on every loadCatSprites call, even when the sprites are already loaded, so it holds the
     * Graphics of the most recent caller.
     */
    static Graphics graphics;

    /**
     * Passes a null game to Screen; the loader does its work through its static method, so nothing
     * here depends on an instance.
     */
    protected CatAssetLoader() {
        super(null);
    }

    /**
     * Needs a game whose getGraphics returns a usable Graphics. Every frame is created in
     * ARGB4444, a format with an alpha channel for the PNG sprites.
     */
    public static void loadCatSprites(Game game) {

        graphics = game.getGraphics();

        //LOAD ASSETS ONCE
        if (CatSprites.mango == null) {
            // CatSprites.mango is the loaded flag and is assigned last. If any earlier newPixmap
            // call throws, mango stays null and the next call reloads the whole set.
            CatSprites.laughingOne = graphics.newPixmap("cats/laughing_one.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.laughingTwo = graphics.newPixmap("cats/laughing_two.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.laughingThree = graphics.newPixmap("cats/laughing_three.png", Graphics.PixmapFormat.ARGB4444);

            CatSprites.cryingOne = graphics.newPixmap("cats/crying_one.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.cryingTwo = graphics.newPixmap("cats/crying_two.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.cryingThree = graphics.newPixmap("cats/crying_three.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.cryingFour = graphics.newPixmap("cats/crying_four.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.cryingFive = graphics.newPixmap("cats/crying_five.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.cryingSix = graphics.newPixmap("cats/crying_six.png", Graphics.PixmapFormat.ARGB4444);

            CatSprites.dancingOne = graphics.newPixmap("cats/dancing_one.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingTwo = graphics.newPixmap("cats/dancing_two.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingThree = graphics.newPixmap("cats/dancing_three.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingFour = graphics.newPixmap("cats/dancing_four.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingFive = graphics.newPixmap("cats/dancing_five.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingSix = graphics.newPixmap("cats/dancing_six.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingSeven = graphics.newPixmap("cats/dancing_seven.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingEight = graphics.newPixmap("cats/dancing_eight.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.dancingNine = graphics.newPixmap("cats/dancing_nine.png", Graphics.PixmapFormat.ARGB4444);

            //for napping
            CatSprites.napping = graphics.newPixmap("cats/napping.png", Graphics.PixmapFormat.ARGB4444);

            CatSprites.talkingOne = graphics.newPixmap("cats/talking_one.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingTwo = graphics.newPixmap("cats/talking_two.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingThree = graphics.newPixmap("cats/talking_three.png", Graphics.PixmapFormat.ARGB4444);

            CatSprites.talkingFour = graphics.newPixmap("cats/talking_four.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingFive = graphics.newPixmap("cats/talking_five.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingSix = graphics.newPixmap("cats/talking_six.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingSeven = graphics.newPixmap("cats/talking_seven.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingEight = graphics.newPixmap("cats/talking_eight.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingNine = graphics.newPixmap("cats/talking_nine.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingTen = graphics.newPixmap("cats/talking_ten.png", Graphics.PixmapFormat.ARGB4444);
            CatSprites.talkingEleven = graphics.newPixmap("cats/talking_eleven.png", Graphics.PixmapFormat.ARGB4444);

            // Must stay the final assignment in this block, because the null check treats a
            // non-null mango as proof that every frame before it was created.
            CatSprites.mango = graphics.newPixmap("cats/mango.png", Graphics.PixmapFormat.ARGB4444);
        }

    }

    /**
     * The lifecycle callbacks are empty; all of the loading happens in loadCatSprites.
     */
    @Override
    public void pause() {

    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void present(float deltaTime) {

    }

    @Override
    public void dispose() {

    }
}
