/*
 * Node holding enabled and inverted flags plus start and end points, reporting type name "mask".
 */
package unnamed;

public final class MaskLayer extends t94 implements g94 {
    public Boolean enabled;
    public Boolean inverted;
    public SvgAttribute startPoint;
    public SvgAttribute endPoint;

    @Override
    public final String getTypeName() {
        return "mask";
    }
}
