package com.solvetro.spymissions.managers;

import org.andengine.audio.music.Music;

/**
 * Background music. Scenes of the package scenes.list.missionN play the track registered as
 * "missionNMusic", every other scene plays "menuMusic". Volume is left to the engine's music
 * manager.
 */
public class MusicManager {
	private static final String MISSIONS_PACKAGE = "com.solvetro.spymissions.scenes.list.mission";

	private static MusicManager instance;

	private Music currentMusic;

	private MusicManager() {}

	public static MusicManager getInstance() {
		if (instance == null) {
			instance = new MusicManager();
		}

		return instance;
	}

	/**
	 * Does nothing until the media xml has registered the track. A track that is already playing
	 * goes on; the previous one is paused.
	 */
	public void playBackgroundMusic(Class sceneClass) {
		String packageName = sceneClass.getPackage().getName();
		String name = "menuMusic";
		if (packageName.startsWith(MISSIONS_PACKAGE)) {
			name = packageName.substring(packageName.lastIndexOf('.') + 1) + "Music";
		}

		Music music = ResourcesManager.getInstance().getMusic(name);
		if (music == null) {
			return;
		}

		if (currentMusic != null && currentMusic != music && currentMusic.isPlaying()) {
			currentMusic.pause();
		}
		currentMusic = music;
		playBackgroundMusic();
	}

	public void playBackgroundMusic() {
		if (currentMusic != null && !currentMusic.isPlaying()) {
			currentMusic.play();
		}
	}

	public void pauseBackgroundMusic() {
		if (currentMusic != null && currentMusic.isPlaying()) {
			currentMusic.pause();
		}
	}
}
