package unnamed;

/**
 * A section waiting for clicks on the tiles of an OptionListState: kind names the section
 * (0 ColorSectionController, 1 IconPackSectionController, other IconPackAdapterSection), payload
 * is that section and state the list whose tile was clicked.
 */
public final class OptionSelectionListener {
    public final int kind;
    public final Object payload;
    public final OptionListState state;

    public OptionSelectionListener(int kind, Object payload, OptionListState state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }
}
