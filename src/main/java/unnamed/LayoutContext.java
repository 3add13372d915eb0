package unnamed;

/**
 * Supplies density, layout direction and size to layout code.
 */
public interface LayoutContext {

    FloatConverter getDensity();

    im2 getLayoutDirection();

    long getSize();
}
