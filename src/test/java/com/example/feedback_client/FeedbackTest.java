/*
 * Tests of the feedback chat, reached the way a user reaches it. openChat goes from home's options
 * to Settings, then About, then the Feedback preference, and returns the intent that would open
 * the chat. Before returning, it clears the record of started services so the chat's own service
 * start is the next one seen. The chat does its work on its own threads. waitForChat polls
 * chatData and pendingItems with real sleeps, then runs the main looper so that handler messages
 * and layout take effect. assertUsersMessage checks for a single row holding the user's message
 * aligned to the end. The contrast test decodes bubble drawables with native graphics so that
 * their pixels are real.
 */
package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherStartTest;
import com.r.launcher.ScreensFromCallersTest;
import com.r.launcher.cool.R;
import com.r.launcher.setting.SettingsPagesXmlTest;
import com.r.launcher.setting.pref.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.MessageViewHolder;

/**
 * The about page's feedback entry opens the feedback chat, which starts the reply service and opens the FAQ; a message is sent through the server's
 * codec, which is not written here, so the send is refused and the queue is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsPagesXmlTest.NoWallpaperManager.class)
public class FeedbackTest {

    @Test
    public void chatShowsFaqAndSendIsRefused() throws Exception {
        Intent opened = openChat();
        MainActivity chat = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // The chat must start GetFeedBackService on creation; openChat cleared earlier starts, so
        // this is the chat's own.
        Intent service = shadowOf(chat).getNextStartedService();
        assertEquals(GetFeedBackService.class.getName(), service.getComponent().getClassName());

        android.widget.Button faqButton = chat.findViewById(R.id.feedback_faq);
        assertEquals("Help", faqButton.getText().toString());
        com.r.launcher.HideAppsTest.touch(faqButton);
        Intent faq = shadowOf(chat).getNextStartedActivity();
        FeedbackFAQActivity faqScreen = Robolectric.buildActivity(FeedbackFAQActivity.class, faq).setup().get();
        // The FAQ screen's WebView must have loaded the help page.
        assertEquals("https://helpdesk.example/faqen.html", shadowOf(faqScreen.webView).getLastLoadedUrl());

        EditText input = chat.findViewById(R.id.feedback_input);
        input.setText("The clock widget stops");
        android.widget.Button send = chat.findViewById(R.id.feedback_send);
        assertEquals("Send", send.getText().toString());
        com.r.launcher.HideAppsTest.touch(send);
        // The input is cleared as soon as send is touched, before the background send ends.
        assertEquals("", input.getText().toString());
        // Polls for up to 500 × 20 ms = 10 s; the send runs on another thread, so the looper alone
        // cannot finish it.
        for (int i = 0; i < 500 && !chat.pendingItems.isEmpty(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.pendingItems.isEmpty());
        // Both lists empty means the refused message was dropped, not left queued or shown.
        assertTrue(chat.feedbackList.isEmpty());
    }

    /** A message typed and sent by touch shows in the list as the user's, and again when the chat is opened again. */
    @Test
    public void sentMessageShowsAndIsThereAgain() throws Exception {
        Intent opened = openChat();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, opened).setup();
        MainActivity chat = first.get();
        waitForChat(chat);
        ((EditText) chat.findViewById(R.id.feedback_input)).setText("The clock widget stops");
        com.r.launcher.HideAppsTest.touch(chat.findViewById(R.id.feedback_send));
        waitForChat(chat);
        assertUsersMessage(chat, "The clock widget stops");

        // Tears the first chat down fully, so the second instance can only show the message if it
        // was stored.
        first.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        waitForChat(again);
        assertUsersMessage(again, "The clock widget stops");
    }

    /** Home long-press, Settings, About, Feedback: the intent that opens the chat. */
    private static Intent openChat() throws Exception {
        Launcher launcher = LauncherStartTest.startHome();
        // Child 1 of the home options menu is the entry that opens Settings.
        launcher.showHomeOptions(launcher.workspace.getCurrentDropLayout()).getChildAt(1).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        FragmentManager fm = settings.getFragmentManager();
        PreferenceFragment main = (PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT");
        // Clicking About replaces the settings fragment; executePendingTransactions commits it
        // now, so the same tag then finds the About page.
        main.onPreferenceTreeClick(main.getPreferenceScreen(), main.findPreference("about"));
        fm.executePendingTransactions();
        Preference feedback = ((PreferenceFragment) fm.findFragmentByTag("SETTINGS_FRAGMENT")).findPreference("pref_feedback");
        feedback.getOnPreferenceClickListener().onPreferenceClick(feedback);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Clears services started so far, so the chat test sees the chat's own service start
        // first.
        shadowOf(settings.getApplication()).clearStartedServices();
        return opened;
    }

    /** Lets the chat's threads (the stored chat's read, a send) end and its list lay out. */
    private static void waitForChat(MainActivity chat) throws Exception {
        // Stops once the stored chat is read and nothing is pending, or after 10 s.
        for (int i = 0; i < 500 && (chat.chatData == null || !chat.pendingItems.isEmpty()); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(20); // the thread's message to the handler follows the state it sets
        // Advances the main looper's clock by 100 ms, which runs delayed posts and lays out the
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void assertUsersMessage(MainActivity chat, String text) {
        ListView list = chat.findViewById(R.id.feedback_list);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(text, ((TextView) row.findViewById(R.id.tv_item_message)).getText().toString());
        // Type 0 is the row type this test expects for the user's own message.
        assertEquals(0, ((MessageViewHolder) row.getTag()).type);
        // The user's own message stands at the row's end.
        View bubble = row.findViewById(R.id.feedback_message_bg);
        // The bubble's right edge meets the row's inner right edge while its left edge is past the
        // left padding, so it sits at the end.
        assertTrue(bubble.getLeft() > row.getPaddingLeft() && bubble.getRight() == row.getWidth() - row.getPaddingRight());
    }

    /** A reply's text, read (feedback_message_bg) or new (feedback_new_message_bg), reads on its bubble: contrast at least 4.5:1. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replyTextReadsOnItsBubble() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int[][] textOnBubble = {{R.color.feedback_server_message, R.drawable.feedback_message_bg},
                {R.color.feedback_server_new_message, R.drawable.feedback_new_message_bg}};
        for (int[] pair : textOnBubble) {
            // The pixel at (0, 0) of the decoded drawable is taken as the bubble's colour.
            int bubble = BitmapFactory.decodeResource(res, pair[1]).getPixel(0, 0);
            // 4.5:1 is the WCAG AA minimum contrast for normal text.
            assertTrue(ColorUtils.calculateContrast(res.getColor(pair[0], null), bubble) >= 4.5);
        }
    }
}
