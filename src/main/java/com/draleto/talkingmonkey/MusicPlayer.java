/*
 * Wraps one MediaPlayer for a file descriptor and listens to its own completion. prepared, guarded
 * by the object's lock, tells play whether to prepare again, since onCompletion and stop both
 * clear it. After stop releases the player, isPlaying returns false through the caught
 * IllegalStateException.
 */
package com.draleto.talkingmonkey;

import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class MusicPlayer implements MediaPlayer.OnCompletionListener {
	MediaPlayer player;
	boolean prepared = false;

	public MusicPlayer(FileDescriptor fd) {
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		try {
			player.setDataSource(fd);
			player.prepare();
			// Left false if setDataSource or prepare throws, so a later play tries prepare again.
			prepared = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play() {
		if (isPlaying()) {
			return;
		}
		try {
			synchronized (this) {
				if (!prepared)
					player.prepare();
				player.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		player.stop();
		player.release();

		synchronized (this) {
			prepared = false;
		}
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// After playback ends, the player is stopped and prepared is cleared, so the next play()
		// prepares before starting.
		player.stop();
		synchronized (this) {
			prepared = false;
		}
	}

	public void pause() {
		player.pause();
	}

	public boolean isPlaying() {
		try {
			return player.isPlaying();
		} catch (IllegalStateException e) {
			// released by stop()
			return false;
		}
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

}
