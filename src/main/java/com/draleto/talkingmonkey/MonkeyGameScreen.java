/*
 * Runs one interactive scene. update handles touches only while the state is Running. It hit-tests
 * fixed screen rectangles to choose an animation mode, then advances the frame timers, the mango
 * and ball positions, the phase clock and the slider. present draws all of that from the same
 * fields. The mode booleans and busy decide which branch of update runs; each mode ends when the
 * phase clock passes its length, which clears busy and lets the idle record-and-replay cycle drive
 * the host's recording and playback calls. busy, resumePending and pendingState are public static,
 * so code outside the screen can read or set them.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Pixmap;
import com.game.framework.Screen;
import com.game.framework.impl.AudioState;
import com.game.framework.impl.AndroidGame;
import com.game.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The cat's scene: it handles taps, steps the cat, mango and ball animations on each update, and draws
 * them.
 */
public class MonkeyGameScreen extends Screen {

/**
 * Only Running lets update do any work; nothing in this class ever assigns a different state.
 */
enum GameState {
	Running,
	Paused,
}

	/**
	 * Ball speed in pixels per second. At a 1/60 s frame the ball moves about 11 pixels, because
	 * the compound assignment to an int field truncates the fraction.
	 */
	static int moveSpeed= 700;
	/**
	 * Seconds per animation step. stepInterval paces frameTimer (talking, dancing and laughing
	 * frames), tickInterval paces idleTimer (the intro dance index and the crying index), and
	 * cycleInterval paces stepTimer for the mango pulse.
	 */
	public static float tickInterval = 0.35f,
			stepInterval = 0.25f,
			cycleInterval = 0.4f;
	/**
	 * While busy is true a mode animation owns the cat. While it is false the idle cycle runs, or
	 * the mango moves if slideMode is set.
	 */
	public static boolean 
	busy, musicEnabled;
	GameState state = GameState.Running;
	// introMode greets, sidewaysMode laughs, spinMode cries, modeD dances, slideMode drops the mango and
	// oscillating bounces the ball; hasSpecial naps
	boolean hReversed,
		introMode, slideMode, oscillating, sidewaysMode, modeD, spinMode;
	/**
	 * While true the cat shows dancing frames in place of the mode frames. Every mode tap clears
	 * it and pauses host playback.
	 */
	public static boolean resumePending;
	public static int pendingState;
	/**
	 * animationVariant picks the talking list for an idle replay: 0 or 1 gives A, 2 gives B, and 3
	 * or 4 gives C.
	 */
	int animationVariant, spinIndex = 0, animIndex = 0, mainIndex = 0, pulseIndex = 0, sidewaysIndex = 0;
	public static boolean started;
	// this produces the animation
	float frameTimer = 0, idleTimer = 0, stepTimer = 0;
	ArrayList<Pixmap> laughingFrames = new ArrayList<Pixmap>(3);
	ArrayList<Pixmap> cryingFrames = new ArrayList<Pixmap>(4);
	ArrayList<Pixmap> dancingFrames = new ArrayList<Pixmap>(6);
	ArrayList<Pixmap> talkingFramesA = new ArrayList<Pixmap>(5);
	ArrayList<Pixmap> talkingFramesB = new ArrayList<Pixmap>(5);
	ArrayList<Pixmap> talkingFramesC = new ArrayList<Pixmap>(5);
	ArrayList<Pixmap> blinkFrames = new ArrayList<Pixmap>(8);
	ArrayList<Pixmap> pulseFrames = new ArrayList<Pixmap>(3);
	/**
	 * The frame drawn at 60,338 on the hammock whenever the nap sprite is not shown.
	 */
	Pixmap currentFrame = CatSprites.dancingOne;
	/**
	 * sliderY bobs between 220 and 250 at sliderSpeed pixels per second, and moves toward 500
	 * while altMode is set.
	 */
	float sliderY,  sliderSpeed;
	boolean altMode, swapped, sliderRising, iRising, timerStarted, inTimedSequence, playSfx;
   /**
    * Nanosecond timestamps where zero means unset; the next update stamps them, so assigning zero
    * restarts that clock.
    */
   long phaseStart, waitStart = 0;
   float phaseDuration;
   boolean hasSpecial;
   Random random;
   // playerX, playerY place the mango and monkeyX, monkeyY the ball
   int playerX, playerY, monkeyX, monkeyY;
   AndroidGame host;
   Activity activity;

