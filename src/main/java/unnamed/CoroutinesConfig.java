/*
 * Reads the default channel buffer size once, at class load, from the
 * kotlinx.coroutines.channels.defaultBuffer system property, narrowing the long result to int.
 */
package unnamed;

public final class CoroutinesConfig {
    public static final CoroutinesConfig INSTANCE = new CoroutinesConfig();
 
    public static final int DEFAULT_BUFFER_SIZE = (int) WidgetUtils.getSystemLongProperty(
            "kotlinx.coroutines.channels.defaultBuffer", 64L, 1L,
            2147483646L
    );
}
