package unnamed;

/** Colour theme filter 3 (LauncherIconTheme.setTheme), with the offset it is set up with. */
public final class TertiaryHctFactory extends HctFactory {
    public int offsetX;
    public int offsetY;
}
