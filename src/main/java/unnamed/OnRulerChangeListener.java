package unnamed;

/** Told by the select screen's RulerView which letter the finger is on. */
public interface OnRulerChangeListener {
    void onRulerChanged(String letter);
}
