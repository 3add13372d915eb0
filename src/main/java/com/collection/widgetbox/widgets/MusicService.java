/*
 * Takes audio focus over music that is already playing, and gives it back when the service is
 * destroyed. onStartCommand fetches the AudioManager and, when music is active, requests transient
 * focus and broadcasts PLAYBACK_STATE_CHANGED. onDestroy abandons the focus, broadcasts a media
 * play key and announces the change. The service cannot be bound.
 */
package com.collection.widgetbox.widgets;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.KeyEvent;

import unnamed.NoOpAudioFocusListener;

public class MusicService extends Service {
    public NoOpAudioFocusListener audioFocusListener;
    /**
     * musicActive is static, set in onStartCommand once music is found playing and cleared in
     * onDestroy, which relies on it to decide whether to undo the focus request.
     */
    public static boolean musicActive = false;

    public AudioManager audioManager;


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        audioManager = (AudioManager) this.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // The OR keeps musicActive true across later starts, even after music stops, until
        // onDestroy clears it.
        musicActive = musicActive || audioManager.isMusicActive();
        if (audioFocusListener == null) {
            audioFocusListener = new NoOpAudioFocusListener();
        }

        if( musicActive ) {
            // Focus is requested only while musicActive is set, and listeners then receive
            // vIsActive true.
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            final Intent playbackChanged = new Intent("PLAYBACK_STATE_CHANGED");
            playbackChanged.putExtra("vIsActive", true);
            this.sendBroadcast(playbackChanged);
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (musicActive) {
            audioManager.abandonAudioFocus(audioFocusListener);
            // After focus is released, a play key-down is broadcast and vIsActive false is
            // announced. musicActive is cleared last, so a second onDestroy does nothing.
            Intent i = new Intent(Intent.ACTION_MEDIA_BUTTON);
            KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
            i.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
            sendBroadcast(i);
            Intent playbackChanged = new Intent("PLAYBACK_STATE_CHANGED");
            playbackChanged.putExtra("vIsActive", false);
            sendBroadcast(playbackChanged);
            musicActive = false;
        }
    }
}
