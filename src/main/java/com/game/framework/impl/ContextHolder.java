package com.game.framework.impl;

import android.content.Context;

/**
 * The running game, for code that has no Context of its own.
 */
public class ContextHolder {
    public static Context context;
}
