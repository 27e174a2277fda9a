/*
 * A SoundPool limited to one stream that plays a sound by itself once loading finishes, at 1.55
 * times normal rate without looping. loadSound loads a file path and installs a listener that sets
 * the static anyLoaded and calls playIfReady. playing blocks a second start until stopSound clears
 * it.
 */
package com.draleto.talkingmonkey;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

@SuppressWarnings("deprecation")
public class SoundPoolPlayer extends SoundPool {

	Context context;
	int soundId, streamId;
	boolean playing = false;
	MediaPlayer.OnCompletionListener completionListener = null;
	/**
	 * Static, so after one instance finishes a load every instance counts as loaded.
	 */
	public static boolean anyLoaded;


	Runnable completionRunnable = new Runnable() {
		@Override
		public void run() {
			if (playing) {
				playing = false;
				if (completionListener != null)
					completionListener.onCompletion(null);
			}
		}
	};

	long startTime = 0;

	public SoundPoolPlayer(int maxStreams, int streamType, int srcQuality) {
		// maxStreams is ignored; the pool always has one stream.
		super(1, streamType, srcQuality);
	}

	public void stopSound() {
		try {
			// SoundPool.play returns 0 on failure and the field starts at 0, so a zero streamId
			// means there is nothing to stop.
			if (streamId > 0) {
				super.stop(streamId);
				playing = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	public void loadSound(String name) {
		prepareSound(name);
	}

	public static SoundPoolPlayer create(Context context) {
		SoundPoolPlayer sp = new SoundPoolPlayer(1, AudioManager.STREAM_MUSIC,
				0);
		sp.context = context;
		return sp;
	}

	private void prepareSound(String name) {
		soundId =super
        .load( name,0);
		setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				anyLoaded = true;
				playIfReady();
			}
		});

	}

	private void playIfReady() {
		// plays once a sound has loaded, unless already playing
		if (anyLoaded && !playing) {
			streamId = super.play(soundId, // soundID
					1.0f, // left volume (float value across [0.0 .. 1.0])
					1.0f, // right volume (float value across [0.0 .. 1.0])
					1, // playback priority
					0, // no looping
					1.55f); // playback rate

			playing = true;

		}

	}

}
