/*
 * Runs a single touch-driven screen in which a tapped button starts a timed mode for the parrot.
 * The mode's timer, or a mango drop, later ends it. update gives each frame's touches to
 * handleTouches while the state is Running. handleTouches hit-tests fixed rectangles, sets the
 * mode flags, and then advances the timers, sprite indexes and positions. present draws only from
 * the fields that handleTouches last wrote. While no mode runs and nothing is dropping, a cycle
 * timed with System.nanoTime calls startRecording, startPlayback and finishPlayback on the
 * AndroidGame. A separate panel slides and wobbles on its own state.
 */
package com.draleto.talkingmonkey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.draleto.talkingmonkey.Game;
import com.game.framework.Graphics;
import com.game.framework.Pixmap;
import com.game.framework.Input.TouchEvent;
import com.game.framework.Screen;
import com.game.framework.impl.AndroidGame;
import com.game.framework.impl.AudioState;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The parrot's scene.
 * Single touch-driven screen. Mode buttons set one of chasing, flyMode, idleMode, dropping,
 * bouncing or alerted. The timed logic in handleTouches ends each mode, and a pull-down panel
 * animates on its own.
 * chasing laughs, flyMode dances, idleMode cries, dropping drops the mango, bouncing bounces the ball
 * and alerted naps; inMenu is set while the greeting or one of them plays.
 */
public class MonkeyGameScene extends Screen{


