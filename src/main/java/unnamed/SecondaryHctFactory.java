package unnamed;

/** Colour theme filter 2 (LauncherIconTheme.setTheme). */
public final class SecondaryHctFactory extends HctFactory {
}
