package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Lays the activity out edge to edge: transparent status bar, navigation bar over a scrim (light
 * scrim alpha 230 of white, dark scrim alpha 128 over near-black grey), bar icons following the
 * dark mode. This is androidx.activity's EdgeToEdge, which the app carried a copy of.
 */
public abstract class EdgeToEdgeHelper {
    public static void applyEdgeToEdge(ComponentActivity componentActivity) {
        EdgeToEdge.enable(componentActivity);
    }
}
