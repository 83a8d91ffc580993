/*
 * Plays sounds and vibration for poker tables, sharing one process-wide internal player among all
 * instances. Each PokerSoundPlayer gates playback with its own enabled flags and a supervisor,
 * which must be set before anything plays. Preload and unload requests go to the shared internal
 * player. It tracks owners per key array, loads natively only for the first owner, and unloads
 * when the last owner unloads or shuts down. The first constructor call creates the internal
 * player lazily under a class lock.
 */
package com.zenrino.poker.table.sound;

import com.zenrino.context.AppContext;
import com.zenrino.context.state.SessionState;
import com.zenrino.utils.ISoundPlayer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PokerSoundPlayer {

    public enum SoundSource {
        OWN_PLAYER_EVENT,
        OWN_PLAYER_TIME_EVENT,
        NOTIFICATION
    }

    /**
     * Decides per call whether sound or vibration may happen; SettingsSupervisor ignores both
     * arguments and reads user settings instead.
     */
    public interface ISupervisor {
        boolean allowSoundPlayback(String soundKey, SoundSource soundSource);
        boolean allowVibrate(String soundKey, SoundSource soundSource);
    }

    // default quite trivial supervisor
    public static class SettingsSupervisor implements ISupervisor {

        private final SessionState sessionState;

        public SettingsSupervisor(AppContext appContext) {
            sessionState = appContext.sessionState();
        }

        @Override
        public boolean allowSoundPlayback(String soundKey, SoundSource soundSource) {
            // Reads the setting on every call, so a changed preference takes effect without
            // rebuilding the supervisor.
            return sessionState.userSettings().gameSettings().isSoundEnabled();
        }

        @Override
        public boolean allowVibrate(String soundKey, SoundSource soundSource) {
            return sessionState.userSettings().gameSettings().isVibrateEnabled();
        }

    }



    /**
     * Null until setSupervisor is called, and while it stays null playSound returns with neither
     * sound nor vibration.
     */
    private ISupervisor supervisor;
    private boolean enabled;
    private boolean vibrateEnabled;

    // internalPlayerInstance is shared among all PokerSoundPlayers instances within process
    // so that preloaded sounds are only unloaded once no player uses them any more
    private static InternalPlayer internalPlayerInstance;

    public PokerSoundPlayer(AppContext appContext) {
        createInternalInstance(appContext);
        enabled = true;
        vibrateEnabled = true;
    }

    public void shutdown() {
        // Removes this player from every preload set; sounds are unloaded only for sets where it
        // was the last owner.
        internalPlayerInstance.onPlayerShutDown(this);
    }

    public void preloadSounds(String[] soundKeys) {
        internalPlayerInstance.preloadSounds(soundKeys, this);
    }

    public void unloadSounds(String[] soundKeys) {
        internalPlayerInstance.unloadSounds(soundKeys, this);
    }


    /**
     * Sound and vibration are exclusive. Vibration is tried only when sound is disabled on this
     * player, vibrateIfDisabled is true and vibrateEnabled is true, and the supervisor then
     * decides. Example: enabled=false, vibrateIfDisabled=true, vibrateEnabled=true and
     * allowVibrate returning true gives a vibration and no sound.
     */
    public void playSound(String key, SoundSource soundSource,
                          boolean vibrateIfDisabled) {
        if (supervisor == null)
            return;

        if (enabled) {
            if (supervisor.allowSoundPlayback(key, soundSource))
                internalPlayerInstance.play(key);
        }

        if (!enabled && vibrateIfDisabled && vibrateEnabled)
            if (supervisor.allowVibrate(key, soundSource))
                internalPlayerInstance.vibrate();
    }

    /**
     * Notification-source sound with no vibration fallback.
     */
    public void playSound(String key) {
        playSound(key, SoundSource.NOTIFICATION, false);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVibrateEnabled(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    public void setSupervisor(ISupervisor supervisor) {
        this.supervisor = supervisor;
    }

    private void createInternalInstance(AppContext appContext) {
        // Locks on the InternalPlayer class so two players built at once cannot both create an
        // instance; once one exists, later appContext arguments are ignored.
        synchronized (InternalPlayer.class) {
            if (internalPlayerInstance == null)
                internalPlayerInstance = new InternalPlayer(appContext);
        }
    }


    private static class InternalPlayer {

        private final ISoundPlayer nativePlayer;
        /**
         * Keyed by the String[] object itself, and arrays use identity for equals and hashCode. So
         * unloadSounds finds an entry only when given the same array object that was preloaded,
         * not an equal copy.
         */
        private final Map<String[], Set<PokerSoundPlayer>> preCachedSoundOwners;
        /**
         * Guards preCachedSoundOwners; play and vibrate run without taking it.
         */
        private final Object lock;

        private InternalPlayer(AppContext appContext) {
            nativePlayer = appContext.factoryClub().nativeUtilityFactory().soundPlayer();
            preCachedSoundOwners = new HashMap<String[], Set<PokerSoundPlayer>>();
            lock = new Object();
        }

        private void onPlayerShutDown(PokerSoundPlayer player) {
            synchronized (lock) {
                // Deletes through the iterator's remove so entries can be dropped mid-walk without
                // a ConcurrentModificationException.
                Iterator<Map.Entry<String[], Set<PokerSoundPlayer>>> iterator = preCachedSoundOwners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String[], Set<PokerSoundPlayer>> entry = iterator.next();
                    entry.getValue().remove(player);
                    if (entry.getValue().isEmpty()) {
                        nativePlayer.unloadSound(entry.getKey());
                        iterator.remove();
                    }
                }
            }
        }

        private void preloadSounds(String[] soundKeys, PokerSoundPlayer player) {
            synchronized (lock) {
                Set<PokerSoundPlayer> owners = preCachedSoundOwners.get(soundKeys);
                // The first owner of this array triggers the native preload, and later owners only
                // join the set, so sounds are not loaded twice.
                if (owners == null) {
                    owners = new HashSet<PokerSoundPlayer>();
                    preCachedSoundOwners.put(soundKeys, owners);
                    nativePlayer.preloadSounds(soundKeys);
                }
                owners.add(player);
            }
        }


        private void unloadSounds(String[] soundKeys, PokerSoundPlayer player) {
            synchronized (lock) {
                Set<PokerSoundPlayer> owners = preCachedSoundOwners.get(soundKeys);
                // An array with no entry is ignored, so a repeated unload or an unload without a
                // preload does nothing.
                if (owners == null)
                    return;

                owners.remove(player);
                // Native unload happens only when the last owner leaves. If two players preload
                // the same array and one unloads, the sounds stay loaded until the second unloads
                // too.
                if (owners.isEmpty()) {
                    nativePlayer.unloadSound(soundKeys);
                    preCachedSoundOwners.remove(soundKeys);
                }
            }
        }

        private void play(String key) {
            nativePlayer.playSound(key);
        }

        private void vibrate() {
            nativePlayer.vibrate();
        }

    }

}
