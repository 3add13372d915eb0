/*
 * Holds two static attribute id arrays, with two entries and one entry.
 */
package unnamed;

public abstract class RatingAttrs {
    public static final int[] ratingAttrs = {2130968728, 2130968729};
    public static final int[] styleAttrs = {2130969460};
}
