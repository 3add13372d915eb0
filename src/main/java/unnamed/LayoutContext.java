/*
 * Exposes density, layout direction and a packed size for layout code to read.
 */
package unnamed;

public interface LayoutContext {

    FloatConverter getDensity();

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    long getSize();
}
