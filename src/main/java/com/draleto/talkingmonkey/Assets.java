/*
 * Static fields hold every shared picture and sound, so screens read them directly. Each field
 * stays null until a loader assigns it, and a screen that reads one before then gets null. The
 * Naked pictures pair one to one with the dressed talking, crying and dancing frames.
 */
package com.draleto.talkingmonkey;

import com.game.framework.Pixmap;
import com.game.framework.Sound;

/**
 * The shared pictures and sounds, set by the loaders. background is the scene's chosen one and
 * background2 the other one its toggle shows.
 */
public class Assets {
    /**
     * TalkScreen draws background at 0,0 under everything else, and HelpScreen draws
     * menuBackground the same way.
     */
    public static Pixmap background, background2, summerBackground, violetBackground, menuBackground;
    public static Pixmap menuLeftImage, menuCenterImage, menuRightImage, soundToggle;
    public static Pixmap crossPromo, facebookIcon, twitterIcon, rateButton, moreButton;
    public static Pixmap violetButton, beachButton, discoButton, whiteRounded, parrotMonkey, v1Image;
    public static Pixmap catListenIcon, listenIcon, parrotListenIcon, chatIcon, funTimeIcon, jumperIcon, coinScore;
    public static Pixmap blueRound, hammock, ball, items, playMusic, nextButton, mic, dressIcon, mango;
    public static Pixmap babyLand, babyHanging;

    // the monkey of TalkScreen
    public static Pixmap talkingOne, talkingTwo, talkingThree, napping;
    public static Pixmap cryingOne, cryingTwo, cryingThree, cryingFour;
    /**
     * There are six dancing frames, but TalkScreen's dance mode cycles only the first four.
     */
    public static Pixmap dancingOne, dancingTwo, dancingThree, dancingFour, dancingFive, dancingSix;
    public static Pixmap talkingOneNaked, talkingTwoNaked, talkingThreeNaked;
    public static Pixmap cryingOneNaked, cryingTwoNaked, cryingThreeNaked, cryingFourNaked;
    public static Pixmap dancingOneNaked, dancingTwoNaked, dancingThreeNaked, dancingFourNaked, dancingFiveNaked,
            dancingSixNaked;

    /**
     * TalkScreen plays cryingSound, cutAndRunSound and snoringSound when its cry, dance and nap
     * modes start.
     */
    public static Sound cryingSound, cutAndRunSound, laughOneSound, laughTwoSound, eatingSound, playballSound,
            ballingSound, babyBoySound, snoringSound;
    public static Sound expectingYouGreeting, missedYouGreeting, welcomeBackGreeting;
}
