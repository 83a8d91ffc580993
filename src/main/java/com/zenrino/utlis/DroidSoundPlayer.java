/*
 * Plays short sounds through one process-wide player, mapping each key to a SoundPool sample id in
 * loaded. playSound plays a loaded sample at once; on a key's first use it starts the load and
 * marks the id in playWhenLoaded, so the load listener plays it when ready. Every read or change
 * of the map and set happens under the instance lock, the listener included, so a play request and
 * a load completion see the same state.
 */
package com.zenrino.utlis;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Vibrator;

import com.zenrino.app.BaseApplication;
import com.zenrino.utils.ISoundPlayer;
import com.zenrino.utils.LoggerD;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Android sound output: a sound key names a raw resource (res/raw/&lt;key&gt;), loaded into a
 * SoundPool when preloaded or the first time it is played. Keys without a resource are skipped.
 */
public class DroidSoundPlayer implements ISoundPlayer {

    /**
     * Created on first call to instance() and kept for the rest of the process.
     */
    private static DroidSoundPlayer instance;

    private static final LoggerD.Log log = LoggerD.getLogger(DroidSoundPlayer.class.getSimpleName());
    private static final long VIBRATE_MS = 300;

    private final Context context;
    private final SoundPool soundPool;
    /**
     * A key is present from the moment its load starts, not when it completes.
     */
    private final Map<String, Integer> loaded = new HashMap<String, Integer>();
    /** Sounds loaded by their first play, played once the pool has loaded them. */
    private final Set<Integer> playWhenLoaded = new HashSet<Integer>();

    public static synchronized DroidSoundPlayer instance() {
        if (instance == null) {
            instance = new DroidSoundPlayer(BaseApplication.instance());
        }
        return instance;
    }

    private DroidSoundPlayer(Context context) {
        // Keeps the application context when there is one, so this long-lived player holds no
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int soundId, int status) {
                synchronized (DroidSoundPlayer.this) {
                    // remove() both checks and clears the mark, so a first play sounds at most
                    // once; status 0 means the sample loaded.
                    if (playWhenLoaded.remove(soundId) && status == 0) {
                        pool.play(soundId, 1f, 1f, 1, 0, 1f);
                    }
                }
            }
        });
    }

    @Override
    public synchronized void preloadSounds(String[] keys) {
        for (String key : keys) {
            if (key == null || loaded.containsKey(key)) {
                continue;
            }
            int resId = context.getResources().getIdentifier(key, "raw", context.getPackageName());
            // getIdentifier returns 0 when no raw resource has this name.
            if (resId == 0) {
                if (log.isLoggableD()) {
                    log.d("no sound resource for " + key);
                }
                continue;
            }
            loaded.put(key, soundPool.load(context, resId, 1));
        }
    }

    @Override
    public synchronized void unloadSound(String[] keys) {
        for (String key : keys) {
            // Unknown keys return null here and are skipped; a later play loads the sound again.
            Integer soundId = loaded.remove(key);
            if (soundId != null) {
                soundPool.unload(soundId);
            }
        }
    }

    @Override
    public synchronized void playSound(String key) {
        Integer soundId = loaded.get(key);
        if (soundId == null) {
            // A sample can't play before the pool has loaded it: this first play waits for the load.
            preloadSounds(new String[] {key});
            soundId = loaded.get(key);
            if (soundId != null) {
                playWhenLoaded.add(soundId);
            }
        } else if (!playWhenLoaded.contains(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    @Override
    public void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }
}
