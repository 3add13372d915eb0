/*
 * CompatUtils subclass built with the fixed argument 0.
 */
package unnamed;

public final class TypefaceProvider extends CompatUtils {
    public TypefaceProvider() {
        super(0);
    }
}
