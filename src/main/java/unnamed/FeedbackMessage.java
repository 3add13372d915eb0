package unnamed;

/**
 * One message of the feedback conversation (MultiViewAdapter kind 1): type 0 written by the user, any
 * other type by support; read tells whether a support message was seen.
 */
public final class FeedbackMessage {
    public int type;
    public String content;
    public String time;
    public boolean read;
}
