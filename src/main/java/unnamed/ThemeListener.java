package unnamed;

/**
 * The listener a ThemeEditView keeps for the photo/theme picked in it.
 * It declares no methods: the view keeps the listener and, on a pick, OptionClickListener casts it
 * back to the EditListenerBridge that SectionBinder built for it.
 */
public interface ThemeListener {
}
