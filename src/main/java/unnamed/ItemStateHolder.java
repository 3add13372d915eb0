package unnamed;

/**
 * Marker type for item-list state holders such as ItemListState.
 */
public interface ItemStateHolder {
}
