package com.example.emoji2.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ThemeStubServer;

/** The emoji screen reads the emoji list from the config server and shows one tab a category. */
@RunWith(RobolectricTestRunner.class)
public class EmojiMainActivityTest {

    @Test
    public void listsEmojiByCategory() throws Exception {
        HttpServer server = ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            EmojiMainActivity activity = Robolectric.buildActivity(EmojiMainActivity.class).setup().get();
            for (int i = 0; i < 1250 && activity.allEmojis == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(6, activity.tabLayout.getTabCount());
            assertEquals(1, activity.catEmojis.size());
            assertEquals(1, activity.robotEmojis.size());
        } finally {
            System.clearProperty("launcher.config.server");
            server.stop(0);
        }
    }
}
