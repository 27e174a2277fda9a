/*
 * Draws the main menu each frame and turns touch events into actions. update first closes the
 * loading dialog kept by LoadingScreen, then tests every touch event of type 1 against fixed
 * rectangles. The play areas load background2 if needed and switch to HomeScreen, the sound area
 * flips Settings.soundEnabled, and the rest open store, social or rating pages through the
 * activity. present reads the same Settings flag, so the sound icon changes on the next frame, and
 * pause writes Settings out.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Input;
import com.game.framework.Screen;
import com.game.framework.impl.AndroidGame;
import com.draleto.common.Settings;

import java.util.List;

public class MenuScreen extends Screen {

	private boolean initialized;
	/**
	 * Static; it is set true when a menu is built and set false once a play area sends the user to
	 * HomeScreen.
	 */
	public static boolean menuActive;
	Activity activity;
	AndroidGame host;
	/**
	 * Becomes true only after the dialog is seen not showing; until then update rechecks it every
	 * frame.
	 */
	private boolean dialogClosed;
	/**
	 * Picks the target of the first and fourth promotion tiles: 0, the int field's default, gives
	 * the first link, and any other value gives the second.
	 */
	int variant;

	public MenuScreen(Game game) {
		super(game);
		// The game is used both as an Activity and as an AndroidGame, so it must be both or one of
		// these casts throws ClassCastException.
		activity=(Activity)game;
		this.host= (AndroidGame) game;
		initialized = true;
		dialogClosed=false;
		menuActive = true;
	}

	@Override
	public void update(float deltaTime)
	{
		// stops loading dialog
		try {
			// Closing takes two frames: the first dismisses a showing dialog, and a later one sees
			// it hidden and sets dialogClosed. If the dialog is null neither branch runs and the
			// check repeats, and any exception is swallowed so the menu keeps updating.
			if (!dialogClosed) {
				if (LoadingScreen.loadingDialog != null
						&& LoadingScreen.loadingDialog.isShowing()) {
					LoadingScreen.loadingDialog.dismiss();
				} else if (LoadingScreen.loadingDialog != null
						&& !LoadingScreen.loadingDialog.isShowing()) {
					dialogClosed = true;
				}
			}
		} catch (Exception e) {

		}

		// Touch events are read and handled within the same update call, before present draws the
		// frame.
		List<Input.TouchEvent> touchEvents = host.getInput().getTouchEvents();
		processTouchEvents(touchEvents, deltaTime);
	}

	private void processTouchEvents(List<Input.TouchEvent> touchEvents, float deltaTime)
	{
		int len = touchEvents.size();
		Input.TouchEvent event = null;
		// Each event is checked against every rectangle with no else, so a touch where areas
		// overlap fires each match; for example x 300, y 200 lies in both the 100 to 440 and the
		// 200 to 350 play areas.
		for (int i = 0; i < len; i++) {
			try {
				event = touchEvents.get(i);
			} catch (Exception ee) {
			}

			// Play button, above the row of buttons at y 360
			if (event.type == 1 && event.x >= 100 && event.x <= 440 && event.y >= 160
					&& event.y < 360) {

				// background2 is loaded once into Assets as RGB565 and kept for later screens; a
				// second hit finds it set and skips the load.
				if (Assets.background2 == null)
					Assets.background2 = host.getGraphics().newPixmap("background2.jpg",
							Graphics.PixmapFormat.RGB565);
				host.setScreen(new HomeScreen(host));
				menuActive = false;
			}

			if (event.type == 1 && event.x >= 5 && event.x <= 190 && event.y >= 190
					&& event.y <= 339) {
				if (Assets.background2 == null)
					Assets.background2 = host.getGraphics().newPixmap("background2.jpg",
							Graphics.PixmapFormat.RGB565);
				host.setScreen(new HomeScreen(host));
				menuActive = false;
			}

			if (event.type == 1 && event.x >= 200 && event.x <= 350 && event.y >= 160
					&& event.y < 360) {
				if (Assets.background2 == null)
					Assets.background2 = host.getGraphics().newPixmap("background2.jpg",
							Graphics.PixmapFormat.RGB565);
				host.setScreen(new HomeScreen(host));
				menuActive = false;
			}

			// sound button
			if (event.type == 1 && event.x >= 250 && event.x <= 250 + 72 && event.y >= 370
					&& event.y <= 370 + 72) {
				// toggle sound
				Settings.soundEnabled = !Settings.soundEnabled;
			}

			// cross promotion
			// 1st
			if (event.type == 1 && event.x >= 0 && event.x <= 155 && event.y >= 440
					&& event.y <= 601) {
				// The intent is posted with runOnUiThread so startActivity runs on the activity's
				// UI thread whichever thread calls update.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (variant == 0)
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.realtalkingcat")));
						else
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.draleto.talkingparrot")));
					}
				});
			}

			// 2nd
			if (event.type == 1 && event.x >= 165 && event.x <= 318 && event.y >= 440
					&& event.y <= 601) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.pianostackjump")));

					}
				});
			}

			// 3rd
			if (event.type == 1 && event.x >= 323 && event.x <= 800 && event.y >= 440
					&& event.y <= 601) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.talkingsanta")));

					}
				});
			}

			// 4th
			if (event.type == 1 && event.x >= 0 && event.x <= 155 && event.y >= 605
					&& event.y <= 750) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (variant == 0)
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.realfluterecorder")));
						else
							activity.startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.draleto.talkingparrot")));
					}
				});
			}

			// 5th
			if (event.type == 1 && event.x >= 165 && event.x <= 318 && event.y >= 605
					&& event.y <= 750) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.realpianoteacher")));
					}
				});
			}

			// 6th
			if (event.type == 1 && event.x >= 323 && event.x <= 800 && event.y >= 605
					&& event.y <= 750) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.acmeapps.dancingtalkingelephants")));

					}
				});
			}

			// facebook
			if (event.type == 1 && event.x >= 310 && event.x <= 310 + 64 && event.y >= 360
					&& event.y <= 360 + 65) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.facebook.com/acmeapps")));
					}
				});
			}

			// twitter
			if (event.type == 1 && event.x >= 400 && event.x <= 500 + 400 && event.y >= 360
					&& event.y <= 360 + 65) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://twitter.com/acmeapps")));

					}
				});
			}

			// rate
			if (event.type == 1 && event.x >= 100 && event.x <= 195 && event.y >= 360
					&& event.y <= 360 + 90) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.draleto.talkingmonkey")));

					}
				});
			}

			// more apps by the publisher
			if (event.type == 1 && event.x >= 5 && event.x <= 100 && event.y >= 360
					&& event.y <= 360 + 90) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/search?q=pub:Acme Apps")));
					}
				});
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = host.getGraphics();
		// The background is drawn first so the images, icons and tiles drawn after it paint over
		// it.
		g.drawPixmap(Assets.menuBackground, 0.0f, 0.0f);
		g.drawPixmap(Assets.menuLeftImage, 5.0f, 190.0f);
		g.drawPixmap(Assets.menuCenterImage, 200.0f, 160.0f);
		g.drawPixmap(Assets.menuRightImage, 346.0f, 180.0f);
		if (Settings.soundEnabled) {
			// soundToggle holds 62 by 62 frames side by side: source x 0 is shown when sound is on
			// and x 62 when it is off, both at 250, 370, while the tap area is 72 pixels square.
			g.drawPixmap(Assets.soundToggle, 250.0f, 370.0f, 0, 0, 62, 62);
		} else {
			g.drawPixmap(Assets.soundToggle, 250.0f, 370.0f, 62, 0, 62, 62);
		}

		g.drawPixmap(Assets.crossPromo, 0.0f, 440.0f);
		g.drawPixmap(Assets.facebookIcon, 310.0f, 360.0f);
		g.drawPixmap(Assets.twitterIcon, 400.0f, 360.0f);
		g.drawPixmap(Assets.rateButton, 105.0f, 360.0f);
		g.drawPixmap(Assets.moreButton, 5.0f, 360.0f);
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
		// Writes Settings through the game's file I/O, so a changed sound setting is stored
		// whenever the game pauses.
		Settings.save(host.getFileIO());
	}

}
