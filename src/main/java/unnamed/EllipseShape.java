/*
 * Shape holding position, size and corner values; n() names it ellipse.
 */
package unnamed;

public final class EllipseShape extends y84 {

    public c94 position;
    public c94 cornerRadius;
    public c94 cornerSmoothing;
    public c94 size;

    @Override
    public final String n() {
        return "ellipse";
    }
}
