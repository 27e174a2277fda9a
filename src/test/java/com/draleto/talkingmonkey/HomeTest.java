/*
 * Drives the home screen that GameTest's play tap opens, and checks where each of its buttons
 * leads. The nine scene buttons open three screen types, each over one of three backgrounds, and
 * every scene has a menu button back home. The chat, help and jump buttons are covered too, along
 * with the coin counts that home reads from files and the assistant activity that echoes each
 * message.
 */
package com.draleto.talkingmonkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.androidgames.jumperpro.SuperJumper;
import com.draleto.common.HelpScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class HomeTest extends GameTest {

    /**
     * Taps the menu's play spot and waits for HomeScreen, so later taps land on home's buttons
     * rather than the menu's.
     */
    void openHome() {
        tap(50, 250);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
    }

    @Test
    public void sceneButtonsOpenTheirScenes() {
        openHome();
        // These are background colours sampled at 5,150; each row pairs a button's spot with the
        // screen type it opens and the background it should draw, so every type appears once with
        // each background.
        int violet = 0xb79ad6, summer = 0x8fd3f4, disco = 0x3b3b6d;
        Object[][] buttons = {
                {60, 200, MonkeyGameScreen.class, violet}, {240, 200, MonkeyGameScreen.class, summer},
                {400, 200, MonkeyGameScreen.class, disco},
                {60, 360, TalkScreen.class, summer}, {240, 360, TalkScreen.class, disco},
                {400, 360, TalkScreen.class, violet},
                {60, 520, MonkeyGameScene.class, disco}, {240, 520, MonkeyGameScene.class, violet},
                {400, 520, MonkeyGameScene.class, summer}};
        // Each row starts and ends on HomeScreen, so a row whose way back fails makes waitFor time
        // out there and stops the loop.
        for (Object[] button : buttons) {
            tap((int) button[0], (int) button[1]);
            waitFor(() -> ((Class<?>) button[2]).isInstance(game.getCurrentScreen()));
            // Waiting on the colour as well as the type makes sure the render thread has drawn the
            // new scene, not just switched to it.
            waitFor(() -> shows((int) button[3], 5, 150));
            // each scene's menu button
            if (button[2] == TalkScreen.class)
                tap(60, 60);
            else
                tap(250, 180);
            waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
        }
    }

    @Test
    public void chatSkateAndJump() {
        openHome();
        tap(70, 680);
        // Peeking waits without taking the intent; getNextStartedActivity then consumes it, so it
        // isn't seen again by a later peek.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        assertEquals(PersonalAssistant.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        tap(240, 680);
        waitFor(() -> game.getCurrentScreen() instanceof HelpScreen);
        // The help screen's tap at 240,720 has to bring HomeScreen back.
        tap(240, 720);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);

        tap(400, 680);
        // The jump button finishes this activity besides starting SuperJumper, so finishing is the
        // signal to wait on before reading the started intent.
        waitFor(() -> game.isFinishing());
        assertEquals(SuperJumper.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes through the game's own file IO, so home reads exactly the text written here.
     */
    void write(String file, String text) throws IOException {
        try (OutputStream out = game.getFileIO().writeFile(file)) {
            out.write(text.getBytes());
        }
    }

    /**
     * Reads the named int field from whichever screen is current, so call it only while HomeScreen
     * shows.
     */
    int count(String field) {
        return ReflectionHelpers.getField(game.getCurrentScreen(), field);
    }

    @Test
    public void coinCountsComeFromTheirFiles() throws IOException {
        write(".wisdomone", "12\n");
        // With two lines in the file and 34 expected, this count comes from the second line, not
        // the first.
        write(".anansemain", "7\n34\n");
        openHome();
        assertEquals(12, count("wisdomCount"));
        assertEquals(34, count("anansemainCount"));

        // Text that isn't a number and a deleted file must both give 0; the round trip through a
        // scene makes home read the files again.
        write(".wisdomone", "twelve\n");
        new File(game.getFilesDir(), ".anansemain").delete();
        tap(60, 200);
        waitFor(() -> game.getCurrentScreen() instanceof MonkeyGameScreen);
        tap(250, 150);
        waitFor(() -> game.getCurrentScreen() instanceof HomeScreen);
        assertEquals(0, count("wisdomCount"));
        assertEquals(0, count("anansemainCount"));
    }

    @Test
    public void assistantRepeatsEachMessage() {
        openHome();
        tap(70, 680);
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent chat = shadowOf(game).getNextStartedActivity();
        // The captured intent is replayed to build the assistant as the system would start it.
        PersonalAssistant assistant = Robolectric.buildActivity(PersonalAssistant.class, chat).setup().get();
        TextView conversation = assistant.conversation;
        EditText message = assistant.message;
        // The send button is found as the third child of the message field's parent, so a change
        // to that layout breaks this lookup.
        View send = ((ViewGroup) message.getParent()).getChildAt(2);

        message.setText("hello");
        send.performClick();
        message.setText("bye");
        send.performClick();
        // Each send appends a "You:" line and an identical "Monkey:" line, then empties the field.
        assertEquals("You: hello\nMonkey: hello\nYou: bye\nMonkey: bye\n", conversation.getText().toString());
        assertEquals("", message.getText().toString());

        // An empty message sets an error on the field and adds nothing to the conversation.
        send.performClick();
        assertTrue(message.getError() != null);
        assertEquals("You: hello\nMonkey: hello\nYou: bye\nMonkey: bye\n", conversation.getText().toString());
    }
}
