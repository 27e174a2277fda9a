/*
 * Startup screen that loads the shared sounds and images into static Assets fields and then moves
 * on to MenuScreen. Its update stores the game's Graphics in a static field and posts a progress
 * dialog to the UI thread. It then calls loadAssets, which loads everything synchronously,
 * dismisses the dialog and sets the next screen. The static helpers loadTalkingImages and
 * loadNakedImages use that stored Graphics, so they work only after this screen has updated at
 * least once. A shared preference named "isNaked" decides whether the naked image set is also
 * loaded at startup.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Screen;

public class LoadingScreen extends Screen {
    //declare and initalise
    Activity activity;
    /**
     * Static so that loadTalkingImages and loadNakedImages, which take no game parameter, can
     * reach the Graphics. It is null until update has run.
     */
    static Graphics graphics;
    /**
     * Static dialog reference, written on the UI thread and read by loadAssets on the thread that
     * calls update.
     */
    static ProgressDialog loadingDialog;

    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {

        // Must be set before loadAssets runs, because most of its pixmaps are created through this
        // field.
        graphics = game.getGraphics();

        // The game must be an Activity; it supplies the dialog's context, its string resources and
        // the default shared preferences.
        activity = (Activity) game;
        // The dialog is built inside runOnUiThread because Android views belong to the UI thread.
        // As a result, it may not exist yet when loadAssets reaches its dismiss check.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                loadingDialog = ProgressDialog.show(activity, activity.getResources()
                                .getString(R.string.loading_app),
                        activity.getResources()
                                .getString(
                                        R.string.please_wait), true);
                // The last argument to show makes the progress indeterminate, and setCancelable
                // lets the user dismiss the dialog with the back key.
                loadingDialog.setCancelable(true);
            }
        });

        // Runs the whole load within this one update call.
        loadAssets();
    }

    /**
     * Reads the "isNaked" preference through activity, so update must assign activity before
     * calling this.
     */
    private void loadAssets() {
        //sounds
        Assets.cryingSound = game.getAudio().newSound("crying.ogg");
        Assets.cutAndRunSound = game.getAudio().newSound("cut_and_run_96k.ogg");
        Assets.laughOneSound = game.getAudio().newSound("laugh_one.ogg");
        Assets.laughTwoSound = game.getAudio().newSound("laugh_two.ogg");
        Assets.eatingSound = game.getAudio().newSound("eating.ogg");
        Assets.playballSound = game.getAudio().newSound("playball.ogg");
        Assets.ballingSound = game.getAudio().newSound("balling.ogg");
        Assets.babyBoySound = game.getAudio().newSound("iambabyboy.ogg");
        Assets.snoringSound = game.getAudio().newSound("snooring.ogg");

        //loads game background
        Assets.summerBackground = game.getGraphics()
                .newPixmap("bg_summer.jpg", Graphics.PixmapFormat.RGB565);

        //loads parrot_monkey
        Assets.parrotMonkey = graphics.newPixmap("parrot_monkey.png", Graphics.PixmapFormat.ARGB4444);

        // PNG sprites use ARGB4444 to keep an alpha channel. Full-screen JPG backgrounds such as
        // menu_bg and violet_bg use RGB565, which has none.
        Assets.v1Image = graphics.newPixmap("v1.png", Graphics.PixmapFormat.ARGB4444);
        Assets.rateButton = graphics.newPixmap("rate.png", Graphics.PixmapFormat.ARGB4444);

        Assets.dressIcon = graphics.newPixmap("dress_icon.png", Graphics.PixmapFormat.ARGB4444);
        Assets.babyLand = graphics.newPixmap("baby_land.png", Graphics.PixmapFormat.ARGB4444);
        Assets.babyHanging = graphics.newPixmap("baby_hanging.png", Graphics.PixmapFormat.ARGB4444);

        //Main menu graphics
        Assets.menuBackground = graphics.newPixmap("menu_bg.jpg", Graphics.PixmapFormat.RGB565);
        Assets.menuLeftImage = graphics.newPixmap("menu_left.png", Graphics.PixmapFormat.ARGB4444);
        Assets.menuCenterImage = graphics.newPixmap("menu_center.png", Graphics.PixmapFormat.ARGB4444);
        Assets.menuRightImage = graphics.newPixmap("menu_right.png", Graphics.PixmapFormat.ARGB4444);
        Assets.soundToggle = graphics.newPixmap("sound_toggle.png", Graphics.PixmapFormat.ARGB4444);
        Assets.blueRound = graphics.newPixmap("blue_round.png", Graphics.PixmapFormat.ARGB4444);
        Assets.violetButton = graphics.newPixmap("violet_button.png", Graphics.PixmapFormat.ARGB4444);
        Assets.discoButton = graphics.newPixmap("disco_button.png", Graphics.PixmapFormat.ARGB4444);
        Assets.beachButton = graphics.newPixmap("beach_button.png", Graphics.PixmapFormat.ARGB4444);

        // Kept in Assets so the home menu can reuse it as a scene background without loading it
        // again.
        Assets.violetBackground = graphics.newPixmap("violet_bg.jpg", Graphics.PixmapFormat.RGB565);

        Assets.dancingFive = graphics.newPixmap("dancing_five.png", Graphics.PixmapFormat.ARGB4444);
        Assets.dancingSix = graphics.newPixmap("dancing_six.png", Graphics.PixmapFormat.ARGB4444);

        Assets.nextButton = graphics.newPixmap("next.png", Graphics.PixmapFormat.ARGB4444);

        Assets.hammock = graphics.newPixmap("hammock.png", Graphics.PixmapFormat.ARGB4444);

        Assets.mic = graphics.newPixmap("mic.png", Graphics.PixmapFormat.ARGB4444);

        //for cross promos
        Assets.crossPromo = graphics.newPixmap("cross_promo.png", Graphics.PixmapFormat.ARGB4444);
        Assets.twitterIcon = graphics.newPixmap("twitter.png", Graphics.PixmapFormat.ARGB4444);
        Assets.facebookIcon = graphics.newPixmap("fb.png", Graphics.PixmapFormat.ARGB4444);

        Assets.mango = graphics.newPixmap("mango.png", Graphics.PixmapFormat.ARGB4444);

        Assets.playMusic = graphics.newPixmap("play_music.png", Graphics.PixmapFormat.ARGB4444);
        Assets.ball = graphics.newPixmap("ball.png", Graphics.PixmapFormat.ARGB4444);
        Assets.moreButton = graphics.newPixmap("more.png", Graphics.PixmapFormat.ARGB4444);

        Assets.cryingSound = game.getAudio().newSound("crying.ogg");
        Assets.cutAndRunSound = game.getAudio().newSound("cut_and_run_96k.ogg");
        Assets.laughOneSound = game.getAudio().newSound("laugh_one.ogg");
        Assets.laughTwoSound = game.getAudio().newSound("laugh_two.ogg");
        Assets.eatingSound = game.getAudio().newSound("eating.ogg");
        Assets.playballSound = game.getAudio().newSound("playball.ogg");
        Assets.ballingSound = game.getAudio().newSound("balling.ogg");
        Assets.babyBoySound = game.getAudio().newSound("iambabyboy.ogg");
        Assets.snoringSound = game.getAudio().newSound("snooring.ogg");

        //greetings
        Assets.expectingYouGreeting = game.getAudio().newSound("data/greetings/I've been expecting you.ogg");
        // Paths are relative to the asset root. The greeting files sit under data/greetings, and
        // some of their names contain spaces and an apostrophe that must match the files exactly.
        Assets.missedYouGreeting = game.getAudio().newSound("data/greetings/i_missed_you.ogg");
        Assets.welcomeBackGreeting = game.getAudio().newSound("data/greetings/Welcome back.ogg");

        // Icons and tiles drawn by HomeScreen.present.
        Assets.coinScore = graphics.newPixmap("coin_score.png", Graphics.PixmapFormat.ARGB4444);
        Assets.chatIcon = graphics.newPixmap("chat.png", Graphics.PixmapFormat.ARGB4444);
        Assets.whiteRounded = graphics.newPixmap("white_rounded.png", Graphics.PixmapFormat.ARGB4444);
        Assets.funTimeIcon = graphics.newPixmap("fun_time.png", Graphics.PixmapFormat.ARGB4444);
        Assets.jumperIcon = graphics.newPixmap("jumper_icon.png", Graphics.PixmapFormat.ARGB4444);
        Assets.items = graphics.newPixmap("items.png", Graphics.PixmapFormat.ARGB4444);
        Assets.listenIcon = graphics.newPixmap("listen_icon.png", Graphics.PixmapFormat.ARGB4444);
        Assets.parrotListenIcon = graphics.newPixmap("parrot_listen_icon.png", Graphics.PixmapFormat.ARGB4444);
        Assets.catListenIcon = graphics.newPixmap("cat_listen_icon.png", Graphics.PixmapFormat.ARGB4444);

        // Defaults to false, so the naked set is loaded at startup only when the preference holds
        // true.
        if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("isNaked", false)) {
            loadNakedImages();
        }

        // loadingDialog is null when the UI-thread task has not created it yet. isShowing skips a
        // dialog that the user has already cancelled.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Last step: once every asset above has been created, control passes to the menu.
        game.setScreen(new MenuScreen(game));
    }

    //loads talking screen pictures
    public static void loadTalkingImages() {
        // Assets.cryingOne is the loaded flag and is assigned after the talking and napping
        // frames, so the block runs only while it is null. It uses the static graphics, so
        // LoadingScreen.update must have run first.
        if (Assets.cryingOne == null) {
            Assets.talkingOne = graphics.newPixmap("talking_one.png", Graphics.PixmapFormat.ARGB4444);
            Assets.talkingTwo = graphics.newPixmap("talking_two.png", Graphics.PixmapFormat.ARGB4444);
            Assets.talkingThree = graphics.newPixmap("talking_three.png", Graphics.PixmapFormat.ARGB4444);

            //for napping
            Assets.napping = graphics.newPixmap("napping.png", Graphics.PixmapFormat.ARGB4444);

            Assets.cryingOne = graphics.newPixmap("crying_one.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingTwo = graphics.newPixmap("crying_two.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingThree = graphics.newPixmap("crying_three.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingFour = graphics.newPixmap("crying_four.png", Graphics.PixmapFormat.ARGB4444);

            Assets.dancingOne = graphics.newPixmap("dancing_one.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingTwo = graphics.newPixmap("dancing_two.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingThree = graphics.newPixmap("dancing_three.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingFour = graphics.newPixmap("dancing_four.png", Graphics.PixmapFormat.ARGB4444);
        }
    }

    //loads the naked variants of the images
    public static void loadNakedImages() {
        // The block runs only while Assets.talkingThreeNaked is null, so the naked set is created
        // at most once after a successful load.
        if (Assets.talkingThreeNaked == null) {
            Assets.dancingOneNaked = graphics.newPixmap("dancing_oneNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingTwoNaked = graphics.newPixmap("dancing_twoNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingThreeNaked = graphics.newPixmap("dancing_threeNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingFourNaked = graphics.newPixmap("dancing_fourNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingFiveNaked = graphics.newPixmap("dancing_fiveNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.dancingSixNaked = graphics.newPixmap("dancing_sixNk.png", Graphics.PixmapFormat.ARGB4444);

            Assets.talkingOneNaked = graphics.newPixmap("talking_oneNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.talkingTwoNaked = graphics.newPixmap("talking_twoNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.talkingThreeNaked = graphics.newPixmap("talking_threeNk.png", Graphics.PixmapFormat.ARGB4444);

            Assets.cryingOneNaked = graphics.newPixmap("crying_oneNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingTwoNaked = graphics.newPixmap("crying_twoNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingThreeNaked = graphics.newPixmap("crying_threeNk.png", Graphics.PixmapFormat.ARGB4444);
            Assets.cryingFourNaked = graphics.newPixmap("crying_fourNk.png", Graphics.PixmapFormat.ARGB4444);
        }
    }

    /**
     * The lifecycle callbacks are empty; this screen only does work in update.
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
