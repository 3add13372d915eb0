package unnamed;

/**
 * What SectionBinder hands an edit-screen section as its listener: the binder and the config being
 * edited. kind names the section (2 background, 3 colour, 8 text, 9 theme); on a pick the section's
 * click handler (OptionClickListener, ClickDispatcher4) casts the listener back to this and posts
 * the changed config through the binder.
 */
public final class EditListenerBridge implements BackgroundListener, ThemeListener {
    public final int kind;
    public final Object binder;
    public final Object config;

    public EditListenerBridge(int kind, Object binder, Object config) {
        this.kind = kind;
        this.binder = binder;
        this.config = config;
    }
}
