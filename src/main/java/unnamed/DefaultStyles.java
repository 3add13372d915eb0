/*
 * Holds a single shared INSTANCE plus static style constants: a text style taken from
 * SessionHandleImpl.DEFAULT and four color tokens copied from ColorToken.
 */
package unnamed;

public final class DefaultStyles {

    public static final DefaultStyles INSTANCE = new DefaultStyles();
    public static final NodeFactory textStyle = SessionHandleImpl.DEFAULT;
    public static final ColorToken primaryColor = ColorToken.PRIMARY;
    public static final ColorToken secondaryColor = ColorToken.SECONDARY;
    public static final ColorToken tertiaryColor = ColorToken.TERTIARY;
    public static final ColorToken accentColor = ColorToken.ACCENT;
}
