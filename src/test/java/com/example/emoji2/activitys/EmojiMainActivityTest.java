package com.example.emoji2.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

    /** Home, edit mode's Emoji entry placed on the desktop and tapped opens the emoji screen; an emoji tapped there is downloaded, and tapped again opens its share screen. */
    @Test
    public void downloadedEmojiOpensShareScreen() throws Exception {
        HttpServer server = ThemeStubServer.start(0);
        System.setProperty("launcher.config.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Launcher launcher = LauncherStartTest.startHome();
            EmojiMainActivity activity = Robolectric.buildActivity(EmojiMainActivity.class,
                    LauncherShortcutsTest.openEntry(launcher, LauncherShortcutsTest.appsPanel(launcher), 272, "emoji_share")).setup().get();
            for (int i = 0; i < 1250 && activity.allEmojis == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = activity.viewPager.findViewById(R.id.myrv);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            View cell = grid.findViewHolderForAdapterPosition(0).itemView;
            cell.performClick();
            // the download (cat_1.GIF from the stand-in server) ends with the play mark shown
            for (int i = 0; i < 1250 && cell.findViewById(R.id.play).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, cell.findViewById(R.id.play).getVisibility());
            cell.performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(EmojiShareActivity.class.getName(), share.getComponent().getClassName());
            assertTrue(new File(activity.getExternalFilesDir(null), ".EmojiGif/" + share.getStringExtra("ShowGifName")).length() > 0);
        } finally {
            System.clearProperty("launcher.config.server");
            server.stop(0);
        }
    }
}
