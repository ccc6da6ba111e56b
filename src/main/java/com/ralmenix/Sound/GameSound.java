/*
 * Loads every sound and music named by the asset tables at init, indexed as listed. It tracks one
 * current looping music plus on/off flags.
 */
package com.ralmenix.Sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/** The game's sound effects and music, each of which can be switched off. */
public class GameSound {
	public boolean isMusicOpen = true;
	private boolean isSoundOpen = true;
	private Sound[] sounds;
	private Music[] musics;
	private Music music;

	public void init(String[] soundNames, String[] musicNames) {
		sounds = new Sound[soundNames.length];
		for (int i = 0; i < sounds.length; i++)
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal(soundNames[i]));
		musics = new Music[musicNames.length];
		for (int i = 0; i < musics.length; i++)
			musics[i] = Gdx.audio.newMusic(Gdx.files.internal(musicNames[i]));
	}

	public void playSound(int index) {
		// With sound off the call does nothing.
		if (isSoundOpen)
			sounds[index].play();
	}

	/** Loops music index in place of the one playing; it stays silent while music is closed. */
	public void playMusic(int index) {
		// Only one music plays: the previous one is stopped, not paused.
		if (music != null)
			music.stop();
		music = musics[index];
		music.setLooping(true);
		// Closed music is still chosen, so opening music later starts this one.
		if (isMusicOpen)
			music.play();
	}

	public void setMusicOpen(boolean isOpen) {
		isMusicOpen = isOpen;
		// Before any playMusic, only the flag changes.
		if (music == null)
			return;
		// Pause keeps the position, so reopening resumes.
		if (isOpen)
			music.play();
		else
			music.pause();
	}

	public void setSoundOpen(boolean isOpen) {
		isSoundOpen = isOpen;
	}

	public boolean isSoundOpen() {
		return isSoundOpen;
	}

	public boolean isMusicPlaying() {
		return music != null && music.isPlaying();
	}
}
