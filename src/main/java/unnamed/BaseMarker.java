package unnamed;

// marker interface
public interface BaseMarker extends MarkerInterface {
}