   /**
    * Casts engine to both AndroidGame and Activity, so the Game passed in must be both. The screen
    * starts busy in intro mode with one of four sounds picked uniformly.
    */
   public MonkeyGameScreen (Game engine) {
	   super(engine);
	   host = (AndroidGame)engine;
	   activity = (Activity)engine;
	   phaseDuration = 3.0f; 
	   phaseStart = 0;
	   started = true;
	   modeD = false;
	   slideMode = false;
	   oscillating = false;
	   introMode = true;
	   sidewaysMode = false;
	   spinMode = false;
	   resumePending = false;
	   busy = true;
	   sliderY = 220;
	   sliderSpeed = 30;
	   altMode = false;
	   // swapped starts true only when Assets.background is non-null and is the same pixmap as
	   // Assets.background2.
	   if (Assets.background != null && Assets.background == Assets.background2)
			swapped = true;
		else 
			swapped = false;
	   sliderRising = true;
	   iRising = false;
	   timerStarted = false;
	   inTimedSequence = false;
	   hasSpecial = false;
	   playSfx = true;
	   random = new Random();
	   int index;
	   // play a sfx randomly
	   index = random.nextInt(4);
	   
	   // Index 0 sets 3 s and index 1 sets 6 s; indexes 2 and 3 keep the 3 s set above, and that
	   // value is how long the intro lasts.
	   if (index == 0) {
		   Assets.expectingYouGreeting.play(1.0f);
		   phaseDuration = 3.0f;
	   }
	   else if (index == 1) {
		   Assets.missedYouGreeting.play(1.0f);
		   phaseDuration = 6;
	   }
	   else if (index == 2) {
		   Assets.welcomeBackGreeting.play(1.0f);
	   }
	   else if (index == 3) {
		   Assets.babyBoySound.play(1.0f);
	   }
	   AudioState.recording = false;
	   // Zero makes the first update stamp the intro phase clock.
	   phaseStart = 0;
	   // Home positions: mango at 206,225 and ball at 343,175. Most mode taps restore them.
	   playerX = 206; 
	   playerY = 225;
	   monkeyX = 343; 
	   monkeyY =  175;
	   laughingFrames.add(CatSprites.laughingOne);
	   laughingFrames.add(CatSprites.laughingTwo);
	   laughingFrames.add(CatSprites.laughingThree);
	
	cryingFrames.add(CatSprites.cryingOne);
	cryingFrames.add(CatSprites.cryingTwo);
	cryingFrames.add(CatSprites.cryingThree);
	cryingFrames.add(CatSprites.cryingFour);
	
	// Eleven entries, some repeated, so that mainIndex modulo 11 reaches every one.
	dancingFrames.add(CatSprites.dancingOne);
	dancingFrames.add(CatSprites.dancingTwo);
	dancingFrames.add(CatSprites.dancingOne);
	dancingFrames.add(CatSprites.dancingThree);
	dancingFrames.add(CatSprites.dancingFour);
	dancingFrames.add(CatSprites.dancingFive);
	dancingFrames.add(CatSprites.dancingSix);
	dancingFrames.add(CatSprites.dancingTwo);
	dancingFrames.add(CatSprites.dancingSeven);
	dancingFrames.add(CatSprites.dancingEight);
	dancingFrames.add(CatSprites.dancingNine);
	
	// Each talking list holds exactly five entries to match animIndex modulo 5.
	talkingFramesA.add(CatSprites.talkingTwo);
	talkingFramesA.add(CatSprites.talkingThree);
	talkingFramesA.add(CatSprites.talkingOne);
	talkingFramesA.add(CatSprites.talkingThree);
	talkingFramesA.add(CatSprites.talkingOne);
	
	talkingFramesB.add(CatSprites.talkingFour);
	talkingFramesB.add(CatSprites.talkingFive);
	talkingFramesB.add(CatSprites.talkingSix);
	talkingFramesB.add(CatSprites.talkingFive);
	talkingFramesB.add(CatSprites.talkingSix);
	
	talkingFramesC.add(CatSprites.talkingSeven);
	talkingFramesC.add(CatSprites.talkingEight);
	talkingFramesC.add(CatSprites.talkingNine);
	talkingFramesC.add(CatSprites.talkingSeven);
	talkingFramesC.add(CatSprites.talkingNine);
	
	blinkFrames.add(CatSprites.dancingThree);
	blinkFrames.add(CatSprites.dancingFive);
	blinkFrames.add(CatSprites.dancingSix);
	
	pulseFrames.add(CatSprites.dancingSix);
	pulseFrames.add(CatSprites.dancingOne);
	pulseFrames.add(CatSprites.dancingTwo);
   }
	
