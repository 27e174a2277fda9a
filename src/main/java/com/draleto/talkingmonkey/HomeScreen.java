/*
 * Main menu of the app: it draws a grid of nine scene buttons plus a bottom row of three
 * shortcuts, and turns taps on those regions into screen or activity changes. The constructor
 * reads two counters from files through FileIO, and present shows them beside coin icons. Each
 * update hands the frame's touch events to handleTouches. That method tests each event against
 * fixed rectangles whose origins match the draw positions in present, so the two methods must be
 * changed together. Before switching to a cat, talk or parrot scene, it sets the shared
 * Assets.background, loads that scene's sprites and clears the static menuOpen flag.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.androidgames.jumperpro.SuperJumper;

import com.game.framework.FileIO;
import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Input;
import com.game.framework.Screen;
import com.game.framework.impl.AndroidGame;
import com.game.framework.impl.ContextHolder;
import com.draleto.common.HelpScreen;
import com.draleto.common.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class HomeScreen extends Screen {

    //declare and initialise
    public static boolean menuOpen;
    /**
     * The game object itself, cast to Activity so taps can start other activities on the UI
     * thread.
     */
    Activity activity;
    /**
     * The same game object viewed as AndroidGame, used to call onMenuAction before most menu
     * transitions.
     */
    AndroidGame gameHelper;
    /**
     * Drawn on the menu; it stays 0 when its file is missing or its content does not parse.
     */
    private int wisdomCount = 0;
    private int anansemainCount = 0;


    public HomeScreen(Game game) {

        super(game);

        // The game passed in must be both an Activity and an AndroidGame, or these casts throw
        // ClassCastException.
        activity = (Activity) game;
        gameHelper = (AndroidGame) game;
        // Static, so every instance and other classes share one value. It is set true whenever a
        // menu is built, and false by each tap handler that leaves for a Screen or the jumper
        // activity.
        menuOpen = true;

        // Both counts are read only here, so a change to either file shows only after a new
        // HomeScreen is created.
        loadWisdomCount(game.getFileIO());
        loadAnansemainCount(game.getFileIO());
    }

    /**
     * Reads the first line of ".wisdomone", passes it through StringDecoder.decode and parses the
     * result as an int. Any IOException or NumberFormatException leaves wisdomCount at 0.
     */
    private void loadWisdomCount(FileIO fileIO) {
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(fileIO.readFile(".wisdomone")));
            String line = StringDecoder.decode(in.readLine());
            wisdomCount = Integer.parseInt(line);
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            // Closing in its own try keeps a close failure from escaping. The in reader is null
            // when readFile itself failed, so there is nothing to close.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Same steps and error handling as loadWisdomCount, but on ".anansemain". Any IOException or
     * NumberFormatException leaves anansemainCount at 0.
     */
    private void loadAnansemainCount(FileIO fileIO) {
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(fileIO.readFile(".anansemain")));

            //the first line is skipped, the count is on the second
            in.readLine();
            String line = StringDecoder.decode(in.readLine());
            anansemainCount = Integer.parseInt(line);
        } catch (IOException e) {
        } catch (NumberFormatException e) {
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Runs once per frame; input is only polled here and acted on in handleTouches.
     */
    @Override
    public void update(float deltaTime) {

        //get list of touch events
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

        //handle touches
        handleTouches(touchEvents, deltaTime);
    }

    /**
     * Each event whose type is 1 is tested against every region in turn. Grid columns span x
     * -10..160, 155..325 and 320..490, and rows span y 120..285, 280..445 and 440..605. These
     * start at the button origins drawn in present, and the bottom row uses y 600..750. For
     * example, a tap at (200, 350) lies in the middle column and middle row, so it opens
     * TalkScreen on the disco background.
     */
    private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {

        // Declared outside the loop so that, when reading an event throws, the checks below reuse
        // the event from the previous iteration.
        Input.TouchEvent normalisedEvent = null;

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            try {
                normalisedEvent = touchEvents.get(i);
            } catch (Exception e) {
                // keep the previous event if this one can't be read
            }


            //cat screen

            if (normalisedEvent.type == 1) {
                // Top row: cat scenes on the violet, summer and disco backgrounds.
                if (normalisedEvent.x >= -10 && normalisedEvent.x <= 160) {
                    if (normalisedEvent.y >= 120 && normalisedEvent.y <= 285) {
                        gameHelper.onMenuAction();
                        // The background is set before the new screen is constructed. Violet and
                        // summer reuse pixmaps that LoadingScreen stored in Assets.
                        Assets.background = Assets.violetBackground;
                        // Loads the cat sprites only on first use; later taps return after the
                        // null check in CatAssetLoader.
                        CatAssetLoader.loadCatSprites(game);
                        // Sprites are loaded before this constructor runs, so they already exist
                        // when the scene is built.
                        game.setScreen(new MonkeyGameScreen(game));

                        HomeScreen.menuOpen = false;
                    }
                }
            }


            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 155 && normalisedEvent.x <= 325) {
                    if (normalisedEvent.y >= 120 && normalisedEvent.y <= 285) {
                        gameHelper.onMenuAction();
                        Assets.background = Assets.summerBackground;
                        CatAssetLoader.loadCatSprites(game);
                        game.setScreen(new MonkeyGameScreen(game));
                        HomeScreen.menuOpen = false;
                    }
                }
            }


            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 320 && normalisedEvent.x <= 490) {
                    if (normalisedEvent.y >= 120 && normalisedEvent.y <= 285) {
                        gameHelper.onMenuAction();
                        // Unlike violet and summer, the disco background is created anew from
                        // disco_bg.jpg on every such tap rather than kept in Assets.
                        Assets.background = game.getGraphics()
                                .newPixmap("disco_bg.jpg", Graphics.PixmapFormat.RGB565);
                        CatAssetLoader.loadCatSprites(game);
                        game.setScreen(new MonkeyGameScreen(game));
                        HomeScreen.menuOpen = false;
                    }
                }
            }


            //Below is for Talk!

            if (normalisedEvent.type == 1) {
                // Middle row: the talk screen on the summer, disco and violet backgrounds.
                if (normalisedEvent.x >= -10 && normalisedEvent.x <= 160) {
                    if (normalisedEvent.y >= 280 && normalisedEvent.y <= 445) {
                        gameHelper.onMenuAction();
                        Assets.background = Assets.summerBackground;
                        // loadTalkingImages uses the static Graphics that LoadingScreen.update
                        // stored, so the loading screen must have run before this menu.
                        LoadingScreen.loadTalkingImages();
                        game.setScreen(new TalkScreen(game));
                        menuOpen = false;
                    }
                }
            }


            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 155 && normalisedEvent.x <= 325) {
                    if (normalisedEvent.y >= 280 && normalisedEvent.y <= 445) {
                        gameHelper.onMenuAction();
                        Assets.background = game.getGraphics()
                                .newPixmap("disco_bg.jpg", Graphics.PixmapFormat.RGB565);
                        LoadingScreen.loadTalkingImages();
                        game.setScreen(new TalkScreen(game));
                        menuOpen = false;
                    }
                }
            }


            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 320 && normalisedEvent.x <= 490) {
                    if (normalisedEvent.y >= 280 && normalisedEvent.y <= 445) {
                        gameHelper.onMenuAction();
                        Assets.background = Assets.violetBackground;
                        LoadingScreen.loadTalkingImages();
                        game.setScreen(new TalkScreen(game));
                        menuOpen = false;
                    }
                }
            }


            //parrot screen
            if (normalisedEvent.type == 1) {
                // Bottom grid row: parrot scenes, shown through MonkeyGameScene rather than
                // MonkeyGameScreen.
                if (normalisedEvent.x >= -10 && normalisedEvent.x <= 160) {
                    if (normalisedEvent.y >= 440 && normalisedEvent.y <= 605) {
                        gameHelper.onMenuAction();
                        Assets.background = game.getGraphics()
                                .newPixmap("disco_bg.jpg", Graphics.PixmapFormat.RGB565);
                        // ParrotAssetLoader takes its Graphics from the game passed here, so this
                        // row does not rely on LoadingScreen's static field.
                        ParrotAssetLoader.loadParrotSprites(game);
                        game.setScreen(new MonkeyGameScene(game));
                        menuOpen = false;
                    }
                }
            }


            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 155 && normalisedEvent.x <= 325) {
                    if (normalisedEvent.y >= 440 && normalisedEvent.y <= 605) {
                        gameHelper.onMenuAction();
                        Assets.background = Assets.violetBackground;
                        ParrotAssetLoader.loadParrotSprites(game);
                        game.setScreen(new MonkeyGameScene(game));
                        menuOpen = false;
                    }
                }
            }

            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 320 && normalisedEvent.x <= 490) {
                    if (normalisedEvent.y >= 440 && normalisedEvent.y <= 605) {
                        gameHelper.onMenuAction();
                        Assets.background = Assets.summerBackground;
                        ParrotAssetLoader.loadParrotSprites(game);
                        game.setScreen(new MonkeyGameScene(game));
                        menuOpen = false;
                    }
                }
            }


            //Personal Assistant
            if (normalisedEvent.type == 1) {
                // Personal Assistant tile: it only starts the activity. It does not call
                // onMenuAction or clear menuOpen, and this screen stays current.
                if (normalisedEvent.x >= -5 && normalisedEvent.x <= 154) {
                    if (normalisedEvent.y >= 600 && normalisedEvent.y <= 750) {
                        // startActivity is posted with runOnUiThread, so it runs on Android's UI
                        // thread whichever thread calls update.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.startActivity(new Intent(activity, PersonalAssistant.class));
                            }
                        });
                    }
                }
            }


            //Skate
            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 158 && normalisedEvent.x <= 317) {
                    if (normalisedEvent.y >= 600 && normalisedEvent.y <= 750) {
                        // Switches to HelpScreen inside this game rather than starting a separate
                        // activity.
                        gameHelper.onMenuAction();
                        HomeScreen.menuOpen = false;
                        game.setScreen(new HelpScreen(game));
                    }
                }
            }


            //Jump Button
            if (normalisedEvent.type == 1) {
                if (normalisedEvent.x >= 325 && normalisedEvent.x <= 484) {
                    if (normalisedEvent.y >= 600 && normalisedEvent.y <= 750) {
                        gameHelper.onMenuAction();
                        // Starts SuperJumper and finishes this activity in the same UI-thread
                        // task, so the menu activity closes right after the jumper is launched.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.startActivity(new Intent(activity, SuperJumper.class));
                                activity.finish();
                            }
                        });
                        // Cleared at once on the calling thread, before the posted runnable has
                        // necessarily run.
                        HomeScreen.menuOpen = false;
                    }
                }
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void present(float deltaTime) {
        // Draw order matters: the full-screen background first, then each button, then its icon on
        // top of it.
        Graphics graphics = game.getGraphics();
        graphics.drawPixmap(Assets.menuBackground, 0f, 0f);

        // Grid buttons are drawn at x -10, 155, 320 and y 120, 280, 440, the same origins that
        // handleTouches uses for its hit ranges.
        graphics.drawPixmap(Assets.violetButton, -10f, 120f);
        // The whole source image is drawn into half its width and height; for example, a 100 by 80
        // icon is drawn at 50 by 40.
        graphics.drawScaledPixmap(Assets.catListenIcon, 50, 190, 0, 0, Assets.catListenIcon.getWidth(), Assets.catListenIcon.getHeight(), Assets.catListenIcon.getWidth() / 2, Assets.catListenIcon.getHeight() / 2, 1);

        graphics.drawPixmap(Assets.beachButton, 155f, 120f);
        graphics.drawScaledPixmap(Assets.catListenIcon, 215, 140, 0, 0, Assets.catListenIcon.getWidth(), Assets.catListenIcon.getHeight(), Assets.catListenIcon.getWidth() / 2, Assets.catListenIcon.getHeight() / 2, 1);

        graphics.drawPixmap(Assets.discoButton, 320f, 120f);
        graphics.drawScaledPixmap(Assets.catListenIcon, 380, 190, 0, 0, Assets.catListenIcon.getWidth(), Assets.catListenIcon.getHeight(), Assets.catListenIcon.getWidth() / 2, Assets.catListenIcon.getHeight() / 2, 1);

        graphics.drawPixmap(Assets.beachButton, -10f, 280f);
        graphics.drawScaledPixmap(Assets.listenIcon, 50, 330, 0, 0, Assets.listenIcon.getWidth(), Assets.listenIcon.getHeight(), Assets.listenIcon.getWidth() / 2, Assets.listenIcon.getHeight() / 2, 1);

        graphics.drawPixmap(Assets.discoButton, 155f, 280f);
        // This dancing frame is drawn at a quarter of its width and height, not a half.
        graphics.drawScaledPixmap(Assets.dancingFive, 215, 300, 0, 0, Assets.dancingFive.getWidth(), Assets.dancingFive.getHeight(), Assets.dancingFive.getWidth() / 4, Assets.dancingFive.getHeight() / 4, 1);

        graphics.drawPixmap(Assets.violetButton, 320f, 280f);
        graphics.drawPixmap(Assets.parrotMonkey, 340f, 318f);

        graphics.drawPixmap(Assets.discoButton, -10f, 440f);
        // Scaled to a fixed 150 by 128 whatever the source size is.
        graphics.drawScaledPixmap(Assets.v1Image, 10, 470, 0, 0, Assets.v1Image.getWidth(), Assets.v1Image.getHeight(), 150, 128, 1);

        graphics.drawPixmap(Assets.violetButton, 155f, 440f);
        graphics.drawScaledPixmap(Assets.parrotListenIcon, 200, 490, 0, 0, Assets.parrotListenIcon.getWidth(), Assets.parrotListenIcon.getHeight(), Assets.parrotListenIcon.getWidth() / 2, Assets.parrotListenIcon.getHeight() / 2, 1);

        graphics.drawPixmap(Assets.beachButton, 320f, 440f);
        graphics.drawScaledPixmap(Assets.parrotListenIcon, 380, 490, 0, 0, Assets.parrotListenIcon.getWidth(), Assets.parrotListenIcon.getHeight(), Assets.parrotListenIcon.getWidth() / 2, Assets.parrotListenIcon.getHeight() / 2, 1);

        // The three bottom tiles at x -5, 158 and 325 line up with the bottom-row hit ranges in
        // handleTouches.
        graphics.drawPixmap(Assets.whiteRounded, -5f, 600f);
        graphics.drawPixmap(Assets.whiteRounded, 158f, 600f);
        graphics.drawPixmap(Assets.whiteRounded, 325f, 600f);

        graphics.drawPixmap(Assets.chatIcon, 10f, 655f);
        graphics.drawPixmap(Assets.funTimeIcon, 170f, 660f);
        graphics.drawPixmap(Assets.jumperIcon, 342f, 660f);

        graphics.drawPixmap(Assets.coinScore, 240f, 660f);
        // Appending "" turns the int into the String that drawText takes.
        graphics.drawText(wisdomCount + "", 235, 730);
        graphics.drawPixmap(Assets.coinScore, 420f, 660f);
        graphics.drawText(anansemainCount + "", 418, 730);


        // Label text comes from string resources through the static ContextHolder.context, so it
        // can be localised.
        graphics.drawLabel(ContextHolder.context.getString(R.string.chat), 50, 636);
        graphics.drawLabel(ContextHolder.context.getString(R.string.skate), 175, 636);
        graphics.drawLabel(ContextHolder.context.getString(R.string.jump), 368, 636);
    }

    @Override
    public void dispose() {

    }
}