    /**
     * Static, so the value is shared by every instance. inMenu true blocks the recording cycle and
     * enables the mode timers further down.
     */
    public static boolean inMenu, paused;
    public static boolean showIntro;
    /**
     * When a mode button is tapped while this is set, it is cleared, resumeState becomes 2 and
     * pausePlayback is called. pause and resume also consult it.
     */
    public static boolean resumePending;
    public static int resumeState;
    /**
     * Seconds per animation step. Each one is drained from its own accumulator by a while loop, so
     * a long frame can take several steps.
     */
    public static float blinkInterval=.5f;
    public static float frameInterval=.2f;
    public static float wobbleInterval=.4f;
    public static float flapInterval=.4f;
    /**
     * Ball speed in pixels per second, added to int coordinates. With deltaTime 0.016 the step is
     * 11.2, which truncates so that 175 becomes 186.
     */
    static int moveSpeed =700;
    /**
     * Steers bubbleX: true moves the ball left toward 100, false moves it right toward 260.
     */
    boolean movingUp;
    AndroidGame callbacks;
    /**
     * nanoTime at which the current recording cycle began. 0 means no cycle has started.
     */
    long startTime=0l;
    float frameTimer=0f;
    float blinkTimer=0f;
    float wobbleTimer=0f;
    float flapTimer=0f;
    /**
     * Seconds the chasing mode lasts before it ends: 3 or 6, chosen by the greeting or the laugh
     * tap.
     */
    float runLimit=3f;
    ArrayList<Pixmap> cryingFrames=new ArrayList(5);
    ArrayList<Pixmap> danceFrames=new ArrayList(5);
    ArrayList<Pixmap> talkingFrames=new ArrayList(5);
    ArrayList<Pixmap> flyFrames=new ArrayList(3);
    ArrayList<Pixmap> shakeFrames=new ArrayList(2);
    /**
     * Rest pose; several mode endings leave talkingThree, danceTwo, danceThree or danceFour here,
     * and present shifts danceTwo to the running position.
     */
    Pixmap currentSprite=ParrotSprites.talkingTwo;
    Pixmap shakeSprite=ParrotSprites.babyFlyOne;
        int idleIndex=0;
    int walkIndex=0;
    int runIndex=0;int flyIndex=0;int shakeIndex=0;
    PlayState state=PlayState.Running;
    /**
     * nanoTime at which the current mode phase began. 0 makes the next inMenu frame take a new
     * start time.
     */
    long phaseStart =0l;
    /**
     * Panel top edge. It moves between 220 and 250 while the panel is closed and descends to 500
     * when the panel opens.
     */
    float panelY =220;
    /**
     * 30 while the panel idles. 130 marks the slide back up after a close tap, which also switches
     * on the shake frames.
     */
    int panelSpeed =30;
    boolean panelOpen =false;
    Activity activity;
    boolean toggled=false;
    /**
     * With the panel closed, true moves it down to 250 and false moves it back up to 220, which
     * gives the resting bob.
     */
    boolean panelClosing=true;
    boolean flyMode=false;
    boolean dropping=false;
    boolean bouncing=false;
    boolean chasing=true;
    boolean idleMode=false;
    boolean bobDown=false;
    /**
     * introPlayed marks that recording started in this cycle. introDone marks that playback began
     * at the 10 s point.
     */
    boolean introPlayed=false;
    boolean introDone=false;
    /**
     * Cleared after 7 s of bouncing, which silences the edge sounds, and restored when the bounce
     * ends.
     */
    boolean soundEnabled=true;
    boolean alerted=false;
    // tailX, tailY place the mango and bubbleX, bubbleY the ball
    int tailX, tailY, bubbleX, bubbleY;
    Random random  = new Random();
    /**
     * The Game is cast to both AndroidGame and Activity, so it must be both or construction
     * throws. With inMenu true and chasing true by default, the greeting runs as a chasing phase
     * that lasts runLimit.
     */
    public MonkeyGameScene(Game game) {
        super(game);
        callbacks=(AndroidGame) game;
        activity=(Activity) game;
        runLimit=3f;
        phaseStart =0l;
        showIntro=true;
        resumePending=false;
        inMenu=true;
        // nextInt(4) yields 0 to 3, so exactly one greeting plays. Only the second greeting
        // lengthens the phase to 6 s; the rest keep 3 s.
        int randomInt = random.nextInt(4);
        if (randomInt==0){
            Assets.expectingYouGreeting.play(1f);
            runLimit=3F;
        }else if (randomInt==1){
            Assets.missedYouGreeting.play(1f);
            runLimit=6f;
        }else if (randomInt==2){
            Assets.welcomeBackGreeting.play(1f);
        }else if (randomInt==3){
            Assets.babyBoySound.play(1f);
        }
        AudioState.recording=false;
        phaseStart =0l;
        // Resting spots of the mango and the ball; every mode button puts them back here.
        tailX=206;tailY=225;bubbleX=343;bubbleY=175;
        shakeFrames.add(ParrotSprites.babyFlyOne);
        shakeFrames.add(ParrotSprites.babyFlyTwo);
        cryingFrames.add(ParrotSprites.cryingTwo);
        cryingFrames.add(ParrotSprites.cryingFour);
        cryingFrames.add(ParrotSprites.cryingFive);
        cryingFrames.add(ParrotSprites.cryingSix);
        danceFrames.add(ParrotSprites.danceOne);
        danceFrames.add(ParrotSprites.danceTwo);
        danceFrames.add(ParrotSprites.danceThree);
        danceFrames.add(ParrotSprites.danceFour);
        danceFrames.add(ParrotSprites.danceFive);
        talkingFrames.add(ParrotSprites.talkingOne);
        talkingFrames.add(ParrotSprites.talkingTwo);
        talkingFrames.add(ParrotSprites.talkingThree);
        // talkingTwo and talkingThree repeat, so the five-frame cycle alternates between them after
        // talkingOne.
        talkingFrames.add(ParrotSprites.talkingTwo);
        talkingFrames.add(ParrotSprites.talkingThree);
        flyFrames.add(ParrotSprites.danceFour);
        flyFrames.add(ParrotSprites.danceTwo);
        flyFrames.add(ParrotSprites.danceThree);
    }

    @Override
    public void update(float deltaTime) {
        // Only Running is handled, so touch events read while Paused are dropped.
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

        switch (state) {
            case Running:
                handleTouches(touchEvents, deltaTime);
                break;}

    }


