/*
 * Static fields hold the parrot's flying, crying, dancing, talking and napping frames, null until
 * assigned.
 */
package com.draleto.talkingmonkey;

import com.game.framework.Pixmap;

/**
 * The parrot's pictures, set by ParrotAssetLoader.
 */
public class ParrotSprites {
    public static Pixmap babyFlyOne, babyFlyTwo, babyLand, babyHanging;
    public static Pixmap cryingTwo, cryingFour, cryingFive, cryingSix;
    public static Pixmap danceOne, danceTwo, danceThree, danceFour, danceFive;
    public static Pixmap talkingOne, talkingTwo, talkingThree;
    public static Pixmap napping, mango;
}
