package unnamed;

import com.r.launcher.widget.RulerView;

import java.util.ArrayList;

/**
 * The RulerViews that are attached to a window: each adds itself on attach and removes itself on
 * detach, so a theme change can re-create the paints of every ruler on screen.
 */
public final class RulerViewRegistry {
    public static final RulerViewRegistry INSTANCE = new RulerViewRegistry();
    public final ArrayList<RulerView> views = new ArrayList<>();

    private RulerViewRegistry() {
    }
}