    /**
     * Hit tests are inclusive on both edges. For example, the cry button covers x 107 to 307 and y
     * 391 to 518.
     */
    private void handleTouches(List<TouchEvent> touchEvents,float deltaTime){
        int length= touchEvents.size();
        TouchEvent event=null;
        for (int i = 0; i <length ; i++) {
            try{
                event=touchEvents.get(i);
            }catch (Exception e){
            }
            //Assistant
            if(event.type==0&&event.x>=60&&event.x<=60+90&&event.y>=180&&event.y<=180+90){
                callbacks.prepareAssistant();
                // startActivity is posted through runOnUiThread so that it runs on the Android UI
                // thread rather than the thread calling update.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(new Intent(activity,PersonalAssistant.class));
                    }
                });
            }
            //Cry
            else if(event.type==0&&event.x>=107&&event.x<=107+200&&event.y>=391&&event.y<=391+127){
                Assets.cryingSound.play(1f);
                inMenu=true;
                dropping=false;
                bouncing=false;
                idleMode=true;
                chasing=false;
                flyMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                // Every mode button repeats this hand-off: a pending playback is paused and
                // resumeState is set to 2.
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;
            }
            //Laugh
            if(event.type==0&&event.x>=143&&event.x<=143+200&&event.y>=539&&event.y<=539+131){
                // A coin flip picks the laugh, and the chasing phase lasts 3 or 6 s to match it.
                if (random.nextInt(2)==0) {
                    Assets.laughOneSound.play(1f);
                    runLimit=3f;
                }else {
                    Assets.laughTwoSound.play(1f);
                    runLimit=6f;
                }
                inMenu=true;
                chasing=true;
                dropping=false;
                bouncing=false;
                idleMode=false;
                flyMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;
            }
            //Dance
            if(event.type==0&&event.x>=149&&event.x<=149+170&&event.y>=674&&event.y<=674+106){
                Assets.cutAndRunSound.play(1f);
                inMenu=true;
                flyMode=true;
                dropping=false;
                bouncing=false;
                chasing=false;
                idleMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;
            }
            //Drop
            if(event.type==0&&event.x>=206&&event.x<=206+90&&event.y>=248&&event.y<=248+130){

                // inMenu false, together with dropping true, enables the mango fall below and
                // keeps the recording cycle off.
                inMenu=false;
                currentSprite=ParrotSprites.talkingThree;
                dropping=true;
                chasing=false;
                idleMode=false;
                bouncing=false;
                flyMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                // Only the ball is reset here; the mango keeps its position so that it can fall
                // from it.
                bubbleX=343;bubbleY=175;

            }
            //Ball
            if(event.type==0&&event.x>=343&&event.x<=343+90&&event.y>=175&&event.y<=175+90){
                inMenu=true;
                bouncing=true;
                dropping=false;
                flyMode=false;
                chasing=false;
                idleMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;

            }
            //Nap
            if(event.type==0&&event.x>=0&&event.x<=172&&event.y>=280&&event.y<=585){
                Assets.snoringSound.play(1f);
                inMenu=true;
                dropping=false;
                bouncing=false;
                flyMode=false;
                chasing=false;
                idleMode=false;
                alerted=true;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;

            }
            //WIFI
            if (event.type==0&&event.x>=201&&event.x<=201+95&&event.y>=129&&event.y<=129+95){
                // Unlike the other buttons, this one leaves inMenu unchanged. If inMenu was true,
                // the timed chain has no mode flag left to match, so inMenu stays true and the
                // recording cycle waits for another button.
                callbacks.onWifiButtonPressed();
                if (resumePending) {
                    resumePending = false;
                    resumeState=2;
                    callbacks.pausePlayback();
                }
                dropping=false;
                bouncing=false;
                flyMode=false;
                chasing=false;
                idleMode=false;
                alerted=false;
                AudioState.recording=false;
                callbacks.stopPlayback();
                callbacks.stopRecording();
                tailX=206;tailY=225;bubbleX=343;bubbleY=175;

            }
          //Toggle
            if (event.type ==0&& event.x >= 410 && event.x <= 410 + 68 && event.y >= 275 && event.y <= 275 + 65) {
                // Flips which background present draws full-screen and which one it shows inside
                // the toggle square.
                toggled=!toggled;


            }
            //PullMenu
            if (!panelOpen) {
                // The open region sits over the panel's resting place. Once the panel is open,
                // only the lower region at y 500 closes it.
                if (event.type ==0&& event.x >= 280 && event.x <= 280 + 98 && event.y >= 220 && event.y <= 220 + 272) {
                    panelOpen = true;
                    panelClosing = false;
                    Assets.playballSound.play(1f);
                    wobbleTimer=0f;
                    wobbleInterval=.4f;

                }
            } else {
                if (event.type ==0&& event.x >= 280 && event.x <= 280 + 200 && event.y >= 500 && event.y <= 500 + 263) {
                    panelOpen = false;
                    // Speed 130 starts the slide back up with wobble frames. The panel resets it
                    // to 30 when it reaches 220.
                    panelSpeed = 130;
                    wobbleTimer=0f;
                    wobbleInterval=.4f;
                }
            }
            // Any type 0 event, even one that hits no button, restarts the current mode's timer. A
            // tap 2.5 s into a 3 s chase gives the chase another full 3 s.
            if(event.type==0)
                phaseStart =0l;
        }
        // Recording cycle. At 0 s recording starts, at 10 s playback starts, at 17 s danceTwo shows,
        // and at 20 s playback finishes and the cycle restarts.
        if(!inMenu&&!dropping) {
            // Until playback starts, the rest pose is forced every frame.
            if(!introDone)
                currentSprite=ParrotSprites.talkingTwo;
            if(!introPlayed){
                introPlayed=true;
                introDone=false;
                // startTime is reset to 0 at the end of a cycle and while a mode runs, so a cycle
                // that is left and re-entered starts afresh.
                if(startTime==0l)
                    startTime =System.nanoTime();
                // Exceptions from the recording calls are swallowed, so the cycle keeps its
                // timing.
                try{
                    callbacks.startRecording();
                }catch (Exception e){

                }
            }
            // With startTime 0, this would measure from boot time. The check above sets startTime
            // first on the cycle's opening frame, so that cannot happen here.
            float secondsPassed = (System.nanoTime() -startTime) / 1000000000.0f;
            if(secondsPassed>=10f&&!introDone){
                introDone=true;
                AudioState.recording=false;
                try{
                    callbacks.startPlayback();
                }catch (Exception e){

                }
            }
            // The talking animation waits until playback has begun and either the voice is ready or
            // SoundPoolPlayer has loaded something.
            if((introDone&&!AudioState.useMediaPlayer&&SoundPoolPlayer.anyLoaded)||(introDone&&AudioState.useMediaPlayer)){
                // Accumulator example: 0.15 plus a 0.1 frame gives 0.25, which is one step with
                // 0.05 left over.
                frameTimer+=deltaTime;
                while (frameTimer>frameInterval){
                    frameTimer-=frameInterval;
                    // Pre-increment then modulo: the index runs 0,1,2,3,4,0… across the five talking
                    // frames.
                    walkIndex=++walkIndex%5;
                    currentSprite=talkingFrames.get(walkIndex);
                }
            }
            // Assigned after the frame loop, so from 17 s danceTwo overrides the talking frame,
            // and present draws it at x -30.
            if(introDone&&secondsPassed>=17f){
                currentSprite=ParrotSprites.danceTwo;
            }
            // Clearing introPlayed and startTime makes the next frame start a new cycle. introDone
            // is cleared there as well.
            if(introDone&&secondsPassed>=20f){
                introPlayed=false;
                startTime=0l;
                try{
                    callbacks.finishPlayback();
                }catch (Exception e){

                }
            }
        }
        else {
            // Any running mode or drop abandons the cycle, so re-entering the cycle starts again
            // from 0 s.
            introPlayed=false;
            startTime=0l;
        }
        // The int coordinates truncate each step. For example, 206 minus 1.6 gives 204 at
        // deltaTime 0.016, and the value clamps at 200.
        if(dropping&&!inMenu){
            if (tailX>200)
                tailX-=100*deltaTime;
            else
                tailX=200;
            // Frames flap only while the mango is between y 300 and 450.
            if (tailY<450) {
                if (tailY>=300) {
                    flapTimer += deltaTime;
                    while (flapTimer > flapInterval) {
                        flapTimer -= flapInterval;
                        // Modulo 2 keeps flyIndex at 0 or 1, so danceFour and danceTwo alternate.
                        flyIndex = ++flyIndex % 2;
                        currentSprite = flyFrames.get(flyIndex);
                    }
                }

                tailY += 190 * deltaTime;
            }
            else
                tailY=450;
            // Both coordinates clamp to exactly 200 and 450, so this equality is reached. Landing
            // hides the mango offscreen and sets inMenu. The same frame then stamps phaseStart,
            // and the dropping branch fires 4 s later.
            if(tailX==200&&tailY==450){
                tailX=-300;tailY=820;inMenu=true;
                Assets.eatingSound.play(1f);
            }
        }
        if(inMenu) {
            frameTimer+=deltaTime;
            while(frameTimer>frameInterval){
                frameTimer-=frameInterval;
                // chasing, flyMode and resumePending share runIndex over the five dance frames.
                if(flyMode||chasing||resumePending)
                    runIndex=++runIndex%5;
                if(chasing||resumePending)
                    currentSprite = danceFrames.get(runIndex);
                else if(flyMode)
                    currentSprite = danceFrames.get(runIndex);
                else if(idleMode)
                    currentSprite=cryingFrames.get(idleIndex);
                else if(dropping)
                    currentSprite=ParrotSprites.danceTwo;
                // Shake frames follow frameInterval only while the panel is still descending.
                if(panelOpen&&panelY<500){
                    shakeIndex=++shakeIndex%2;
                    shakeSprite=shakeFrames.get(shakeIndex);
                }
            }
            // Every 0.5 s the crying frame advances through indexes 0 to 3.
            blinkTimer+=deltaTime;
            while(blinkTimer>blinkInterval){
                blinkTimer-=blinkInterval;
                if(idleMode)
                    idleIndex=++idleIndex%4;
            }
            // The ball starts at y 175, above 350, so its first frame snaps it to 350 and turns it
            // downward. It then travels between 350 and 658, and the sound plays at the bottom.
            if (bouncing) {
                if(bobDown) {
                    if (bubbleY<658)
                        bubbleY += (moveSpeed*deltaTime);
                    else {
                        bubbleY=658;
                        bobDown=false;
                        if (soundEnabled)
                            Assets.ballingSound.play(1f);
                    }
                }
                else {
                    if (bubbleY>350)
                        bubbleY -= (moveSpeed*deltaTime);
                    else {
                        bubbleY=350;
                        bobDown=true;
                    }
                }
                // The sprite follows the ball: danceTwo at the left edge and danceThree at the
                // right edge.
                if (movingUp) {
                    if (bubbleX>100)
                        bubbleX -= (moveSpeed * deltaTime);
                    else {
                        bubbleX=100;
                        movingUp=false;
                        if (soundEnabled)
                            Assets.ballingSound.play(1f);
                        currentSprite=ParrotSprites.danceTwo;
                    }
                }
                else {
                    if (bubbleX<260)
                        bubbleX+= (moveSpeed*deltaTime);
                    else {
                        bubbleX=260;
                        movingUp=true;
                        currentSprite=ParrotSprites.danceThree;
                    }
                }
            }
            // Stamped lazily on the first inMenu frame after a reset.
            if (phaseStart==0l)
                phaseStart =System.nanoTime();
            float secondsPassed= (System.nanoTime()- phaseStart) / 1000000000.0f;
            // Only the first matching mode is handled each frame, so the order of this chain
            // decides which flag wins when several are set.
            if(chasing&&secondsPassed>runLimit){
                currentSprite=ParrotSprites.danceFour;
                inMenu=false;
                chasing=false;
            }else if(flyMode&&secondsPassed>6f){
                currentSprite=ParrotSprites.danceThree;
                inMenu=false;
                flyMode=false;}
            else if(idleMode&&secondsPassed>6f) {
                currentSprite = ParrotSprites.talkingThree;
                inMenu = false;
                idleMode = false;
            }
            else if(dropping&&secondsPassed>4f){
                phaseStart=0l;
                flyMode=true; dropping=false;bouncing=false;chasing=false;idleMode=false;
                resumePending =false;
                Assets.cutAndRunSound.play(1f);
                tailX =206;tailY=225;
            }
            else if(alerted&&secondsPassed>7f){
                currentSprite=ParrotSprites.danceTwo;
                inMenu=false;
                alerted=false;
            }else if(bouncing){
                if(secondsPassed>7f&&soundEnabled) {
                    soundEnabled=false;
                    Assets.playballSound.play(1f);
                }
                if(secondsPassed>11f) {
                    currentSprite=ParrotSprites.danceFour;
                    inMenu=false;
                    bouncing=false;
                    bobDown=false;
                    bubbleX=343;bubbleY=175;
                    soundEnabled=true;
                }
            }
        }
        // Closed bob speed is 30 / 1.5 = 20 px/s, so each 30 px leg takes 1.5 s. After a close
        // tap, 130 / 1.5 ≈ 86.7 px/s carries the panel from 500 to 220 in about 3.2 s. panelY is a
        // float, so nothing truncates.
        if(!panelOpen) {
            if(panelClosing) {
                if (panelY<250)
                    panelY += (panelSpeed/1.5f*deltaTime);
                else {
                    panelY=250;
                    panelClosing=false;
                }
            }
            else {
                if (panelSpeed==130) {
                    wobbleTimer+=deltaTime;
                    while(wobbleTimer>wobbleInterval){
                        wobbleTimer-=wobbleInterval;
                        shakeIndex=++shakeIndex%2;
                        shakeSprite=shakeFrames.get(shakeIndex);
                }}
                if (panelY>220)
                    panelY -= (panelSpeed/1.5f*deltaTime);
                else {
                    panelY=220;
                    panelSpeed=30;
                    panelClosing=true;
                }
            }
        }
        else {
            // Opening descends at 130 px/s, covering 220 to 500 in about 2.2 s while it wobbles.
            wobbleTimer+=deltaTime;
            while(wobbleTimer>wobbleInterval){
                wobbleTimer-=wobbleInterval;
                shakeIndex=++shakeIndex%2;
                shakeSprite=shakeFrames.get(shakeIndex);
        }
            if (panelY<500)
            panelY+=(130*deltaTime);
            else
                panelY=500;
        }

    }

    @Override
    public void present(float deltaTime) {
        // The backgrounds swap on toggled, and a part of the other background is drawn inset
        // inside the 68 px toggle square.
        Graphics g = game.getGraphics();
        if(toggled) {
            g.drawPixmap(Assets.background2, 0, 0);
            g.drawRect(410, 275, 68, 68, Color.BLACK);
            g.drawPixmap(Assets.background, 413, 278, 390, 349, 63, 63);
        }
        else{
            g.drawPixmap(Assets.background, 0, 0);
            g.drawRect(410, 275, 68, 68, Color.BLUE);
            g.drawPixmap(Assets.background2, 413, 278, 400, 210, 63, 63);
        }
        g.drawPixmap(Assets.chatIcon,60,180);
        if (state == PlayState.Running) {
            //Mango, ball and menu button
            if(!dropping)
            g.drawPixmap(Assets.items,192,242);
            g.drawPixmap(ParrotSprites.mango,tailX-10,tailY+23);
            if(!bouncing)
            g.drawPixmap(Assets.items,334,165);
            g.drawPixmap(Assets.ball,bubbleX,bubbleY);
            g.drawPixmap(Assets.blueRound,201,129);
            //Nap
            if (alerted){
                g.drawPixmap(ParrotSprites.napping,10f,316f);
            }
            else {
                g.drawPixmap(Assets.hammock, 0, 280);
                // Running, flying, bouncing, pending playback and the danceTwo pose draw the sprite at
                // x -30; otherwise it stands at x 50.
                if(!chasing&&!flyMode&&!resumePending&&!bouncing&&currentSprite!=ParrotSprites.danceTwo)
                g.drawPixmap(currentSprite, 50, 370);
                else
                g.drawPixmap(currentSprite, -30, 370);
            }
        }
        if (!panelOpen){
            // This reduces to !panelClosing with panelSpeed 130, which is the return slide after a
            // close tap. Only then does the shake sprite show; any other closed state draws
            // babyHanging.
            if(!panelClosing&&(panelClosing||panelSpeed==130)) {
                if(panelSpeed==130)
                    g.drawPixmap(shakeSprite, 280, panelY);
            }
            else
                g.drawPixmap(ParrotSprites.babyHanging,280,panelY);
        }
        else {
            // babyLand appears at x 210 only once the panel has reached 500; during the descent
            // the shaking sprite is drawn.
            if (panelY >= 500)
                g.drawPixmap(ParrotSprites.babyLand, 210, panelY);
            else {
                    g.drawPixmap(shakeSprite,280,panelY);
            }
        }
    }

    @Override
    public void pause() {
        if (resumePending)
        callbacks.pausePlayback();
        AudioState.recording=false;
    }

    @Override
    public void resume() {
        if (resumePending)
            callbacks.resumePlayback();
    }

    @Override
    public void dispose() {

    }

    /**
     * Only Running is acted on by update and present.
     */
    enum PlayState{
        Running,
        Paused
    }
}
