/*
 * Shared array of four column names, in a fixed order.
 */
package unnamed;

public interface ConversationProjection {
    public static final String[] PROJECTION_COLUMNS = {"numUnreadConversations", "labelUri", "canonicalName", "name"};
}
