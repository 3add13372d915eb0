package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The FAQ screen loads the page for the device language; back steps through its history first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackFAQActivityTest {

    @Test
    public void showsEnglishFaqAndTitle() {
        Locale.setDefault(Locale.ENGLISH);
        FeedbackFAQActivity activity = Robolectric.buildActivity(FeedbackFAQActivity.class).setup().get();

        assertEquals("https://helpdesk.example/faqen.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("FAQ", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void chineseLocaleGetsChinesePage() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        FeedbackFAQActivity activity = Robolectric.buildActivity(FeedbackFAQActivity.class).setup().get();

        assertEquals("https://helpdesk.example/faqcn.html", shadowOf(activity.webView).getLastLoadedUrl());
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void backGoesBackInPageHistoryBeforeLeaving() {
        FeedbackFAQActivity activity = Robolectric.buildActivity(FeedbackFAQActivity.class).setup().get();
        shadowOf(activity.webView).setCanGoBack(true);

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
