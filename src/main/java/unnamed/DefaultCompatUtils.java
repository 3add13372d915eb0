/*
 * Shared CompatUtils built with argument 0 and kept in one static instance.
 */
package unnamed;

public final class DefaultCompatUtils extends CompatUtils {
    public static final DefaultCompatUtils instance = new DefaultCompatUtils();

    public DefaultCompatUtils() {
        super(0);
    }
}
