/*
 * Static fields hold the cat's animation frames and stay null until assigned; tests compare drawn
 * frames against them.
 */
package com.draleto.talkingmonkey;

import com.game.framework.Pixmap;

/**
 * The cat's pictures, set by CatAssetLoader.
 */
public class CatSprites {
    public static Pixmap laughingOne, laughingTwo, laughingThree;
    public static Pixmap cryingOne, cryingTwo, cryingThree, cryingFour, cryingFive, cryingSix;
    public static Pixmap dancingOne, dancingTwo, dancingThree, dancingFour, dancingFive, dancingSix, dancingSeven,
            dancingEight, dancingNine;
    /**
     * There are eleven talking frames, and CatSceneTest expects talkingOne as the rest frame.
     */
    public static Pixmap talkingOne, talkingTwo, talkingThree, talkingFour, talkingFive, talkingSix, talkingSeven,
            talkingEight, talkingNine, talkingTen, talkingEleven;
    public static Pixmap napping, mango;
}
