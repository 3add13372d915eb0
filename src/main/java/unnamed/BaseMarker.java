package unnamed;

// marker interface
public interface BaseMarker extends Modifier {
}
