package unnamed;

/**
 * Marker for the nodes of a modifier chain; the node behind it is reached by casting (see
 * ToastUtils.findNodeByKey).
 */
public interface BindingOwner {
}
