/*
 * ShapeBase subtype reporting type "polyline", with its coordinates held in a float array.
 */
package unnamed;

public class PolylineShape extends ShapeBase {
    public float[] points;

    @Override
    public String getShapeType() {
        return "polyline";
    }
}
