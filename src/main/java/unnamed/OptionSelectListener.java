package unnamed;

/**
 * Registered in an OptionListState's pendingHolders by the section that shows it; a picked option
 * is handled by ClickListener2 kind 8 according to kind: 0 the colour section
 * (ColorSectionController), 1 the built-in icon packs (IconPackSectionController), otherwise the
 * icon pack categories (IconPackAdapterSection). payload is the section, state the selector.
 */
public final class OptionSelectListener {
    public final Object payload;
    public final OptionListState state;
    public final int kind;

    public OptionSelectListener(Object payload, OptionListState state, int kind) {
        this.payload = payload;
        this.state = state;
        this.kind = kind;
    }
}
