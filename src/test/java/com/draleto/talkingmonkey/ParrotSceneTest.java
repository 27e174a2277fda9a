/*
 * Runs SceneTest's checks on the scene behind home's 240,520 button, giving its frame field, voice
 * clock, violet background and its own frames.
 */
package com.draleto.talkingmonkey;

import org.junit.Before;

import java.util.Arrays;

public class ParrotSceneTest extends SceneTest {

    @Before
    public void openParrot() {
        open(240, 520, MonkeyGameScene.class);
        frameField = "currentSprite";
        voiceClock = "startTime";
        background = 0xb79ad6;
        rest = ParrotSprites.talkingTwo;
        talking = Arrays.asList(ParrotSprites.talkingOne, ParrotSprites.talkingThree);
        crying = Arrays.asList(ParrotSprites.cryingTwo, ParrotSprites.cryingFour, ParrotSprites.cryingFive,
                ParrotSprites.cryingSix);
        laughing = Arrays.asList(ParrotSprites.danceOne, ParrotSprites.danceTwo, ParrotSprites.danceThree,
                ParrotSprites.danceFour, ParrotSprites.danceFive);
        // Laughing and dancing share the same dance frames here, so both modes are checked against
        // one list.
        dancing = laughing;
    }
}
