/*
 * Robolectric tests that MusicService, started while the shadow audio manager reports music
 * active, asks for transient audio focus and broadcasts an active playback state, then on destroy
 * sends a media play key followed by an inactive state. With no music active it broadcasts
 * nothing. Both tests read the application's recorded broadcasts, newest last.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.collection.widgetbox.widgets.MusicService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;

/** MusicService pauses the playing music while it runs and resumes it when it stops. */
@RunWith(RobolectricTestRunner.class)

public class MusicServiceTest {

    @Test
    public void pausesPlayingMusicAndResumesOnStop() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
        // Makes the service find music playing; leavesSilenceAlone sets false to take the other
        // branch.
        audio.setIsMusicActive(true);

        // Runs onCreate then onStartCommand with flags 0 and start id 1.
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class, new Intent()).create().startCommand(0, 1);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audio.getLastAudioFocusRequest().durationHint);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("PLAYBACK_STATE_CHANGED", sent.get(sent.size() - 1).getAction());
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra("vIsActive", false));

        controller.destroy();
        sent = shadowOf(app).getBroadcastIntents();
        // The play key must come just before the last broadcast, the inactive state, so the order
        // of the two sends is checked.
        Intent play = sent.get(sent.size() - 2);
        assertEquals(Intent.ACTION_MEDIA_BUTTON, play.getAction());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, ((KeyEvent) play.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
        assertFalse(sent.get(sent.size() - 1).getBooleanExtra("vIsActive", true));
    }

    @Test
    public void leavesSilenceAlone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(false);
        Robolectric.buildService(MusicService.class, new Intent()).create().startCommand(0, 1).destroy();
        // The whole list is checked, so any broadcast from create, start or destroy fails the
        // test.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
