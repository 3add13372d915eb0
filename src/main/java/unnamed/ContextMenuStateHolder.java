/*
 * Holds a DefaultMarker as a ViewStateSource and adds no behaviour.
 */
package unnamed;

public final class ContextMenuStateHolder implements ViewStateSource {

    public final DefaultMarker marker;

    public ContextMenuStateHolder(DefaultMarker marker) {
        this.marker = marker;
    }
}
