package unnamed;

/**
 * What SectionBinder hands an edit-screen section as its listener: the binder first and the config
 * being edited second. kind names the section (2 background, 3 colour, 8 text, 9 theme); on a pick
 * the section casts its listener back to this and posts the changed config through the binder.
 */
public final class SectionListener implements BackgroundListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SectionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
