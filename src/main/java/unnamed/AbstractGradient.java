/*
 * Holds a gradient's shared state and accepts only StopMarker children, appending them in order to
 * the live stops list that getStops returns; any other child node raises XmlParseException naming
 * that node.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGradient extends AbstractNamedElement implements NodeChildren {
    public List stops = new ArrayList();
    public Matrix transform;
    public String href;
    public Boolean hasFill;
    public int units;

    @Override
    public final List getStops() {
        return stops;
    }

    @Override
    public final void addChild(ElementNode node) throws XmlParseException {
        if (!(node instanceof StopMarker)) {
            throw new XmlParseException("Gradient elements cannot contain " + node + " elements.");
        }
        stops.add(node);
    }
}
