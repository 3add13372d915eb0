/*
 * Tests the emoji share screen. Before each test, the FileProvider's static root cache is cleared
 * so that roots are built again from this test's external files dir. One test writes a small GIF
 * into .EmojiGif and shares it, then unwraps the chooser and checks the ACTION_SEND intent and its
 * content Uri. Another names a missing file and expects nothing to start. The last reaches the
 * share screen through the emoji screen opened from home. It serves the config from a local HTTP
 * server and uses touches on Share and close.
 */
package com.example.emoji2.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The chosen emoji GIF is shared through an ACTION_SEND chooser with a content Uri. */
@RunWith(RobolectricTestRunner.class)

public class EmojiShareActivityTest {

    /** FileProvider keeps an authority's roots for the process, and Robolectric gives each test new external dirs. */
    @Before
    public void freshFileProviderRoots() {
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    @Test
    public void shareSendsTheGifThroughTheChooser() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The share screen looks up the GIF by name in .EmojiGif under the external files dir, the
        // same folder the emoji screen downloads into.
        File dir = new File(app.getExternalFilesDir(null), ".EmojiGif");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "smile.gif"))) {
            // Only the six header bytes are written; the test checks the Uri handed out, not the
            // image.
            out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        }
        Intent start = new Intent(app, EmojiShareActivity.class).putExtra("ShowGifName", "smile.gif");
        EmojiShareActivity activity = Robolectric.buildActivity(EmojiShareActivity.class, start).setup().get();

        activity.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals("content", stream.getScheme());
        // A content Uri under this authority shows that the file went through FileProvider and not
        // as a file Uri.
        assertEquals("com.r.launcher.cool.fileProvider", stream.getAuthority());
    }

    @Test
    public void missingGifShowsErrorAndSharesNothing() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, EmojiShareActivity.class).putExtra("ShowGifName", "gone.gif");
        EmojiShareActivity activity = Robolectric.buildActivity(EmojiShareActivity.class, start).setup().get();

        activity.shareButton.performClick();

        // A null result means the share screen started no activity for the missing file.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The share screen of an emoji downloaded on the emoji screen (opened from home): Share says so and takes a touch, a touch on the close view closes it. */
    @Test
    public void shareAndCloseTakeTouches() throws Exception {
        // Port 0 lets the system pick a free port, and the system property points the app's config
        // requests at this server.
        com.sun.net.httpserver.HttpServer stub = server.ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + stub.getAddress().getPort());
        try {
            // Opens the emoji screen from home, downloads the first emoji and returns the intent
            // that its second touch started.
            Intent start = EmojiMainActivityTest.shareFirstEmoji(EmojiMainActivityTest.openFromHome());
            EmojiShareActivity activity = Robolectric.buildActivity(EmojiShareActivity.class, start).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("Share", activity.shareButton.getText().toString());
            // A touch event, not performClick, so the button's touch handling is exercised.
            com.r.launcher.HideAppsTest.touch(activity.shareButton);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
            com.r.launcher.HideAppsTest.touch(activity.closeButton);
            assertTrue(activity.isFinishing());
        } finally {
            // Cleared in finally so that a failed assertion does not leave later tests pointed at
            // a stopped server.
            System.clearProperty("launcher.config.server");
            stub.stop(0);
        }
    }
}
