package unnamed;

/**
 * Listener for a photo-frame widget's resizing (FrameWidgetHostView hands one to its
 * RahmenWidgetView, which keeps it). Nothing in the app calls it yet, so it names no method.
 */
public interface ResizeListener {
}
