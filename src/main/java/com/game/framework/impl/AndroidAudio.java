/*
 * An Android Audio that wraps each file name in a SoundEffect built with the activity's context.
 */
package com.game.framework.impl;

import android.content.Context;

import com.draleto.talkingmonkey.SoundEffect;
import com.game.framework.Audio;
import com.game.framework.Sound;

public class AndroidAudio implements Audio {
    final Context context;

    AndroidAudio(Context context) {
        this.context = context;
    }

    @Override
    public Sound newSound(String fileName) {
        // Each call builds a new SoundEffect, so asking twice for one file gives two objects.
        return new SoundEffect(context, fileName);
    }
}
