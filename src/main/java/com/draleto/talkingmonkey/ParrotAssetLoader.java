/*
 * Loads the parrot sprite set from the "parrots/" asset folder into static ParrotSprites fields
 * once per process. It does this through the static loadParrotSprites, which the menu calls before
 * a parrot scene. The static graphics field is shared by that method and by update. The other
 * screen callbacks are empty.
 */
package com.draleto.talkingmonkey;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Screen;

public class ParrotAssetLoader extends Screen {
    /**
     * Overwritten by each loadParrotSprites call and by update, so it holds whichever Graphics was
     * set last.
     */
    static Graphics graphics;

    /**
     * Builds a Screen with a null game; the loader's work is done through its static method.
     */
    protected ParrotAssetLoader() {
        super(null);
    }


    @Override
    public void update(float deltaTime) {
        // Refreshes the shared Graphics from this screen's game field.
        graphics = game.getGraphics();
    }

    public static void loadParrotSprites(Game game) {

        // Set on every call, even when the sprites are already loaded.
        graphics = game.getGraphics();

        // ParrotSprites.mango marks the set as loaded and is the last assignment. It stays null if
        // any frame before it throws, so the next call loads all of them again.
        if (ParrotSprites.mango == null) {

            ParrotSprites.babyFlyOne = graphics.newPixmap("parrots/baby_fly1.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.babyFlyTwo = graphics.newPixmap("parrots/baby_fly2.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.babyLand = graphics.newPixmap("parrots/baby_land.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.babyHanging = graphics.newPixmap("parrots/baby_hanging.png", Graphics.PixmapFormat.ARGB4444);

            //crying
            ParrotSprites.cryingTwo = graphics.newPixmap("parrots/crying_two.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.cryingFour = graphics.newPixmap("parrots/crying_four.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.cryingFive = graphics.newPixmap("parrots/crying_five.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.cryingSix = graphics.newPixmap("parrots/crying_six.png", Graphics.PixmapFormat.ARGB4444);

            //Dancing
            ParrotSprites.danceOne = graphics.newPixmap("parrots/dance1.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.danceTwo = graphics.newPixmap("parrots/dance2.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.danceThree = graphics.newPixmap("parrots/dance3.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.danceFour = graphics.newPixmap("parrots/dance4.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.danceFive = graphics.newPixmap("parrots/dance5.png", Graphics.PixmapFormat.ARGB4444);

            //Talking
            ParrotSprites.talkingOne = graphics.newPixmap("parrots/talking_one.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.talkingTwo = graphics.newPixmap("parrots/talking_two.png", Graphics.PixmapFormat.ARGB4444);
            ParrotSprites.talkingThree = graphics.newPixmap("parrots/talking_three.png", Graphics.PixmapFormat.ARGB4444);

            //for napping state
            ParrotSprites.napping = graphics.newPixmap("parrots/napping.png", Graphics.PixmapFormat.ARGB4444);

            // Reuses the mango image from the cats folder rather than a file under parrots.
            ParrotSprites.mango = graphics.newPixmap("cats/mango.png", Graphics.PixmapFormat.ARGB4444);

        }
    }


    /**
     * The lifecycle callbacks are empty; the work is done by the static loader.
     */
    @Override
    public void pause() {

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
