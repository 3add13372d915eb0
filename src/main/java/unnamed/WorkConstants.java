/*
 * Holds INITIAL_COUNT, 0. Loading this class also initializes StartStopTokens by reading its
 * Companion field.
 */
package unnamed;

import androidx.work.impl.StartStopTokens;

public abstract class WorkConstants {
    public static final int INITIAL_COUNT = 0;

    static {
        StartStopTokens.Companion companion = StartStopTokens.Companion;
    }
}
