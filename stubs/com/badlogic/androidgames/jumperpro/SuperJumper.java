package com.badlogic.androidgames.jumperpro;

import android.app.Activity;

/**
 * A stand-in for SuperJumper, another game that HomeScreen's Jump button starts; it is not
 * part of this project, so this empty activity only takes its place.
 */
public class SuperJumper extends Activity {
}