	/**
	 * Any state other than Running freezes the scene, because neither touches nor timers advance.
	 */
	@Override public void update (float deltaTime) {
		final List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		switch (state) {
		case Running:
			processTouches(touchEvents, deltaTime);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Does all per-frame work in a fixed order: touches, then the idle cycle, the mango walk, mode
	 * frames, the ball, the phase clock, and finally the slider.
	 */
	private void processTouches(final List<TouchEvent> touchEvents, float deltaTime) {
		// in between commands
		int len;
		len = touchEvents.size();
		TouchEvent evt = null;
		for (int i = 0; i < len; i++) {
			// trap any errors
			try {
			evt = touchEvents.get(i);
			} catch (Exception err) {
				
			}
			// No else links these hit tests, so one tap is checked against every region below, and
			// a later match overwrites the mode flags an earlier one set. Each region matches
			// where present draws that button or sprite, e.g. 60,180 for the assistant button.
			if (evt.type == 0) {
				if (evt.x >= 60 && evt.x <= 60 + 90) {// x
					if (evt.y >= 180 && evt.y <= 180 + 90) {//y
						 
							// prepareAssistant runs on the update thread. Only startActivity is
							// posted to the UI thread.
							host.prepareAssistant();
							activity.runOnUiThread(new Runnable() {
								public void run() {
									activity.startActivity(new Intent(activity, PersonalAssistant.class));
									
								}
							});
					
					}
				}
				// cry
				if (evt.x >= 107 && evt.x <= 107 + 280) {// x
					// Crying lasts 6 s by the phase clock. Any press resets that clock after all
					// hit tests, so the clock counts from this tap.
					if (evt.y >= 391 && evt.y <= 391 + 127) {//y
						Assets.cryingSound.play(1.0f);
						busy = true;
						slideMode = false;
						oscillating = false;
						spinMode = true;
						introMode = false;
						sidewaysMode = false;
						modeD = false;
						hasSpecial = false;
						AudioState.recording = false;
						// Stopping playback and recording ends any idle listen-and-replay cycle
						// before the mode takes over.
						host.stopPlayback();
						host.stopRecording();
						// Each mode tap clears resumePending before pausing the loop, so pause
						// and resume then leave the loop alone.
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				
				// laugh
				if (evt.x >= 143 && evt.x <= 143 + 200) {// x
					if (evt.y >= 539 && evt.y <= 539 + 131) {//y
						// The first laugh sets phaseDuration to 3 s and the second sets 6 s;
						// sidewaysMode runs for that long.
						Random random = new Random();
						int sound = random.nextInt(2);
						if (sound == 0) {
							Assets.laughOneSound.play(1.0f);
							phaseDuration = 3.0f;
						}
						else {
								Assets.laughTwoSound.play(1.0f);
								phaseDuration = 6;
						}
						
						busy = true;
						sidewaysMode = true;
						introMode = false;
						slideMode = false;
						oscillating = false;
						spinMode = false;
						modeD = false;
						hasSpecial = false;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				// dance
				if (evt.x >= 149 && evt.x <= 149 + 170) {// x
					if (evt.y >= 674 && evt.y <= 674 + 106) {//y
					
						// The dance lasts 6 s by the phase clock.
						Assets.cutAndRunSound.play(1.0f);
						busy = true;
						modeD = true;
						slideMode = false;
						oscillating = false;
						introMode = false;
						sidewaysMode = false;
						spinMode = false;
						hasSpecial = false;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				
				// drop the mango
				if (evt.x >= 206 && evt.x <= 206 + 90) {// x
					if (evt.y >= 225  && evt.y <= 225 + 130) {//y
						// busy false lets the stalk-forward block move the mango. playerX and
						// playerY are not reset, so the mango moves on from wherever it is.
						busy = false;
						currentFrame = CatSprites.talkingOne;
						slideMode = true;
						oscillating = false;
						modeD = false;
						introMode = false;
						sidewaysMode = false;
						spinMode = false;
						hasSpecial = false;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				
				
				// bounce the ball
				if (evt.x >= 343 && evt.x <= 343 + 90) {// x
					// The ball mode plays a sound at 7 s and ends at 11 s.
					if (evt.y >= 175  && evt.y <= 175 + 90) {//y 
						busy = true;
						slideMode = false;
						oscillating = true;
						modeD = false;
						introMode = false;
						sidewaysMode = false;
						spinMode = false;
						hasSpecial = false;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				
				// nap
				if (evt.x >= 0 && evt.x <= 0 + 172) {// x
					if (evt.y >= 280 && evt.y <= 280 + 305) {//y 
						// While hasSpecial is set, present draws the nap sprite in place of the
						// hammock and cat. It ends after 7 s.
						Assets.snoringSound.play(1.0f);
						busy = true;
						slideMode = false;
						oscillating = false;
						modeD = false;
						introMode = false;
						sidewaysMode = false;
						spinMode = false;
						hasSpecial = true;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
				// bring up menu
				if (evt.x >= 201 && evt.x <= 201 + 95) {// x
					if (evt.y >= 106 && evt.y <= 106  + 95) {//y
						// busy is left unchanged, so whatever mode was running keeps its busy
						// state.
						host.onWifiButtonPressed();
						if (resumePending) {
							resumePending = false;
							pendingState = 2;
							host.pausePlayback();
						}
						slideMode = false;
						oscillating = false;
						modeD = false;
						introMode = false;
						sidewaysMode = false;
						spinMode = false;
						hasSpecial = false;
						AudioState.recording = false;
						host.stopPlayback();
						host.stopRecording();
						playerX = 206; 
						playerY = 225;
						monkeyX = 343; 
						monkeyY =  175;
					}
				}
			}
				
				// This button reacts to event type 1, not type 0. It posts an ACTION_VIEW intent
				// for a web URI on the UI thread.
				if (evt.type == 1) {
					if (evt.x >= 399 && evt.x <= 399 + 81) {// x
						if (evt.y >= 373 && evt.y <= 373  + 82) {//y
							activity.runOnUiThread(new Runnable() {
								public void run() {
									activity.startActivity(new Intent(Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/search?q=pub:Sample Studio")));
									
								}
							});
						}
					}
				}
			// toggle icon swap
				if (evt.type == 0) {
					if (evt.x >= 410 && evt.x <= 410 + 68) {// x
						if (evt.y >= 275 && evt.y <= 275 + 65) {//y
							// Flips which background present draws full-screen. The thumbnail and
							// frame colour flip with it.
							if (swapped) {
								swapped = false;
							}
							else {
								swapped = true;
							}
							
						}
					}
				}
				// animate toggle
				if (altMode) {
					// While the slider is extended, a press in its enlarged area retracts it.
					// sliderSpeed 800 makes the drop back to 220 fast, and reaching 220 restores
					// 30.
					if (evt.type == 0) {
						if (evt.x >= 280 && evt.x <= 280 + 200) {// x
							if (evt.y >= 500 && evt.y <= 500 + 263) {//y
								
								altMode = false;
								sliderSpeed = 800;
							}
						}
					}
				}
				else {
					// the slider shows only on the swapped background
					if (evt.type == 0 && swapped) {
						if (evt.x >= 320 && evt.x <= 320 + 98) {// x
							if (evt.y >= 220 && evt.y <= 220  + 272) {//y
								// sliderRising false makes the slider descend once it is
								// retracted, rather than rise.
								altMode = true;
								sliderRising = false;
								Assets.playballSound.play(1.0f);
							}
						}
					}
				}
				// Any press restarts the phase clock, even one outside every region, so tapping
				// empty space extends the current mode.
				if (evt.type == 0)
					phaseStart = 0;
			
		}
		
		// separate animations handler 
// there is a separate animated frame idle if no action is initiated animate idle alternating
		if (!busy && !slideMode) {
			if (!inTimedSequence)
				currentFrame = CatSprites.talkingOne;
			// On the first idle update, stamp waitStart and start recording. Failures from the
			// host are ignored.
			if (!timerStarted) {
				timerStarted = true;
				inTimedSequence = false; // cancel timed sequence
				// Zero means not started; waitStart is set back to zero when a cycle ends or a
				// mode runs.
				if (waitStart == 0)
					waitStart =  System.nanoTime();
				try {
					host.startRecording();
					}
					catch(Exception err) {
						
					} 
			}
			// Seconds since waitStart. From 0 to 10 s the screen listens; at 10 s a replay starts
			// with a random variant; from 17 s the mouth stays closed; at 20 s the cycle ends and
			// restarts on the next update.
			float time = (System.nanoTime() - waitStart) / 1000000000.0f;
			if (time >= 10 && !inTimedSequence) {// start static play loop
				inTimedSequence = true;
				animationVariant = new Random().nextInt(5);
				AudioState.recording = false;
				try {
					host.startPlayback(); 
				} catch (Exception e) {}
			}
			// Frames advance only once audio can play: under SoundPool when any sound is loaded,
			// and always under MediaPlayer (&& binds tighter than ||).
			if (inTimedSequence && !AudioState.useMediaPlayer && SoundPoolPlayer.anyLoaded || inTimedSequence && AudioState.useMediaPlayer) {
			/* for efficiency on android, use this technique of sampling the keyframes 
			 * at desired fps by adding up the deltas, and if the passed value is greater then a 
			 * predesignated fps, subtract from the delta, then set the frame*/
					frameTimer += deltaTime;
				// Example: with stepInterval 0.25 and 0.6 s accumulated, the loop steps twice and
				// keeps 0.1 s.
				while (frameTimer > stepInterval) {
					frameTimer -= stepInterval;
					animIndex++;
					animIndex %= 5;
					if (animationVariant == 0 || animationVariant == 1) {
						currentFrame = talkingFramesA.get(animIndex);
					}
					else if (animationVariant == 2) {
						currentFrame = talkingFramesB.get(animIndex);
					}
					else {
						currentFrame = talkingFramesC.get(animIndex);
					}
				}
			}	
			 
			if (inTimedSequence && time >= 17)// 3 seconds in between
				currentFrame = CatSprites.talkingOne;
			if (inTimedSequence && time >= 20) {
				timerStarted = false;
				waitStart = 0;
				try {
					host.finishPlayback();
					}
					catch(Exception err) {
						
					}
			}
		}
		else {
			// Any mode cancels the idle cycle, so it starts from zero once busy clears.
			timerStarted = false;
			waitStart = 0;
		}
		
		// ----- stalkforward ---------
		if (slideMode && !busy) {
			// playerX moves left to 200 within a frame or two, while playerY falls at 190 px/s
			// toward 450; from 225 that takes about 1.2 s.
			if (playerX > 200)
				playerX -= 100 * deltaTime; 
			else
				playerX = 200;
			if (playerY < 450) {
				// animate pulsation
				if (playerY >= 300) {
					stepTimer += deltaTime;
					while (stepTimer > cycleInterval) {
						stepTimer -= cycleInterval;
						pulseIndex++;
						// Modulo 2 cycles only dancingSix and dancingOne; the third pulse frame is
						// never reached here. Pulsing runs only while playerY is between 300 and
						// 450.
						pulseIndex %= 2;
						currentFrame = pulseFrames.get(pulseIndex);
					}
				}
				playerY += 190 * deltaTime;
			}
			else
				playerY = 450;
			// The clamps make both values land exactly on their limits. The mango then jumps
			// off-screen and busy stops this block, but slideMode stays set until the phase clock
			// reaches 4 s.
			if (playerX == 200 && playerY == 450) {
				playerX = -300; 
				playerY = 820;
				busy = true;
				Assets.eatingSound.play(1.0f);
			}
		}
		//--- end ---------- 
		if (busy) {
			// Steps mode frames at stepInterval. mainIndex advances here only in dance mode.
			frameTimer += deltaTime;
			while (frameTimer > stepInterval) {
				frameTimer -= stepInterval;
				if (modeD) {
					mainIndex++;
					mainIndex %= 11;
				}
				// In intro or while resumePending is set, the dancing frames are shown at
				// mainIndex, which idleTimer advances at tickInterval.
				if (!introMode && !resumePending) {
					
					if (modeD)
						currentFrame = dancingFrames.get(mainIndex);
					else if (sidewaysMode) {
						sidewaysIndex++;
						sidewaysIndex %= 3;
						currentFrame = laughingFrames.get(sidewaysIndex);
					}
					else if (spinMode) {
						// spinIndex advances in the idleTimer loop below, so crying frames change
						// at tickInterval and are redrawn at stepInterval.
						currentFrame = cryingFrames.get(spinIndex);
					}
					else if (slideMode) {
						currentFrame = CatSprites.talkingOne;
					}
				}
				else
					currentFrame = dancingFrames.get(mainIndex);
			}
			idleTimer += deltaTime;
			while (idleTimer > tickInterval) {
				idleTimer -= tickInterval;
				if (introMode || resumePending) {
					mainIndex++;
					mainIndex %= 11;
				}
				if (spinMode) {
					spinIndex++;
					spinIndex %= 4;
				}
				
			}
		
		// Example: from 343,175 with iRising and hReversed false, the first update clamps the ball
		// to 260,350 and flips both flags. After that y runs between 350 and 658 and x between 100
		// and 260.
		if (oscillating) {
			if (iRising) {
				if (monkeyY < 658)
					monkeyY += moveSpeed * deltaTime; // 700
				else {
					monkeyY = 658;
					iRising = false;
					if (playSfx)
						Assets.ballingSound.play(1.0f);
				}
			}
			else {
					if (monkeyY > 350)
						monkeyY -= moveSpeed * deltaTime;
					else {
						monkeyY = 350;
						iRising = true;
					}
			}
			if (hReversed) {
				if (monkeyX > 100)
					monkeyX -= moveSpeed * deltaTime;
				else {
					monkeyX = 100; hReversed = false;
					if (playSfx)
						Assets.ballingSound.play(1.0f);
						// A bounce at x 100 plays the sound (while playSfx is set) and picks one
						// of two frames at random.
						if (random.nextInt(2) == 0)
							currentFrame = CatSprites.dancingOne;
						else
							currentFrame = CatSprites.dancingFour;
				}
			}
			
			else {
				if (monkeyX < 260)
					monkeyX += moveSpeed * deltaTime;
				else {
					monkeyX = 260; 
					hReversed = true;
					if (random.nextInt(2) == 0)
						currentFrame = CatSprites.dancingTwo;
					else
						currentFrame = CatSprites.dancingEight;
				}// act of tapping wall;
			}
		}
		// Phase clock in seconds since phaseStart, stamped on the first update after any reset.
		if (phaseStart == 0)
			phaseStart = System.nanoTime();
		float time = (System.nanoTime() - phaseStart) / 1000000000.0f;
	
		// The else chain checks at most one mode per update; the intro ends after phaseDuration.
		if (introMode && time > phaseDuration) { // enable main loop play            //phase
			currentFrame = CatSprites.talkingOne;
			busy = false;
			introMode = false;
		}
		else if (sidewaysMode && time > phaseDuration) { // enable main loop play         //phase
			currentFrame = CatSprites.laughingOne;
			busy = false;
			sidewaysMode = false;
		}
		else if (modeD && time > 6) { // enable main loop play 
			currentFrame = CatSprites.talkingOne;
			busy = false;
			modeD = false;
		}
		else if (spinMode && time > 6){
			currentFrame = CatSprites.talkingOne;
			busy = false;
			spinMode = false;
		}
		else if (slideMode && time > 4) {
			phaseStart = 0;
			modeD = true;
			slideMode = false;
			oscillating = false;
			introMode = false;
			sidewaysMode = false;
			spinMode = false;
			resumePending = false;
			Assets.cutAndRunSound.play(1.0f);
			playerX = 206; 
			playerY = 225;
		}
		else if (hasSpecial && time > 7) {
			currentFrame = CatSprites.talkingOne;
			busy = false;
			hasSpecial = false;
		}
		else if (oscillating) {
			// Clearing playSfx also silences the bounce sounds for the remaining 4 s.
			if (time > 7 && playSfx) {
				playSfx = false;
				Assets.playballSound.play(1.0f); // end frame
			}
			// At 11 s the ball returns home and playSfx is restored for the next bounce mode.
			if (time > 11) {
				currentFrame = CatSprites.dancingTwo;
				busy = false;
				oscillating = false;
				iRising = false;
				monkeyX = 343;
				monkeyY =  175;
				playSfx = true;
			}
		}
		}
		// slider icon interface	
		if (altMode == false) {
			// At 30 px/s the 30-pixel bob takes one second each way.
			if (sliderRising) {
				if (sliderY < 250)
					sliderY += sliderSpeed * deltaTime;
				else {
					sliderY = 250;
					sliderRising = false;
				}
			}
			else {
				if (sliderY > 220)
					sliderY -= sliderSpeed * deltaTime;
				else {
					sliderY = 220;
					sliderSpeed = 30;
					sliderRising = true;
				}
			}
		}
		else { // increase slider size
			// At 800 px/s the slider moves from 220 to 500 in about 0.35 s, then holds there.
			if (sliderY < 500)
				sliderY += 800 * deltaTime;
			else {
				sliderY = 500;
			}
		}
	}
	
	/**
	 * Draw order sets the layering: background, thumbnail, slider and buttons first, then the cat
	 * or nap sprite, mango, ball and menu button on top.
	 */
	@Override public void present (float deltaTime) {
		Graphics g = game.getGraphics();
		if (swapped) {// change colors and icon data
			g.drawPixmap(Assets.background2, 0, 0);
			g.drawRect(410, 275, 68, 68, Color.BLACK);
			// Inside the frame, which is black when swapped and blue otherwise, it draws a cut of
			// the background that is not shown full-screen.
			g.drawPixmap(Assets.background, 413, 278, 390, 349, 63, 63);
			
		}
		else {
			g.drawPixmap(Assets.background, 0, 0);
			g.drawRect(410, 275, 68, 68, Color.BLUE);
			g.drawPixmap(Assets.background2, 413, 278, 400, 210, 63, 63);
		}
		
		if (swapped) {
			if (altMode == false)
				g.drawPixmap(Assets.babyHanging, 320, sliderY);
			else {
				g.drawPixmap(Assets.babyLand, 280, sliderY);
			}
		}
		
			// monkey store
		g.drawPixmap(Assets.moreButton, 399, 373); 
			// monkey assistant
		g.drawPixmap(Assets.chatIcon, 60, 180); 
		
		 
		// display background if not invoked other data
			
		if (state == GameState.Running) {
			 // The nap sprite replaces both the hammock and the current frame.
			 if (hasSpecial) {
				 g.drawPixmap(CatSprites.napping, 10, 280 + 36);
 
			 }
			 else {
				 g.drawPixmap(Assets.hammock, 0, 280);
				 g.drawPixmap(currentFrame, 60, 280 + 58);
			 }
				// draw the mango
			 	g.drawPixmap(CatSprites.mango, playerX, playerY);
			 g.drawPixmap(Assets.ball, monkeyX, monkeyY);
			 g.drawPixmap(Assets.blueRound, 201, 106); // bring up menu
			 
		}
	}
	
	
	/**
	 * The recording flag is cleared on every pause. Host playback is paused only while
	 * resumePending is set, and resume mirrors that.
	 */
	@Override public void pause() {
		if (resumePending)
			host.pausePlayback();
		AudioState.recording = false;
	}

	@Override public void resume() {
		if (resumePending)
			host.resumePlayback();
	}

	@Override public void dispose() {

	}

}
