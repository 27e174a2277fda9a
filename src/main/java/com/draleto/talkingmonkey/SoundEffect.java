/*
 * Loads one asset into its own single-stream SoundPool and plays it only while
 * Settings.soundEnabled is true. The static lastPool and lastStreamId record the most recent
 * effect so stopLast can stop it.
 */
package com.draleto.talkingmonkey;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.draleto.common.Settings;
import com.game.framework.Sound;

import java.io.IOException;

public class SoundEffect implements Sound {
	public SoundPool pool;
	/**
	 * Stays -1 if opening the asset fails, and play then does nothing.
	 */
	int soundId = -1;
	static int lastStreamId;
	static SoundPool lastPool;

	public SoundEffect(Context context, String resourceName) {
		AssetManager am = context.getAssets();
		pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		try {
			AssetFileDescriptor assetDescriptor = am.openFd(resourceName);

			soundId = pool.load(assetDescriptor, 1);
			assetDescriptor.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		lastPool = pool;
	}

	public void play(float volume) {
		if (!Settings.soundEnabled)
			return;
		// Recorded before playing so stopLast targets this pool.
		lastPool = pool;
		try {
			if (soundId != -1)
				lastStreamId = pool.play(soundId, volume, volume, 1, 0, 1.0f);
		} catch (Exception e) {
		}
	}

	public static void stopLast() {
		if (lastPool == null)
			return;
		lastPool.stop(lastStreamId);
	}
}
