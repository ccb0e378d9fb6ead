package com.telvorix.androidgamesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.kytomaki.openslsoundpool.JavaSoundPool;
import com.kytomaki.openslsoundpool.OpenSLSoundPool;
import com.kytomaki.openslsoundpool.SoundPoolIf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SoundManager is a singleton responsible for playing all the sounds of the game. In addition the sound setting is held here and the sounds can be
 * enabled or disabled. It can be registered as an OnSharedPreferenceChangeListener to follow the user's sound setting. When a sound is registered
 * with the manager it names which implementation is used to play the audio.
 * 
 */
public final class SoundManager
	implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * MEDIAPLAYER creates a MediaPlayer per play, SOUNDPOOL uses nativeSoundPool and JAVASOUNDPOOL
	 * the platform SoundPool.
	 */
	public static enum SoundPlayer {
		MEDIAPLAYER, SOUNDPOOL, JAVASOUNDPOOL
	}

	private static SoundManager instance;
	/**
	 * Read only in the constructor, so it must be set before init. The value 2 selects
	 * OpenSLSoundPool when OpenSLSoundPool.available also holds.
	 */
	private static int openSlMode = 1;
	private final AudioManager audioManager;
	private final SoundPoolIf nativeSoundPool;
	private final SoundPool javaSoundPool;
	private Context context;
	private final AtomicBoolean enabled;
	private final HashMap<Integer, SoundData> sounds;
	private final ArrayList<Integer> mediaIds;
	private String settingKey;

	/**
	 * Don't allow instances of this class to be constructed from outside.
	 * 
	 * @param context
	 *            - We need a reference to the Application Context to play/load sounds
	 */
	@SuppressWarnings("deprecation")
	private SoundManager(final Context context) {
		setContext(context);
		enabled = new AtomicBoolean(true);
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The map must exist before the registerSound call below. That call uses MEDIAPLAYER,
		// which touches neither pool, and neither pool is assigned yet.
		sounds = new HashMap<Integer, SoundData>();
		// Add the special case of a random sound to the hashmap
		registerSound(-2, 0, SoundPlayer.MEDIAPLAYER);
		mediaIds = new ArrayList<Integer>();
		if (openSlMode == 2 && OpenSLSoundPool.available) {
			nativeSoundPool = new OpenSLSoundPool(2, 1, 1, 1);
		}
		else {
			nativeSoundPool = new JavaSoundPool(2);
		}
		javaSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	}

	/**
	 * Use this function to call whenever this SoundManager is first going to be used. Never call again and use getInstance after.
	 * 
	 * @param context
	 */
	public static void init(final Context context) {
		// Only one init per process; a second call throws, and initWithMode also goes through
		// here.
		if (instance != null) {
			throw new UnsupportedOperationException("Sound manager has already been created");
		}
		instance = new SoundManager(context);
	}

	public static void initWithMode(final Context context, boolean enableOpenSl) {
		if (enableOpenSl) {
			// Set before init because the constructor reads it. Passing false leaves any earlier
			// mode in place.
			openSlMode = 2;
		}
		init(context);
	}

	/**
	 * Gets the instance of this singleton.
	 * 
	 * @return SoundManager instance.
	 */
	public static SoundManager getInstance() {
		if (instance == null) {
			throw new UnsupportedOperationException("SoundManager must be initalized");
		}
		return instance;
	}

	/**
	 * Registers a sound to be used with the SoundManager. Each SoundData represents a distinct sound. Each sound is given a unique id which is the
	 * key in the table. Each sound is also given a raw resource id from the R class. Finally the player is specified which is one of the following;
	 * MediaPlayer, SoundPool, or JavaSoundPool. Sounds for the SoundPool and JavaSoundPool players are loaded here.
	 * 
	 * @param soundId
	 * @param resourceId
	 * @param player
	 */
	public void registerSound(final int soundId, final int resourceId, final SoundPlayer player) {
		final SoundData data = new SoundData();
		data.resourceId = resourceId;
		data.player = player;
		data.soundId = soundId;
		// Pooled sounds are loaded now and their pool id kept; MEDIAPLAYER sounds load nothing
		// until played. Registering an existing soundId replaces its entry.
		if (player == SoundPlayer.SOUNDPOOL) {
			data.loadedSoundId = nativeSoundPool.load(getContext(), resourceId);
		}
		else if (player == SoundPlayer.JAVASOUNDPOOL) {
			data.loadedSoundId = javaSoundPool.load(getContext(), resourceId, 1);
		}
		sounds.put(soundId, data);
	}

	/**
	 * Plays a sound using the implementation specified by the manager.
	 * 
	 * @param soundId
	 */
	public synchronized void playSound(final int soundId) {
		if (isEnabled()) {
			// soundId must be registered, or data is null and the next line throws
			// NullPointerException.
			final SoundData data = sounds.get(soundId);
			final SoundPlayer player = data.player;
			switch (player) {
				case SOUNDPOOL:
					playSoundPool(data);
					break;
				case JAVASOUNDPOOL:
					playJavaSoundPool(data);
					break;
				case MEDIAPLAYER:
					playMediaPlayer(data);
					break;
				default:
					throw new UnsupportedOperationException("Not Implemented! Unknown player: " + player.toString());
			}
		}
	}

	/**
	 * Creates a MediaPlayer for the sound and starts it.
	 * 
	 * @param data
	 */
	private void playMediaPlayer(final SoundData data) {
		int id = 0;
		switch (data.soundId) {
			// random media sound
			case -2:
				// Random.nextInt throws if mediaIds is empty.
				id = randomMediaId();
				break;
			// -3 and -4 play the first and second mediaIds entries, so the list must hold that
			// many.
			case -3:
				id = mediaIds.get(0);
				break;
			case -4:
				id = mediaIds.get(1);
				break;
			default:
				id = data.resourceId;
		}
		// MediaPlayer.create returns null when the resource cannot be prepared, and the sound is
		// then skipped.
		final MediaPlayer mp = MediaPlayer.create(getContext(), id);
		if (mp != null) {
			// The player is released once its sound has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(final MediaPlayer player) {
					player.release();
				}
			});
			mp.seekTo(0);
			mp.start();
		}
	}

	private void playJavaSoundPool(final SoundData data) {
		// Scales by the music stream level; for example, 7 of a maximum 15 gives about 0.47.
		final float streamVolume = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
			.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// Priority 1, no loop, normal playback rate.
		javaSoundPool.play(data.loadedSoundId, streamVolume, streamVolume, 1, 0, 1f);
	}

	private void playSoundPool(final SoundData data) {
		//volume as a float between 0 and 1
		final float streamVolume = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager
			.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		nativeSoundPool.play(data.loadedSoundId, streamVolume);
	}

	private int randomMediaId() {
		final int index = new Random().nextInt(mediaIds.size());
		return mediaIds.get(index);
	}

	private final void setContext(final Context context) {
		this.context = context;
	}

	private final Context getContext() {
		return context;
	}

	/**
	 * Enables or disables the SoundManager
	 * 
	 * @param enable
	 */
	public final void setEnabled(final boolean enable) {
		enabled.set(enable);
	}

	/**
	 * Whether the SoundManager is enabled. If enabled it is not necessarily the case that sounds are being played.
	 * 
	 * @return true if enabled, false otherwise.
	 */
	public boolean isEnabled() {
		return enabled.get();
	}

	/**
	 * To be used by objects implementing the OnSharedPreferenceChange listener, this sets the key in the settings
	 * 
	 * @param key
	 */
	public void setSettingKey(final String key) {
		settingKey = key;
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences preferences, final String key) {
		// setSettingKey must be called before this listener is registered, or every preference
		// change throws.
		if (settingKey == null) {
			throw new UnsupportedOperationException("Sound setting string must be set before registering onSharedPreferenceChangeListener.");
		}
		if (key.equals(settingKey)) {
			// If the preference is absent, the current setting is kept.
			setEnabled(preferences.getBoolean(key, isEnabled()));
		}

	}

	private static class SoundData {

		/*
		 * This is the id of the sound, which is its key in the table.
		 */
		public int soundId;

		/*
		 * This is the id of the resource. This comes from the R class in the application and is the reference to the audio file.
		 */
		public int resourceId;

		/*
		 * The id returned when the sound was loaded. This variable is only used for sounds using the SoundPool or JavaSoundPool player.
		 */
		public Integer loadedSoundId;

		/*
		 * The SoundPlayer which is used to play this sound.
		 */
		public SoundPlayer player;
	}
}
