package unnamed;

/**
 * One feedback entry of the chat screen (com.example.feedback_client.MainActivity.feedbackList):
 * its text, its time in ms (the largest one is stored as the last-seen "time"), and whether it is
 * shown collapsed (any touch on the list collapses every entry).
 */
public final class FeedbackItem {
    public String content;
    public long time;
    public boolean collapsed;
}
