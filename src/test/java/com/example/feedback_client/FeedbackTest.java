package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback chat starts the reply service and opens the FAQ; a message is sent through the server's
 * codec, which is not written here, so the send is refused and the queue is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void chatShowsFaqAndSendIsRefused() throws Exception {
        MainActivity chat = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent service = shadowOf(chat).getNextStartedService();
        assertEquals(GetFeedBackService.class.getName(), service.getComponent().getClassName());

        chat.findViewById(R.id.feedback_faq).performClick();
        Intent faq = shadowOf(chat).getNextStartedActivity();
        FeedbackFAQActivity faqScreen = Robolectric.buildActivity(FeedbackFAQActivity.class, faq).setup().get();
        assertEquals("https://helpdesk.example/faqen.html", shadowOf(faqScreen.webView).getLastLoadedUrl());

        EditText input = chat.findViewById(R.id.feedback_input);
        input.setText("The clock widget stops");
        chat.findViewById(R.id.feedback_send).performClick();
        assertEquals("", input.getText().toString());
        for (int i = 0; i < 100 && !chat.pendingItems.isEmpty(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chat.pendingItems.isEmpty());
        assertTrue(chat.feedbackList.isEmpty());
    }
}
