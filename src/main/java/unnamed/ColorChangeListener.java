package unnamed;

/**
 * Told when the colour being picked changes.
 */
public interface ColorChangeListener {
    void onColorChanged(int color);
}
