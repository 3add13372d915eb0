package unnamed;

/**
 * Shared instances created once, when the class is first loaded.
 */
public final class SharedInstances {
    public static final ScaleAndLoader DEFAULT_LOADER = new ScaleAndLoader(4);
    public static final InstanceHolder HOLDER = new InstanceHolder();

    // --- the content scale of the icon painters (IconKt, EditInfoContentLambda): fit inside the bounds ---
    public static final androidx.compose.ui.layout.ContentScale pool = androidx.compose.ui.layout.ContentScale.Companion.getFit();
}
