package com.draleto.common;

import com.game.framework.FileIO;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * The player's choices, kept on one line of .talkingmonkey in the files folder.
 */
public class Settings {
    public static boolean soundEnabled = true;

    /**
     * Without a saved file the defaults stay.
     */
    public static void load(FileIO files) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(".talkingmonkey")))) {
            soundEnabled = Boolean.parseBoolean(in.readLine());
        } catch (IOException e) {
        }
    }

    public static void save(FileIO files) {
        try (Writer out = new OutputStreamWriter(files.writeFile(".talkingmonkey"))) {
            out.write(Boolean.toString(soundEnabled));
        } catch (IOException e) {
        }
    }
}
