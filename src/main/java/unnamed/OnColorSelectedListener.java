package unnamed;

/** Told the colour a swatch or picker chose. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
