/*
 * Leaf element named "stop" with an optional duration; it reports no children and its visit does
 * nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StopMarker extends AbstractNamedElement implements NodeChildren {
    public Float duration;

    @Override
    public final void visit(ElementNode elementNode) {
    }

    @Override
    public final String getName() {
        return "stop";
    }

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }
}
