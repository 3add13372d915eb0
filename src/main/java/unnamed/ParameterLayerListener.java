package unnamed;

/**
 * The parameter listener of one wallpaper layer: parent leads to the preview screen, layerIndex
 * names the renderer layer that the moved bars change.
 */
public final class ParameterLayerListener implements OnParameterChangedListener {
    public final Object parent;
    public final int layerIndex;

    public ParameterLayerListener(Object parent, int layerIndex) {
        this.parent = parent;
        this.layerIndex = layerIndex;
    }
}
