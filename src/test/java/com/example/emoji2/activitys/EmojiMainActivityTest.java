package com.example.emoji2.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.HideAppsTest;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherShortcutsTest;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ThemeStubServer;

/** The emoji screen reads the emoji list from the config server and shows one tab a category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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

    /** Home, edit mode's Emoji entry placed on the desktop and tapped: the emoji screen, its list loaded (from the stand-in server) and laid out. */
    static EmojiMainActivity openFromHome() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        EmojiMainActivity activity = Robolectric.buildActivity(EmojiMainActivity.class,
                LauncherShortcutsTest.openEntry(launcher, LauncherShortcutsTest.appsPanel(launcher), 272, "emoji_share")).setup().get();
        for (int i = 0; i < 1250 && activity.allEmojis == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity;
    }

    /** The first emoji's cell in the grid. */
    static View firstCell(EmojiMainActivity activity) {
        return ((RecyclerView) activity.viewPager.findViewById(R.id.myrv)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** A touch on the first emoji downloads it (its play mark shows), a second opens its share screen: the intent started. */
    static Intent shareFirstEmoji(EmojiMainActivity activity) throws Exception {
        View cell = firstCell(activity);
        HideAppsTest.touch(cell);
        // the download (cat_1.GIF from the stand-in server) ends with the play mark shown
        for (int i = 0; i < 1250 && cell.findViewById(R.id.play).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, cell.findViewById(R.id.play).getVisibility());
        HideAppsTest.touch(cell);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The emoji grid's cells are as wide as their column and show their previews; a downloaded emoji, touched, opens its share screen. */
    @Test
    public void downloadedEmojiOpensShareScreen() throws Exception {
        HttpServer server = ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            EmojiMainActivity activity = openFromHome();
            View cell = firstCell(activity);
            assertTrue(cell.getWidth() > 200);
            ImageView preview = cell.findViewById(R.id.emoji);
            for (int i = 0; i < 1250 && preview.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(preview.getDrawable());
            assertNotNull(((ImageView) cell.findViewById(R.id.download)).getDrawable());
            Intent share = shareFirstEmoji(activity);
            assertEquals(EmojiShareActivity.class.getName(), share.getComponent().getClassName());
            assertTrue(new File(activity.getExternalFilesDir(null), ".EmojiGif/" + share.getStringExtra("ShowGifName")).length() > 0);
        } finally {
            System.clearProperty("launcher.config.server");
            server.stop(0);
        }
    }
}
